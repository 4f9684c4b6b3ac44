/*
 * Two-tab source whose tabs both use the constructor tag; only the second tab is enabled, and the
 * first is selected by default.
 */
package com.tools.app.factory

import com.tools.app.R

open class SingleTagTabSource(mTag: String) : BaseTabSource(mTag) {
	private val tabTags = listOf(mTag, mTag)

	override val titleIds: List<Int>
		get() = listOf(R.string.title_more_0, R.string.capture_mode_multi)

	override fun tagAt(position: Int): String = tabTags[position]

	override fun isItemEnabled(position: Int): Boolean = position == 1

	override val defaultIndex = 0
}
