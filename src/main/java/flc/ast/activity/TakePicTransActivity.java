/*
 * Takes a still photo with a camera view, runs text recognition on it, and hands the recognized
 * text to RecTransActivity. initData asks for camera permission; only once it is granted does
 * initCameraView set picture mode, tie the camera to the activity lifecycle, limit picture sizes
 * and register a listener. Tapping the shutter calls takePicture, and onPictureTaken gets the
 * result asynchronously: it shows a spinning loading overlay, decodes a bitmap no larger than the
 * screen area, configures the shared OCR API and sends the bitmap off. When words come back, they
 * are joined and passed through the static RecTransActivity.sResult field before that screen
 * starts; otherwise a failure tip shows for two seconds.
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

import com.blankj.utilcode.util.ToastUtils;
import com.jjzsbk.fulls.R;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.valtaza.imgocr.ImgOcr;
import com.valtaza.imgocr.api.OcrApi;
import com.valtaza.imgocr.api.OcrCallback;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTakePicTransBinding;

import java.util.List;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class TakePicTransActivity extends BaseAc<ActivityTakePicTransBinding> {
    /**
     * Camera setup runs only from onGranted, so on denial the camera view stays unconfigured and
     * just a toast appears.
     */
    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.get_camera_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean b) {
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                initCameraView();
            }
        }).request();
    }

    private void initCameraView() {
        // PICTURE mode makes takePicture capture stills, and the lifecycle owner lets the view
        // open and close the camera with this activity.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int viewWidth = DensityUtil.getWith(mContext);
        // Screen area is the pixel cap for captures; for example, a 1080x2340 screen gives
        // 2,527,200 pixels.
        int maxPixels = viewWidth * DensityUtil.getHeight(mContext);

        SizeSelector pictureSizeArea = SizeSelectors.maxArea(maxPixels);

        // only sizes as wide as the screen
        SizeSelector widthFilterSize = SizeSelectors.withFilter(size -> matchesWidth(viewWidth, size));

        // A size must pass both selectors: for a 1080-wide screen, 1080x1920 passes (2,073,600 is
        // under the cap), while 1440x1080 fails the width test.
        SizeSelector rateSizeArea = SizeSelectors.and(pictureSizeArea, widthFilterSize);

        mDataBinding.cameraView.setPictureSize(rateSizeArea);

        CameraListener cameraListener = new CameraListener() {
            @Override
            public void a() {
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Decoding bounds start as the captured size but become the screen size when the
                // captured area is larger; for example, 3000x4000 (12,000,000 pixels) against
                // 1080x2340 becomes 1080x2340, while 1080x1920 stays as is.
                Size previewSize = result.getSize();
                int previewWidth = previewSize.getWidth();
                int previewHeight = previewSize.getHeight();
                int glViewWidth = DensityUtil.getWith(mContext);
                int glViewHeight = DensityUtil.getHeight(mContext);
                if (previewWidth * previewHeight > glViewWidth * glViewHeight) {
                    previewWidth = glViewWidth;
                    previewHeight = glViewHeight;
                }
                // The tip and overlay are shown before decoding starts, and onResult hides them
                // again.
                mDataBinding.tvRecTip.setText(getString(R.string.rec_ing));
                mDataBinding.tvRecTip.setVisibility(View.VISIBLE);
                mDataBinding.loadingLayout.setVisibility(View.VISIBLE);
                //旋转
                RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(1000);
                rotate.setFillAfter(true);
                mDataBinding.ivLoading.startAnimation(rotate);
                // Decodes the picture within these bounds; the callback may receive a null bitmap.
                result.toBitmap(previewWidth, previewHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable final Bitmap bitmap) {
                        // This check runs before the OCR configuration is built, so it happens on
                        // every picture.
                        AssertUtil.assertForEmpty(com.contrarywind.view.b.e(1), "The param appCode can not be empty.");
                        OcrConfig apiConfig = new OcrConfig(1, "YOUR_API_KEY", "YOUR_SECRET_KEY");
                        // A new OcrApi is built and stored in the static ImgOcr.sOcrApi on every
                        // picture, so getOcrApi below returns this instance; that field is shared
                        // with every other user of ImgOcr.
                        ImgOcr.sOcrApi = new OcrApi(apiConfig);

                        ImgOcr.getOcrApi().recognize(TakePicTransActivity.this, bitmap, new OcrCallback() {
                            @Override
                            public void onResult(String code, String msg, @Nullable Object data) {
                                // The data object is cast unchecked to a word list; null takes the
                                // failure branch below.
                                List<OcrRetBean.Word> words = (List<OcrRetBean.Word>) data;
                                // Overlay and spinner are cleared on every result, before the
                                // destroyed check.
                                mDataBinding.loadingLayout.setVisibility(View.GONE);
                                mDataBinding.ivLoading.clearAnimation();
                                // The result can arrive after the user has left this screen; only
                                // a live activity goes on to build text and navigate.
                                if (!isDestroyed()) {
                                    if (words == null) {
                                        mDataBinding.tvRecTip.setText(getString(R.string.rec_def));
                                        // The failure tip stays visible for 2000 ms and is then
                                        // hidden.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDataBinding.tvRecTip.setVisibility(View.GONE);
                                            }
                                        }, 2000);
                                    } else {
                                        mDataBinding.tvRecTip.setVisibility(View.GONE);
                                        mDataBinding.loadingLayout.setVisibility(View.GONE);
                                        // Joins each word's text with newlines between, none at
                                        // the end; for example, words "Hello" and "World" give
                                        // "Hello\nWorld", and an empty list gives "".
                                        StringBuilder result = new StringBuilder();
                                        for (int i = 0; i < words.size(); i++) {
                                            OcrRetBean.Word w = words.get(i);
                                            result.append(w.getWords());
                                            if (i != words.size() - 1) {
                                                result.append("\n");
                                            }
                                        }
                                        dismissDialog();
                                        // The text is handed over through a static field, which
                                        // must be set before startActivity so RecTransActivity can
                                        // read it.
                                        RecTransActivity.sResult = result.toString();
                                        startActivity(RecTransActivity.class);
                                    }
                                } else {
                                    // When the activity is already destroyed, the same failure
                                    // text and 2-second hide run as for a null result.
                                    mDataBinding.tvRecTip.setText(getString(R.string.rec_def));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDataBinding.tvRecTip.setVisibility(View.GONE);
                                        }
                                    }, 2000);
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

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
            }
        };
        // The listener is added only after sizes are set, and only on the grant path, so no
        // picture results arrive without permission.
        mDataBinding.cameraView.addCameraListener(cameraListener);
    }

    /**
     * Accepts a camera size only if its width equals the given screen width exactly. A device
     * with no such size gets nothing from this filter.
     */
    private static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_take_pic_trans;
    }

    @Override
    public void initView() {
        // Back goes through onBackPressed; the shutter passes this activity as its listener, so
        // its clicks reach onClickCallback.
        mDataBinding.ivBack.setOnClickListener(this::onBackClick);
        mDataBinding.ivTakePhoto.setOnClickListener(this);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Only the shutter is handled here; the captured picture arrives later in onPictureTaken.
        if (id == R.id.ivTakePhoto) {
            mDataBinding.cameraView.takePicture();
        }
    }

    @Override
    public void initData() {
        // Asking for permission is the only data step, so all camera setup waits for the grant.
        getPermission();
    }
}
