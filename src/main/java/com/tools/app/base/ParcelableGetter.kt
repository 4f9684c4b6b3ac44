package com.tools.app.base

import android.os.Parcelable

class ParcelableGetter(
    private val holder: AppContextHolder,
) : (String) -> Parcelable? {
    /**
     * Decodes with the Parcelable interface class itself as the target type.
     */
    override fun invoke(k: String): Parcelable? = holder.mmkv()
        .decodeParcelable(k, Parcelable::class.java)
}
