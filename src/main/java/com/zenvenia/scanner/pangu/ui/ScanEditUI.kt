/*
 * Shows the picked images in a pager so the user can rotate and crop them before text recognition,
 * then either opens the result screen or shows a blurred preview with a VIP prompt. start() packs
 * the URIs and type into the intent, and onCreate reads them back, wires the adapter, the page
 * callbacks and the buttons. startRecognition() always starts the scan-line animation first, then
 * branches on purchase state, free edition and trial allowance. The pager callback and the
 * prev/next buttons share the position field, which updateIndicator() copies into the adapter and
 * the counter text.
 */
package com.zenvenia.scanner.pangu.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.BitmapProcessor
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.dpToPx
import com.tools.app.common.isFreeEdition
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.entity.ScanItem
import com.tools.app.ui.VipHelper
import com.tools.app.ui.adapter.ImageEditAdapter
import app.ui.binding2.ActivityScanEditBinding
import app.dialog.MessageDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PurchaseManager

class ScanEditUI : BaseActivity() {
    private val binding by lazy {
        ActivityScanEditBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when the intent has no "uri" extra; then the pager gets no adapter and no page or
     * blur setup runs.
     */
    private var imageUris: ArrayList<String>? = null
    private var position = 0
    /**
     * Replaced in onCreate by the template at index type, so type must be a valid index into
     * scanTemplates.
     */
    private var scanItem: ScanItem = OcrHomeConfig.scanTemplates[0]
    private var type = 0
    private val adapter = ImageEditAdapter(this)
    /**
     * Filled asynchronously by the coroutine in onCreate, so it may still be null when
     * setupContent() runs.
     */
    private var bitmap: Bitmap? = null
    /**
     * Kept so a restart can cancel the previous set, and so stopScanAnimation() and onDestroy()
     * can cancel the infinitely repeating animators.
     */
    private var scanAnimator: AnimatorSet? = null

    companion object {
        /**
         * The extra keys "uri" and "type" must match the ones onCreate reads.
         */
        fun start(context: Context, uris: ArrayList<String>, type: Int) {
            val intent = Intent(context, ScanEditUI::class.java)
            intent.putExtra("uri", uris)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private fun startScanAnimation() {
        binding.recognizingContainer.isVisible = true
        binding.scaning.isVisible = true
        // Keyframes are evenly spaced over 4000 ms: -100dp at 0 ms, 450dp at 2000 ms and back to 0
        // at 4000 ms, so the line sweeps down and then returns.
        val translateAnim = ObjectAnimator.ofFloat(
            binding.scaning,
            View.TRANSLATION_Y,
            -100.dpToPx.toFloat(), 450.dpToPx.toFloat(), 0f
        ).apply {
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        // Ten evenly spaced keyframes sit at ninths of 4000 ms. The value holds 1 until about 1778
        // ms, eases to -1 by about 2222 ms and stays there. The line therefore flips vertically
        // around the bottom of its sweep.
        val scaleAnim = ObjectAnimator.ofFloat(
            binding.scaning,
            View.SCALE_Y,
            1f, 1f, 1f, 1f, 1f,
            -1f, -1f, -1f, -1f, -1f
        ).apply {
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        // Without this cancel, repeated calls would leave earlier infinite sets still running on
        // the same view.
        scanAnimator?.cancel()
        val animatorSet = AnimatorSet()
        scanAnimator = animatorSet
        animatorSet.playTogether(translateAnim, scaleAnim)
        animatorSet.start()
    }

    private fun setupContent() {
        // Called after the 2500 ms delay, so the running scan line is removed before the VIP
        // prompt appears.
        stopScanAnimation()
        imageUris?.let { uris ->
            if (bitmap != null) {
                binding.blurImage.setImageBitmap(bitmap)
            } else {
                Glide.with(binding.blurImage).load(uris[position])
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(90)))
                    .into(binding.blurImage)
            }
        }
        binding.recognizingContainer.isVisible = false
        binding.vipPart.isVisible = true
        binding.blurImage.setOnClickListener { onBlankClick(it) }
        binding.vipBtn.setOnClickListener { onVipClick(it) }
    }

    private fun onBlankClick(imageView: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        imageUris = intent.getStringArrayListExtra("uri")
        type = intent.getIntExtra("type", 0)
        scanItem = OcrHomeConfig.scanTemplates[type]

        imageUris?.let { uris ->
            binding.imagePager.adapter = adapter
            adapter.setData(uris, true, false)

            // Page callbacks, arrows and the counter are only set up when there is more than one
            // image.
            if (uris.size > 1) {
                binding.multiImageGroup.isVisible = true
                binding.imagePager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Swipes update position before the indicator reads it.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        setPosition(position)
                        updateIndicator()
                    }
                })
                binding.imageNext.setOnClickListener { onNextClick(it) }
                binding.imagePrevious.setOnClickListener { onPrevClick(it) }
            } else {
                binding.multiImageGroup.isVisible = false
            }

            adapter.cropStateListener = object : ImageEditAdapter.CropStateListener {
                override fun onCropStateChanged(isCrop: Boolean) {
                    if (isCrop) {
                        binding.operationCrop.setText(R.string.recog_operation_crop_cancel)
                    } else {
                        binding.operationCrop.setText(R.string.recog_operation_crop)
                    }
                }
            }

            // Prepare the preview bitmap shown behind the VIP prompt
            if (!PurchaseManager.isPurchased()) {
                // The blur is always made from uris[0], whatever page is shown. The coroutine runs
                // in lifecycleScope, so it is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    val bitmap = BitmapProcessor().createBlurBitmap(uris[0])
                    setBitmap(bitmap)
                }
            }

        }
        binding.operationRecog.setOnClickListener { onRecognizeClick(it) }

        binding.operationLeft.setOnClickListener { onRotateLeftClick(it) }
        binding.operationRight.setOnClickListener { onRotateRightClick(it) }
        binding.operationCrop.setOnClickListener { onCropClick(it) }

        binding.back.setOnClickListener { onBackClick(it) }

        // Setting a click listener makes the container clickable, so taps on it do not reach the
        // views beneath while recognition runs.
        binding.recognizingContainer.setOnClickListener { onEmptyClick(it) }
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    private fun onEmptyClick(view: View?) {

    }

    private fun onBackClick(view: View?) {
        showExitDialog()
    }

    private fun onCropClick(view: View?) {
        toggleCrop()
    }

    private fun onRotateRightClick(view: View?) {
        adapter.rotateRight()
    }

    private fun onRotateLeftClick(view: View?) {
        adapter.rotateLeft()
    }

    private fun onRecognizeClick(view: View?) {
        startRecognition()
    }

    private fun onPrevClick(view: View?) {
        if (position > 0) {
            // The pre-decrement changes position before the pager moves; the page callback then
            // sets the same value again.
            binding.imagePager.setCurrentItem(--position)
            updateIndicator()
        }
    }

    private fun onNextClick(view: View?) {
        // The upper bound is the number of loaded pages.
        if (position + 1 < adapter.itemCount) {
            binding.imagePager.setCurrentItem(++position)
            updateIndicator()
        }
    }

    /**
     * Example: at position 0 with three pages the counter reads "1" and "/3".
     */
    fun updateIndicator() {
        adapter.currentPosition = position
        binding.multiImageStageNumerator.text = (position + 1).toString()
        binding.multiImageStageDenominator.text = "/${adapter.itemCount}"
    }

    fun setPosition(pos: Int) {
        position = pos
    }

    private fun onVipClick(view: View?) {
        // startRecognition is passed as the callback to VipHelper.checkVip under the "zjsm" tag.
        VipHelper.checkVip(this, "zjsm") { startRecognition() }
    }


    private fun openResultUI() {
        // The exported images go to the result screen with the same type that chose the template.
        val list = adapter.exportImages()
        ScanResultUI.startWithUris(this, list, type)
        stopScanAnimation()
        binding.recognizingContainer.isVisible = false
    }

    private fun startRecognition() {
        startScanAnimation()
        // Purchased users and non-free editions go straight to the result. Unpaid free-edition
        // users go there only while the "zjsm" trial tag is allowed.
        if (!PurchaseManager.isPurchased() && isFreeEdition()) {
            if (isTrialTagAllowed("zjsm")) {
                openResultUI()
            } else {
                // Show the VIP prompt once the scan animation has run for a while
                lifecycleScope.launch {
                    // The delay runs in lifecycleScope, so setupContent() is skipped if the
                    // activity is destroyed first.
                    delay(2500)
                    setupContent()
                }
            }
        } else {
            openResultUI()
        }
    }

    private fun stopScanAnimation() {
        scanAnimator?.cancel()
        // clearAnimation() only clears a view Animation; the property animators are stopped by the
        // cancel above.
        binding.scaning.clearAnimation()
        binding.scaning.isVisible = false
    }

    private fun toggleCrop() {
        adapter.toggleCurrentCrop()
    }


    override fun onDestroy() {
        // Cancels the infinitely repeating set so it does not keep running after the activity is
        // gone.
        scanAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * The back key goes through the same confirmation dialog as the back button; only confirming
     * finishes the activity.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        val dialog = MessageDialog(this).apply {
            setContent(getString(R.string.edit_result_exit_tips))
            setRightButton(getString(R.string.common_confirm)) {
                onExitConfirm(it)
            }
            setLeftButton(getString(R.string.common_cancel))
        }
        dialog.show()
    }

    private fun onExitConfirm(view: View?) {
        finish()
    }

}
