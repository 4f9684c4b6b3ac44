/*
 * Builds everything in the initializer: a full-width window, no way to cancel, a text made of the
 * title and the body on separate lines, and one click listener shared by both buttons.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tools.app.R

/**
 * Shown when the privacy terms are declined in step one: says that the app cannot be used without
 * agreeing. The callback gets true for agree and false for decline; the dialog closes first.
 */
class PrivacyStepTwoDialog(context: Context, callback: (result: Boolean) -> Unit) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_privacy_step1)
        window?.apply {
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // A ColorDrawable with no colour is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())
        }
        // With both off, only the two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.content).text = context.getString(R.string.splash_privacy_step2_title) +
                "\n" + context.getString(R.string.splash_privacy_step2)
        val accept = findViewById<View>(R.id.accept)
        val listener = View.OnClickListener { view ->
            dismiss()
            // The result is true only when the clicked view is the accept button.
            callback(view == accept)
        }
        accept.setOnClickListener(listener)
        findViewById<View>(R.id.reject).setOnClickListener(listener)
    }
}
