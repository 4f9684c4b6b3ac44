/*
 * Builds the home screen list: a panel of OCR tool entries stacked above recent documents in one
 * RecyclerView. onViewCreated creates both adapters and joins them in a ConcatAdapter, then calls
 * initView to attach it. That order is required, because initView reads the lateinit adapter
 * fields and would throw if it ran first. Tapping the search box raises a shared flag and posts an
 * event on the flow bus asking for the documents tab.
 */
package com.tools.app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.HomeBinding as FragmentHomeBinding
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.common.OpenDocumentsTabEvent
import com.tools.app.common.clipToRoundedCorners
import com.tools.app.flowbus.observe
import com.tools.app.flowbus.post
import com.tools.app.ui.adapter.PanelAdapter
import com.tools.app.ui.adapter.RecentDocAdapter

private fun HomeContentFragment.onSearchClick(view: View) {
    // The flag is set before posting, so it is already true by the time the event is delivered.
    SearchFocusRequest.enabled = true
    post(OpenDocumentsTabEvent)
}

class HomeContentFragment: BaseFragment() {
    /**
     * The binding is inflated on first access and kept for the fragment instance, so onCreateView
     * returns the same root each time it is called.
     */
    private val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }

    private fun initView() {
        binding.search.clipToRoundedCorners(8f)
        binding.search.setOnClickListener { view -> onSearchClick(view) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = concatAdapter
        // A DocumentsChangedEvent refreshes only docAdapter's first item; other rows keep their
        // bound state.
        observe(DocumentsChangedEvent) { _ -> docAdapter.notifyItemChanged(0) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private lateinit var panelAdapter: PanelAdapter
    private lateinit var docAdapter: RecentDocAdapter
    private lateinit var concatAdapter: ConcatAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panelAdapter = PanelAdapter(requireContext() as Activity, R.string.title_home_panel, R.drawable.img_home_panel_top, OcrHomeConfig.ocrHomeItems)
        docAdapter = RecentDocAdapter(requireContext() as Activity)
        // Panel rows come first and document rows follow, so docAdapter's position 0 sits right
        // after the last panel row.
        concatAdapter = ConcatAdapter(panelAdapter, docAdapter)
        initView()
    }
}
