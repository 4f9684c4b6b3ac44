/*
 * Supplies the selection list for image-recognition tags: eight fixed title resources, with item
 * titles and the default selection taken from OcrHomeConfig.imageRecognitionTypes.
 */
package com.tools.app.factory

import com.tools.app.R
import com.tools.app.common.OcrHomeConfig

/**
 * 创建图片识别的定制列表项
 */
internal class ImageRecognitionModule(mTag: String): TagModule(mTag) {
    /**
     * A new list is built on each read. Its length of eight is not tied to imageRecognitionTypes
     * by anything here, so a position can be valid in one list and out of range in the other.
     */
    override val titleIds: List<Int>
        get() {
            return listOf(
                R.string.image_recognition_title,
                R.string.title_image_recog_more_1,
                R.string.title_image_recog_more_2,
                R.string.title_image_recog_more_3,
                R.string.title_image_recog_more_4,
                R.string.title_image_recog_more_5,
                R.string.title_image_recog_more_6,
                R.string.title_image_recog_more_7,
            )
        }

    /**
     * Position indexes imageRecognitionTypes, not titleIds; a position outside that list throws.
     */
    override fun getTitleAt(position: Int): String {
        return OcrHomeConfig.imageRecognitionTypes[position]
    }

    /**
     * Returns -1 when moduleTag is not in imageRecognitionTypes.
     */
    override val defaultIndex: Int get() {
        // 默认选中当前模型所在的位置
        return OcrHomeConfig.imageRecognitionTypes.indexOf(moduleTag)
    }
}
