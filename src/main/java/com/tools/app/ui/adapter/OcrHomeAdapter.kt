/*
 * Shows home tool entries, each with an icon and title from OcrHomeItem, and routes a tap by the
 * entry's tag string. Some tags start screens directly with the activity. Two PDF tags are handed
 * to the host through OnOcrActionListener. Any tag not matched opens the OCR camera screen with
 * the tag as its argument. setItems replaces the list and redraws all rows.
 */
package com.tools.app.ui.adapter

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.UnsupportedContentDialog
import app.log.LogHelper
import app.ui.binding2.LayoutOcrItemBinding
import com.google.ar.core.ArCoreApk
import com.zenvenia.scanner.pangu.ui.ARUI
import com.zenvenia.scanner.pangu.ui.ChooseCountTypeUI
import com.zenvenia.scanner.pangu.ui.OcrCameraUI
import com.zenvenia.scanner.pangu.ui.ScanCameraUI
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.checkArCoreAvailability
import com.tools.app.entity.OcrHomeItem

class OcrHomeAdapter(private val activity: Activity) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutOcrItemBinding>>() {

    interface OnOcrActionListener {
        fun onImagesToPdfClick()
        fun onCompressPdfClick()
    }

    /**
     * Stays null until setOnOcrActionListener is called, and until then taps on the two PDF
     * entries do nothing.
     */
    private var listener: OnOcrActionListener? = null

    fun setOnOcrActionListener(listener: OnOcrActionListener) {
        this.listener = listener
    }

    private val items: MutableList<OcrHomeItem> = mutableListOf()

    fun setItems(list: List<OcrHomeItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutOcrItemBinding> {
        val binding = LayoutOcrItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutOcrItemBinding>,
        position: Int
    ) {
        val item = items[position]
        val binding = holder.binding
        // image and title are passed as resource ids to setImageResource and setText.
        binding.icon.setImageResource(item.image)
        binding.name.setText(item.title)

        binding.clickArea.setOnClickListener {
            // Logs the tag of every tapped entry before routing it.
            LogHelper.error(item.tag)
            when (item.tag) {
                "MEASURE" -> {
                    // Only the supported-and-installed ARCore status opens the AR screen. Every
                    // other result, including supported but not installed, shows a dialog given
                    // the device model.
                    if (checkArCoreAvailability() == ArCoreApk.Availability.SUPPORTED_INSTALLED) {
                        ARUI.start(activity)
                    } else {
                        UnsupportedContentDialog(activity).showUnsupportedContent(Build.MODEL)
                    }
                }
                "SCAN_COUNT" -> {
                    LogHelper.error("SCAN_COUNT")
                    ChooseCountTypeUI.start(activity)
                }
                "tp_pdf" -> {
                    listener?.onImagesToPdfClick()
                }
                "compress_pdf" -> {
                    listener?.onCompressPdfClick()
                }
                "zjsm" -> {
                    ScanCameraUI.start(activity)
                }

                else -> {
                    OcrCameraUI.start(activity, item.tag)
                }
            }
        }
    }
}
