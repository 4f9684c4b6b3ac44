package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.ChooseCountTypeActivityBinding as ActivityChooseCountTypeBinding
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.ui.adapter.TitleCountAdapter

class ChooseCountTypeUI : BaseActivity() {

    private val binding by lazy { ActivityChooseCountTypeBinding.inflate(layoutInflater) }

    override fun getStatusBarColor(): Int {
        return R.color.home_page_bg_color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val adapter = TitleCountAdapter()
        // Four columns. This must match the span of 4 that view type 0 gets, so those items fill a
        // whole row.
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.setSpanSizeLookup(AdapterSpanSizeLookup(adapter))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

    }

    // View type 0 spans the full row, all other items take one of the four columns
    private class AdapterSpanSizeLookup(val adapter: TitleCountAdapter) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (adapter.getItemViewType(position)) {
                0 -> 4
                else -> 1
            }
        }
    }

    companion object {
        /**
         * Opens this screen; the type tapped in its grid then opens OcrCameraUI with that type's tag.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseCountTypeUI::class.java))
        }
    }
}
