/*
 * Hosts the home content inside a layout with a background. The view comes from a lazily inflated
 * binding, and onViewCreated places a HomeContentFragment into the home_frag container.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.HomeWithBgBinding as FragmentHomeWithBgBinding
import com.tools.app.base.BaseFragment

class HomeFragment: BaseFragment() {
    private val binding by lazy {
        FragmentHomeWithBgBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home content (tool panel and recent documents) sits in home_frag.
        if (childFragmentManager.findFragmentById(binding.homeFrag.id) == null) {
            childFragmentManager.beginTransaction().add(binding.homeFrag.id, HomeContentFragment()).commitNow()
        }
    }
}
