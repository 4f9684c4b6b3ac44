/*
 * Fragment base that calls lazyLoad on the first onResume and again each time the fragment is
 * shown after being hidden, and keeps the attaching Activity in hostActivity.
 */
package com.tools.app.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var lazyLoaded = false
    protected lateinit var hostActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        hostActivity = context as Activity
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            return
        }
        lazyLoad()
    }

    open fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
        }
    }
}
