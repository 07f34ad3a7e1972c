// Stand-in for the camera kit library (com.valtaza.camera.kit): the altimeter steps (not served here).
package com.valtaza.camera.kit.height;

public enum AltimeterStep {
    GROUND, BOTTOM, TOP
}
