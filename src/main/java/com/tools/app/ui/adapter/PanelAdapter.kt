/*
 * Builds one full-width vertical panel in code: a header image, a bold 16sp title and a
 * four-column grid run by an OcrHomeAdapter that holds the panel's items. There is one row and
 * nothing to bind, so the whole panel is made once in onCreateViewHolder. Of the grid's action
 * callbacks, only images-to-PDF is passed on, to onPick.
 */
package com.tools.app.ui.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.entity.OcrHomeItem

/**
 * One tool panel as a single row: a header picture, a title and the grid of entries that
 * OcrHomeAdapter fills and dispatches. onPick answers the "tp_pdf" entry (images to PDF).
 */
class PanelAdapter(
    private val activity: Activity,
    @StringRes private val title: Int,
    @DrawableRes private val headerImage: Int,
    private val items: List<OcrHomeItem>,
    private val onPick: (() -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always exactly one row: the panel itself.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // 12 dp in pixels, e.g. 36 px at density 3.0. It pads the title's top and sides and the
        // grid's top and bottom.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        panel.addView(ImageView(context).apply {
            // With the full width and wrap-content height, adjustViewBounds lets the height follow
            // the picture's proportions.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(headerImage)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        panel.addView(TextView(context).apply {
            setText(title)
            textSize = 16f
            // Keeps the current font family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
            setPadding(padding, padding, padding, 0)
        })
        val grid = OcrHomeAdapter(activity)
        grid.setItems(items)
        grid.setOnOcrActionListener(object : OcrHomeAdapter.OnOcrActionListener {
            override fun onImagesToPdfClick() {
                // Does nothing when no onPick was given.
                onPick?.invoke()
            }

            override fun onCompressPdfClick() {}
        })
        panel.addView(RecyclerView(context).apply {
            // Nested scrolling is off, so the grid does not scroll on its own inside the outer
            // list.
            layoutManager = GridLayoutManager(context, 4)
            isNestedScrollingEnabled = false
            setPadding(0, padding, 0, padding)
            adapter = grid
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // An anonymous holder suffices because nothing in it is looked up or rebound later.
        return object : RecyclerView.ViewHolder(panel) {}
    }

    /**
     * Left empty because the panel is complete once created and holds no data per position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
