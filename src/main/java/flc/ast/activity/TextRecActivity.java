/*
 * Takes a still photo with a camera view, runs text recognition on it, and opens
 * TextRecResActivity with both the picture and the text. initData asks for camera permission; only
 * after it is granted does initCameraView set picture mode, bind the camera to the activity
 * lifecycle, limit picture sizes and register a listener. The shutter's takePicture leads to
 * onPictureTaken, which shows a spinning overlay, decodes a screen-bounded bitmap, rebuilds the
 * shared OCR API and sends the bitmap for recognition. When words come back, the bitmap and the
 * joined text go into TextRecResActivity's static fields before it starts; otherwise a failure tip
 * shows for two seconds.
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
import flc.ast.databinding.ActivityTextRecBinding;

import java.util.List;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class TextRecActivity extends BaseAc<ActivityTextRecBinding> {
    /**
     * If permission is denied, only a toast appears and the camera is never configured.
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
        // Still-picture mode, with camera open and close driven by this activity's lifecycle.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int viewWidth = DensityUtil.getWith(mContext);
        // The screen's pixel count caps the picture size; a 1080x2340 screen allows up to
        // 2,527,200 pixels.
        int maxPixels = viewWidth * DensityUtil.getHeight(mContext);

        SizeSelector pictureSizeArea = SizeSelectors.maxArea(maxPixels);

        // only sizes as wide as the screen
        SizeSelector widthFilterSize = SizeSelectors.withFilter(size -> matchesWidth(viewWidth, size));

        // Both limits apply at once: for a 1080-wide screen, 1080x1920 qualifies, but 720x1280
        // fails the width match even though it is under the area.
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
                // Bounds for decoding: the captured size, or the screen size if the captured area
                // is larger; a 4000x3000 capture on a 1080x2340 screen becomes 1080x2340, while
                // smaller areas pass through unchanged.
                Size previewSize = result.getSize();
                int previewWidth = previewSize.getWidth();
                int previewHeight = previewSize.getHeight();
                int glViewWidth = DensityUtil.getWith(mContext);
                int glViewHeight = DensityUtil.getHeight(mContext);
                if (previewWidth * previewHeight > glViewWidth * glViewHeight) {
                    previewWidth = glViewWidth;
                    previewHeight = glViewHeight;
                }
                mDataBinding.tvRecTip.setText(getString(R.string.rec_ing));
                mDataBinding.tvRecTip.setVisibility(View.VISIBLE);
                // Shows the recognizing overlay before decoding; onResult hides it.
                mDataBinding.llRecIng.setVisibility(View.VISIBLE);
                //旋转
                RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(1000);
                rotate.setFillAfter(true);
                mDataBinding.ivRecTip.startAnimation(rotate);
                // The decoded bitmap is the one later shown on the result screen; the callback may
                // receive null.
                result.toBitmap(previewWidth, previewHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable final Bitmap bitmap) {
                        // Runs before each OCR setup below, since that setup is rebuilt for every
                        // picture.
                        AssertUtil.assertForEmpty(com.contrarywind.view.b.e(1), "The param appCode can not be empty.");
                        OcrConfig apiConfig = new OcrConfig(1, "YOUR_API_KEY", "YOUR_SECRET_KEY");
                        // Overwrites the static ImgOcr.sOcrApi with a fresh OcrApi, so the
                        // getOcrApi call below uses this configuration.
                        ImgOcr.sOcrApi = new OcrApi(apiConfig);

                        ImgOcr.getOcrApi().recognize(TextRecActivity.this, bitmap, new OcrCallback() {
                            @Override
                            public void onResult(String code, String msg, @Nullable Object data) {
                                // Unchecked cast of the result data; a null list is treated as
                                // failure.
                                List<OcrRetBean.Word> words = (List<OcrRetBean.Word>) data;
                                // Overlay and spinner are cleared for every result, whether or not
                                // the activity is still alive.
                                mDataBinding.llRecIng.setVisibility(View.GONE);
                                mDataBinding.ivRecTip.clearAnimation();
                                // Recognition may finish after the user has left; text is built
                                // and the next screen opened only while the activity is alive.
                                if (!isDestroyed()) {
                                    if (words == null) {
                                        mDataBinding.tvRecTip.setText(getString(R.string.rec_def));
                                        // The failure tip is hidden after 2000 ms.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDataBinding.tvRecTip.setVisibility(View.GONE);
                                            }
                                        }, 2000);
                                    } else {
                                        mDataBinding.tvRecTip.setVisibility(View.GONE);
                                        mDataBinding.llRecIng.setVisibility(View.GONE);
                                        // Joins the word texts with newline separators but no
                                        // trailing one; "Line A" and "Line B" give "Line A\nLine
                                        // B".
                                        StringBuilder result = new StringBuilder();
                                        for (int i = 0; i < words.size(); i++) {
                                            OcrRetBean.Word w = words.get(i);
                                            result.append(w.getWords());
                                            if (i != words.size() - 1) {
                                                result.append("\n");
                                            }
                                        }
                                        dismissDialog();
                                        // Both static fields must be set before startActivity,
                                        // since TextRecResActivity reads them in initData.
                                        TextRecResActivity.sBitmap = bitmap;
                                        TextRecResActivity.sResult = result.toString();
                                        startActivity(TextRecResActivity.class);
                                    }
                                } else {
                                    // A destroyed activity gets the same failure text and delayed
                                    // hide as a null result.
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
        // Registered only on the grant path, after the size selector has been set.
        mDataBinding.cameraView.addCameraListener(cameraListener);
    }

    /**
     * Accepts a camera size only when its width exactly equals the screen width; a device with no
     * such size gets no match from this filter.
     */
    private static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_text_rec;
    }

    @Override
    public void initView() {
        // Back calls onBackPressed; the shutter uses this activity as its listener, routing clicks
        // to onClickCallback.
        mDataBinding.ivTextRecBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivTakePhoto.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The shutter starts a capture; its result arrives in onPictureTaken.
        if (id == R.id.ivTakePhoto) {
            mDataBinding.cameraView.takePicture();
        }
    }

    @Override
    public void initData() {
        // The permission request starts camera setup, which happens only on grant.
        getPermission();
    }
}
