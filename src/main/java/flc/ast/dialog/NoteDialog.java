/*
 * Centered dialog for choosing a note value from the fixed set 1, 2, 4, 8 and 16, laid out as one
 * five-column row. setNote gives the current value, and initView preselects it. Item taps move the
 * adapter's single selected position. Confirm dismisses and, if a listener is set, casts it to the
 * activity's note listener and passes the chosen value to the activity's beat setting manager.
 * Cancel only dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jjzsbk.fulls.R;

import flc.ast.activity.MetronomeActivity;
import flc.ast.adapter.NoteAdapter;
import flc.ast.databinding.DialogNoteBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class NoteDialog extends BaseSmartDialog<DialogNoteBinding> implements View.OnClickListener {

    /**
     * Read once by initView to find the cell to highlight.
     */
    private int currentNotes;
    private NoteListener listener;
    private List<Integer> noteList;
    private NoteAdapter noteAdapter;

    public interface NoteListener {

    }

    public NoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvNoteCancel.setOnClickListener(this);
        mDataBinding.tvNoteConfirm.setOnClickListener(this);
        // Only powers of two up to 16 are offered, so positions run from 0 to 4.
        noteList = new ArrayList<>();
        noteList.add(1);
        noteList.add(2);
        noteList.add(4);
        noteList.add(8);
        noteList.add(16);
        // A value not in the list, such as 3 or the default 0, leaves the first cell (note 1)
        // selected.
        int index = 0;
        for (int i = 0; i < noteList.size(); i++) {
            if (noteList.get(i) == currentNotes) {
                index = i;
                break;
            }
        }
        mDataBinding.rvNoteList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        noteAdapter = new NoteAdapter();
        mDataBinding.rvNoteList.setAdapter(noteAdapter);
        // Selection is stored as a list index: a current value of 8 yields index 3.
        noteAdapter.selectedPosition = index;
        noteAdapter.setList(noteList);
        noteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                noteAdapter.selectedPosition = i;
                // A full refresh clears the previous highlight.
                noteAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoteCancel:
                dismiss();
                break;
            case R.id.tvNoteConfirm:
                dismiss();
                if (listener != null) {
                    // Turns the index back into a value, so position 4 gives 16.
                    int note = noteList.get(noteAdapter.selectedPosition);
                    ((MetronomeActivity.MetronomeNoteListener)listener).activity.mBeatSettingManager.setNotes(note);
                }
                break;
        }
    }

    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    public void setNote(int currentNotes) {
        this.currentNotes = currentNotes;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_note;
    }
}
