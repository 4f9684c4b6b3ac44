/*
 * Shows three tool panels stacked in one vertical list through a ConcatAdapter, and the title bar
 * opens the OCR camera. The second panel's callback launches an image picker. Its result is
 * resolved to file paths and capped; images whose EXIF says they are rotated are re-saved upright;
 * the paths then go to openCaptureResult tagged "tp_pdf". A second picker, limited to
 * application/pdf, compresses the first chosen PDF into a new path. Both launchers are property
 * initializers, so they are registered while the fragment is constructed, before it starts.
 */
package com.tools.app.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.AllItemsFragmentBinding
import com.zenvenia.scanner.pangu.ui.OcrCameraUI
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.openCaptureResult
import com.tools.app.common.registerImagePickerForFragment
import com.tools.app.ui.adapter.PanelAdapter
import com.tools.app.utils.Logger
import java.io.File

/**
 * The all-tools tab: three panels; the second panel picks images and turns them into a PDF.
 */
class AllItemsFragment : BaseFragment() {
    /**
     * Inflated on first access and then kept, so every onCreateView call returns the same root
     * view.
     */
    private val binding: AllItemsFragmentBinding by lazy { AllItemsFragmentBinding.inflate(layoutInflater) }
    private lateinit var mAdapter: ConcatAdapter
    private lateinit var mPanel1Adapter: PanelAdapter
    private lateinit var mPanel2Adapter: PanelAdapter
    private lateinit var mPanel3Adapter: PanelAdapter

    /**
     * Called from onViewCreated; it rebuilds the adapters each time the view is created and needs
     * an attached context.
     */
    private fun initView() {
        binding.titleBar.setOnClickListener {
            OcrCameraUI.start(requireActivity(), "wz")
        }

        mPanel1Adapter = PanelAdapter(
            requireContext() as Activity,
            R.string.title_all_1,
            R.drawable.img_all_panel1,
            OcrHomeConfig.ocrRecognitionItems
        )

        mPanel2Adapter = PanelAdapter(
            requireContext() as Activity,
            R.string.title_all_2,
            R.drawable.img_all_panel2,
            OcrHomeConfig.ocrDocumentItems
        ) {
            // This trailing lambda is given only to the second panel, and it starts the image
            // picker registered in pickLauncher.
            pickLauncher.launch(true)

        }

        mPanel3Adapter = PanelAdapter(
            requireContext() as Activity,
            R.string.title_all_3,
            R.drawable.img_all_panel3,
            OcrHomeConfig.ocrSpecialItems
        )

        // The panels appear in this order, one after another, inside a single RecyclerView.
        mAdapter = ConcatAdapter(mPanel1Adapter, mPanel2Adapter, mPanel3Adapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }
    val pickLauncher: ActivityResultLauncher<Boolean> = registerImagePickerForFragment { list ->
        if (list.isEmpty()) return@registerImagePickerForFragment
        val files = arrayListOf<String>()
        for (uri in list) {
            //uri conver to file path same as pick image
            val filePath = DocumentFileUtils.getRealPathFromUri(uri,requireContext())
            // A URI that resolves to a null or blank path is skipped and does not count toward the
            // cap.
            if (!filePath.isNullOrBlank()) {
                files.add(filePath)
                // The check runs after adding, so the loop stops at 13 paths: picking 20
                // resolvable images keeps only the first 13.
                if (files.size > 12) {
                    break
                }
            }
        }
        if (files.isNotEmpty()) {
            convertImagesToPdf(files)
        }
    }

    /**
     * Resolves URIs to paths and applies the same 13-path cap as pickLauncher, but the picker only
     * offers the application/pdf MIME type.
     */
    private val pdfLauncher: ActivityResultLauncher<Boolean> = registerImagePickerForFragment("application/pdf") { list ->
        if (list.isEmpty()) return@registerImagePickerForFragment
        val files = arrayListOf<String>()
        for (uri in list) {
            //uri conver to file path same as pick image
            val filePath = DocumentFileUtils.getRealPathFromUri(uri,requireContext())
            if (!filePath.isNullOrBlank()) {
                files.add(filePath)
                if (files.size > 12) {
                    break
                }
            }
        }


        if (files.isNotEmpty()) {
            val path = files[0]
            val pdfPath = DocumentFileUtils.createPdfPath(requireActivity(), "")
            DocumentExporter().compressPdf(
                path,
                pdfPath
            )

        }
    }


    /**
     * Checks each non-blank path for an EXIF orientation. A rotated image is decoded, turned and
     * saved as a new JPEG, and that JPEG's path replaces the original in the output list.
     */
    private fun convertImagesToPdf(files: ArrayList<String>) {
        Logger.log("show:" + files)
        val paths = arrayListOf<String>()
        for (temp in files) {
            if (temp.isBlank()) continue
            var path = temp
            // Images with a rotated EXIF orientation are re-saved upright first
            val exif = ExifInterface(File(path))
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three pure rotations map to an angle; mirrored, transposed and unknown
            // orientations give 0, so those files are passed on unchanged.
            val rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            Logger.log("captured saved:" + rotation)
            if (rotation != 0) {
                val bitmap = DocumentFileUtils.decodeScaledBitmap(path)?.let {
                    DocumentFileUtils.rotateBitmap(it, rotation)
                }
                val tmpPath = DocumentFileUtils.saveBitmapAsJpeg(requireContext(), bitmap)
                // If saving gives no path, the original file, still rotated, is used instead.
                if (tmpPath != null && !TextUtils.isEmpty(tmpPath)) {
                    path = tmpPath
                }
            }

            if (!TextUtils.isEmpty(path)) {
                paths.add(path)
            }

        }
        requireContext().openCaptureResult(paths, "tp_pdf")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }
}
