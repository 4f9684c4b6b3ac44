/*
 * Makes each tab's title the very tag that tab recognizes, so subclasses supply only tagAt.
 */
package com.tools.app.factory

/**
 * A strip whose every tab names its own recognition tag: the tag at a position is the one recognized.
 */
abstract class BaseTabSource(mTag: String) : TagModule(mTag) {
    abstract fun tagAt(position: Int): String

    override fun getTitleAt(position: Int): String = tagAt(position)
}
