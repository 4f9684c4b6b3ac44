/*
 * Maps a model tag to the TagModule subclass that configures its selection list: three tag-type
 * checks come first, then two fixed tags, with a plain TagModule as the fallback.
 */
package com.tools.app.factory

import android.text.TextUtils
import com.tools.app.common.isImageRecognitionType
import com.tools.app.common.isFeatureType
import com.tools.app.common.isBasicOcrType

/**
 * 返回不同类型[TagModule]的工厂类
 */
class DataSourceModuleFactory {
    companion object {
        /**
         * 创建一个数据源类，不需要处理任何处理逻辑
         * 仅仅作为一个配置
         */
        fun create(tag: String) = createModule(tag)

        /**
         * Branches are tried in order and the first match wins, so a tag that passes more than one
         * type check, say both the image-recognition and feature checks, gets
         * ImageRecognitionModule.
         */
        fun createModule(tag: String): TagModule {
            return if (tag.isImageRecognitionType()) {
                ImageRecognitionModule(tag) // 图片识别
            } else if (tag.isBasicOcrType()) {
                SxsbTabSource(tag)
            } else if (tag.isFeatureType()) {
                OcrExcelModule(tag)
            } else if (TextUtils.equals(tag, "zjsm")) {
                EmptyTabSource(tag)
            } else if (TextUtils.equals(tag, "pzfy")) {
                SingleTagTabSource(tag)
            } else {
                // 普通模型标签
                TagModule(tag)
            }
        }
    }

}
