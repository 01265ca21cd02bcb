// Stand-in for the zxing scanner library's com.uuzuche.lib_zxing.camera.CameraManager (the library
// is not served). The camera is a device that does not exist here, so this class opens none; it
// only releases one that was opened.
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;

/**
 * Holder of the scanner's camera.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private static CameraManager cameraManager;

    private Camera camera;

    private CameraManager() {
    }

    public static synchronized CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /**
     * Releases the camera if one is open; otherwise does nothing.
     */
    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
