/*
 * Keeps a node at its parent's position, nudged toward the camera and scaled with camera distance.
 * The node takes the parent's rotation, flipped 180° about X depending on how the camera sits
 * relative to the line from parent to grandparent. The parent and grandparent positions serve as
 * that line's start and end points, and a missing parent or grandparent ends the update early.
 */
package com.tools.app.ar

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

class MoveToCameraNode : Node() {
    override fun onUpdate(frameTime: FrameTime) {
        val scene = scene
        if (scene != null) {
            val cameraPos = scene.camera.worldPosition
            // move line to camera
            var worldPosition = parent?.getWorldPosition()
            worldPosition ?: return
            // Measured from the parent before the nudge, and reused below for the rotation test
            // and the scale.
            val toCamera = Vector3.subtract(cameraPos, worldPosition)

            // The factor 0.001 / distance moves the point a fixed 1 mm toward the camera, for
            // example 0.001 at 1 m.
            worldPosition = Vector3.lerp(worldPosition, cameraPos, 0.001f / toCamera.length())
            this.setWorldPosition(worldPosition)
            val endPoint = parent?.parent?.getWorldPosition()
            endPoint ?: return
            val startPoint = parent?.getWorldPosition()
            startPoint ?: return
            var worldRotation = parent?.getWorldRotation()
            worldRotation ?: return
            val lineDirection = Vector3.subtract(endPoint, startPoint)
            val rotationToLine = Quaternion.rotationBetweenVectors(toCamera,lineDirection)
            // The sign of the y component of the rotation from the camera vector to the line
            // decides whether the parent's rotation is flipped 180° about X.
            if(rotationToLine.y > 0) {
                val rotateAroundX = Quaternion.axisAngle(Vector3.right(), 180f)
                worldRotation = Quaternion.multiply(worldRotation, rotateAroundX)
            }
            this.setWorldRotation(worldRotation)

            // Example: at 1 m the scale is 0.05 + 0.3 = 0.35; at 2 m it is 0.65.
            val scaleFactor = 0.05f + toCamera.length() * 0.3f
            this.setLocalScale(Vector3.one().scaled(scaleFactor))
        }
    }
}
