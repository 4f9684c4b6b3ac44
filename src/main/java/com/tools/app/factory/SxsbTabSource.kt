/*
 * Three-tab source that maps positions to sxsb, the given tag and bgwd; only the last tab is
 * enabled.
 */
package com.tools.app.factory

import com.tools.app.R

open class SxsbTabSource(mTag: String) : BaseTabSource(mTag) {
	private val tabTags = listOf("sxsb", mTag, "bgwd")

	override val titleIds: List<Int>
		get() = listOf(R.string.title_more_6, R.string.capture_mode_single, R.string.capture_mode_multi)

	override fun tagAt(position: Int): String = tabTags[position]

	override fun isItemEnabled(position: Int): Boolean = position == 2

	/**
	 * The default tab depends on the module tag: sxsb selects 0, OCR_MULTI selects 2, and any
	 * other tag selects the middle tab.
	 */
	override val defaultIndex: Int
		get() = when (moduleTag) {
			"sxsb" -> 0
			"OCR_MULTI" ->  2
			else  -> 1
		}
}
