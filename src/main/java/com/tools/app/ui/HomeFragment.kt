package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tools.app.databinding.FragmentHomeWithBgBinding
import com.tools.app.base.BaseFragment

class HomeFragment: BaseFragment() {
    /**
     * Created on first onCreateView, and later calls return the same root.
     */
    private val binding by lazy {
        FragmentHomeWithBgBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
