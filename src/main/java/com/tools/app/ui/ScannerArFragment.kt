/*
 * Replaces the ARCore session-error handling and the plane-discovery hint of the base AR fragment.
 * On an exception, a known problem maps to a short toast, and any case left with an empty message
 * opens a dialog that reports the device model. When the view is created, the default hand
 * animation is replaced with a custom detecting layout, and plane rendering is turned off.
 */
package com.tools.app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog2.UnsupportedContentDialog
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.sceneform.ux.ArFragment
import com.tools.app.R
import com.tools.app.common.showToast

class ScannerArFragment : ArFragment() {
    override fun handleSessionException(sessionException: UnavailableException) {
        val message : String
        if (sessionException is UnavailableArcoreNotInstalledException) {
            message = "请安装ARCore"
        } else if (sessionException is UnavailableApkTooOldException || sessionException is UnavailableSdkTooOldException ) {
            message = "请升级ARCore"
        } else if (sessionException is UnavailableDeviceNotCompatibleException) {
            // An incompatible device gets no toast text, so the empty-message check below routes
            // it to the dialog.
            message = ""
        } else {
            message = ""
            sessionException.toString()
        }
        // An empty message covers both incompatible devices and unrecognised exceptions.
        if (message.isEmpty()) {
            UnsupportedContentDialog(requireContext()).showUnsupportedContent(Build.MODEL)
        } else {
            showToast(message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val superView = super.onCreateView(inflater, container, savedInstanceState)

        (superView?.findViewById<View>(R.id.sceneform_hand_layout) as ViewGroup).apply {
            // Clears the stock hand-animation children before inflating the custom layout into the
            // same container.
            removeAllViews()
            // With attachToRoot true, inflate returns the container itself, so the controller
            // receives the whole hand layout as its instruction view.
            val instructionsView = layoutInflater.inflate(R.layout.framelayout_ar_detecting,
                this, true)
            planeDiscoveryController.setInstructionView(instructionsView)


            // Hides the drawn plane grid; the safe call skips this when no renderer exists.
            arSceneView.planeRenderer?.isEnabled = false
        }
        return superView
    }
}
