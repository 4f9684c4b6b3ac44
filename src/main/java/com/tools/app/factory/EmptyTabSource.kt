/*
 * Tab source with no titles; every position yields the module tag.
 */
package com.tools.app.factory

open class EmptyTabSource(mTag: String) : BaseTabSource(mTag) {
	override val titleIds: List<Int>?
		get() = null

	override fun tagAt(position: Int): String = moduleTag

	override val defaultIndex: Int = 0
}
