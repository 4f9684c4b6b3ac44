/*
 * Runs under Robolectric and inflates layouts through their generated binding classes with a
 * Material theme, once to check two views of the tip dialog and once for every listed layout. A
 * failure in the list becomes an assertion error naming the layout, and each root must be the top
 * of its own view tree.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding2.*
import com.tools.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each layout of src/main/res inflates through its binding class and binds its views; activity_ar
 * and activity_ocr host fragments, so their screens' own tests inflate them.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflateTest {
    /**
     * A getter, so each access builds a new inflater over a themed wrapper; Material components
     * need a MaterialComponents theme to inflate.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        )

    @Test
    fun tipDialogBindsItsViews() {
        val binding = TipDialogBinding.inflate(inflater)
        // The binding's title property maps to tv_title, an id from the base module's R.
        assertEquals(com.tools.app.base.R.id.tv_title, binding.title.id)
        // Read straight after inflation, so the value comes from the layout XML alone.
        assertEquals(View.GONE, binding.oneButton.visibility)
    }

    /** Fails with the layout's name when a bound view is missing or of another class. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Read once so every entry shares one inflater instead of building one per access.
        val inflater = inflater
        // Each entry holds a lambda, so inflation runs inside the try below and a failure can be
        // tied to its name. Forms that pass a null parent and false do not attach, like the
        // single-argument form. zoom goes through bind on a view inflated by resource id, which
        // looks up the same bound views.
        val layouts = listOf<Pair<String, () -> ViewBinding>>(
            "activity_debug" to { DebugBinding.inflate(inflater) },
            "activity_about" to { AboutActivityBinding.inflate(inflater) },
            "activity_pic_translate_result" to { ActivityPicTranslateResultBinding.inflate(inflater) },
            "activity_saved" to { ActivitySavedBinding.inflate(inflater) },
            "activity_scan" to { ActivityScanBinding.inflate(inflater) },
            "activity_translate" to { ActivityTranslateBinding.inflate(inflater) },
            "activity_capture_result" to { CaptureResultBinding.inflate(inflater) },
            "activity_choose_count_type" to { ChooseCountTypeActivityBinding.inflate(inflater) },
            "activity_document_move" to { DocumentMoveBinding.inflate(inflater) },
            "activity_me" to { MeBinding.inflate(inflater) },
            "activity_scan_result" to { ScanResultBinding.inflate(inflater) },
            "image_edit" to { ImageEditBinding.inflate(inflater, null, false) },
            "layout_image_to_pdf_page" to { LayoutImageToPdfPageBinding.inflate(inflater, null, false) },
            "layout_pic_translate_image_result" to { TranslateImageResultBinding.inflate(inflater) },
            "layout_pic_translate_result_content" to { TranslateResultContentBinding.inflate(inflater, null, false) },
            "activity_guide" to { GuideActivityBinding.inflate(inflater) },
            "activity_handwriting_remove_result" to { ActivityHandwritingRemoveResultBinding.inflate(inflater) },
            "activity_image_to_pdf_result" to { ActivityImageToPdfResultBinding.inflate(inflater) },
            "activity_main" to { MainBinding.inflate(inflater) },
            "activity_scan_edit" to { ActivityScanEditBinding.inflate(inflater) },
            "activity_splash" to { ActivitySplashBinding.inflate(inflater) },
            "activity_vip" to { ActivityVipBinding.inflate(inflater) },
            "common_title_bar" to { TitleBarBinding.inflate(inflater, ConstraintLayout(inflater.context)) },
            "common_web_activity" to { WebActivityBinding.inflate(inflater) },
            "count_item" to { CountItemBinding.inflate(inflater) },
            "count_result" to { CountResultBinding.inflate(inflater) },
            "count_title" to { CountTitleBinding.inflate(inflater) },
            "dialog_ar_copy" to { DialogArCopyBinding.inflate(inflater) },
            "dialog_ar_unsupported" to { DialogArUnsupportedBinding.inflate(inflater) },
            "dialog_input" to { DialogInputBinding.inflate(inflater) },
            "dialog_loading" to { LoadingDialogBinding.inflate(inflater) },
            "dialog_share" to { ShareDialogBinding.inflate(inflater) },
            "empty_content" to { EmptyContentBinding.inflate(inflater) },
            "fragment_all" to { AllFragmentBinding.inflate(inflater) },
            "fragment_all_items" to { AllItemsFragmentBinding.inflate(inflater) },
            "fragment_camera" to { CameraFragmentBinding.inflate(inflater) },
            "fragment_document" to { DocumentBinding.inflate(inflater) },
            "fragment_guide" to { GuideBinding.inflate(inflater) },
            "fragment_home" to { HomeBinding.inflate(inflater) },
            "fragment_home_with_bg" to { HomeWithBgBinding.inflate(inflater) },
            "fragment_me" to { FragmentMeBinding.inflate(inflater) },
            "general_result" to { GeneralResultBinding.inflate(inflater) },
            "home_recent_doc" to { HomeRecentDocBinding.inflate(inflater, null, false) },
            "image_general_header" to { ImageGeneralHeaderBinding.inflate(inflater, null, false) },
            "item_capture_mode" to { ItemCaptureModeBinding.inflate(inflater, null, false) },
            "item_document_file" to { ItemDocumentFileBinding.inflate(inflater, null, false) },
            "item_document_folder" to { ItemDocumentFolderBinding.inflate(inflater, null, false) },
            "item_document_grid" to { ItemDocumentGridBinding.inflate(inflater, null, false) },
            "item_general_result" to { ItemGeneralResultBinding.inflate(inflater, null, false) },
            "item_image_recog_dish_result" to { ItemImageRecogDishResultBinding.inflate(inflater, null, false) },
            "item_image_recog_general_result" to { ItemImageRecogGeneralResultBinding.inflate(inflater, null, false) },
            "item_lang" to { ItemLangBinding.inflate(inflater, null, false) },
            "item_ocr_general_result" to { ItemOcrGeneralResultBinding.inflate(inflater, null, false) },
            "layout_choose_language" to { LanguageChooserBinding.inflate(inflater, null, false) },
            "layout_image_pager_item" to { LayoutImagePagerItemBinding.inflate(inflater, null, false) },
            "layout_ocr_item" to { LayoutOcrItemBinding.inflate(inflater, null, false) },
            "layout_ocr_office_result_content" to { OcrOfficeResultContentBinding.inflate(inflater, null, false) },
            "layout_ocr_text_result_content" to { OcrTextResultContentBinding.inflate(inflater, null, false) },
            "layout_ocr_text_result_footer" to { OcrTextResultFooterBinding.inflate(inflater) },
            "layout_ocr_text_result_header" to { OcrTextResultHeaderBinding.inflate(inflater, null, false) },
            "layout_ocr_web_result_content" to { OcrWebResultContentBinding.inflate(inflater, null, false) },
            "layout_pic_trans_image_result_item" to { PicTransImageResultItemBinding.inflate(inflater, null, false) },
            "layout_pic_translate_text_result" to { TranslateTextResultBinding.inflate(inflater) },
            "layout_top_bar_translate" to { TranslateTopBarBinding.inflate(inflater, null, false) },
            "root_dir" to { RootDirBinding.inflate(inflater, null, false) },
            "scan_mode_item" to { ScanModeItemBinding.inflate(inflater, null, false) },
            "view_change_language" to { ViewChangeLanguageBinding.inflate(inflater, null, false) },
            "web_fragment" to { WebFragmentBinding.inflate(inflater) },
            "zoom" to { ZoomBinding.bind(inflater.inflate(R.layout.zoom, null)) },
        )
        // Stops at the first failing layout, since the wrapped error is thrown out of the loop.
        for ((name, inflate) in layouts) {
            // Generated bindings throw a NullPointerException naming the view id when a required
            // view is absent, and a view of another class fails their cast; both are runtime
            // exceptions, as is an inflation error, and all land here.
            val binding = try {
                inflate()
            } catch (e: RuntimeException) {
                // The original exception stays attached as the cause.
                throw AssertionError("layout $name", e)
            }
            // A view with no parent is its own rootView, so this fails if inflation attached the
            // root somewhere; the layout name is the message.
            assertSame(name, binding.root, binding.root.rootView)
        }
    }
}
