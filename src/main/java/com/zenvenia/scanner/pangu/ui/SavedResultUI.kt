/*
 * Shows the saved document's cover, loaded through Glide from the "doc" extra that start puts in,
 * and closes itself after either button opens the main screen.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.tools.app.base.BaseActivity
import com.tools.app.common.OpenDocumentsTabEvent
import com.tools.app.common.openMainScreen
import com.tools.app.db.Document
import com.tools.app.flowbus.post
import app.ui.binding2.ActivitySavedBinding

/**
 * Shown once a document is saved: its cover, then "done" back to the main screen or on to the
 * documents tab.
 */
class SavedResultUI : BaseActivity() {
    private val binding by lazy { ActivitySavedBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (intent.getSerializableExtra("doc") as? Document)?.let {
            Glide.with(this).load(it.cover()).into(binding.image)
        }
        binding.complete.setOnClickListener {
            openMainScreen()
            finish()
        }
        binding.toDocuments.setOnClickListener {
            // The main screen is opened before the event is posted, and finish runs last in both
            // handlers.
            openMainScreen()
            // MainUI switches to the documents tab on this event.
            post(OpenDocumentsTabEvent)
            finish()
        }
    }

    companion object {
        fun start(context: Context, doc: Document) {
            context.startActivity(Intent(context, SavedResultUI::class.java).putExtra("doc", doc))
        }
    }
}
