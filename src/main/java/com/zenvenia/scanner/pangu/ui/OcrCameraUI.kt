/*
 * Runs a camera screen that turns captured or picked photos into upright JPEGs and opens a result
 * screen with them. onCreate reads the "type" extra, builds a TagModule from it and starts at the
 * module's default mode index, then setupViews wires the mode carousel, flash chooser, guide voice
 * and flow-bus observers. A shutter tap goes through CameraHelper.takePicture to
 * CameraResultCallback, which either stores the photo for a multi-image batch or sends it straight
 * to recognizeImages. The gallery path asks for storage permission, launches the picker and sends
 * the resolved paths to recognizeImages with no device rotations. modeIndex is shared state: it
 * picks the module title that drives tips, guide, language panel and whether photos are batched.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.widget.RadioGroup
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvenia.scanner.pangu.Application
import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView
import com.tools.app.PermissionTool
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.tools.app.base.BaseActivity
import com.tools.app.common.UserActionEvent
import com.tools.app.common.CameraHelper
import com.tools.app.common.CameraBoundEvent
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.GuideVoiceEvent
import com.tools.app.common.ZoomRatioEvent
import com.tools.app.common.addClickScale
import com.tools.app.common.clipToRoundedCorners
import com.tools.app.common.getCameraTips
import com.tools.app.common.getGuideKey
import com.tools.app.common.isGuideEnabled
import com.tools.app.common.isPzfy
import com.tools.app.common.openCaptureResult
import com.tools.app.common.registerImagePicker
import com.tools.app.common.showLanguageChooseLayout
import com.tools.app.common.showToastRes
import com.tools.app.factory.DataSourceModuleFactory
import com.tools.app.factory.TagModule
import com.tools.app.flowbus.observe
import com.tools.app.flowbus.post
import com.tools.app.ui.adapter.CaptureModeAdapter
import com.tools.app.utils.Logger
import app.ui.binding2.OcrActivityBinding
import decoration.SpacingDecoration
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OcrCameraUI : BaseActivity() {
    /**
     * Created in setupViews, then disabled in onPause and enabled again in onResume.
     */
    private var orientationListener: OrientationListener? = null
    private var audioManager: AudioManager? = null
    private val shutterSound = MediaActionSound()
    /**
     * Set on the first storage denial, so only a later denial opens the app settings page.
     */
    private var permissionAsked = false
    /**
     * Index into the module's titles, changed by carousel snaps and taps.
     */
    private var modeIndex = 0
    private lateinit var module: TagModule
    private val binding:OcrActivityBinding by lazy {
        OcrActivityBinding.inflate(layoutInflater)
    }
    /**
     * imagePaths and imageRotations are parallel lists: addImage appends to both together, so
     * entry i of one belongs to entry i of the other, which recognizeImages relies on.
     */
    private val imagePaths = ArrayList<String>()
    private val imageRotations = ArrayList<Int>()
    private var modeType = "0"

    private fun recordUserAction() {
        post(UserActionEvent)
    }

    private fun isMultiImageMode(): Boolean {
        return module.isItemEnabled(modeIndex)
    }

    /**
     * The snap helper and layout manager are shared between the carousel set up in setupViews and
     * scrollToSelectedMode, which must measure against the same manager.
     */
    val snapHelper = LinearSnapHelper()
    val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    /**
     * Asks the snap helper how far the selected item is from its snap point and scrolls
     * horizontally by that amount; for a distance of [-40, 0] the list scrolls 40 px left. Does
     * nothing if the selected view is not laid out yet or is already aligned.
     */
    private fun scrollToSelectedMode(adapter: CaptureModeAdapter) {
        val selectedView = adapter.getSelectedView() ?: return
        val snapDistance = snapHelper.calculateDistanceToFinalSnap(
            layoutManager, selectedView
        )
        if (snapDistance != null && snapDistance[0] != 0) {
            binding.modeRecyclerview.scrollBy(snapDistance[0], 0)
        }
    }

    companion object Launcher {
        /**
         * Both branches put the type under the "type" key that onCreate reads to choose the
         * module.
         */
        fun start(context: Context, type: String) {
            if (context is MainUI) {
                val intent = Intent(context, OcrCameraUI::class.java)
                intent.putExtra("type", type)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, OcrCameraUI::class.java)
                intent.putExtra("type", type)
                context.startActivity(intent)
            }
        }

    }


    /**
     * Each URI is resolved to a file path; a URI that cannot be resolved adds an empty string,
     * which recognizeImages skips as blank.
     */
    private val pickImageLauncher = registerImagePicker { uris ->
        if (uris.isEmpty()) return@registerImagePicker
        val list = ArrayList<String>()
        for (uri: Uri in uris) {
            list.add( DocumentFileUtils.getRealPathFromUri(uri, baseContext) ?: "")
            // Stop once more than 12 images have been collected
            if (list.size > 12) break
        }
        // Rotations are passed as null, so only the EXIF orientation of each picked image is
        // applied.
        recognizeImages(list, null)
    }

    /**
     * With permission already held, the picker opens at once, in multi-select when the current
     * mode batches images; otherwise the request is made and the picker opens only on grant.
     */
    private fun requestPermissionAndPick() {
        if (PermissionTool.hasStoragePermission()) {
            pickImageLauncher.launch(isMultiImageMode())
            return
        }
        val reason = getString(R.string.permission_apply_read_external_storage)

        PermissionTool.requestStoragePermission(
            this,
            reason,
            onGranted = {
                pickImageLauncher.launch(isMultiImageMode())
            },
            onDeny = { status ->
                showToastRes(R.string.please_allow_read_external_storage)
                if (!permissionAsked) {
                    // First denial only records the fact; any denial after it goes to the app
                    // settings page.
                    permissionAsked = true
                } else {
                    openAppSettings()
                }
            }
        )
    }

    /**
     * If permission has been granted in the meantime, retries the pick instead of leaving the
     * screen.
     */
    private fun openAppSettings() {
        if (!PermissionTool.hasStoragePermission()) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", Application.instance.packageName, null)
            }
            startActivity(intent)
        } else {
            requestPermissionAndPick()
        }
    }

    /**
     * Maps the stored flash mode to its radio button: 0 auto, 1 on, 2 off, and any other value the
     * light button.
     */
    private fun syncFlashModeUi() {
        var checkedId =R.id.flash_auto
        val flashMode = AppContextHolder.getFlashMode()
        when (flashMode) {
            0 -> checkedId = R.id.flash_auto
            1 -> checkedId = R.id.flash_on
            2 -> checkedId = R.id.flash_off
            else -> checkedId = R.id.flash_light
        }
        binding.flashGroup.check(checkedId)
    }

    private fun setupLangList()
    {
        // onLanguagesChanged does nothing; only the select request is handled.
        binding.changeLangView.setCallback(object :ChangeLanguageView.LanguageChangeListener{

            override fun onLanguagesChanged(src: String, dst: String) {
            }

            override fun onLanguageSelectRequested(isFrom: Boolean, lang: String) {
                // A second tap while the chooser is showing hides it instead of opening it again.
                if(binding.chooseLang.visibility == View.VISIBLE)
                {
                    binding.chooseLang.visibility =View.GONE
                }
                else
                {
                    showLanguageChooseLayout(binding.chooseLang, isFrom, lang) { language ->
                        if (language.isNotEmpty()) {
                            if (isFrom) {
                                binding.changeLangView.setSrcLanguage(language)
                            } else {
                                binding.changeLangView.setDstLanguage(language)
                            }
                        }
                    }
                }
            }

        })
    }
    /**
     * module is lateinit, so it must be created before setupViews, which reads it at once; binding
     * is inflated lazily by setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        // The string template turns a missing extra into the text "null", which is then passed to
        // the factory.
        modeType = "${intent.getStringExtra("type")}"
        module = DataSourceModuleFactory.create(modeType)
        modeIndex = module.defaultIndex
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        setContentView(binding.root)
        setupViews()
    }

    private fun enableOrientationListener() {
        orientationListener = OrientationListener(this)
        orientationListener!!.enable()
    }

    private fun setupViews() {
        // Applies the starting mode's tips, guide button and panels before any listener is
        // attached.
        updateModeUiFor(module.getTitleAt(modeIndex))
        Logger.log("check guide->ocr_guide_${module.tag}")
        // Play the guide only the first time this mode is opened
        if (AppContextHolder.getInt("ocr_guide_${module.tag}") ==0)
        {
            // The seen flag is stored even when the guide is disabled, so the voice does not play
            // later for this mode.
            AppContextHolder.putInt("ocr_guide_${module.tag}",1)
            if (isGuideEnabled()) {
                playGuideVoice()
            }
        }

        binding.close.setOnClickListener { onBackClick(it) }

        binding.multiImageThumb.clipToRoundedCorners( 4f)

        binding.capture.addClickScale(0.8f)
        binding.capture.setOnClickListener { onCaptureClick(it) }
        if(!isGuideEnabled())
        {
            binding.guide.visibility =View.GONE
        }
        binding.guide.setOnClickListener { onGuideClick(it) }
        binding.gallery.setOnClickListener { onGalleryClick(it) }
        binding.flash.setOnClickListener { onFlashToggleClick(it) }
        binding.flashGroup.setOnCheckedChangeListener { group, checkedId ->
            onFlashModeChanged(
                group,
                checkedId
            )
        }

        // More than one title gives a snapping carousel, exactly one a fixed label, and a null or
        // empty list hides the mode area.
        val list = module.titleIds
        if(list != null && list.size >1) {
            binding.modeRecyclerview.apply {
                layoutManager =this@OcrCameraUI.layoutManager
                snapHelper.attachToRecyclerView(this)
                addItemDecoration(SpacingDecoration())
            }


            val adapter = CaptureModeAdapter().apply {
                setValues(list)
                setSelectedPosition(modeIndex)
            }
            binding.modeRecyclerview.adapter = adapter

            // Scrolling to modeIndex - 2 brings the selected item close enough to be laid out;
            // after a 200 ms wait for layout, the snap aligns it. For modeIndex 3 the list first
            // scrolls to position 1.
            lifecycleScope.launch {
                if (modeIndex > 1) {
                    binding.modeRecyclerview.scrollToPosition(modeIndex - 2)
                }
                delay(200)
                scrollToSelectedMode(adapter)
            }
            binding.modeRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a settled scroll changes the mode, so a fling does not switch modes for
                    // each item it passes.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snapView = snapHelper.findSnapView(layoutManager)
                        if (snapView != null) {
                            val position = layoutManager.getPosition(snapView)
                           if(position !=modeIndex) {
                               adapter.setSelectedPosition(position)
                               modeIndex = position
                               adapter.notifyDataSetChanged()
                               updateModeUiFor(module.getTitleAt(modeIndex))

                           }
                        }
                    }
                }
            })
            adapter.setListener(object :CaptureModeAdapter.OnItemClickListener{
                override fun onItemClick(view: View, position: Int) {

                    recordUserAction()
                    // Tapping the current mode only records the action; another mode is selected,
                    // then snapped to centre after the same 200 ms delay.
                    if(position !=modeIndex) {
                        adapter.setSelectedPosition(position)
                        modeIndex =position
                        adapter.notifyDataSetChanged()
                        updateModeUiFor(module.getTitleAt(modeIndex))
                        lifecycleScope.launch {
                            delay(200)
                            scrollToSelectedMode(adapter)
                        }
                    }

                }

            })
        }else if(list !=null && list.size ==1) {
            binding.mode.visibility = View.VISIBLE
            binding.mode.setText(list[0])
        }
        else
        {
            binding.captureModeLayout.visibility =View.GONE
        }

        // The listener exists only from here on, so onPause and onResume before this point do
        // nothing to it.
        enableOrientationListener()
        // The flash mode is re-read from storage on each CameraBoundEvent, and both the camera
        // and the icon are updated. A value outside 0..2 shows the light icon.
        observe(CameraBoundEvent) {
            val flashMode = AppContextHolder.getFlashMode()
            CameraHelper.instance.setFlashMode(flashMode)
            var resId = R.drawable.ic_flash_light
            when (flashMode) {
                0 -> resId = R.drawable.ic_flash_auto
                1 -> resId = R.drawable.ic_flash_on
                2 -> resId = R.drawable.ic_flash_off
                3 -> resId = R.drawable.ic_flash_light
            }
            CameraHelper.instance.setFlashMode(flashMode)
            binding.flash.setImageResource(resId)
        }
        // The ratio is shown with one decimal, so 2.0 becomes "2.0x".
        observe(ZoomRatioEvent) { zoomRatio ->
            binding.zoom.zoomRatio.text = String.format("%.1f", zoomRatio) + "x"
        }

    }

    override fun onDestroy() {
        // Frees the MediaActionSound player owned by this activity.
        shutterSound.release()
        super.onDestroy()
    }

    private fun onBackClick(view: View?) {
        recordUserAction()
        finish()
    }

    private fun onCaptureClick(view: View?) {
        // The button stays disabled until CameraResultCallback re-enables it, so a second tap
        // cannot start another capture in between.
        binding.capture.isEnabled = false
        recordUserAction()
        // With no AudioManager the volume counts as 0 and no sound plays.
        val currentVolume = audioManager?.let {
            it.getStreamVolume(AudioManager.STREAM_SYSTEM)
        } ?: 0
        // Only play the shutter sound when system sounds are audible
        if (currentVolume > 0) {
            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
        }
        Logger.log("currentVolume:${currentVolume}")
        CameraHelper.instance.takePicture(
            this,
            CameraResultCallback(
                this
            )
        )
    }


    private fun onGuideClick(view: View?) {
        if (isGuideEnabled()) {
            playGuideVoice()
        }
    }

    private fun onGalleryClick(view: View?) {
        recordUserAction()
        requestPermissionAndPick()
    }

    private fun onFlashToggleClick(view: View?) {
        recordUserAction()
        // Each tap toggles the chooser; opening it first checks the button for the stored mode.
        if (binding.flashChooser.visibility != View.VISIBLE) {
            binding.flashChooser.visibility = View.VISIBLE
            syncFlashModeUi()
        } else {
            binding.flashChooser.visibility = View.GONE
        }
    }

    /**
     * Flash modes are 0 auto, 1 on, 2 off, and 3 light. This mapping must match syncFlashModeUi
     * and the CameraBoundEvent observer.
     */
    private fun onFlashModeChanged(group: RadioGroup?, checkedId: Int) {
        val flashMode: Int
        val resId: Int
        if (checkedId == R.id.flash_auto) {
            flashMode = 0
            resId = R.drawable.ic_flash_auto
        } else if (checkedId == R.id.flash_on) {
            flashMode = 1
            resId = R.drawable.ic_flash_on
        } else if (checkedId == R.id.flash_off) {
            flashMode = 2
            resId = R.drawable.ic_flash_off
        } else {
            flashMode = 3
            resId = R.drawable.ic_flash_light
        }
        // Stored as well as applied, so the CameraBoundEvent observer restores it when the camera
        // is bound again.
        CameraHelper.instance.setFlashMode(flashMode)
        AppContextHolder.setFlashMode(flashMode)
        binding.flashChooser.visibility = View.GONE
        binding.flash.setImageResource(resId)
    }




    private fun playGuideVoice() {
        // Modes without a guide key post nothing.
        val key = getGuideKey(module.getTitleAt(modeIndex))
        if(key.isNotEmpty()) {
           post(GuideVoiceEvent, key, 200)
        }

    }

    class OrientationListener(context: Context) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            // Map the device orientation in degrees to quarter turns
            val mapped = when (orientation) {
                in 45..135 -> 1
                in 136..225 -> 2
                in 226..315 -> 3
                else -> 0
            }
            // For example, 100 degrees gives 1 and 350 gives 0; ORIENTATION_UNKNOWN (-1) also
            // falls through to 0.
            CameraHelper.instance.setOrientation(mapped)
        }
    }

    /**
     * For each non-blank path, reads the EXIF rotation, adds the device rotation, decodes and
     * rotates the bitmap, saves it as JPEG and collects the saved path, then opens the result
     * screen with the collected paths, the mode title and both languages.
     */
    private fun recognizeImages(list: ArrayList<String>, rotations: ArrayList<Int>?) {
        Logger.log("show:${list}")
        val realImages = ArrayList<String>()
        val n = list.size

        for(i in 0 until n)
        {
            // Blank entries come from unresolved picker URIs or a camera URI with no path and are
            // skipped.
            if(list[i].isNotBlank()) {
                val exif =
                    ExifInterface(File(list[i]))
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                Logger.log("exif:${orientation}")
                var rotationDegrees = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                // Add the device rotation captured with the photo to the EXIF rotation
                rotationDegrees += rotations?.let {
                     // rotations is read at the same index as list, so when it is given it must hold at
                     // least as many entries as list. Its values are quarter turns (1, 2, 3),
                     // converted here to 90, 180 or 270 degrees.
                     when(it[i])
                    {
                        1->90
                        2->180
                        3->270
                         else->0
                    }
                }?:0

                // Keeps the sum within a full turn: EXIF ROTATE_90 with device rotation 3 gives 90
                // + 270 = 360, which becomes 0.
                rotationDegrees %= 360

                val path = list[i]
                // If decoding fails, rotatedBitmap is null and whatever saveBitmapAsJpeg returns
                // for it decides the outcome.
                val bitmap =   DocumentFileUtils.decodeScaledBitmap(path, 1000)
                val rotatedBitmap =     bitmap?.let {
                     DocumentFileUtils.rotateBitmap(it, rotationDegrees)
                }

                val saved =
                    DocumentFileUtils.saveBitmapAsJpeg(this, rotatedBitmap)

                // A null or empty save result falls back to the unrotated source path.
                val resultPath = saved?.takeIf { it.isNotEmpty() } ?: path
                if (resultPath.isNotEmpty()) {
                    realImages.add(resultPath)
                }
            }

        }

        // Runs even if no path was collected, so the result screen can receive an empty list.
        openCaptureResult(
            realImages,
            module.getTitleAt(modeIndex),
            src = binding.changeLangView.srcLang,
            dst = binding.changeLangView.dstLang
        )
    }

    /**
     * Used only in multi-image mode: stores the path and rotation as a pair, shows the count and
     * the latest photo as a thumbnail, and makes the thumbnail start recognition.
     */
    private fun addImage(path: String?, rotation: Int) {
        if (path == null || path.isBlank()) return
        imagePaths.add(path)
        imageRotations.add(rotation)
        val count = imagePaths.size
        if(count >0) {
            binding.multiImageContainer.visibility = View.VISIBLE
            binding.captureCount.setText(count.toString())
            Glide.with(binding.multiImageThumb).load(path).into(binding.multiImageThumb)
            binding.multiImageContainer.setOnClickListener { onThumbnailClick(it) }
        }
    }

    private fun onThumbnailClick(view: View?) {
        // Passes the whole batch with its rotations, so each photo gets its own device rotation.
        recognizeImages(imagePaths, imageRotations)
    }

    /**
     * Holds the activity to update its views and route the photo by the mode active when the
     * result arrives.
     */
    class CameraResultCallback(private val ui: OcrCameraUI) : CameraHelper.PhotoCallback {
        override fun onPhotoTaken(uri: Uri?, rotation: Int) {
            // Re-enabled before the URI check, so a failed capture with a null URI still frees the
            // button.
            ui.binding.capture.isEnabled = true
            uri?.let {
                if (ui.isMultiImageMode()) {
                    ui.addImage(it.path, rotation)
                } else {
                    // A missing path becomes an empty string, which recognizeImages skips.
                    ui.recognizeImages(arrayListOf(it.path ?: ""), arrayListOf(rotation))
                }
            }
        }

    }

    /**
     * Shows the guide button only when the mode has a guide key and the guide is enabled, and
     * shows tips only when the mode has some.
     */
    private fun updateModeUiFor(type: String) {
        val guideKey = getGuideKey(type)
        if(guideKey.isEmpty()) {
            binding.guide.visibility =View.GONE
        } else
        {
            if(isGuideEnabled())
            {
                binding.guide.visibility = View.VISIBLE
            }
            else
            {
                binding.guide.visibility = View.GONE
            }
        }
        val tips = getCameraTips(this, type)
        if (tips.isEmpty()) {
            binding.modeTips.visibility = View.GONE
        } else {
            binding.modeTips.visibility = View.VISIBLE
            binding.modeTips.text = tips
        }
        // The batch thumbnail stays visible only in a multi-image mode that already holds photos.
        if (!isMultiImageMode() || imagePaths.isEmpty()) {
            binding.multiImageContainer.visibility = View.GONE
        }
        binding.titleBar.enableTranslate(false)
        // Modes matched by isPzfy swap the zoom control for the language panel; setupLangList sets
        // the panel's callback again on each such switch.
        if(isPzfy(type))
        {
            binding.zoom.root.visibility = View.GONE
            binding.changeLangCtn.visibility =View.VISIBLE
            setupLangList()
        }
        else
        {
           binding.zoom.root.visibility = View.VISIBLE
            binding.changeLangCtn.visibility =View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops orientation updates while the screen is not in front.
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun shouldUseLightStatusBar(): Boolean
        = false

    override fun isFullScreen(): Boolean {
        return true
    }
}
