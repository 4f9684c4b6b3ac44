/*
 * Shows a scanned card or page on a print-sized preview and lets the user rename it, set a
 * watermark, export a PDF, run text recognition or save it. It opens either as a fresh scan, from
 * image paths plus a template index, or as a stored document looked up by path; the "path" extra
 * decides which. onCreate picks the portrait or landscape preview, loads the images with Glide and
 * waits for the first global layout, when previewWidth is measured and the item's print size is
 * scaled onto it. scanItem, imagePaths, document and path are shared state that a first save
 * rebinds, so later saves take the overwrite branch.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.common.clipToRoundedCornersPx
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.newDocumentName
import com.tools.app.common.openCaptureResult
import com.tools.app.common.openMainScreen
import com.tools.app.common.recordTrialUse
import com.tools.app.common.sendFile
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.entity.ScanItem
import com.tools.app.flowbus.post
import com.tools.app.utils.Logger
import app.dialog.InputDialog
import app.dialog.MessageDialog
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.log.LogHelper
import app.ocr.model.FileDocument
import org.json.JSONArray
import app.ui.binding2.ScanResultBinding
import java.io.File

class ScanResultUI : BaseActivity() {
  private val binding: ScanResultBinding by lazy { ScanResultBinding.inflate(layoutInflater) }
  /**
   * Measured width of the visible preview, zero until the first layout callback; used both for
   * scaling and as the PDF export width.
   */
  var previewWidth = 0
  var previewHeight = 0
  private var imagePaths: ArrayList<String>? = null
  private var scanType = 0
  /**
   * Placeholder until onCreate replaces it with the stored content or a template copy; readable
   * from outside, writable only here.
   */
  var scanItem: ScanItem = ScanItem("", 0, 0, 100, 100, 1)
    private set
  /**
   * Set when a stored document is found by path, or after a first save of a new scan.
   */
  private var document: Document? = null
  private var path: String? = null

  override fun getStatusBarColor(): Int {
    return R.color.home_page_bg_color
  }

  override fun onBackPressed() {
    confirmExit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    LogHelper.record("zjsm")

    // Keys match Launcher: "uri" and "type" for a new scan, "path" for a stored document.
    this.imagePaths = intent.getStringArrayListExtra("uri")
    this.scanType = intent.getIntExtra("type", 0)
    this.path = intent.getStringExtra("path")

    if (hasPath()) {
      document = path?.let {
        AppDatabase.instanceLazy.documentDao.get(it)
      }
      document?.let {
        // The stored JSON restores size, radius, orientation and watermark, and the image list
        // comes from the document rather than the intent.
        scanItem = Gson().fromJson(it.content, ScanItem::class.java)
        imagePaths = it.imageArrayList()
      }

      // The edit action, which only finishes this screen, is offered just for a fresh scan.
      binding.actionEdit.visibility = View.GONE
    } else {
      val templates = OcrHomeConfig.scanTemplates
      // scanType defaults to 0 when the extra is absent and must be a valid index into the
      // templates. A copy, so that a watermark set here stays with this scan and not the template.
      scanItem = Gson().run { fromJson(toJson(templates[scanType]), ScanItem::class.java) }
      // Trial use is recorded only for new scans, not when reopening a saved document.
      if (isTrialTagAllowed("zjsm")) {
        recordTrialUse("zjsm")
      }
    }

    Logger.log("recognize:$scanType")

    // Only the preview chosen here is shown, sized after layout and drawn into the PDF; the other
    // stays hidden.
    if (scanItem.isPortrait) {
      binding.landscapePreview.visibility = View.GONE
      binding.portraitPreview.visibility = View.VISIBLE
      binding.portraitWatermark.setParam(scanItem)
      binding.portraitWatermark.setWaterMark(scanItem.watermark)

      imagePaths?.let {
        // Needs at least one path, since it[0] is read; portrait shows at most two images and
        // ignores any further paths.
        Glide.with(baseContext)
          .load(it[0])
          .into(binding.image1)
        if (it.size > 1) {
          binding.image2.visibility = View.VISIBLE
          Glide.with(baseContext)
            .load(it[1])
            .into(binding.image2)
        } else {
          binding.image2.visibility = View.GONE
        }
      }
    } else {
      binding.landscapePreview.visibility = View.VISIBLE
      binding.portraitPreview.visibility = View.GONE
      binding.landscapeWatermark.setParam(scanItem)
      binding.landscapeWatermark.setWaterMark(scanItem.watermark)

      imagePaths?.let {
        Glide.with(baseContext)
          .load(it[0])
          .into(binding.landscapeImage)
      }
    }

    // Registers the one-time layout listener that sizes the preview once its width is known.
    loadPreviewBitmaps()

    // A reopened document keeps its title; a new scan starts with a timestamp-based name.
    binding.editTitle.setText(document?.title ?: newDocumentName(System.currentTimeMillis()))
    // Tapping the title opens the same rename dialog as the edit button.
    binding.editTitle.setOnClickListener {
      binding.edit.performClick()
    }
    binding.edit.setOnClickListener {
      val dialog = InputDialog(this@ScanResultUI)
      dialog.setDialogTitle(getString(R.string.doc_action_rename))
      dialog.setListener(object : InputDialog.InputListener {
        override fun onConfirm(fileName: String): Boolean {
          // Blank or whitespace-only input keeps the current title; returning true closes the
          // dialog either way.
          if (!TextUtils.isEmpty(fileName.trim())) {
            binding.editTitle.setText(fileName.trim())
          }
          return true
        }
      })
      dialog.showWithText(binding.editTitle.text.toString())
    }

    binding.actionWatermark.setOnClickListener {
      val dialog = InputDialog(this@ScanResultUI)
      dialog.setDialogTitle(getString(R.string.add_watermark))
      dialog.setListener(object : InputDialog.InputListener {
        override fun onConfirm(fileName: String): Boolean {
          // Stored on scanItem so it is serialized on save; both watermark views get it, whichever
          // is visible, and empty text is accepted, unlike rename.
          scanItem.watermark = fileName

          binding.landscapeWatermark.setWaterMark(fileName)
          binding.portraitWatermark.setWaterMark(fileName)

          return true
        }
      })
      dialog.showWithText(scanItem.watermark)
    }

    binding.actionEdit.setOnClickListener {
      finish()
    }

    binding.actionPdf.setOnClickListener {
      // The PDF file is named from the current title text.
      val output = DocumentFileUtils.createPdfPath(this, binding.editTitle.text.toString())
      if (scanItem.isPortrait) {
        val exporter = DocumentExporter()
        exporter.saveViewAsScaledPdf(binding.portraitPreview, output, previewWidth)
      } else {
        val exporter = DocumentExporter()
        exporter.saveViewAsLandscapePdf(binding.landscapePreview, output, previewWidth)
      }
      // The file is shared right after the export call returns.
      sendFile(this, File(output))
    }

    binding.actionOcr.setOnClickListener {
      recognizeImages()
    }

    binding.share.setOnClickListener {
      saveDocument()
    }

    binding.back.setOnClickListener {
      confirmExit()
    }
  }

  private fun applyLandscapeLayout() {
    Logger.log("page:$previewWidth:$previewHeight")
    val set = ConstraintSet()
    set.clone(binding.landscapePreview)

    // Scale the item from a page 2970 units wide to the preview width.
    val printWidth = previewWidth * scanItem.width / 2970F
    val printHeight = printWidth * scanItem.height / scanItem.width

    Logger.log("print:$printWidth:$printHeight")

    set.constrainWidth(binding.landscapeImage.id, printWidth.toInt())
    set.constrainHeight(binding.landscapeImage.id, printHeight.toInt())
    set.applyTo(binding.landscapePreview)

    if (scanItem.radius > 0) {
      // The radius is scaled by the same factor: radius 30 on width 856 at 311.3 px gives about
      // 10.9 px.
      val radius = printWidth * scanItem.radius / scanItem.width
      binding.landscapeImage.clipToRoundedCornersPx(radius)
    }
  }

  private fun applyPortraitLayout() {
    val set = ConstraintSet()
    set.clone(binding.portraitPreview)

    // Scale the item from a page 2100 units wide to the preview width.
    val printWidth = previewWidth * scanItem.width / 2100F
    val printHeight = printWidth * scanItem.height / scanItem.width

    set.constrainWidth(binding.image1.id, printWidth.toInt())
    set.constrainHeight(binding.image1.id, printHeight.toInt())

    set.applyTo(binding.portraitPreview)

    set.constrainWidth(binding.image2.id, printWidth.toInt())
    set.constrainHeight(binding.image2.id, printHeight.toInt())

    // The set still holds image1's constraints, so this second applyTo reapplies them together
    // with image2's.
    set.applyTo(binding.portraitPreview)

    if (scanItem.radius > 0) {
      val radius = printWidth * scanItem.radius / scanItem.width

      binding.image1.clipToRoundedCornersPx(radius)
      binding.image2.clipToRoundedCornersPx(radius)

      Logger.log("preview:$printWidth x $printHeight r $radius")

      // Reloads the images with a Glide corner transform so the bitmaps are rounded too, replacing
      // the plain loads from onCreate.
      imagePaths?.let {
        Glide.with(baseContext)
          .load(it[0])
          .transform(RoundedCornersTransformation(radius.toInt(), 0))
          .into(binding.image1)
        if (it.size > 1) {
          binding.image2.visibility = View.VISIBLE
          Glide.with(baseContext)
            .load(it[1])
            .transform(RoundedCornersTransformation(radius.toInt(), 0))
            .into(binding.image2)
        } else {
          binding.image2.visibility = View.GONE
        }
      }
    }
  }

  fun saveDocument() {
    if (hasPath()) {
      val messageDialog = MessageDialog(this)
      messageDialog.setDialogTitle(getString(R.string.common_tips))
      messageDialog.setContent(getString(R.string.override_tips))
      // Overwriting needs confirmation; cancel leaves the document and files untouched.
      messageDialog.setRightButton(
        getString(R.string.common_confirm)
      ) { v: View? ->
        val item = scanItem
        document?.let { doc ->
          val content = Gson().toJson(item)
          // The new scanItem JSON is set on the in-memory document before FileDocument is built
          // from it.
          doc.content = content
          val fileDocument =
            FileDocument(File(doc.path), doc)
          // A unique path is derived from the current path and the edited title, and only its file
          // name is passed to rename.
          val targetPath = DocumentFileUtils.buildUniquePath(
            doc.path,
            binding.editTitle.text.toString()
          )
          val fileName = File(targetPath).name
          // The change event and navigation happen only when rename reports success; otherwise the
          // dialog just closes.
          if (fileDocument.rename(fileName)) {
            Logger.log("$targetPath update")
            post(DocumentsChangedEvent)
            SavedResultUI.start(this, doc)
          }
        }
      }
      messageDialog.setLeftButton(
        getString(R.string.common_cancel)
      )
      messageDialog.show()
      return
    }

    // A new scan with no image paths saves nothing.
    val imageUrls = imagePaths ?: return

    val results = Document()

    val imageArray = JSONArray()

    var totalSize = 0L

    for (i in imageUrls.indices) {
      val url = imageUrls[i]

      val src = File(url)
      val name = src.name
      val targetPath = DocumentFileUtils.createDocumentsDataFilePath(this, name)
      // Each image is moved into the documents data folder; the stored paths and the size total
      // use the target path, and renameTo's result is not checked.
      src.renameTo(File(targetPath))
      imageArray.put(targetPath)
      totalSize += DocumentFileUtils.getFileSize(File(targetPath))
    }

    results.imgPath = imageArray.toString()
    results.path =
      DocumentFileUtils.createDocumentsFilePath(this, binding.editTitle.text.toString())
    // The title is taken from the created file path, so it can differ from the typed text.
    results.title = File(results.path).name
    results.type = "zjsm"

    val content = Gson().toJson(scanItem)
    results.content = content
    results.size = totalSize
    AppDatabase.instanceLazy.documentDao.insert(results)
    // From now on this screen shows the saved document: saving again overwrites it.
    document = results
    path = results.path
    imagePaths = results.imageArrayList()

    Logger.log(results.toString())

    post(DocumentsChangedEvent)
    SavedResultUI.start(this, results)
  }

  private fun recognizeImages() {
    imagePaths?.let {
      if (it.size > 0) {
        // All paths go to the capture-result screen; an empty list opens nothing.
        openCaptureResult(it, "bgwd", true)
      }
    }
  }

  private fun hasPath(): Boolean {
    // Null and empty both count as a new scan.
    return !TextUtils.isEmpty(path)
  }

  private fun loadPreviewBitmaps() {
    val bitmaps = ArrayList<Bitmap>()
    // Requires imagePaths to be non-null; paths that fail to decode are skipped.
    for (path in imagePaths!!) {
      val bitmap = DocumentFileUtils.decodeScaledBitmap(path)
      if (bitmap != null) {
        bitmaps.add(bitmap)
      }
    }
    // The listener sits on the portrait preview even in landscape mode, but it measures whichever
    // preview is visible.
    binding.portraitPreview.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // Removed before applying constraints, because applying them triggers another layout
          // that would otherwise rerun the sizing.
          binding.portraitPreview.viewTreeObserver.removeOnGlobalLayoutListener(this)
          if (scanItem.isPortrait) {
            previewWidth = binding.portraitPreview.width
            previewHeight = binding.portraitPreview.height
            applyPortraitLayout()
          } else {
            previewWidth = binding.landscapePreview.width
            previewHeight = binding.landscapePreview.height
            applyLandscapeLayout()
          }
        }
      })
  }

  private fun confirmExit() {
    document?.let {
      // A document with a file path, opened or already saved, closes without a prompt.
      if (!TextUtils.isEmpty(it.path)) {
        finish()
        return
      }
    }

    val messageDialog = MessageDialog(this)
    messageDialog.setContent(getString(R.string.recognition_result_exit_tips))
    // For an unsaved scan, confirming discards it by going to the main screen on its OCR tab;
    // cancel stays here.
    messageDialog.setRightButton(
      getString(R.string.common_confirm)
    ) { v: View? ->
      openMainScreen(this@ScanResultUI, "OCR")
      finish()
    }
    messageDialog.setLeftButton(getString(R.string.common_cancel))
    messageDialog.show()
  }

  companion object Launcher {
    /**
     * type is used in onCreate as an index into OcrHomeConfig.scanTemplates.
     */
    fun startWithUris(context: Context, uris: ArrayList<String>, type: Int) {
      val intent = Intent(context, ScanResultUI::class.java)
      intent.putExtra("uri", uris)
      intent.putExtra("type", type)
      context.startActivity(intent)
    }

    /**
     * Opens a stored document; no image list is sent, so the images come from the database row.
     */
    fun startWithPath(context: Context, path: String) {
      val intent = Intent(context, ScanResultUI::class.java)
      intent.putExtra("path", path)
      context.startActivity(intent)
    }
  }
}
