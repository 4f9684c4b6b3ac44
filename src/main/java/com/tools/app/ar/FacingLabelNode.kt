/*
 * Orients a label each frame so it points toward its parent while its up direction leans toward
 * the camera, and resizes ImageView labels with camera distance. It needs both a scene and a
 * parent, and its renderable must be a ViewRenderable.
 */
package com.tools.app.ar

import android.widget.ImageView
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ViewRenderable
import com.zenvenia.scanner.pangu.ui.ARUI

class FacingLabelNode : Node() {
    override fun onUpdate(frameTime: FrameTime) {
        val scene = scene
        val parent = parent
        val worldPos = worldPosition
        if (scene != null && parent != null) {
            val cameraPos = scene.camera.worldPosition
            val toCamera = Vector3.subtract(cameraPos, worldPos)
            val toParent = Vector3.subtract(parent.worldPosition, worldPos).normalized()
            // Forward points at the parent and the up hint is the camera direction. The two fixed
            // 90° turns, about X and then about Z, are applied afterward in that order, and the
            // order matters because quaternion products don't commute.
            val rotation = Quaternion.lookRotation(toParent, toCamera)
            val rotateXRotation = Quaternion.axisAngle(Vector3.right(), 90f)
            val rotateZRotation = Quaternion.axisAngle(Vector3.forward(), 90f)
            val resultRotation = Quaternion.multiply(rotation, rotateXRotation)
            worldRotation = Quaternion.multiply(resultRotation, rotateZRotation)

            // resize label
            val distanceMeters = toCamera.length()
            // The cast fails at run time if the renderable is missing or isn't a ViewRenderable,
            // so this node must only carry view renderables.
            val labelView = (renderable as ViewRenderable).view
            if (labelView is ImageView) {
                // Only ImageView labels are resized. At 1 m the height is 2.0 × lineHeight, and at
                // 0 m it is 0.4 ×.
                val newHeight =  (ARUI.lineHeight.times(0.4f + 1.6f * distanceMeters)).toInt()
                val params = labelView.layoutParams
                params.height = newHeight
                // Reassigning layoutParams requests a new layout, which the new height needs in
                // order to take effect.
                labelView.layoutParams = params
            }
        }
    }
}
