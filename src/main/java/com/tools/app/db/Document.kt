/*
 * Holds one document row as mutable fields that DocumentDao copies to and from the table. Its page
 * images are not kept as a list but parsed again from the imgPath JSON text on every call.
 */
package com.tools.app.db

import com.tools.app.common.jsonArrayToStringList
import org.json.JSONArray
import java.io.Serializable

/**
 * A saved document: its placeholder file under DOCUMENTS/ ([path]), its page images ([imgPath], a
 * JSON array of paths) and what the module that made it stored in [content].
 */
class Document : Serializable {
    var id: Long = 0
    var path: String = ""
    var title: String = ""
    var type: String = ""
    var content: String = ""
    /**
     * Must stay valid JSON array text; org.json's JSONArray throws on anything else, so
     * imageArrayList and cover would throw.
     */
    var imgPath: String = "[]"
    var size: Long = 0
    var createTime: Long = System.currentTimeMillis()
    /**
     * Starts equal to createTime until the caller changes it.
     */
    var editTime: Long = createTime

    fun imageArrayList(): ArrayList<String> = jsonArrayToStringList(JSONArray(imgPath))

    /**
     * Empty string when the array has no entries.
     */
    fun cover(): String = imageArrayList().firstOrNull() ?: ""

    override fun toString() = "Document(id=$id, path=$path, title=$title, type=$type, imgPath=$imgPath, size=$size)"
}
