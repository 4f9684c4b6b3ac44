/*
 * Each frame turns the node to face the camera, keeping world up as its up direction, and scales
 * it by 0.5 × distance + 0.1, for example 0.6 at 1 m and 1.1 at 2 m. AimingNode uses it for its
 * dot.
 */
package com.tools.app.ar

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

class FaceCameraNode : Node() {
    override fun onUpdate(frameTime: FrameTime) {
        val scene = scene
        if (scene != null) {
            val toCamera = Vector3.subtract(scene.camera.worldPosition, worldPosition)
            val rotation = Quaternion.lookRotation(toCamera, Vector3.up())
            worldRotation = rotation
            val distance = toCamera.length()
            localScale = Vector3.one().scaled(0.5f * distance + 0.1f)
        }
    }
}
