/*
 * Scales a node each frame in proportion to its distance from the camera, as (0.5 × distance +
 * 0.1) / 3: 0.2 at 1 m and about 0.37 at 2 m. Without a scene, nothing changes.
 */
package com.tools.app.ar

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Vector3

class DistanceScaleNode : Node() {
    override fun onUpdate(frameTime: FrameTime) {
        val scene = scene
        if (scene != null) {
            val toCamera = Vector3.subtract(scene.camera.worldPosition, worldPosition)
            val factor = (0.5f * toCamera.length() + 0.1f) / 3
            localScale = Vector3.one().scaled(factor)
        }
    }
}
