/*
 * Wraps CameraX for one shared camera session: startCamera fetches the process camera provider in
 * the background, picks the back lens or else the front one, and binds preview, still capture and
 * analysis use cases to the caller's lifecycle. The bound Camera and ImageCapture live in fields
 * that setFlashMode, takePicture and the zoom methods read, so until binding finishes and
 * CameraBoundEvent is posted those calls do nothing or return defaults. Photos are saved to a temp
 * file and reported through PhotoCallback with the last orientation passed to setOrientation. Zoom
 * moves in fixed steps, clamped to bounds read at bind time.
 */
package com.tools.app.common

import android.content.Context
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tools.app.flowbus.post
import com.tools.app.utils.Logger
import java.io.File

class CameraHelper {

    private var preview: Preview? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Last value given to setOrientation, passed unchanged as the rotation of each saved photo.
     */
    private var orientation: Int = 0
    private var imageAnalysis: ImageAnalysis? = null
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * 设置闪光灯模式
     */
    fun setFlashMode(mode: Int) {
        // mode 3 keeps the torch on instead of using the flash
        if (mode == 3) {
            camera?.cameraControl?.enableTorch(true)
        } else {
            camera?.cameraControl?.enableTorch(false)
            imageCapture?.flashMode = mode
        }
    }

    /**
     * 设置图片朝向（横向/纵向）
     */
    fun setOrientation(ori: Int) {
        if (orientation != ori) {
            Logger.log("setOritation:$orientation")
            orientation = ori
        }
    }

    /**
     * 捕捉图片
     */
    fun takePicture(context: Context, callback: PhotoCallback?) {
        // With no bound capture use case the callback gets a null Uri and rotation 0 at once, and
        // the let block below is skipped.
        if (null == imageCapture && null != callback) {
            callback.onPhotoTaken(null, 0)
        }
        imageCapture?.let {
            val outputOptions = ImageCapture.OutputFileOptions.Builder(
                File(DocumentFileUtils.getTempFilePath(context))
            ).build()
            it.takePicture(outputOptions, ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        callback?.onPhotoTaken(null, 0)
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        // orientation is read when the save completes, so a setOrientation call
                        // made during the capture changes the reported rotation.
                        callback?.onPhotoTaken(outputFileResults.savedUri, orientation)
                    }
                })
        }
    }

    /**
     * 当前最大缩放比例
     */
    private var maxZoomRatio: Float = 1.0f

    /**
     * 当前最小缩放比例
     */
    private var minZoomRatio: Float = 1.0f

    /**
     * 缩放间隔
     */
    private val zoomStep = 0.1f

    fun isZoomed(): Boolean {
        // Truncates both bounds: a max of 8.0 gives 8 and returns true, a min of 0.6 gives 0 and
        // returns true, and the default 1.0 and 1.0 return false.
        return maxZoomRatio.toInt() != 1 || minZoomRatio.toInt() != 1
    }

    fun adjustZoom(zoomIn: Boolean): Float {
        val zoomRatio = getZoomRatio()
        // Example: at 1.95 with a max of 2.0, zooming in gives min(2.0, 2.05) = 2.0; at 1.0 with a
        // min of 1.0, zooming out gives max(1.0, 0.9) = 1.0.
        val newZoomRatio = if (zoomIn) {
            minOf(maxZoomRatio, zoomRatio + zoomStep)
        } else {
            maxOf(minZoomRatio, zoomRatio - zoomStep)
        }
        // Before binding there is no camera, so the unchanged ratio, 1.0 from getZoomRatio, is
        // returned.
        val control = camera?.cameraControl ?: return zoomRatio
        control.setZoomRatio(newZoomRatio)
        // setZoomRatio applies asynchronously, so the ratio just set is returned, not the camera's.
        return newZoomRatio
    }

    fun getZoomRatio(): Float {
        // Falls back to 1.0 when no camera is bound or its zoom state has no value yet.
        return camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 1.0f
    }

    /**
     * 打开相机
     */
    fun startCamera(context: Context, previewView: PreviewView) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main thread once the provider is ready, so every field below is
        // set there and not before startCamera returns.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // Prefers the back lens; with neither lens the exception is thrown inside the
            // listener.
            lensFacing = when {
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            val preview = Preview.Builder().build()
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            imageAnalysis = ImageAnalysis.Builder().build()

            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing).build()

            val provider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
            // Bind use cases to camera
            camera = provider.bindToLifecycle(
                context as LifecycleOwner,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
            preview.setSurfaceProvider(previewView.surfaceProvider)
            this.preview = preview
            // Bounds are read once here, so adjustZoom clamps to the values seen at bind time.
            maxZoomRatio = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 1f
            minZoomRatio = camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1f
            post(CameraBoundEvent)
        }, ContextCompat.getMainExecutor(context))
    }

    companion object {

        /**
         * Created on first access under a lock; every caller of instance shares the same camera
         * state.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraHelper()
        }
    }

    interface PhotoCallback {

        /**
         * uri is null, with rotation 0, when capture fails or no capture use case is bound.
         */
        fun onPhotoTaken(uri: Uri?, rotation: Int)
    }

}
