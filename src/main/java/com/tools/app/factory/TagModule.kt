/*
 * Default list configuration for a model tag: no title list, every item titled with the tag, no
 * item enabled, and index 0 selected. Subclasses may override tag, while moduleTag always returns
 * the constructor value.
 */
package com.tools.app.factory

/**
 * 配置不同的识别模型
 */
open class TagModule(
    private val mTag: String
) {
    /** 不同列表项的ID */
    open val titleIds: List<Int>?
        get() = null

    /** 获取列表项的名称 */
    open fun getTitleAt(position: Int): String {
        // 默认为模型的名称
        return mTag
    }

    /** 列表项是否可以选中 */
    open fun isItemEnabled(position: Int): Boolean {
        return false
    }

    /** 默认选择的位置 */
    open val defaultIndex: Int get() {
        return 0
    }

    /** 模型Tag */
    open val tag: String
        get() = mTag

    /** 使用的模型Tag */
    val moduleTag: String
        get() = mTag
}
