package com.tools.app.entity

import java.io.Serializable
import json.JsonField

/**
 * Each property maps to the JSON key of the same name, so renaming a property keeps that key.
 * Omitted keys default to one portrait copy with no radius.
 */
class ScanItem(
    @field:JsonField(value = "tag") val tag: String,
    @field:JsonField(value = "icon") val icon: Int,
    @field:JsonField(value = "name") val name: Int,
    @field:JsonField(value = "width") val width: Int,
    @field:JsonField(value = "height") val height: Int,
    @field:JsonField(value = "radius") val radius: Int = 0,
    @field:JsonField(value = "count") val count: Int = 1,
    @field:JsonField(value = "isPortrait") val isPortrait: Boolean = true,
    @field:JsonField(value = "template1") val template1: String = "",
    @field:JsonField(value = "template2") val template2: String = "",
    @field:JsonField(value = "watermark") var watermark: String = "",
) : Serializable
