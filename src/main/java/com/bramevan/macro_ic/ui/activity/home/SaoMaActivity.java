/*
 * Shows the camera preview on a SurfaceView and runs a QR reader on each preview frame until one
 * frame decodes or the user leaves. openCamera is reached from surfaceCreated, from a granted
 * permission result and from onResume, and it starts only when a holder is set, the permission is
 * granted and no camera is open yet. closeCamera runs from surfaceDestroyed, onPause and
 * finishWith. The surfaceHolder, camera and finished fields carry this shared state, and
 * finishWith lets only its first outcome through.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫一扫: shows the camera's preview and reads a QR code from its frames. The caller gets
 * RESULT_OK with the extras result_type 1 and result_string (the code's text), or result_type 2
 * when the screen closes without a code (back, no camera, no permission).
 */
@SuppressWarnings("deprecation")
public class SaoMaActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Values of the result_type extra; the intent's result code is RESULT_OK for both, so a caller
     * tells success from failure by this extra alone.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
    /**
     * Request code matched in onRequestPermissionsResult; other request codes are passed up and
     * otherwise ignored.
     */
    private static final int REQUEST_CAMERA = 101;

    TextView tv_title;
    ImageView toolBarIv;

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * One reader serves every frame; the finally block in onPreviewFrame resets it after each
     * attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Set once by finishWith and never cleared, so later frames, back presses and clicks do
     * nothing.
     */
    private boolean finished = false;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_sao_ma;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // Nothing is fetched, so the screen goes straight to its success view.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("扫一扫");
        toolBarIv.setOnClickListener(this);
        SurfaceView surfaceView = (SurfaceView) view.findViewById(R.id.sv_saoma_preview);
        // Registering here makes surfaceCreated hand over the holder that openCamera waits for.
        surfaceView.getHolder().addCallback(this);
        // Without the permission, openCamera returns early from surfaceCreated, and the camera
        // starts only once the grant arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults array (an interrupted request) counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtil.showToast("请授予该应用相机权限");
                finishWith(RESULT_FAILED, null);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored before openCamera, which returns at once on a null holder.
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so a later onResume cannot reopen the camera onto a surface that is gone.
        surfaceHolder = null;
        closeCamera();
    }

    /**
     * Starts the preview once both the surface and the permission are there.
     */
    private void openCamera() {
        // The camera != null check stops a second open when onResume and surfaceCreated both call
        // in.
        if (camera != null || surfaceHolder == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() returns null on a device with no back-facing camera, and throws a
            // RuntimeException if the camera cannot be opened.
            camera = Camera.open();
            if (camera == null) {
                ToastUtil.showToast("未找到可用的相机");
                finishWith(RESULT_FAILED, null);
                return;
            }
            // Turns only the on-screen preview for portrait; the bytes given to onPreviewFrame
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            // Set before startPreview so every frame from the first one reaches onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releases a camera that opened but failed later in setup, before the screen ends.
            closeCamera();
            ToastUtil.showToast("相机打开失败");
            finishWith(RESULT_FAILED, null);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame arrives for a camera being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulled so that openCamera's guard lets a later onResume open the camera again.
            camera = null;
        }
    }

    /**
     * Looks for a QR code in each preview frame (NV21: its first width*height bytes are the
     * luminance); the first one read ends the screen.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (finished || data == null) {
            return;
        }
        // The preview size is read on each frame; for a 640x480 preview the source uses the first
        // 307200 bytes of data.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop rectangle covers the whole frame (left 0, top 0, full width and height) and the
        // image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // When the frame holds no readable code, decode throws a ReaderException subclass, and
            // this line is never reached.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            finishWith(RESULT_SUCCESS, result.getText());
        } catch (ReaderException e) {
            // No code in this frame; the next one is tried.
        } finally {
            // Runs after both success and failure, so no state from one frame carries into the
            // next.
            reader.reset();
        }
    }

    /**
     * Hands the scan's outcome back to the caller and closes.
     */
    private void finishWith(int resultType, String text) {
        // Once a scan has ended, any later call, such as a back press during the closing, is
        // ignored.
        if (finished) {
            return;
        }
        finished = true;
        // Closing before finish() stops further frames from reaching onPreviewFrame while the
        // screen ends.
        closeCamera();
        Intent intent = new Intent();
        intent.putExtra("result_type", resultType);
        // result_string is put only on success; on failure a caller reading it gets null.
        if (resultType == RESULT_SUCCESS) {
            intent.putExtra("result_string", text);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing frees the camera; onResume opens it again through the same guarded openCamera.
        closeCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and reported as result_type 2 rather than passed to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWith(RESULT_FAILED, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The toolbar icon ends the scan the same way the back key does.
        if (v.getId() == R.id.tool_bar_iv) {
            finishWith(RESULT_FAILED, null);
        }
    }
}
