/*
 * Removes handwriting from the first input image through a Baidu image call, saves the returned
 * base64 image as a JPEG, and then runs general text recognition on that saved file. The outcome
 * lives in a RemoveResult that is serialized to JSON as the module's content and parsed back in
 * prepareViews for stored documents. Two setup methods feed the original and processed images to
 * pager adapters. They also drive a top-margin animation that shows or hides the recognition
 * layout. generateWord and generatePdf export both images and the text, and report the file path
 * through ResultCallback.
 */
package com.tools.app.factory

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ocr.model.WordList
import app.ui.binding2.OcrTextResultFooterBinding
import app.ui.binding2.TranslateImageResultBinding
import app.ui.binding2.TranslateResultContentBinding
import app.ui.binding2.TranslateTextResultBinding
import com.google.gson.Gson
import com.itextpdf.text.pdf.PdfWriter
import com.tools.app.R
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.requestImgProcessBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.ImageCompareAdapter
import com.tools.app.ui.adapter.PicTransResultAdapter
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

class OcrHandwritingRemoveModule(tag: String, context: Context) : OcrModule(tag, context) {
    /**
     * Gson-serialized state. base64 holds the processed image only until it is written to disk; it
     * is then cleared, so stored JSON carries savedPath and text rather than image data.
     */
    class RemoveResult {
        @SerializedName("base64")
        var base64 = ""

        @SerializedName("text")
        var text = ""

        @SerializedName("savedPath")
        var savedPath = ""
    }

    /**
     * Reset to 0 by both setup methods and updated only by the page callback registered in
     * setupTextViews.
     */
    var currentPosition = 0
    var mResult = RemoveResult()

    private var contentBinding: TranslateResultContentBinding? = null
    /**
     * request appends recognized lines here and rebuilds mResult.text from the whole list.
     */
    private val resultItems = arrayListOf<WordList>()

    private val pageAdapter = PicTransResultAdapter()
    private val imageAdapter = ImageCompareAdapter()

    override val defaultTitle: String get() {
        return context.getString(R.string.pic_translate_text_copy)
    }

    /**
     * This getter has a side effect: if no file has been saved yet, it decodes base64, writes a
     * JPEG, stores the path and clears base64. A second read therefore skips the write and returns
     * the same JSON.
     */
    override val content: String get() {
        if (TextUtils.isEmpty(mResult.savedPath)) {
            val bitmap = DocumentFileUtils.decodeBase64Bitmap(mResult.base64)
            val path = DocumentFileUtils.createImageTransPath(context)
            val savedPath = DocumentFileUtils.saveBitmapAsJpeg(context, bitmap, path)
            mResult.savedPath = savedPath
            mResult.base64 = ""
        }
        val gson = Gson()
        return gson.toJson(mResult)
    }

    /**
     * A single element holding the full JSON, not one entry per recognized line.
     */
    override val recognizedLines: List<String> get() {
        return listOf(content)
    }

    /**
     * Animates the top margin between 5dp and 292dp over 300 ms. When show is true it runs from
     * 5dp to 292dp, and otherwise from 292dp back to 5dp.
     */
    private fun animateRecognitionLayout(view: View, show: Boolean) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        if (show) {
            val hiddenTopMarginFrom = 5
            val animator = ValueAnimator.ofInt(hiddenTopMarginFrom.dpToPx, 292.dpToPx).apply {
                duration = 300
                addUpdateListener {
                    val value = it.animatedValue as Int
                    // The same params object is mutated each frame and then reassigned, because
                    // assigning layoutParams is what makes the view lay out again.
                    params.topMargin = value
                    view.layoutParams = params
                }
            }

            animator.start()
        } else {
            val hiddenTopMarginTo = 5
            val animator = ValueAnimator.ofInt(292.dpToPx, hiddenTopMarginTo.dpToPx).apply {
                duration = 300
                addUpdateListener {
                    val value = it.animatedValue as Int
                    params.topMargin = value
                    view.layoutParams = params
                }
            }

            animator.start()
        }
    }

    /**
     * Shows the processed image against the original URIs in a pager. The processed list has one
     * entry, savedPath, so it must be set first through request, content or prepareViews.
     */
    fun setupRecognitionViews(binding: TranslateImageResultBinding) {
        currentPosition = 0
        binding.recognitionLayout.visibility = View.GONE
        binding.multiImageGroup.visibility = View.GONE
        val processImages = arrayListOf(
                mResult.savedPath
        )
        pageAdapter.setData(mUri ?: arrayListOf(), processImages)
        binding.imagePager.adapter = pageAdapter
        binding.operationTips.setOnClickListener {
            pageAdapter.toggleCurrentImage()
        }
    }

    fun setupTextViews(binding: TranslateTextResultBinding) {
        binding.indicatorText.visibility = View.GONE
        binding.textResult.text = joinLines()
        currentPosition = 0
        imageAdapter.setData(
                mUri ?: arrayListOf(),
                arrayListOf(mResult.savedPath)
        )
        binding.imagePager.adapter = imageAdapter
        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        })
        binding.toggleImage.visibility = View.VISIBLE
        binding.toggleImage.setOnClickListener {
            val params = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
            // 50dp sits between the two margin states. At 5dp, show is true, the label becomes the
            // hide text, and the margin animates to 292dp.
            val show = params.topMargin < 50.dpToPx

            if (show) {
                binding.toggleImage.setText(R.string.toggle_image_hide)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.ic_fullscreen, 0
                )
            } else {
                binding.toggleImage.setText(R.string.toggle_image_show)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.ic_halfscreen, 0
                )
            }
            animateRecognitionLayout(binding.recognitionLayout, show)
        }
        val params = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
        // A layout that starts expanded is collapsed at once. At 292dp (more than 50dp) the
        // simulated click computes show as false, sets the show label and animates down to 5dp.
        if (params.topMargin > 50.dpToPx) {
            binding.toggleImage.performClick()
        }
    }

    // The first call returns the processed image as base64; the saved image is then sent for text recognition.
    override suspend fun request(): Boolean {
        // Only the first URI is processed. A null mUri returns false without any network call.
        mUri?.let {
            val imagePath = it[0]
            val param = "image=${encodeImagePath(imagePath)}"
            val call = BaiduOcrService.client.removeHandwriting(
                    param.toFormRequestBody()
            )
            val base64 = call.requestImgProcessBaidu()
            mResult.base64 = base64 ?: ""
            // A null or empty image result stops here, before any file is written, and this branch
            // returns false.
            if (TextUtils.isEmpty(base64)) {
                return !TextUtils.isEmpty(base64)
            }
            val bitmap = DocumentFileUtils.decodeBase64Bitmap(mResult.base64)
            val path = DocumentFileUtils.createImageTransPath(context)
            val savedPath = DocumentFileUtils.saveBitmapAsJpeg(context, bitmap, path)
            mResult.savedPath = savedPath
            mResult.base64 = ""
            // The bitmap is recycled only after saveBitmapAsJpeg has used it.
            bitmap?.recycle()

            // Recognition reads the saved processed JPEG, not the original, so removed handwriting
            // is absent from the text.
            val textParam = "image=${encodeImagePath(savedPath)}"
            val textCall = BaiduOcrService.client.recognizeGeneral(
                    textParam.toFormRequestBody()
            )

            val words = textCall.requestBaiduWords()?.wordsResult

            // Null words leave mResult.text unchanged. The method still returns true, because
            // success depends only on the image step.
            words?.let {
                resultItems.addAll(it)

                mResult.text = resultItems.joinToString(separator = "\n") {
                    it.words.toString()
                }
            }

            return !TextUtils.isEmpty(base64)
        }
        return false
    }

    /**
     * Each read inflates a fresh binding and replaces contentBinding, so exportPdf uses whichever
     * of this or headerView was read last.
     */
    override val contentView: View get() {
        contentBinding = TranslateResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return contentBinding!!.root
    }

    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        // The footer binding is handed to exportBinding so the inherited export code can use it.
        exportBinding = binding
        return binding.root
    }

    override val headerView: View get() {
        contentBinding = TranslateResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return contentBinding!!.root
    }

    override fun exportPdf() {
        contentBinding?.let {
            // Saves whichever content binding was inflated last, from the content or the header
            // view.
            commonGeneratePdf(it.photoView)
        }
    }

    /**
     * Runs the parse first, so a restored record that still carries base64 is saved to a file by
     * the second block. An in-memory result with base64 present is not overwritten by the stored
     * document.
     */
    override fun prepareViews() {
        if (hasDocument() && TextUtils.isEmpty(mResult.base64)) {
            val gson = Gson()
            mResult = gson.fromJson(mDocument?.content, RemoveResult::class.java)
        }
        if (mResult.savedPath.isEmpty() && mResult.base64.isNotEmpty()) {
            val bitmap = DocumentFileUtils.decodeBase64Bitmap(mResult.base64)
            val path = DocumentFileUtils.createImageTransPath(context)
            val savedPath = DocumentFileUtils.saveBitmapAsJpeg(context, bitmap, path)
            mResult.savedPath = savedPath
            mResult.base64 = ""
            bitmap?.recycle()
        }
    }

    /**
     * The list argument is ignored; the exported text is always mResult.text.
     */
    override fun exportText(list: List<String>) {
        super.exportText(listOf(joinLines()))
    }

    override fun joinLines(): String {
        return mResult.text
    }

    interface ResultCallback {
        fun onResult(path: String)
    }

    /**
     * The context must be a LifecycleOwner, or the cast throws. mUri must also be non-null. The
     * steps run in order on that scope: original image, processed image, then text, each after a
     * label paragraph, followed by save and callback.
     */
    fun generateWord(callback: ResultCallback?) {
        (context as LifecycleOwner).lifecycleScope.launch {
            val document = DocumentExporter().createWordDocument()

            DocumentExporter().appendParagraph(document, "\n原图：")
            DocumentExporter().addPictureToDoc(document, mUri!![0])

            DocumentExporter().appendParagraph(document, "\n处理后：")
            DocumentExporter().addPictureToDoc(document, mResult.savedPath)

            DocumentExporter().appendParagraph(document, "\n文字内容：\n")
            DocumentExporter().appendParagraph(document, mResult.text)

            val docPath = DocumentExporter().saveWordDocument(context, document)
            callback?.onResult(docPath)
        }
    }

    /**
     * The PDF is built entirely in a memory buffer before anything is written to disk.
     */
    fun generatePdf(callback: ResultCallback?) {
        (context as LifecycleOwner).lifecycleScope.launch {
            val font = DocumentExporter().createChineseFont()
            val document = DocumentExporter().createA4Document()
            val outputStream = ByteArrayOutputStream()
            val writer = PdfWriter.getInstance(document, outputStream)
            writer.open()
            document.open()

            // Images are capped at 60% of page width; a 595-point-wide page gives 357 points.
            val maxWidth = document.pageSize.width * 0.6f

            DocumentExporter().addTextParagraph(document, "\n原图：", font)
            DocumentExporter().addScaledImage(document, mUri!![0], maxWidth)
            // Starts a new page, so the original image, the processed image and the text each
            // begin on their own page.
            document.newPage()
            DocumentExporter().addTextParagraph(document, "\n处理后：", font)
            DocumentExporter().addScaledImage(document, mResult.savedPath, maxWidth)
            document.newPage()
            DocumentExporter().addTextParagraph(document, "\n文字内容：\n", font)
            DocumentExporter().addTextParagraph(document, mResult.text, font)

            document.newPage()
            // The document is closed before the writer, and the buffer is read only after both are
            // closed.
            document.close()
            writer.close()
            val pdfBytes = outputStream.toByteArray()

            val docPath = DocumentFileUtils.createPdfPath(context, "")
            DocumentFileUtils.writeBytesToFile(pdfBytes, docPath)
            // The callback receives the file path once the bytes have been written.
            callback?.onResult(docPath)
        }
    }
}
