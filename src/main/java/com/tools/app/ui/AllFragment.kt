/*
 * Hosts the all-tools list as a child fragment in the all_frag container, and adds that child only
 * when the container holds none.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.AllFragmentBinding
import com.tools.app.base.BaseFragment

class AllFragment : BaseFragment() {
    private val mBinding: AllFragmentBinding by lazy { AllFragmentBinding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panels of all tools sit in all_frag.
        if (childFragmentManager.findFragmentById(mBinding.allFragment.id) == null) {
            childFragmentManager.beginTransaction().add(mBinding.allFragment.id, AllItemsFragment()).commitNow()
        }
    }

}
