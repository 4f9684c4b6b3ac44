/*
 * Supplies the selection list for feature-type tags: fourteen title resources, with item titles
 * and the default selection taken from OcrHomeConfig.featureCodes. The class is open, so
 * subclasses can change the list.
 */
package com.tools.app.factory

import com.tools.app.R
import com.tools.app.common.OcrHomeConfig

/**
 * 表格识别转换
 * 选择按钮可以切换、切换按钮可在具体的子类中定制
 */
internal open class OcrExcelModule(mTag: String) : TagModule(mTag) {

    override val titleIds: List<Int>
        get() {
            return listOf(
                R.string.ocr_excel_title,
                R.string.title_more_4,
                R.string.title_more_5,
                R.string.title_more_7,
                R.string.title_more_8,
                R.string.title_more_9,
                R.string.title_more_10,
                R.string.title_more_11,
                R.string.title_more_12,
                R.string.title_more_13,
                R.string.title_more_16,
                R.string.title_more_15,
                R.string.title_more_17,
                R.string.title_more_18,
            )
        }

    /**
     * Position indexes featureCodes, not titleIds; a position outside featureCodes throws.
     */
    override fun getTitleAt(position: Int): String {
        return OcrHomeConfig.featureCodes[position]
    }

    /**
     * Returns -1 when moduleTag is not in featureCodes.
     */
    override val defaultIndex: Int get() {
        // 默认选中当前模型所在的位置
        return OcrHomeConfig.featureCodes.indexOf(moduleTag)
    }

}
