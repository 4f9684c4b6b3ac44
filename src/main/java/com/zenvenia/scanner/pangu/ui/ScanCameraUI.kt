/*
 * Runs a full-screen camera screen that shows the preview behind a mask frame and collects the
 * images one scan template needs. Photos come from the shutter or the gallery and are added to
 * imagePaths. Shutter photos are first cropped to the mask region; gallery picks are stored
 * uncropped. After each addition or mode change, updateProgressAndSubmit refreshes the mask, tip
 * and progress from imagePaths and currentModeIndex. Once the template's image count is reached,
 * it opens the scan editor and closes the screen. The guide animation and the flash chooser are
 * extra overlays, and almost every click first animates the guide away.
 */
package com.zenvenia.scanner.pangu.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ActivityScanBinding
import android.Manifest
import androidx.camera.view.PreviewView
import com.tools.app.PermissionTool
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.tools.app.base.BaseActivity
import com.tools.app.common.CameraHelper
import com.tools.app.common.CameraBoundEvent
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.ZoomRatioEvent
import com.tools.app.common.addClickScale
import com.tools.app.common.clipToRoundedCorners
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenWidth
import com.tools.app.common.isGuideEnabled
import com.tools.app.common.openScanEditor
import com.tools.app.common.registerImagePicker
import com.tools.app.common.showToastRes
import com.tools.app.flowbus.observe
import com.tools.app.ui.adapter.ScanModeAdapter
import com.tools.app.utils.Logger
import geometry.Coordinate
import java.io.File

class ScanCameraUI : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanCameraUI::class.java))
        }
    }

    /**
     * Inflated on first access; onCreate passes its root to setContentView before any view is
     * touched.
     */
    private val binding: ActivityScanBinding by lazy { ActivityScanBinding.inflate(layoutInflater) }
    /**
     * Paths gathered for the current template. Its size chooses the ID-card front or back tip, the
     * switch to template2, the progress text and when to submit. It is cleared whenever another
     * mode is selected.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Index into scanItems that is read without a bounds check in many places, so it must always
     * be a valid position; it starts at the second template.
     */
    private var currentModeIndex: Int = 1
    /**
     * Only the first picked item is used. If no real path can be resolved, the lambda returns
     * early and nothing is added or refreshed.
     */
    private val pickImageLauncher = registerImagePicker {
        if (it.isNotEmpty()) {
            imagePaths.add(DocumentFileUtils.Utils.getRealPathFromUri(it[0], baseContext) ?: return@registerImagePicker)
            updateProgressAndSubmit()
        }
    }

    /**
     * The first storage denial only shows a toast and sets this flag; any later denial also opens
     * the app's system settings.
     */
    private var permissionAsked = false
    /**
     * Read before each capture so the shutter sound is skipped when the system stream is silent.
     */
    private var audioManager: AudioManager? = null
    /**
     * Released in onDestroy, so it must not be played after the activity is destroyed.
     */
    private val shutterSound = MediaActionSound()

    private val layoutManager = LinearLayoutManager(
        this,
        LinearLayoutManager.HORIZONTAL,
        false
    )

    val scanItems = OcrHomeConfig.scanTemplates
    /**
     * Filled by mask.getMaskRect; processPickedImage treats its size as the area the captured
     * bitmap is fitted into.
     */
    val viewMaskRect = Rect()
    /**
     * Mask frame corners, also from mask.getMaskRect, that are mapped back into bitmap pixels to
     * crop the photo.
     */
    val maskRect = Rect()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        setContentView(binding.root)
        // Runs after setContentView so the binding's views are attached; the mask is sized later
        // in a layout callback.
        setupViews()
        // The camera preview fills previewArea once the camera may be used.
        PermissionTool.requestPermission(this, Manifest.permission.CAMERA, getString(R.string.permission_apply_camera), {
            // The preview view is created only in the granted callback. The denial callback is
            // null, so without the permission previewArea stays empty and capture has no camera to
            // use.
            val previewView = PreviewView(this)
            binding.previewArea.addView(previewView)
            CameraHelper.instance.startCamera(this, previewView)
        }, null)
    }

    override fun shouldUseLightStatusBar(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Reached after a repeated storage denial. If the permission is still missing, it opens the
     * app details page; if it was granted meanwhile, it goes straight to the picker.
     */
    private fun openAppSettings() {
        // 检查是否已有存储权限
        if (!PermissionTool.hasStoragePermission()) {
            //跳转到系统设置页面
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", packageName, null));
            startActivity(intent);
        } else {
            pickImageFromAlbum()
        }
    }

    private fun syncFlashModeUi() { // 按当前闪光灯模式选中对应选项
        // Flash codes are 0 auto, 1 on, 2 off, and anything else the light option. This mapping
        // must stay the same here, in the CameraBoundEvent observer and in the group listener.
        val flashMode = AppContextHolder.getFlashMode()
        // Preset to auto, though the when below always assigns one of the four ids.
        var checkedId = R.id.flash_auto
        when (flashMode) {
            0 -> checkedId = R.id.flash_auto
            1 -> checkedId = R.id.flash_on
            2 -> checkedId = R.id.flash_off
            else -> checkedId = R.id.flash_light
        }
        // Checking a radio button can fire the group's change listener, which stores the mode and
        // hides the chooser.
        binding.flashGroup.check(checkedId)

    }

    private fun setupViews() {
        // The mask's width and height are only known after layout. The listener removes itself
        // first so the canvas and mask are set up once, not on every later layout pass.
        binding.mask.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.mask.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.mask.setCanvasSize(binding.mask.width, binding.mask.height)
                binding.mask.setMaskSize(
                    scanItems[currentModeIndex].width,
                    scanItems[currentModeIndex].height,
                    scanItems[currentModeIndex].radius,
                    scanItems[currentModeIndex].template1
                )
                // The guide key carries the mode index. Because this runs only in the first-layout
                // callback, the guide can appear only for the starting mode, once per
                // install-stored flag.
                if (AppContextHolder.getInt("ocr_guide_scan" + currentModeIndex) == 0) {
                    AppContextHolder.putInt("ocr_guide_scan" + currentModeIndex, 1)
                    playScanGuideAnimation()
                }
            }
        })
        // 关闭按钮
        binding.close.setOnClickListener { handleBackClick(it) }

        binding.scanCloseLottie.setOnClickListener { handleScanCloseClick(it) }

        binding.scanLottie.setOnClickListener { handleGuideClick(it) }

        // 相册
        binding.gallery.setOnClickListener { handleAlbumClick(it) }

        // 拍摄逻辑 (包含声音判断)
        binding.capture.addClickScale(0.8f)
        binding.capture.setOnClickListener { handleCaptureClick(it) }

        // 闪光灯切换逻辑
        binding.flash.setOnClickListener { handleFlashClick(it) }

        // Reapplies the stored flash mode to the camera and the flash icon whenever CameraBoundEvent
        // emits.
        observe(CameraBoundEvent) {
            // The same 0 to 3 flash code is read back here, so the camera keeps the stored mode
            // each time it is bound.
            val flashMode = AppContextHolder.getFlashMode()
            CameraHelper.instance.setFlashMode(flashMode)
            val iconId = when (flashMode) {
                0 -> R.drawable.ic_flash_auto
                1 -> R.drawable.ic_flash_on
                2 -> R.drawable.ic_flash_off
                else -> R.drawable.ic_flash_light
            }
            CameraHelper.instance.setFlashMode(flashMode)
            binding.flash.setImageResource(iconId)
        }

        // Maps the checked option to a flash code and icon. It applies the code to the camera and
        // persists it, so later CameraBoundEvent emissions restore it, then closes the chooser.
        binding.flashGroup.setOnCheckedChangeListener { group, checkedId ->
            animateScanLottieOut()
            var flashMode = 0
            var iconId = R.id.flash_auto
            when (checkedId) {
                R.id.flash_auto -> {
                    flashMode = 0
                    iconId = R.drawable.ic_flash_auto

                }

                R.id.flash_on -> {
                    flashMode = 1
                    iconId = R.drawable.ic_flash_on
                }

                R.id.flash_off -> {
                    flashMode = 2
                    iconId = R.drawable.ic_flash_off
                }

                else -> {
                    flashMode = 3
                    iconId = R.drawable.ic_flash_light
                }
            }
            CameraHelper.instance.setFlashMode(flashMode)
            AppContextHolder.setFlashMode(flashMode)
            binding.flashChooser.visibility = View.GONE
            binding.flash.setImageResource(iconId)
        }

        val adapter = ScanModeAdapter()
        binding.modeRecyclerview.layoutManager = layoutManager
        // The selection is set before items are given so the first bind already highlights
        // currentModeIndex.
        adapter.setSelectedPosition(currentModeIndex)
        adapter.setItems(scanItems)
        binding.modeRecyclerview.adapter = adapter
        adapter.setClickListener(object : ScanModeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                animateScanLottieOut()
                // Re-tapping the active mode only hides the guide and keeps the images already
                // collected.
                if (position == currentModeIndex) return
                // Images from the previous template are dropped, so a two-image template restarts
                // at its first image.
                imagePaths.clear()
                adapter.setSelectedPosition(position)
                currentModeIndex = position
                resetScanState()
                binding.mask.setMaskSize(
                    scanItems[position].width,
                    scanItems[position].height,
                    scanItems[position].radius,
                    scanItems[position].template1
                )
                // Refreshes both rectangles right after the mask changes so a following crop uses
                // the new frame.
                binding.mask.getMaskRect(viewMaskRect, maskRect)

                adapter.notifyDataSetChanged()

                // With imagePaths empty, this sets the tip and shows progress 1/count for the new
                // template.
                updateProgressAndSubmit()
            }
        })
        resetScanState()
        // Sets the initial tip and progress for the starting mode before any image exists.
        updateProgressAndSubmit()
        observe(ZoomRatioEvent) {
            // One decimal in the default locale, so a ratio of 2 becomes "2.0x".
            binding.zoomLayout.zoomRatio.text = String.format("%.1f", it) + "x"
        }
    }

    // --- 辅助点击处理函数 ---
    private fun handleBackClick(view: View) {
        animateScanLottieOut()
        finish()
    }

    private fun handleScanCloseClick(view: View) {
        animateScanLottieOut()
    }

    private fun handleGuideClick(view: View) {
        animateScanLottieOut()
    }

    override fun onDestroy() {
        shutterSound.release()
        super.onDestroy()
    }

    private fun handleAlbumClick(view: View) {
        animateScanLottieOut()
        pickImageFromAlbum()
    }

    private fun handleCaptureClick(view: View) {
        animateScanLottieOut()

        // A missing AudioManager counts as volume 0, so no sound plays in that case.
        if ((audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0) > 0) {
            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
        }
        // A null uri from the camera is ignored, leaving imagePaths and the progress unchanged.
        CameraHelper.instance.takePicture(this, object : CameraHelper.PhotoCallback {
            override fun onPhotoTaken(uri: Uri?, rotation: Int) {
                if (uri != null) {
                    processPickedImage(uri) // 处理裁剪
                }
            }
        })
    }

    private fun handleFlashClick(view: View) {
        animateScanLottieOut()
        // The radio group is synced before the chooser is shown so the checked option matches the
        // stored mode.
        if (binding.flashChooser.visibility != View.VISIBLE) {
            // Checked before showing: the group's listener closes the chooser.
            syncFlashModeUi()
            binding.flashChooser.visibility = View.VISIBLE
        } else {
            binding.flashChooser.visibility = View.GONE
        }

    }

    private fun playScanGuideAnimation() {

        // The guide plays only when isGuideEnabled() returns true.
        if (!isGuideEnabled()) {
            return
        }
        // 核心动画名称
        val animName = "guide_scan"
        Logger.log("show:${animName}")
        // 1. 隐藏遮罩和提示文本
        binding.mask.visibility = View.GONE
        binding.scanTipsDown.visibility = View.GONE
        binding.scanTipsUp.visibility = View.GONE
        // 设置 Lottie 动画资源
        binding.scanLottie.imageAssetsFolder = "$animName/images"
        binding.scanLottie.setAnimation("$animName/data.json")
        binding.scanLottie.repeatCount = 0
        binding.scanLottie.clipToRoundedCorners(20f)


        // The guide grows from zero size and full transparency, starting at an offset of half the
        // screen width minus 20dp right and 320dp up. All five animations share the 500ms set.
        val scaleUpX = ObjectAnimator.ofFloat(binding.scanLottie, View.SCALE_X, 0f, 1f)
        val scaleUpY = ObjectAnimator.ofFloat(binding.scanLottie, View.SCALE_Y, 0f, 1f)
        val translationX = ObjectAnimator.ofFloat(
            binding.scanLottie,
            View.TRANSLATION_X,
            (getScreenWidth(this) / 2f) - dpToPx(20),
            0f
        )
        val translationY = ObjectAnimator.ofFloat(
            binding.scanLottie,
            View.TRANSLATION_Y,
            -1f * dpToPx(320),
            0f
        )
        val alpha = ObjectAnimator.ofFloat(binding.scanLottie, View.ALPHA, 0f, 1f)
        val animSet = AnimatorSet()
        animSet.playTogether(scaleUpX, scaleUpY, translationX, translationY, alpha)
        animSet.duration = 500
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.scanLottiePart.visibility = View.VISIBLE
            }

            // The Lottie content plays only once the view has reached its final place, and the
            // close button appears at the same moment.
            override fun onAnimationEnd(animation: Animator) {
                binding.scanCloseLottie.visibility = View.VISIBLE
                binding.scanLottie.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animSet.start()

    }

    /**
     * Chooses the upper tip from the template's name resource and the number of images already
     * taken.
     */
    private fun updateTipText() {
        val template = scanItems[currentModeIndex]
        val text = when (template.name) {
            // For this template, the front-side tip shows before the first image and the back-side
            // tip for every image after it.
            R.string.scan_1 -> if (imagePaths.size == 0) getString(R.string.scan_camera_tips_up_idcard_front) else getString(
                R.string.scan_camera_tips_up_idcard_back
            )

            // These two templates show the generic item name in the common tip; every other
            // template inserts its own name.
            R.string.scan_0, R.string.scan_1_1 -> getString(
                R.string.scan_camera_tips_up_common,
                getString(R.string.scan_item_name_common)
            )

            else -> getString(
                R.string.scan_camera_tips_up_common,
                getString(template.name)
            )
        }
        binding.scanTipsUp.text = text
    }


    // 处理拍摄的图片（按遮罩区域裁剪）
    private fun processPickedImage(uri: Uri) {
        // The EXIF orientation tag is mapped to 90, 180 or 270 degrees; any other value, including
        // normal, leaves degree at 0.
        val exif = ExifInterface(File(uri.path))
        var degree = 0
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)
        when(orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
        }

        // 从URI加载Bitmap
        val decoded = uri.path?.let { DocumentFileUtils.Utils.decodeScaledBitmap(it) }
        // The bitmap is rotated upright before cropping, so its width and height match what the
        // preview showed.
        val bitmap = decoded?.let { DocumentFileUtils.Utils.rotateBitmap(it, degree) }
        // If decoding fails, nothing is added and the progress does not move.
        bitmap?.let {
            // 按遮罩区域裁剪
            binding.mask.getMaskRect(viewMaskRect, maskRect)
            // If any of the four sides is zero, for example before the mask has been measured, the
            // crop is skipped and the uncropped photo path is stored instead.
            if (viewMaskRect.width() * viewMaskRect.height() * maskRect.width() * maskRect.height() == 0) {
                imagePaths.add(uri.path.toString())
                updateProgressAndSubmit()
                return
            }
            val widthScale = viewMaskRect.width() * 1f / it.width
            val heightScale = viewMaskRect.height() * 1f / it.height

            val bitmapAspect = it.width * 1f / it.height
            // fitWidth is 1 when the view is wider (relative to its height) than the bitmap. Then the
            // width ratio is used and the image is centred vertically. Otherwise the height ratio
            // is used and it is centred horizontally, so the scaled image covers the view on that
            // axis.
            val fitWidth = if (viewMaskRect.width() * 1f / viewMaskRect.height() > bitmapAspect) 1 else 0
            // The matrix maps bitmap pixels to mask-view pixels: uniform scale first, then
            // centring on the axis that overflows.
            val scaleMatrix = Matrix()

            // Example: view 1000x2000, bitmap 3000x4000. The bitmap ratio is 0.75 and the view
            // ratio is 0.5, so fitWidth is 0 and scale = 2000/4000 = 0.5. The scaled width is 1500, so
            // the x offset is (1000-1500)/2 = -250. A mask corner at (100,300) then maps back to
            // (700,600) in the bitmap.
            val scale = if (fitWidth == 0) heightScale else widthScale
            scaleMatrix.postScale(
                scale,
                scale,
            )
            if (fitWidth != 0) {
                scaleMatrix.postTranslate(
                    0f,
                    (viewMaskRect.height() - it.height * scale) / 2,
                )
            } else {
                scaleMatrix.postTranslate(
                    (viewMaskRect.width() - it.width * scale) / 2,
                    0f,
                )
            }


            // Inverting the matrix turns the mask's view-space corners into bitmap pixel
            // coordinates for the crop.
            val cropTopLeft = Coordinate.transformByInverse(
                Point(maskRect.left, maskRect.top),
                scaleMatrix
            )

            val cropBottomRight = Coordinate.transformByInverse(
                Point(maskRect.right, maskRect.bottom),
                scaleMatrix
            )
            val cropped = DocumentFileUtils.Utils.cropBitmap(
                it, cropTopLeft.x, cropTopLeft.y,
                cropBottomRight.x, cropBottomRight.y
            )
            // If cropping returns null, the uncropped photo path is stored so the capture still
            // counts toward the template.
            val path: String = cropped?.let { croppedBitmap -> DocumentFileUtils.Utils.saveBitmapAsJpeg(this, croppedBitmap) }
                ?: uri.path.toString()
            imagePaths.add(path)
            updateProgressAndSubmit() // 更新进度
        }
    }

    /**
     * Reverses the guide's entry motion over 500ms. When it ends, the mask and both tips are shown
     * again; this also runs when the guide was never shown.
     */
    private fun animateScanLottieOut() {

        val scaleDownX = ObjectAnimator.ofFloat(binding.scanLottie, View.SCALE_X, 1f, 0f)
        val scaleDownY = ObjectAnimator.ofFloat(binding.scanLottie, View.SCALE_Y, 1f, 0f)
        val translationX = ObjectAnimator.ofFloat(
            binding.scanLottie,
            View.TRANSLATION_X, 0f,
            (getScreenWidth(this) / 2f) - dpToPx(20)
        )
        val translationY = ObjectAnimator.ofFloat(
            binding.scanLottie, View.TRANSLATION_Y, 0f,
            -1f * dpToPx(320)
        )
        val alpha = ObjectAnimator.ofFloat(binding.scanLottie, View.ALPHA, 1f, 0f)
        val animSet = AnimatorSet()
        animSet.playTogether(scaleDownX, scaleDownY, translationX, translationY, alpha)
        animSet.duration = 500
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The close button is hidden at the start so it cannot be tapped while the guide
                // shrinks.
                binding.scanCloseLottie.visibility = View.GONE

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.scanLottiePart.visibility = View.GONE
                binding.mask.visibility = View.VISIBLE
                binding.scanTipsDown.visibility = View.VISIBLE
                binding.scanTipsUp.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animSet.start()

    }

    // --- 相册选择 ---
    private fun pickImageFromAlbum() {
        // With storage permission already granted, the picker opens directly; otherwise it opens
        // from the grant callback.
        if (PermissionTool.hasStoragePermission()) {
            pickImageLauncher.launch(false)
        } else {
            val permissionDescription =
                getString(R.string.permission_apply_read_external_storage)
            PermissionTool.requestStoragePermission(this, permissionDescription, {
                // 权限已全部同意，执行回调
                pickImageLauncher.launch(false)
            }, {
                // The denial callback always toasts; only from the second denial on does it go on
                // to the settings page.
                showToastRes(R.string.please_allow_read_external_storage)
                if (!permissionAsked) {
                    permissionAsked = true
                } else {
                    //跳转到系统设置
                    openAppSettings()
                }
            })
        }
    }

    fun resetScanState() {
    }

    // 更新进度和提交逻辑
    fun updateProgressAndSubmit() {
        // Single-image templates hide the progress label; multi-image templates show it.
        val template = scanItems[currentModeIndex]
        if (template.count == 1) {
            binding.imageProgress.visibility = View.GONE
        } else {
            binding.imageProgress.visibility = View.VISIBLE
        }
        // After the first image of a two-image template, the mask switches to the second template
        // shape for the next shot.
        if (imagePaths.size == 1 && template.count == 2) {
            binding.mask.setMaskSize(
                scanItems[currentModeIndex].width,
                scanItems[currentModeIndex].height,
                scanItems[currentModeIndex].radius,
                scanItems[currentModeIndex].template2
            )
        }

        updateTipText()
        // Every stored path is decoded at a bound of 1000, rotated by its EXIF orientation and
        // saved as a new JPEG. If saving yields an empty path, the original path is kept; blank
        // entries are dropped.
        val savedPaths = imagePaths.filter {
            !it.isNullOrBlank()
        }.map {
            var degrees = ExifInterface(File(it)).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            Logger.log("exif:" + degrees)
            when (degrees) {
                ExifInterface.ORIENTATION_ROTATE_180 -> degrees = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> degrees = 90
                ExifInterface.ORIENTATION_ROTATE_270 -> degrees = 270
                else -> degrees = 0
            }
            var imagePath = it
            degrees = degrees % 360
            val savedPath = DocumentFileUtils.Utils.saveBitmapAsJpeg(
                this,
                DocumentFileUtils.Utils.decodeScaledBitmap(it, 1000)?.let { bitmap ->
                    DocumentFileUtils.Utils.rotateBitmap(bitmap, degrees)
                }
            )
            if (!TextUtils.isEmpty(savedPath)) {
                imagePath = savedPath
            }

            if (!TextUtils.isEmpty(imagePath)) {
                imagePath
            } else {
                null
            }
        }.filterNotNull()
        // Submission happens when the image count equals the template count. For example, count 2
        // with one image shows "2/2", and the second image opens the editor with the re-saved
        // paths and closes this screen.
        if (imagePaths.size == template.count) {
            openScanEditor(
                ArrayList(savedPaths),
                currentModeIndex
            )
            finish()
        } else {
            val current = imagePaths.size + 1
            binding.imageProgress.text = "$current/${template.count}"
        }
    }
}
