/*
 * Stores a possibly null Parcelable under the key and returns the encode result.
 */
package com.tools.app.base

import android.os.Parcelable

class ParcelableSetter(private val holder: AppContextHolder) :
    ((String, Parcelable?) -> Boolean) {
    override fun invoke(k: String, v: Parcelable?): Boolean = holder.mmkv().encode(k, v)
}
