/*
 * Serializable holder for a home item's title, image, tag and optional subtitle.
 */
package com.tools.app.entity

import java.io.Serializable

class OcrHomeItem(
    val title: Int,
    val image: Int,
    var tag: String,
    val subTitle: Int = 0
) : Serializable
