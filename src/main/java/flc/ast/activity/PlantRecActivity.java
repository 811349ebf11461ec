/*
 * Runs a camera-based plant identifier. A camera permission request comes first, and the camera
 * view is configured only once permission is granted. Each shutter tap takes a picture, which the
 * camera listener decodes to a bitmap capped at the screen area and sends to the plant
 * identification API. A non-empty result is handed to PlantRecResActivity through its static
 * fields, the photo is saved to the album, and a record with its path, the top name, a timestamp
 * and a description is appended to the stored recognition history. An empty or failed result shows
 * a failure tip that hides after two seconds.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jjzsbk.fulls.R;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.bean.MyRecRecordBean;
import flc.ast.databinding.ActivityPlantRecBinding;
import flc.ast.utils.FileRecordStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ImgPlantRet;
import stark.common.base.RetCallback;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlantRecActivity extends BaseAc<ActivityPlantRecBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_plant_rec;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlantRecBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivTakePhoto.setOnClickListener(this);
        mDataBinding.ivPlantRecRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The camera is set up only inside the grant callback, so on denial the preview is never
        // configured.
        getPermission();
        // Hides the start-up tip 2000 ms later on the thread that runs initData; the same tip view
        // is reused later for progress and failure text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.tvRecTip.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
            .reqPermissionDesc(getString(R.string.get_camera_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean isAllNeverAsk) {
                    ToastUtils.showShort(R.string.no_permission);
                }

                @Override
                public void onGranted() {
                    initCameraView();
                }
            })
            .request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        // Binding the camera to the activity lifecycle lets the view open and close the camera as
        // the activity resumes and pauses.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int screenWidth = DensityUtil.getWith(mContext);
        // Keeps picture sizes whose area is at most the screen area; on a 1080x2340 screen the
        // limit is 2,527,200 pixels.
        SizeSelector largestSelector = SizeSelectors.maxArea(DensityUtil.getHeight(mContext) * screenWidth);
        // only sizes whose width equals the screen width
        SizeSelector ratioSelector = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);
        // Both selectors must match, so a 1080-wide screen accepts 1080x1920 but rejects 1440x1080
        // and anything over the area limit.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(largestSelector, ratioSelector));

        CameraListener listener = new CameraListener() {
            @Override
            public void a() {
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult videoResult) {
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions result) {
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The size reported for the captured picture is the starting bound for decoding
                // the bitmap.
                Size size = result.getSize();
                int w = size.getWidth();
                int h = size.getHeight();
                // limit the bitmap to the screen size
                if (w * h > DensityUtil.getWith(mContext) * DensityUtil.getHeight(mContext)) {
                    w = DensityUtil.getWith(mContext);
                    h = DensityUtil.getHeight(mContext);
                }

                mDataBinding.tvRecTip.setText(getString(R.string.rec_ing));
                mDataBinding.tvRecTip.setVisibility(View.VISIBLE);
                mDataBinding.llRecLoading.setVisibility(View.VISIBLE);
                // Spins the loading icon around its own centre once per 1000 ms for up to 1000
                // repeats; the result callback stops it with clearAnimation.
                Animation rotateAnimation =
                    new RotateAnimation(0f, 359f, RotateAnimation.RELATIVE_TO_SELF, .5f,
                        RotateAnimation.RELATIVE_TO_SELF, .5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(1000);
                rotateAnimation.setFillAfter(true);
                mDataBinding.ivRecLoading.startAnimation(rotateAnimation);
                result.toBitmap(w, h, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The decoded bitmap is passed to identification as it is; the callback's
                        // userData carries the list of candidate plants.
                        ApiManager.imgApi().identifyPlant(PlantRecActivity.this, bitmap, new RetCallback() {
                            @Override
                            public void onResult(boolean success, String msg, @Nullable Object userData) {
                                List<ImgPlantRet> rets = (List<ImgPlantRet>) userData;
                                // The spinner is hidden before branching, so it stops on success,
                                // on an empty result and on failure alike.
                                mDataBinding.llRecLoading.setVisibility(View.GONE);
                                mDataBinding.ivRecLoading.clearAnimation();
                                if (success) {
                                    // Only a non-empty candidate list counts as a recognition; an
                                    // empty list takes the same failure path as an unsuccessful
                                    // call.
                                    if (rets != null && rets.size() != 0) {
                                        // These statics must be set before the result screen
                                        // starts, because that screen reads them in its initData.
                                        PlantRecResActivity.sBitmap = bitmap;
                                        PlantRecResActivity.sPlantRets = rets;
                                        startActivity(PlantRecResActivity.class);

                                        try {
                                            // Saves the photo to the album first; its path, or
                                            // none when saving fails, is stored in the record.
                                            File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                                            // The results are serialised to JSON and parsed back,
                                            // so the first candidate's fields are read by key; a
                                            // missing "name" throws JSONException.
                                            String ret = GsonUtils.toJson(rets);
                                            JSONArray jsonArray = new JSONArray(ret);
                                            JSONObject item = jsonArray.getJSONObject(0);
                                            String name = item.getString("name");
                                            JSONObject baikeInfo = item.optJSONObject("baike_info");
                                            // optString gives an empty string for an absent key,
                                            // and a missing baike_info object also yields an empty
                                            // description.
                                            String desc = baikeInfo == null ? "" : baikeInfo.optString("description");
                                            // A missing entry or description is stored as an empty
                                            // string, and so is the literal text "null".
                                            if (desc.equals("null")) {
                                                desc = "";
                                            }

                                            List<MyRecRecordBean> listAdd = new ArrayList<>();
                                            // The date pattern records year.month.day hour:minute,
                                            // so two recognitions within the same minute get
                                            // identical timestamps.
                                            MyRecRecordBean bean =
                                                new MyRecRecordBean(file == null ? "" : file.getPath(), name,
                                                    new SimpleDateFormat("yyyy.MM.dd HH:mm").format(
                                                        new Date(System.currentTimeMillis())), desc);
                                            listAdd.add(bean);

                                            // The new record is appended to the end of the stored
                                            // list; a null or empty store is replaced with the
                                            // single new record.
                                            List<MyRecRecordBean> listSp = FileRecordStore.getRecRecordList();
                                            if (listSp != null && listSp.size() > 0) {
                                                listSp.addAll(listAdd);
                                                FileRecordStore.saveRecRecordList(listSp);
                                            } else {
                                                FileRecordStore.saveRecRecordList(listAdd);
                                            }
                                        } catch (JSONException e) {
                                            // A JSON failure is rethrown unchecked after the
                                            // result screen has already been started.
                                            throw new RuntimeException(e);
                                        }

                                        mDataBinding.tvRecTip.setVisibility(View.GONE);
                                        mDataBinding.llRecLoading.setVisibility(View.GONE);
                                    } else {
                                        // The tip is still visible from the capture step, so
                                        // changing its text shows the failure message, which then
                                        // hides after 2000 ms.
                                        mDataBinding.tvRecTip.setText(getString(R.string.rec_def));
                                        new Handler().postDelayed(() -> mDataBinding.tvRecTip.setVisibility(View.GONE),
                                            2000);
                                    }
                                } else {
                                    mDataBinding.tvRecTip.setText(getString(R.string.rec_def));
                                    new Handler().postDelayed(() -> mDataBinding.tvRecTip.setVisibility(View.GONE), 2000);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }
        };
        mDataBinding.cameraView.addCameraListener(listener);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPlantRecRecord) {
            startActivity(RecRecordActivity.class);
        } else if (id == R.id.ivTakePhoto) {
            // Taking a picture eventually delivers onPictureTaken above, which drives the whole
            // recognition flow.
            mDataBinding.cameraView.takePicture();
        }
    }
}
