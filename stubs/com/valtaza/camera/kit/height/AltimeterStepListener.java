// Stand-in for the camera kit library (com.valtaza.camera.kit): the altimeter step listener (not served here).
package com.valtaza.camera.kit.height;

public interface AltimeterStepListener {
    void showStepImage(AltimeterStep altimeterStep);
}
