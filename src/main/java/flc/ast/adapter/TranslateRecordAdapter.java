/*
 * RecyclerView adapter for translation history: it holds MyTransRecordBean items in dataList and
 * inflates an item_translate_record row for each. Each bind fills the source and result text and
 * attaches three TranslateActionHandler listeners. Each listener receives this adapter, the row
 * position and a code: 0 for the delete icon, 1 for the copy icon and 2 for the whole row. Callers
 * own dataList and must notify the adapter after changing it.
 */
package flc.ast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jjzsbk.fulls.R;

import flc.ast.bean.MyTransRecordBean;

import java.util.ArrayList;
import java.util.List;

public class TranslateRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable; getItemCount reads its size directly, so a replaced or edited list
     * appears only after a notify call.
     */
    public List<MyTransRecordBean> dataList = new ArrayList<>();
    public final Context context;
    public OnItemActionListener onItemActionListener;

    public TranslateRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This adapter has one view type, so viewType is ignored and every row inflates the same
        // layout; passing false leaves attaching the view to RecyclerView.
        return new TranslateRecordHolder(LayoutInflater.from(context).inflate(R.layout.item_translate_record, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every holder comes from onCreateViewHolder, so this check passes for each row.
        if (holder instanceof TranslateRecordHolder) {
            TranslateRecordHolder recordHolder = (TranslateRecordHolder) holder;
            recordHolder.fromText.setText(dataList.get(position).getFrom());
            recordHolder.toText.setText(dataList.get(position).getTo());
            // New handlers are created on every bind and replace the listeners a recycled holder
            // carried.
            recordHolder.deleteIcon.setOnClickListener(new TranslateActionHandler(this, position, 0));
            recordHolder.copyIcon.setOnClickListener(new TranslateActionHandler(this, position, 1));
            holder.itemView.setOnClickListener(new TranslateActionHandler(this, position, 2));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    public static class TranslateRecordHolder extends RecyclerView.ViewHolder {
        public final TextView fromText;
        public final TextView toText;
        public final ImageView deleteIcon;
        public final ImageView copyIcon;

        public TranslateRecordHolder(View itemView) {
            super(itemView);
            fromText = itemView.findViewById(R.id.tvTranslateRecordItemFrom);
            toText = itemView.findViewById(R.id.tvTranslateRecordItemTo);
            deleteIcon = itemView.findViewById(R.id.ivTranslateRecordItemDelete);
            copyIcon = itemView.findViewById(R.id.ivTranslateRecordItemCopy);
        }
    }

    public interface OnItemActionListener {
    }
}
