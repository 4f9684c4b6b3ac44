/*
 * Serializable description of a scan item, whose fields Gson maps to JSON keys of the same names:
 * tag, icon, name, size, corner radius, count, orientation, two templates and a watermark.
 */
package com.tools.app.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Omitted constructor arguments default to radius 0, count 1 and portrait orientation; only
 * watermark can be reassigned.
 */
class ScanItem(
    @field:SerializedName(value = "tag") val tag: String,
    @field:SerializedName(value = "icon") val icon: Int,
    @field:SerializedName(value = "name") val name: Int,
    @field:SerializedName(value = "width") val width: Int,
    @field:SerializedName(value = "height") val height: Int,
    @field:SerializedName(value = "radius") val radius: Int = 0,
    @field:SerializedName(value = "count") val count: Int = 1,
    @field:SerializedName(value = "isPortrait") val isPortrait: Boolean = true,
    @field:SerializedName(value = "template1") val template1: String = "",
    @field:SerializedName(value = "template2") val template2: String = "",
    @field:SerializedName(value = "watermark") var watermark: String = "",
) : Serializable
