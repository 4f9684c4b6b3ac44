package app.ocr.model

import t0.qg4gqg4q44_2

/**
 * Every field here is nullable and defaults to null, unlike the empty-string defaults elsewhere.
 */
class BaikeInfo {
    @qg4gqg4q44_2("baike_url")
    private var baikeUrl: String? = null

    @qg4gqg4q44_2("image_url")
    private var imageUrl: String? = null

    @qg4gqg4q44_2("description")
    val description: String? = null
}
