package com.welmelin.video;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 摄像头采集：预览帧（NV21）裁剪缩放为 PhoneManager.localwidth x localheight 的 YUV420（I420）后交给编码
 */
@SuppressWarnings("deprecation")
public class CameraManager implements Camera.PreviewCallback {

    public interface DataListener {
        void putEncodeData(byte[] data);
    }

    private DataListener dataListener;
    private Context context;
    private Camera camera;
    private SurfaceHolder holder;
    private int width = VideoManager.WIDTH;
    private int height = VideoManager.HEIGHT;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void openCamera(int width, int height, SurfaceHolder holder) {
        this.width = width;
        this.height = height;
        this.holder = holder;
        openCamera();
    }

    public synchronized void openCamera() {
        stopCamera();
        try {
            camera = Camera.open(Camera.getNumberOfCameras() > 1 ? cameraId : 0);
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        try {
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public synchronized void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void changeCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera();
    }

    public void reset() {
        cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        stopCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (dataListener != null && data != null) {
            dataListener.putEncodeData(nv21ToI420(data, width, height, PhoneManager.localwidth, PhoneManager.localheight));
        }
    }

    /** NV21 (w x h) -> I420 (outW x outH), nearest neighbour. */
    static byte[] nv21ToI420(byte[] nv21, int w, int h, int outW, int outH) {
        byte[] out = new byte[outW * outH * 3 / 2];
        for (int y = 0; y < outH; y++) {
            int sy = y * h / outH;
            for (int x = 0; x < outW; x++) {
                out[y * outW + x] = nv21[sy * w + x * w / outW];
            }
        }
        int uBase = outW * outH;
        int vBase = uBase + outW * outH / 4;
        for (int y = 0; y < outH / 2; y++) {
            int sy = y * (h / 2) / (outH / 2);
            for (int x = 0; x < outW / 2; x++) {
                int sx = x * (w / 2) / (outW / 2);
                int src = w * h + sy * w + sx * 2;
                out[vBase + y * (outW / 2) + x] = nv21[src];
                out[uBase + y * (outW / 2) + x] = nv21[src + 1];
            }
        }
        return out;
    }
}
