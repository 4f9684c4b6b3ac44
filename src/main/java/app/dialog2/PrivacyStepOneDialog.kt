/*
 * Asks the user to accept or reject the terms in a dialog that can't be dismissed any other way,
 * and reports the choice once through the callback as true or false. The message is joined from
 * three strings. Two fixed character ranges in the middle string become links that open the user
 * agreement and the privacy policy, and both links are drawn in the primary color.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tools.app.R
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement

class PrivacyStepOneDialog(context: Context, callback: (result: Boolean) -> Unit) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_privacy_step1)
        window?.apply {
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
        }

        // Back and outside touches are both blocked, so the callback runs only from the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val reject = findViewById<View>(R.id.reject)
        val accept = findViewById<View>(R.id.accept)
        // One listener serves both buttons and compares the clicked view with accept, so any view
        // other than accept counts as a rejection.
        val listener = View.OnClickListener { view -> onAcceptOrRejectClicked(accept, callback, view) }
        reject.setOnClickListener(listener)
        accept.setOnClickListener(listener)
        val content = findViewById<TextView>(R.id.content)
        val text = SpannableStringBuilder(context.getString(R.string.splash_privacy_step1_1,
                context.getString(R.string.app_name)))
        val begin = text.length
        text.append(context.getString(R.string.splash_privacy_step1_2))
        // the two links sit at fixed offsets inside the appended text
        text.setSpan(UserAgreementSpan(context, this), begin + 1, begin + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Span ends are exclusive, so each link covers four characters: with begin at 20, the
        // agreement covers 21 to 24 and the policy covers 28 to 31. The middle string needs at
        // least 12 characters or setSpan throws, and rewording it moves the links.
        text.setSpan(PrivacyPolicySpan(context, this), begin + 8, begin + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(context.getString(R.string.splash_privacy_step1_3))
        content.text = text
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        content.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onAcceptOrRejectClicked(accept: View, callback: (result:Boolean)->Unit, view: View) {
        dismiss()
        if (view == accept) {
            callback(true)
        } else {
            callback(false)
        }
    }

    private class UserAgreementSpan(private val context: Context, private val dialog: PrivacyStepOneDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            openUserAgreement(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link look, including the underline, and then the color is
            // replaced with the primary color.
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, R.color.colorPrimary)
        }
    }

    private class PrivacyPolicySpan(private val context: Context, private val dialog: PrivacyStepOneDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            openPrivacyPolicy(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, R.color.colorPrimary)
        }
    }
}
