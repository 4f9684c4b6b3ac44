/*
 * Supplies a ViewBinding on demand by inflating the home layout with the given fragment's layout
 * inflater.
 */
package com.tools.app.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding2.HomeBinding as FragmentHomeBinding

class ImageRecogBindingInflater(private val fragment: Fragment):() -> ViewBinding {
    override fun invoke(): ViewBinding {
        return FragmentHomeBinding.inflate(fragment.layoutInflater)
    }
}
