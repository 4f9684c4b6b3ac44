// Stand-in for Sceneform's com.google.ar.sceneform.Camera (Sceneform is served by no registry): the
// scene's point of view, a node that ArSceneView moves to the device camera's pose every frame. It looks
// along its -Z with +Y up, through a lens with a fixed vertical field of view.
package com.google.ar.sceneform;

public class Camera extends Node {
    /**
     * Fixed here; Sceneform's AR camera takes its projection from ARCore every frame.
     */
    static final float VERTICAL_FOV_DEGREES = 60f;

    Camera() {
    }

    /** Pixels per metre of a thing 1 m in front of the camera, in a view viewHeight pixels tall. */
    static float focalLength(int viewHeight) {
        return viewHeight / 2f / (float) Math.tan(Math.toRadians(VERTICAL_FOV_DEGREES / 2));
    }
}
