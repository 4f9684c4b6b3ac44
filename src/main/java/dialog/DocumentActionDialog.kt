/*
 * Adds nothing to the sheet itself; its Listener forwards the three share callbacks to
 * export-named methods through default bodies, so an implementer writes only onPdfExport,
 * onWordExport and onImageShare.
 */
package dialog

import android.content.Context
import app.dialog.ActionSheetDialog

/**
 * The export sheet of the document list: the share sheet, with its actions under the names the
 * list uses.
 */
class DocumentActionDialog(context: Context) : ActionSheetDialog(context) {
    interface Listener : ActionSheetDialog.ShareListener {
        fun onPdfExport()
        fun onWordExport()
        fun onImageShare()

        override fun onSharePdf() = onPdfExport()
        override fun onShareWord() = onWordExport()
        override fun onShareImage() = onImageShare()
    }
}
