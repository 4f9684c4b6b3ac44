/*
 * Shows one or more captured images in a pager where they can be rotated and cropped, then sends
 * them to an OCR module and opens the result screen. The static start call packs the image list,
 * the operation type and the languages into the intent, and onCreate reads them back. Labels,
 * icons and the language selector all depend on the type. A recognize tap runs
 * startRecognitionAnim, which either starts recognition or shows a paywall after a short scan
 * animation. The module's callbacks end in showResult or showError. The shared state is uris,
 * currentPage and mModule, and mModule is only set once startRecognition has run.
 */
package com.zenvenia.scanner.pangu.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.BitmapProcessor
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenHeight
import com.tools.app.common.isFreeEdition
import com.tools.app.common.isPzfy
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.openGeneralResult
import com.tools.app.common.openPicTranslateResult
import com.tools.app.common.showLanguageChooseLayout
import com.tools.app.common.showToastRes
import com.tools.app.factory.CallbackAdapter
import com.tools.app.factory.OcrModule
import com.tools.app.factory.OcrModuleFactory
import com.tools.app.factory.OcrPicTranslateModule
import com.tools.app.factory.isScanCountTag
import com.tools.app.ui.VipHelper
import com.tools.app.ui.adapter.ImageEditAdapter
import com.tools.app.utils.Logger
import app.ui.binding2.CaptureResultBinding
import app.dialog.MessageDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PurchaseManager

class CaptureResultUI : BaseActivity() {
    companion object Launcher {
        /**
         * Returns without launching when the list is empty. The extra keys must match the ones
         * read in onCreate and initLanguage.
         */
        fun start(context: Context, uris: ArrayList<String>, type: String, fromResultPage: Boolean, src: String, dst: String) {
            if (uris.size == 0) return
            val intent = Intent(context, CaptureResultUI::class.java)
            intent.putExtra("uri", uris)
            intent.putExtra("type", type)
            intent.putExtra("fromPage", fromResultPage)
            intent.putExtra("srcLang", src)
            intent.putExtra("dstLang", dst)
            context.startActivity(intent)
        }
    }

    /**
     * Blurred copy of the first image, built in the background only for non-VIP users. showVipUI
     * falls back to a Glide blur while this is still null.
     */
    var blueBitmap: Bitmap? = null

    /**
     * Index of the visible page. The pager callback and the next/previous buttons keep it in sync,
     * and showVipUI uses it to choose the image to blur.
     */
    var currentPage = 0
    private var fromResultPage = false
    private lateinit var mModule: OcrModule
    /**
     * Inflates the binding by calling its static inflate(LayoutInflater) through reflection. It is
     * lazy so the first access happens in onCreate, once layoutInflater is usable.
     */
    private val bindingLazy = lazy {
        CaptureResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CaptureResultBinding
    }
    private val binding: CaptureResultBinding by bindingLazy

    val imageAdapter = ImageEditAdapter(this@CaptureResultUI)
    private var type = ""
    private var scanAnimator: AnimatorSet? = null

    override fun getStatusBarColor(): Int {
        return R.color.home_page_bg_color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fromResultPage = intent.getBooleanExtra("fromPage", false)
        uris = intent.getStringArrayListExtra("uri")

        // If the extra is absent, Kotlin's toString on null gives the text "null", so type is
        // never null.
        type = intent.getStringExtra("type").toString()
        // When the intent carries no uri list, the pager, labels and blur precompute are all
        // skipped; only the click handlers and languages are set up.
        uris?.let {
            binding.imagePager.adapter = imageAdapter
            imageAdapter.setData(it, true, false)
            // Paging arrows and the page indicator appear only for two or more images.
            if (it.size > 1) {
                binding.multiImageGroup.visibility = View.VISIBLE
                binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPage = position
                        updatePageIndicator()
                    }
                })
                binding.nextImage.setOnClickListener(this::onNextClick)
                binding.previousImage.setOnClickListener(this::onPrevClick)
            } else {
                binding.multiImageGroup.visibility = View.GONE
            }
            binding.operationRecog.text = getOperationText()
            binding.operationTips.text = getTipsText()
            binding.multiImageTips.text = getCropTips()
            if (isPzfy(type)) {
                binding.changeLanguageContainer.visibility = View.VISIBLE
                binding.changeLanguage.setCallback(object : ChangeLanguageView.LanguageChangeListener {
                    override fun onLanguageSelectRequested(isFrom: Boolean, lang: String) {
                        // A second tap on the selector closes the open chooser instead of
                        // reopening it. An empty chosen language leaves the current pair
                        // unchanged.
                        if (binding.chooseLanguage.visibility == View.VISIBLE) {
                            binding.chooseLanguage.visibility = View.GONE
                        } else {
                            showLanguageChooseLayout(binding.chooseLanguage, isFrom, lang) { language ->
                                if (language.isNotEmpty()) {
                                    if (isFrom) binding.changeLanguage.setSrcLanguage(language)
                                    else binding.changeLanguage.setDstLanguage(language)
                                }
                            }
                        }
                    }

                    override fun onLanguagesChanged(src: String, dst: String) {}
                })
            } else {
                binding.changeLanguageContainer.visibility = View.GONE
            }
            if (isScanCountTag(type)) {
                binding.operationRecog.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_scan_count, 0, 0)
            }
            imageAdapter.cropStateListener = (object : ImageEditAdapter.CropStateListener {
                override fun onCropStateChanged(isCrop: Boolean) {
                    if (isCrop) {
                        binding.operationCrop.setText(R.string.recog_operation_crop_cancel)
                    } else {
                        binding.operationCrop.setText(R.string.recog_operation_crop)
                    }
                }
            })
            // The blur is always made from the first image, whichever page is shown later.
            if (!PurchaseManager.isVip()) {
                lifecycleScope.launch {
                    val bp = BitmapProcessor()
                    blueBitmap = bp.createBlurBitmap(it[0])
                }
            }
        }
        binding.operationRecog.setOnClickListener(this::onRecognizeClick)
        binding.operationLeft.setOnClickListener(this::onRotateLeftClick)
        binding.operationRight.setOnClickListener(this::onRotateRightClick)
        binding.operationCrop.setOnClickListener(this::onCropClick)
        binding.recognizing.setOnClickListener(this::onEmptyClick)

        initLanguage()

        // The canvas size needs the pager's measured size, which exists only after layout. The
        // listener removes itself, so it runs once.
        binding.imagePager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.imagePager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                imageAdapter.setCanvasSize(binding.imagePager.width, binding.imagePager.height)
            }
        })
    }

    private fun getOperationText(): String {
        return if (isPzfy(type)) {
            getString(R.string.result_operation_translate)
        } else if (isScanCountTag(type)) {
            getString(R.string.scan_count_button)
        } else {
            getString(R.string.recog_operation_action)
        }
    }

    private fun getCropTips(): String {
        return if (isPzfy(type)) {
            getString(R.string.translate_crop_tips)
        } else if (isScanCountTag(type)) {
            getString(R.string.scan_count_crop_tips)
        } else {
            getString(R.string.recog_crop_tips)
        }
    }

    private fun getTipsText(): String {
        return if (isPzfy(type)) {
            getString(R.string.translate_single_tips)
        } else if (isScanCountTag(type)) {
            getString(R.string.scan_count_counting_tips)
        } else if ((uris?.size ?: 0) > 1) {
            getString(R.string.recog_multi_tips)
        } else {
            getString(R.string.recog_single_tips)
        }
    }

    private fun initLanguage() {
        binding.topBar.enableTranslate(false)
        if (isPzfy(type)) {
            // Falls back to "auto" as source and "zh" as target when the extras are absent.
            val fromLang = intent.getStringExtra("srcLang") ?: "auto"
            val resultLang = intent.getStringExtra("dstLang") ?: "zh"
            binding.changeLanguage.setSrcLanguage(fromLang)
            binding.changeLanguage.setDstLanguage(resultLang)
        }
    }

    private fun onRotateLeftClick(view: View) {
        imageAdapter.rotateLeft()
    }

    private fun onRotateRightClick(view: View) {
        imageAdapter.rotateRight()
    }

    private fun onCropClick(view: View) {
        imageAdapter.toggleCurrentCrop()
    }

    /**
     * Setting a listener makes the recognizing overlay clickable, so taps stop there instead of
     * reaching the controls beneath it.
     */
    private fun onEmptyClick(view: View) {}

    /**
     * Back first closes the paywall layer. Otherwise it asks for confirmation, and only the
     * confirm button finishes the activity.
     */
    override fun onBackPressed() {
        if (binding.vipPart.visibility == View.VISIBLE) {
            binding.vipPart.visibility = View.GONE
            return
        }
        val dialog = MessageDialog(this)
        val msg = getString(R.string.edit_result_exit_tips)
        dialog.setContent(msg)
        val ok = getString(R.string.common_confirm)
        dialog.setRightButton(ok, this::onExitConfirmed)
        val cancel = getString(R.string.common_cancel)
        dialog.setLeftButton(cancel)
        dialog.show()
    }

    override fun onDestroy() {
        // Both animators repeat forever, so the set is cancelled here to stop it outliving the
        // activity.
        scanAnimator?.cancel()
        super.onDestroy()
    }

    private fun onExitConfirmed(view: View) {
        finish()
    }

    private fun startScanAnimation() {
        binding.recognizing.visibility = View.VISIBLE
        binding.scanLayer.visibility = View.VISIBLE
        binding.vipPart.visibility = View.GONE

        // 扫描线动画
        val scanLineAnimator = ObjectAnimator.ofFloat(binding.scanning, View.TRANSLATION_Y, 100.dpToPx * -1f, (getScreenHeight(this) - 240.dpToPx).toFloat(), 100.dpToPx * -1f)
        // One cycle takes 4 s: the line moves from 100 dp above its origin down to the screen
        // height minus 240 dp, then back. The offsets are in pixels.
        scanLineAnimator.duration = 4000
        scanLineAnimator.repeatCount = ObjectAnimator.INFINITE
        scanLineAnimator.repeatMode = ObjectAnimator.RESTART

        // 扫描框空间变换动画
        val flipAnimator = ObjectAnimator.ofFloat(binding.scanning, View.SCALE_Y, 1f, 1f, 1f, 1f, 1f, -1f, -1f, -1f, -1f, -1f)
        // The ten values give nine equal steps of about 444 ms. The value is 1 for four steps,
        // turns from 1 to -1 in the fifth step (about 1.78 s to 2.22 s), then stays -1. This
        // mirrors the line around the moment the movement reverses at 2 s.
        flipAnimator.duration = 4000
        flipAnimator.repeatCount = ObjectAnimator.INFINITE
        flipAnimator.repeatMode = ObjectAnimator.RESTART

        // Cancels any earlier set so repeated recognize taps don't stack animators on the same
        // view.
        scanAnimator?.cancel()
        val animatorSet = AnimatorSet()
        scanAnimator = animatorSet
        animatorSet.playTogether(scanLineAnimator, flipAnimator)
        animatorSet.start()
    }

    private fun showVipUI() {
        // 识别完成 显示VIP弹层
        stopScanAnimation()
        // Uses the precomputed blur when it is ready. Otherwise Glide loads the current page with
        // blur radius 90.
        uris?.let {
            if (blueBitmap != null) {
                Logger.d("use blue bitmap")
                binding.blurImage.setImageBitmap(blueBitmap)
            } else {
                Logger.d("use glide bitmap")
                Glide
                    .with(binding.blurImage)
                    .load(it[currentPage])
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(90)))
                    .into(binding.blurImage)
            }
        }
        binding.recognizing.visibility = View.GONE
        binding.vipPart.visibility = View.VISIBLE
        binding.blurImage.setOnClickListener(this::onBlankClick)
        binding.vipButton.setOnClickListener(this::onVipClick)
    }

    private fun onVipClick(view: View) {
        // The callback passed to checkVip runs the scan and recognition flow again.
        VipHelper.checkVip(this, type) {
            startRecognitionAnim()
        }
    }

    private fun onBlankClick(view: View) {}

    private fun startRecognition() {
        // Creates a new module on each run and stores it for showResult.
        mModule = OcrModuleFactory.create(this, type)
        // The exported list is loaded back into the adapter and also handed to the module, so the
        // pager shows the same images that are recognized.
        val list = imageAdapter.exportImages()
        imageAdapter.setData(list, true, false)
        val module = mModule

        if (module is OcrPicTranslateModule) {
            // The translate module takes the languages shown in the selector at the moment
            // recognition starts.
            module.targetLanguage = binding.changeLanguage.dstLang
            module.sourceLanguage = binding.changeLanguage.srcLang
        }
        val callback = OcrModule.OcrCallbacks()
        callback.onResult { success ->
            if (success) {
                showResult()
            } else {
                showError()
            }
        }
        callback.onProgress { id, total, percent ->
            lifecycleScope.launch(Dispatchers.Main) {
                updateMultiImageProgress(id, total, percent)
            }
        }

        module.setRecognizeListener(CallbackAdapter(callback))

        module.startRecognitionWith(list)
    }

    private fun startRecognitionAnim() {
        startScanAnimation()// 启动扫描动画
        // 非VIP用户免费版本
        if (!PurchaseManager.isVip() && isFreeEdition()) {
            if (isTrialTagAllowed(type)) {
                startRecognition()
            } else {
                lifecycleScope.launch {
                    delay(2500)
                    showVipUI()
                }
            }
        } else {
            startRecognition()
        }
    }

    private fun stopScanAnimation() {
        scanAnimator?.cancel()
        // clearAnimation only clears view animations; the ObjectAnimators are stopped by the
        // cancel above.
        binding.scanning.clearAnimation()
        binding.scanLayer.visibility = View.GONE
    }

    /**
     * percentage is a fraction. For example, 0.4 gives a progress of 40, a label of 40, and a
     * horizontal bias of 0.4, so the label sits 40% along the bar. A single image hides the
     * progress group.
     */
    private fun updateMultiImageProgress(current: Int, total: Int, percentage: Float) {
        // 更新进度条
        if (total > 1) {
            binding.multiImageProgress.visibility = View.VISIBLE
            binding.multiImageStageNumerator.text = getString(R.string.multi_image_progress, current, total)
            binding.recognizeProgress.progress = (percentage * 100).toInt()
            binding.recognizeTextPercentage.text = getString(R.string.multi_image_progress_percentage, (percentage * 100).toInt())

            val set = ConstraintSet()
            set.clone(binding.multiImageProgress)
            set.setHorizontalBias(binding.recognizeTextPercentage.id, percentage)
            set.applyTo(binding.multiImageProgress)
        } else {
            binding.multiImageProgress.visibility = View.GONE
        }
    }

    /**
     * Safe to call from a callback thread, because the view work is relaunched on Main.
     */
    fun showError() {
        lifecycleScope.launch(Dispatchers.Main) {
            stopScanAnimation()
            binding.recognizing.visibility = View.GONE
            showToastRes(R.string.recog_error_toast_common)
        }
    }

    fun showResult() {
        // The document is built on the calling thread before switching to Main. When it is null,
        // the activity stays open with only the overlay hidden. Otherwise the matching result
        // screen opens and this one finishes.
        val doc = mModule.buildDocument()
        lifecycleScope.launch(Dispatchers.Main) {
            stopScanAnimation()
            if (doc != null) {
                val module = mModule
                if (module is OcrPicTranslateModule) {
                    openPicTranslateResult(doc, binding.changeLanguage.srcLang, binding.changeLanguage.dstLang)
                } else {
                    openGeneralResult(doc, isFromResultPage())
                }
                finish()
            }
            binding.recognizing.visibility = View.GONE
        }
    }

    private var uris: ArrayList<String>? = null

    private fun onNextClick(view: View) {
        // The arrows are wired only when the list has more than one entry, so uris is set whenever
        // this runs.
        if (currentPage < uris!!.size - 1) {
            currentPage += 1
            binding.imagePager.setCurrentItem(currentPage)
            updatePageIndicator()
        }
    }

    fun isFromResultPage(): Boolean = fromResultPage

    /**
     * Keeps the adapter's current position matched to the visible page and shows "n/total" across
     * the two text views. For example, page index 1 of 3 shows "2" and "/3".
     */
    fun updatePageIndicator() {
        imageAdapter.currentPosition = currentPage
        binding.multiImageStageNumerator.text = (currentPage + 1).toString()
        binding.multiImageStageDenominator.text = "/${uris?.size?.toString()}"
    }

    private fun onPrevClick(view: View) {
        if (currentPage > 0) {
            currentPage -= 1
            binding.imagePager.setCurrentItem(currentPage)
            updatePageIndicator()
        }
    }

    private fun onRecognizeClick(view: View) {
        startRecognitionAnim()
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
