package com.tools.app.base

import android.os.Parcelable

class ParcelableGetter<T : Parcelable>(
    private val holder: AppContextHolder,
    private val type: Class<T>,
) : (String) -> T? {
    /**
     * Decodes with the property's own class as the target type, whose CREATOR reads it back.
     */
    override fun invoke(k: String): T? = holder.mmkv()
        .decodeParcelable(k, type)
}
