/*
 * Builds the upload client lazily on first read and reuses it afterwards.
 */
package com.tools.app.net

val previewApi by lazy { getRetrofit("https://preview.example/").create(PicTransApi::class.java) }
