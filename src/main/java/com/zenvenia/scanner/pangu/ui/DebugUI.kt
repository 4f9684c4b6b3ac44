/*
 * Shows a debug screen whose choose button launches the image picker with the argument false. The
 * picker is registered in a field initializer, so registration happens when the activity is
 * constructed, before onCreate attaches the click listener.
 */
package com.zenvenia.scanner.pangu.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.ui.binding2.DebugBinding as ActivityDebugBinding
import com.tools.app.base.BaseActivity
import com.tools.app.common.registerImagePicker

class DebugUI : BaseActivity() {

    private val binding by lazy { ActivityDebugBinding.inflate(layoutInflater) }
    private val picker: ActivityResultLauncher<Boolean> = registerImagePicker {
        if (it.isEmpty()) return@registerImagePicker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.choose.setOnClickListener { picker.launch(false) }
    }
}
