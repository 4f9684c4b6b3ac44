/*
 * Inflates the preview layout and asks for the camera permission. Once it is granted, the shared
 * CameraHelper gets the preview view; if refused, a view that asks again is shown. Pinches step
 * the zoom through CameraHelper, and both a pinch and the camera's bind event refresh the
 * on-screen ratio and post it on the bus.
 */
package com.tools.app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.CameraFragmentBinding
import com.tools.app.PermissionTool
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.CameraHelper
import com.tools.app.common.CameraBoundEvent
import com.tools.app.common.ZoomRatioEvent
import com.tools.app.flowbus.observe
import com.tools.app.flowbus.post

/**
 * The live preview of the recognition camera (OcrCameraUI): it starts the shared camera once the
 * camera permission is granted, zooms on a pinch and posts every zoom ratio as a ZoomRatioEvent.
 */
class CameraFragment : BaseFragment() {
    /**
     * Set in onCreateView; any use before that throws.
     */
    private lateinit var binding: CameraFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The lint check is suppressed because the touch listener below never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the shown permission view runs the whole request again.
        binding.permission.setOnClickListener { startCamera() }
        val detector = ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // adjustZoom gets true for a spread (factor above 1) and false otherwise, so only
                // the pinch's direction reaches it, not how far the fingers moved.
                showZoom(CameraHelper.instance.adjustZoom(detector.scaleFactor > 1f))
                return true
            }
        })
        binding.previewView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        // The camera binds asynchronously; it posts CameraBoundEvent once its zoom range is known.
        viewLifecycleOwner.observe(CameraBoundEvent) { showZoom(CameraHelper.instance.getZoomRatio()) }
        // Runs on every view creation, so a recreated view requests and binds again.
        startCamera()
    }

    private fun startCamera() {
        // The first lambda runs on grant and the second on refusal, switching the permission view
        // off or on.
        PermissionTool.requestPermission(requireActivity(), Manifest.permission.CAMERA, getString(R.string.permission_apply_camera), {
            binding.permission.visibility = View.GONE
            CameraHelper.instance.startCamera(requireActivity(), binding.previewView)
        }, {
            binding.permission.visibility = View.VISIBLE
        })
    }

    private fun showZoom(ratio: Float) {
        // Rounds to one decimal, so 1.96 shows "2.0x"; String.format uses the default locale, so
        // the decimal mark may be a comma.
        binding.zoomRatio.text = String.format("%.1f", ratio) + "x"
        // Observers get the unrounded Float, not the shown text.
        post(ZoomRatioEvent, ratio)
    }
}
