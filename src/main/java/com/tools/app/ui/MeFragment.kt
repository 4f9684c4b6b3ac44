/*
 * Drives the personal page. It inflates its layout once, then in onViewCreated decides which rows
 * are visible from purchase state, edition and device checks, and wires each row to its action.
 * The contact row opens a dialog that sends an email through a mailto intent. The about row starts
 * the about screen and feedback opens the feedback flow. Logout asks for confirmation before
 * clearing all data and ending the process.
 */
package com.tools.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.dialog.MessageDialog
import app.ui.binding2.FragmentMeBinding
import com.zenvenia.scanner.pangu.ui.AboutUI
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.clearAllDataAndExit
import com.tools.app.common.isFreeEdition
import com.tools.app.common.isVipEnabled
import com.tools.app.common.isVivoDevice
import com.tools.app.common.openFeedback
import kotlin.system.exitProcess
import unnamed.PurchaseManager

class MeFragment: BaseFragment() {
    private val binding by lazy { FragmentMeBinding.inflate(layoutInflater) }

    private fun onVipClick(view: View) {
        PurchaseManager.isPurchased()
    }

    private fun onFeedbackClick(view: View) {
        openFeedback(requireContext())
    }

    private fun sendEmail(email: String, view: View) {
        try {
            // ACTION_SENDTO with a mailto URI limits matching apps to those that handle email
            // addresses.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // startActivity throws ActivityNotFoundException when no app can handle the intent,
            // and the catch below turns that into no action.
            requireActivity().startActivity(emailIntent)
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    /**
     * The address from the string resource is both shown in the message and passed to sendEmail
     * when the send button is tapped.
     */
    private fun showContactDialog(view: View) = getString(R.string.email).let { email ->
        MessageDialog(hostActivity).setDialogTitle(hostActivity.getString(R.string.contact))
            .setContent(
                (hostActivity.getString(R.string.contact_by_email, email))).setRightButton(
                hostActivity.getString(R.string.send)
            ) {
                sendEmail(email, it)
            }.show()
    }

    private fun showUnregisterDialog(view: View) {
        MessageDialog(requireContext()).setContent(getString(R.string.unregister_tip))
            .setRightButton(getString(R.string.common_confirm)) {
                onUnregisterConfirm(it)
            }.show()
    }

    /**
     * Data is cleared first, then the process exits with status 0; exitProcess does not return.
     */
    private fun onUnregisterConfirm(view: View) {
        clearAllDataAndExit(requireContext())
        exitProcess(0)
    }

    private fun onManageClick(view: View) {
    }

    private fun onAboutClick(view: View) {
        activity?.startActivity(Intent(activity, AboutUI::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avatar.setOnClickListener { onVipClick(it) }
        // The container is shown only on the free edition with nothing purchased. For example,
        // free and unpurchased shows it, while purchased or non-free hides it.
        if (PurchaseManager.isPurchased() || !isFreeEdition()) {
            binding.vipContainer.isVisible = false
        } else {
            binding.vipContainer.isVisible = true
        }
        // With VIP enabled, the manage row is shown and wired, and a purchase keeps the VIP
        // container hidden.
        if (isVipEnabled()) {
            if (PurchaseManager.isPurchased()) {
                binding.vipContainer.isVisible = false
            }
            binding.manage.isVisible = true
            binding.manage.setOnClickListener { onManageClick(it) }
        } else {
            binding.manage.isVisible = false
        }
        binding.about.setOnClickListener {
            onAboutClick(it)
        }
        binding.contact.setOnClickListener {
            showContactDialog(it)
        }
        binding.feedback.setOnClickListener {
            onFeedbackClick(it)
        }
        // When isVivoDevice() is true the logout row is hidden, though the listener below is still
        // attached.
        if (isVivoDevice()) {
            binding.logout.isVisible = false
        }
        // Logout only opens a confirmation dialog; the data wipe and exit happen in
        // onUnregisterConfirm.
        binding.logout.setOnClickListener { showUnregisterDialog(it) }
   }
}
