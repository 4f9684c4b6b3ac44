/*
 * Translates a batch of images through BaiduOcrService, keeps one TranslateHistory per translated
 * image, and drives the result screens and exports from that list. recognize runs request as a
 * coroutine. request uploads each image, reports progress and then narrows imagePaths to the
 * images that got a result, so index i of imagePaths and resultList names the same picture. The
 * setup methods bind those lists to pagers and share pageIndex and imageCount as the current
 * position. The PDF and Word exports walk the same pairs, and content and prepareViews round-trip
 * the list as Gson JSON, turning base64 pasted images into saved JPEG files.
 */
package com.tools.app.factory

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ocr.model.TranslateHistory
import app.ui.binding2.OcrTextResultFooterBinding
import app.ui.binding2.TranslateImageResultBinding
import app.ui.binding2.TranslateResultContentBinding
import app.ui.binding2.TranslateTextResultBinding
import com.google.gson.Gson
import com.itextpdf.text.pdf.PdfWriter
import com.tools.app.R
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.ListTypeImpl
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.dpToPx
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduTrans
import com.tools.app.ui.adapter.ImageCompareAdapter
import com.tools.app.ui.adapter.PicTransResultAdapter
import com.tools.app.utils.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * imagePaths, listener, document and hasDocument are inherited from OcrModule and are read and
 * written here.
 */
class OcrPicTranslateModule(tag: String, context: Context) : OcrModule(tag, context) {
    /**
     * Zero-based page of whichever pager was set up last; both setup methods reset it to 0, and
     * page callbacks and the arrow buttons overwrite it.
     */
    var pageIndex = 0
    /**
     * Holds the index of the image being uploaded during request and is set to imageCount once the
     * loop ends.
     */
    private var recognitionIndex = 0
    val resultList = ArrayList<TranslateHistory>()
    /**
     * Start offset of each result's text inside the joinLines string; joinLines rebuilds it, and
     * updateResultView reads it to scroll.
     */
    private val resultOffsets = ArrayList<Int>()
    private var resultContentBinding: TranslateResultContentBinding? = null
    private var imageCount = 0
    private val pagerAdapter = PicTransResultAdapter()
    private val imageAdapter = ImageCompareAdapter()
    /**
     * Sent as the "to" and "from" form fields; prepareViews replaces both with the languages of
     * the first stored result.
     */
    var targetLanguage = "zh"
    var sourceLanguage = "auto"

    /**
     * Slides the view's top margin between 5dp and 292dp over 300 ms. The same LayoutParams object
     * is changed and reassigned on every frame so that a new layout pass picks up the margin.
     * visible=true grows the margin to 292dp, and false shrinks it back to 5dp.
     */
    private fun animateToggle(view: View, visible: Boolean) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        if (visible) {
            val animator = ValueAnimator.ofInt(5.dpToPx, 292.dpToPx)
            animator.duration = 300
            animator.addUpdateListener {
                layoutParams.topMargin = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
            animator.start()
        } else {
            val hideAnimator = ValueAnimator.ofInt(292.dpToPx, 5.dpToPx)
            hideAnimator.duration = 300
            hideAnimator.addUpdateListener {
                layoutParams.topMargin = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
            hideAnimator.start()
        }
    }

    /**
     * Marks the adapter's selected page and writes a one-based label; pageIndex 1 with three paths
     * shows "2/3".
     */
    private fun updatePageIndicator(tv: TextView) {
        pagerAdapter.setSelectedPosition(pageIndex)
        tv.text = "${pageIndex + 1}/${imagePaths?.size}"
    }

    /**
     * With more than one image, shows the page label and scrolls the joined text so the current
     * image's translation is in view; with one image or none, the label is hidden.
     */
    private fun updateResultView(tv: TextView, content: TextView) {
        if (imageCount > 1) {
            tv.visibility = View.VISIBLE
            tv.text = "${pageIndex + 1}/$imageCount"
            // resultOffsets needs an entry for pageIndex, so joinLines must have run first;
            // setupSingleResult calls it before any call here.
            val pos = resultOffsets[pageIndex]
            Logger.d("update:${pageIndex} to count ${resultOffsets[pageIndex]}")
            // layout is null until the TextView has been laid out, and scrolling is skipped until
            // then.
            if (content.layout != null) {
                val line = content.layout.getLineForOffset(pos)
                val y = if (line > 2) line - 1.5f else line.toFloat()
                content.scrollTo(0, (y * content.lineHeight).toInt())
            }
        } else {
            tv.visibility = View.GONE
        }
    }

    /**
     * Builds an A4 PDF in memory inside the context's lifecycleScope, so the context must be a
     * LifecycleOwner or the cast throws. Each result gets the original image, the translated
     * image, the source text and the translated text, then a new page. The bytes are written to a
     * fresh path, which goes to the callback.
     */
    fun generatePdf(callback: ResultCallback?) {
        val owner = context as LifecycleOwner
        owner.lifecycleScope.launch {
            val chineseFont = DocumentExporter().createChineseFont()
            val document = DocumentExporter().createA4Document()
            val byteArrayOutputStream = ByteArrayOutputStream()
            val writer = PdfWriter.getInstance(document, byteArrayOutputStream)
            writer.open()
            document.open()
            // Both images of a pair are scaled to 60% of the page width.
            val desiredWidth = document.pageSize.width * 0.6f
            // Pairs imagePaths[i] with resultList[i]; request keeps the two lists the same length.
            for (i in 0 until resultList.size) {
                DocumentExporter().addTextParagraph(document, "\n原图：", chineseFont)
                DocumentExporter().addScaledImage(document, imagePaths!![i], desiredWidth)
                DocumentExporter().addTextParagraph(document, "\n译图：", chineseFont)
                DocumentExporter().addScaledImage(document, resultList[i].pasteImgPath, desiredWidth)
                DocumentExporter().addTextParagraph(document, "\n", chineseFont)
                DocumentExporter().addTextParagraph(document, "\n\n原文：\n", chineseFont)
                DocumentExporter().addTextParagraph(document, resultList[i].sumSrc, chineseFont)
                DocumentExporter().addTextParagraph(document, "\n", chineseFont)
                DocumentExporter().addTextParagraph(document, "\n\n译文：\n", chineseFont)
                DocumentExporter().addTextParagraph(document, resultList[i].sumDst, chineseFont)
                DocumentExporter().addTextParagraph(document, "\n\n", chineseFont)
                document.newPage()
            }
            // The document is closed before the writer and before toByteArray, so the finished PDF
            // is in the stream when it is read.
            document.close()
            writer.close()
            val pdfBytes = byteArrayOutputStream.toByteArray()
            val pdfPath = DocumentFileUtils.createPdfPath(context, "")
            DocumentFileUtils.writeBytesToFile(pdfBytes, pdfPath)
            callback?.onResult(pdfPath)
        }
    }

    /**
     * Same layout as generatePdf, written into a Word document with no page breaks between
     * results; the path returned by saveWordDocument goes to the callback.
     */
    fun generateWord(callback: ResultCallback?) {
        val owner = context as LifecycleOwner
        owner.lifecycleScope.launch {
            val wordDocument = DocumentExporter().createWordDocument()
            for (i in 0 until resultList.size) {
                DocumentExporter().appendParagraph(wordDocument, "\n原图：")
                DocumentExporter().addPictureToDoc(wordDocument, imagePaths!![i])
                DocumentExporter().appendParagraph(wordDocument, "\n译图：")
                DocumentExporter().addPictureToDoc(wordDocument, resultList[i].pasteImgPath)
                DocumentExporter().appendParagraph(wordDocument, "\n")
                DocumentExporter().appendParagraph(wordDocument, "\n\n原文：\n")
                DocumentExporter().appendParagraph(wordDocument, resultList[i].sumSrc)
                DocumentExporter().appendParagraph(wordDocument, "\n")
                DocumentExporter().appendParagraph(wordDocument, "\n\n译文：\n")
                DocumentExporter().appendParagraph(wordDocument, resultList[i].sumDst)
                DocumentExporter().appendParagraph(wordDocument, "\n\n")
            }
            val docPath = DocumentExporter().saveWordDocument(context, wordDocument)
            callback?.onResult(docPath)
        }
    }

    /**
     * Receives the file path of a finished export.
     */
    interface ResultCallback {
        fun onResult(path: String)
    }

    /**
     * Binds the original/translated image pager. With more than one image, it shows the navigation
     * group and wires the page callback, the arrow buttons and the slider indicator; otherwise it
     * hides them. The adapter gets the original paths and the translated paths in the same order.
     */
    fun setupMultiImage(binding: TranslateImageResultBinding) {
        pageIndex = 0
        imageCount = imagePaths?.size ?: 0
        if (imageCount > 1) {
            binding.recognitionLayout.visibility = View.VISIBLE
            binding.multiImageGroup.visibility = View.VISIBLE
            binding.imagePager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicator.onPageSelected(position)
                    pageIndex = position
                    updatePageIndicator(binding.multiImageStage)
                }
            })
            binding.nextButton.setOnClickListener {
                if (pageIndex < imageCount - 1) {
                    // The prefix increment updates pageIndex before the pager moves;
                    // onPageSelected then stores the same value again.
                    binding.imagePager.setCurrentItem(++pageIndex)
                    updatePageIndicator(binding.multiImageStage)
                }
            }
            binding.previousButton.setOnClickListener {
                if (pageIndex > 0) {
                    binding.imagePager.setCurrentItem(--pageIndex)
                    updatePageIndicator(binding.multiImageStage)
                }
            }
            binding.indicator.setSliderColor(
                OcrHomeConfig.accentColor,
                OcrHomeConfig.accentColor
            )
                .setSliderGap(dpToPx(8))
                .setSliderHeight(dpToPx(8))
                .setPageSize(resultList.size)
                .setSlideMode(4)
                .setSliderWidth(dpToPx(8), dpToPx(24))
                .setIndicatorStyle(4).setupWithViewPager(binding.imagePager)
        } else {
            binding.recognitionLayout.visibility = View.GONE
            binding.multiImageGroup.visibility = View.GONE
        }
        val list = ArrayList<String>()
        for (i in resultList) {
            list.add(i.pasteImgPath)
        }
        pagerAdapter.setData(imagePaths ?: ArrayList(), list)
        binding.imagePager.adapter = pagerAdapter
        binding.operationTips.setOnClickListener {
            pagerAdapter.toggleCurrentImage()
        }
    }

    /**
     * Shows all translated text in one TextView under an image pager; selecting a page scrolls the
     * text to that image's part, and a button moves the image panel with animateToggle.
     */
    fun setupSingleResult(binding: TranslateTextResultBinding) {
        // joinLines also rebuilds resultOffsets, which updateResultView on the next steps indexes
        // by pageIndex.
        binding.textResult.text = joinLines()
        imageCount = imagePaths?.size ?: 0
        pageIndex = 0
        updateResultView(binding.indicatorText, binding.textResult)
        imageAdapter.setData(imagePaths ?: ArrayList())
        binding.imagePager.adapter = imageAdapter
        binding.imagePager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = position
                updateResultView(binding.indicatorText, binding.textResult)
            }
        })
        binding.toggleImage.visibility = View.VISIBLE
        binding.toggleImage.setOnClickListener {
            val params = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
            // A margin under 50dp means the panel sits at the 5dp end, so this tap animates it to
            // 292dp and sets the hide label and fullscreen icon; otherwise it goes back to 5dp
            // with the show label.
            val showing = params.topMargin < 50.dpToPx
            if (showing) {
                binding.toggleImage.setText(R.string.toggle_image_hide)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_fullscreen,
                    0
                )
            } else {
                binding.toggleImage.setText(R.string.toggle_image_show)
                binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_halfscreen,
                    0
                )
            }
            animateToggle(binding.recognitionLayout, showing)
        }
        val params = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
        // If the layout starts with a margin over 50dp, one simulated tap animates it to 5dp and
        // sets a button label and icon that match.
        if (params.topMargin > 50.dpToPx) {
            binding.toggleImage.performClick()
        }
    }

    /**
     * startCoroutine runs request on the calling thread up to its first suspension. Later
     * resumptions are dispatched through Dispatchers.IO from the continuation's context, so
     * listener callbacks may arrive off the main thread.
     */
    override fun recognize() {
        ::request.startCoroutine(object : Continuation<Boolean> {
            override val context: CoroutineContext
                get() = Dispatchers.IO

            override fun resumeWith(result: Result<Boolean>) {
                if (result.isSuccess) {
                    val res = result.getOrThrow()
                    if (res) {
                        // Listeners are bound only after a successful run and before the listener
                        // hears the result.
                        bindListener()
                    }
                    listener?.onRecognizeFinished(res)
                } else {
                    // request() threw: the listener hears of a failed recognition.
                    listener?.onRecognizeFinished(false)
                }
            }
        })
    }

    /**
     * Returns true when at least one image came back translated. Images run one after another, and
     * each result is appended in image order.
     */
    override suspend fun request(): Boolean {
        val paths = imagePaths ?: return false
        resultList.clear()
        val translated = ArrayList<String>()
        imageCount = paths.size
        for (i in 0 until paths.size) {
            recognitionIndex = i
            // With 4 images, image 1 reports 0.25 before its upload and 0.5 after a success.
            var progress = i * 1f / paths.size
            listener?.onProgress(i, paths.size, progress)
            val imagePath = paths[i]
            val imageFile = File(imagePath)
            val builder = MultipartBody.Builder()
            // The form carries the language pair, two fixed fields v and paste, and the image file
            // as a multipart part.
            builder.addFormDataPart("from", sourceLanguage)
            builder.addFormDataPart("to", targetLanguage)
            builder.addFormDataPart("v", "3")
            builder.addFormDataPart("paste", "1")
            val imageRequestBody = imageFile.asRequestBody("image/*".toMediaType())
            builder.addFormDataPart("image", imageFile.name, imageRequestBody)
            builder.setType(MultipartBody.FORM)
            val body = builder.build()
            val translateCall = BaiduOcrService.client.translateImage(body)
            val translation = translateCall.requestBaiduTrans()
            // A null result adds nothing and skips the second progress call.
            if (translation != null) {
                resultList.add(translation)
                translated.add(imagePath)
                progress = (i + 1f) * 1f / paths.size
                listener?.onProgress(i + 1, paths.size, progress)
            }
        }
        // Marks every image as processed, whatever the number of successes.
        recognitionIndex = imageCount
        // Only the translated images stay, so imagePaths[i] pairs with resultList[i] on the pages
        // and in the exports.
        if (resultList.isNotEmpty()) imagePaths = translated
        // With no successes, imagePaths is left unchanged and false is returned.
        return !resultList.isEmpty()
    }

    /**
     * Every read inflates a new binding and replaces resultContentBinding, so exportPdf uses the
     * last one inflated.
     */
    override val contentView: View get() {
        val contentBinding = TranslateResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        resultContentBinding = contentBinding
        return contentBinding.getRoot()
    }

    /**
     * The footer binding is passed to setExportBinding before its root view is returned.
     */
    override val footerView: View get() {
        val footerBinding =
            OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        setExportBinding(footerBinding)
        return footerBinding.getRoot()
    }

    /**
     * Same as contentView: a fresh inflation that becomes the binding exportPdf uses.
     */
    override val headerView: View get() {
        val contentBinding = TranslateResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        resultContentBinding = contentBinding
        return contentBinding.getRoot()
    }

    override fun exportPdf() {
        // Saves the image from whichever content binding was inflated last, by getContentView or
        // getHeaderView.
        resultContentBinding?.let {
            commonGeneratePdf(it.photoView)
        }
    }

    /**
     * The incoming list is ignored; the whole translated text is exported as one string.
     */
    override fun exportText(list: List<String>) {
        super.exportText(listOf(joinLines()))
    }

    /**
     * Appends each non-empty sumDst followed by a blank line, and records a start offset for every
     * result, even empty ones, so offsets stay indexed like resultList. Results "ab" and "cd" give
     * "ab\n\ncd\n\n" with offsets 0 and 4.
     */
    override fun joinLines(): String {
        resultOffsets.clear()
        val str = StringBuilder()
        for (i in resultList) {
            resultOffsets.add(str.length)
            if (!TextUtils.isEmpty(i.sumDst)) {
                str.append(i.sumDst).append("\n\n")
            }
        }
        return str.toString()
    }

    /**
     * When a saved document is opened and nothing is loaded yet, rebuilds resultList from its JSON
     * and takes the languages from the first entry. Then each entry that has base64 pasteImg but
     * no file gets a saved JPEG, and pasteImg is cleared so the image is not decoded again.
     */
    override fun prepareViews() {
        if (hasDocument && resultList.isEmpty()) {
            val gson = Gson()
            val results: List<TranslateHistory>? = gson.fromJson(
                document?.content,
                ListTypeImpl(TranslateHistory::class.java)
            )
            // A null result from fromJson adds nothing, and the languages fall back to "zh" and
            // "auto".
            resultList.addAll(results ?: ArrayList())
            targetLanguage = if (resultList.isNotEmpty()) resultList[0].to else "zh"
            sourceLanguage = if (resultList.isNotEmpty()) resultList[0].from else "auto"
        }
        for (i in resultList) {
            if (i.pasteImgPath.isEmpty() && i.pasteImg.isNotEmpty()) {
                val bitmap = DocumentFileUtils.decodeBase64Bitmap(i.pasteImg)
                i.pasteImgPath = DocumentFileUtils.saveBitmapAsJpeg(
                    context,
                    bitmap,
                    DocumentFileUtils.createImageTransPath(context)
                )
                i.pasteImg = ""
                bitmap?.recycle()
            }
        }
    }

    override val defaultTitle: String get() {
        return context.getString(R.string.pic_translate_text_copy)
    }

    /**
     * Before serializing, any entry without pasteImgPath has its base64 image saved to a new JPEG
     * and pasteImg cleared, so the JSON stores file paths instead of image data.
     */
    override val content: String get() {
        for (i in resultList) {
            if (TextUtils.isEmpty(i.pasteImgPath)) {
                val bitmap = DocumentFileUtils.decodeBase64Bitmap(i.pasteImg)
                i.pasteImgPath = DocumentFileUtils.saveBitmapAsJpeg(
                    context,
                    bitmap,
                    DocumentFileUtils.createImageTransPath(context)
                )
                i.pasteImg = ""
            }
        }
        return Gson().toJson(resultList)
    }

    /**
     * A single element: the JSON from content.
     */
    override val recognizedLines: List<String> get() {
        return listOf(content)
    }
}
