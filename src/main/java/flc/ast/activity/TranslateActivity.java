/*
 * Translates typed or spoken text between two chosen languages and keeps a stored history of
 * results, shown in a list. Holding the mic icon starts recording once audio permission is
 * granted. Releasing it stops recording and runs short speech recognition, which fills the input
 * and then takes the same translate path as the start button. Each successful translation is
 * appended to the records in FileRecordStore and the list is reloaded through getData, which also
 * runs on every resume. Languages are chosen in SelLanguageActivity through its static fields and
 * request code 1001, and read-aloud works only for English.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jjzsbk.fulls.R;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;

import flc.ast.BaseAc;
import flc.ast.adapter.TranslateRecordAdapter;
import flc.ast.bean.MyTransRecordBean;
import flc.ast.databinding.ActivityTranslateBinding;
import flc.ast.utils.FileRecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.SolveEditTextScrollClash;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.base.RetCallback;
import stark.common.other.LanCode;
import stark.common.other.TranslateHelper;
import stark.common.other.bean.TranslateRet;

public class TranslateActivity extends BaseAc<ActivityTranslateBinding> implements View.OnTouchListener {


    /**
     * Shared recognizer: getPermission starts recording on it, and startRecognize reads back the
     * path that recording was written to.
     */
    private ShortSpeechRecognizer mSpeechRecognizer = ShortSpeechRecognizer.getInstance();

    /**
     * Source and target languages, set to ZH and EN in initData and replaced only by a selection
     * returned in onActivityResult.
     */
    private LanCode mCurSelLanCodeFrom;
    private LanCode mCurSelLanCodeTo;

    /**
     * Set only after recording actually starts in the permission callback, and cleared by a
     * slide-up or a cancelled gesture; on release it decides between recognizing and just
     * stopping.
     */
    private boolean isRecord;

    private TranslateRecordAdapter recordAdapter;

    /**
     * Replaced wholesale on each getData call and handed to the adapter as its data list.
     */
    public List<MyTransRecordBean> listShow = new ArrayList<>();

    /**
     * Y of the touch-down; moveY is recomputed from it at the start of every touch event, negative
     * when the finger is above the press point.
     */
    private float downY;
    private int moveY = 0;

    /**
     * Clearing the old list first also empties the adapter's data, since the adapter holds that
     * same list object. An empty or null store result only hides the RecyclerView; otherwise the
     * adapter is pointed at the fresh list and redrawn.
     */
    public final void getData() {
        if (listShow != null) {
            listShow.clear();
        }
        listShow = FileRecordStore.getTransRecordList(); //查询后再填充一次到列表中;
        if (listShow == null || listShow.size() == 0) {
            mDataBinding.rvRecord.setVisibility(View.GONE);
        } else {
            recordAdapter.dataList = listShow;
            recordAdapter.notifyDataSetChanged();
            mDataBinding.rvRecord.setAdapter(recordAdapter);
            mDataBinding.rvRecord.refreshDrawableState();
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Recording starts only inside onGranted, into a stt.pcm path built by FileUtil under an "stt"
     * name. If permission is refused, isRecord stays false, so the release branch in onTouch only
     * calls stopRecAudio.
     */
    private void getPermission() {
        StkPermissionHelper.permission(android.Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.get_record_audio))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    String recFilePath = FileUtil.generateFilePathByName("stt", "stt.pcm");
                    mSpeechRecognizer.startRecAudio(recFilePath);
                    isRecord = true;
                }
            }).request();
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivTranslateBack.setOnClickListener(this::goBack);

        mDataBinding.tvFrom.setOnClickListener(this);
        mDataBinding.tvTo.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        mDataBinding.ivRead.setOnClickListener(this);
        mDataBinding.ivResRead.setOnClickListener(this);

        mDataBinding.ivTakePicTrans.setOnClickListener(this);
        // The speak icon uses a touch listener rather than a click so press, drag and release can
        // each act.
        mDataBinding.ivSpeak.setOnTouchListener(this);
        mDataBinding.etContent.setOnTouchListener(new SolveEditTextScrollClash(mDataBinding.etContent));

        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mDataBinding.rvRecord.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created and attached once here; getData later swaps its dataList rather
        // than creating a new adapter.
        recordAdapter = new TranslateRecordAdapter(this);
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.onItemActionListener = new TranslateRecordAdapter.OnItemActionListener() {
        };

    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void initData() {
        // Default direction is Chinese to English; the labels show LanCode names.
        mCurSelLanCodeFrom = LanCode.ZH;
        mCurSelLanCodeTo = LanCode.EN;
        mDataBinding.tvFrom.setText(mCurSelLanCodeFrom.getName());
        mDataBinding.tvTo.setText(mCurSelLanCodeTo.getName());
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Both language labels open the same screen with request code 1001. The static type
            // tells that screen and onActivityResult which side is being chosen: 0 for source, 1
            // for target.
            case R.id.tvFrom:
                SelLanguageActivity.type = 0;
                SelLanguageActivity.mCurSelLanCodeFrom = mCurSelLanCodeFrom;
                SelLanguageActivity.mCurSelLanCodeTo = mCurSelLanCodeTo;
                startActivityForResult(new Intent(this, SelLanguageActivity.class), 1001);
                break;
            case R.id.tvTo:
                SelLanguageActivity.type = 1;
                SelLanguageActivity.mCurSelLanCodeFrom = mCurSelLanCodeFrom;
                SelLanguageActivity.mCurSelLanCodeTo = mCurSelLanCodeTo;
                startActivityForResult(new Intent(this, SelLanguageActivity.class), 1001);
                break;
            case R.id.tvStart:
                startTranslate();
                break;
            case R.id.ivTakePicTrans:
                startActivity(TakePicTransActivity.class);
                break;
            // Playback needs an English source; any other source shows the toast, and empty input
            // does nothing.
            case R.id.ivRead:
                if (mCurSelLanCodeFrom != LanCode.EN) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                String content = mDataBinding.etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Pronouncer.getInstance().playByEn(content);
                break;
            // Same rule for the result text, checked against the target language.
            case R.id.ivResRead:
                if (mCurSelLanCodeTo != LanCode.EN) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                String content2 = mDataBinding.tvResult.getText().toString();
                if (TextUtils.isEmpty(content2)) {
                    return;
                }
                Pronouncer.getInstance().playByEn(content2);
                break;
        }
    }

    @Override
    public int onCreate() {

        return R.layout.activity_translate;
    }


    /**
     * Translates the current input from source to target behind a loading dialog. On a non-null
     * TranslateRet it shows the result and both read icons, then reads the stored records, adds
     * the new pair at the end and saves the whole list. For example, two stored records become
     * three, newest last. On a null result the desc text is toasted. The dialog is dismissed in
     * both branches.
     */
    private void startTranslate() {
        showDialog(getString(R.string.translation_loading));
        TranslateHelper.getInstance().translate(this, mDataBinding.etContent.getText().toString(), mCurSelLanCodeFrom, mCurSelLanCodeTo, new RetCallback() {
            @Override
            public void onResult(boolean success, String desc, @Nullable Object objResult) {
                TranslateRet data = (TranslateRet) objResult;
                if (data != null) {
                    mDataBinding.ivRead.setVisibility(View.VISIBLE);
                    mDataBinding.ivResRead.setVisibility(View.VISIBLE);
                    mDataBinding.llResult.setVisibility(View.VISIBLE);
                    mDataBinding.tvResult.setText(data.getResult());
                    //查询现在已经存了多少条翻译记录,加上刚才的存储;
                    List<MyTransRecordBean> list1 = FileRecordStore.getTransRecordList(); //查询后再填充一次到列表中;
                    ArrayList<MyTransRecordBean> list2 = new ArrayList<>();  //新建一个列表
                    // The input is read again here, so the record holds the field's text at the
                    // moment the callback runs.
                    list2.add(new MyTransRecordBean(mDataBinding.etContent.getText().toString(), data.getResult())); //添加一条翻译记录;
                    if (list1 == null || list1.size() == 0) {
                        FileRecordStore.saveTransRecordList(list2);
                    } else {
                        list1.addAll(list2);
                        FileRecordStore.saveTransRecordList(list1);
                    }
                    // Reloading from the store makes the list show the record just saved.
                    getData();
                } else {
                    ToastUtils.showShort(desc);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Recognizes the file the last recording was written to. The dialog is dismissed before the
     * result is handled, so startTranslate's own dialog can take over. The fragments are joined
     * with no separator, so ["hello", " world"] becomes "hello world".
     */
    private void startRecognize() {
        showDialog(getString(R.string.identifying));
        String recFilePath = mSpeechRecognizer.getRecFilePath();
        mSpeechRecognizer.startRecognize(this, recFilePath, new RetCallback() {
            @Override
            public void onResult(boolean success, String desc, @Nullable Object objResult) {
                ShortSpeechRecRet data = (ShortSpeechRecRet) objResult;
                dismissDialog();
                if (data == null || data.result == null) {
                    ToastUtils.showShort(getString(R.string.rec_audio_def));
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (String res : data.result) {
                        builder.append(res);
                    }
                    mDataBinding.etContent.setText(builder.toString());
                    startTranslate();
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed language selection is handled; a cancelled one leaves both languages
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            LanCode mAutoLanCode = (LanCode) data.getSerializableExtra("LAN_CODE");
            // type still holds the value set when the screen was opened, so it picks which side
            // receives the returned code.
            if (SelLanguageActivity.type == 0) {
                mCurSelLanCodeFrom = mAutoLanCode;
                mDataBinding.tvFrom.setText(mCurSelLanCodeFrom.getName());

            } else {
                mCurSelLanCodeTo = mAutoLanCode;
                mDataBinding.tvTo.setText(mCurSelLanCodeTo.getName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history each time the screen returns to the front.
        getData();

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Computed before the switch, so on a press it still uses the previous downY; only the
        // move and release branches read it.
        moveY = (int) (motionEvent.getY() - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //解决和scrollView的滑动事件冲突
                view.getParent().requestDisallowInterceptTouchEvent(true);
                downY = motionEvent.getY();
                mDataBinding.ivMicState.setVisibility(View.VISIBLE);
                mDataBinding.ivMicState.setImageResource(R.drawable.skfy1);
                // Permission is requested on every press, and recording begins in its callback.
                getPermission();
                break;
            case MotionEvent.ACTION_MOVE:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // A slide of more than 20 pixels above the press point cancels. Pressing at 300
                // and moving to 275 gives moveY -25, so the icon changes, recording stops and
                // isRecord is cleared; moving to 290 gives -10 and nothing happens.
                if (moveY < 0) {
                    if (moveY < -20) {
                        mDataBinding.ivMicState.setImageResource(R.drawable.shqx1);
                        isRecord = false;
                        mSpeechRecognizer.stopRecAudio();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends like a slide-up: the recording is stopped, not
                // recognized. Falls through to the release.
                isRecord = false;
            case MotionEvent.ACTION_UP:
                // Hands scrolling back to the parent and hides the mic indicator.
                view.getParent().requestDisallowInterceptTouchEvent(false);
                mDataBinding.ivMicState.setVisibility(View.GONE);
                // Only a recording still active at release is recognized; both branches stop the
                // recorder.
                if (isRecord) {
                    mSpeechRecognizer.stopRecAudio();
                    startRecognize();

                } else {
                    mSpeechRecognizer.stopRecAudio();
                }
                break;
        }

        return true; //因为是监听触摸事件，所以这里的返回值是true
    }
}
