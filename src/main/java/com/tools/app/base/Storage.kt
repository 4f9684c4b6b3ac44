/*
 * Extension factories on AppContextHolder that build PreferenceDelegate objects, each pairing an
 * optional key with a getter and a setter over holder.mmkv(). Long, Int and Boolean use inline
 * lambdas, while the other types delegate to the separate getter and setter classes. Where a
 * factory accepts a default, a null default is replaced by that type's zero or empty value before
 * decoding.
 */
package com.tools.app.base

import android.os.Parcelable

/**
 * Passes 0L as the decode fallback when defaultValue is null.
 */
fun AppContextHolder.storageLong(
    key: String? = null, defaultValue: Long? = null
): PreferenceDelegate<Long> = PreferenceDelegate(
    key,
    { k -> mmkv().decodeLong(k, defaultValue ?: 0L) },
    { k, v -> mmkv().encode(k, v) },
)

fun AppContextHolder.storageInt(
    key: String? = null, defaultValue: Int? = null
): PreferenceDelegate<Int> = PreferenceDelegate(
    key,
    { k -> mmkv().decodeInt(k, defaultValue ?: 0) },
    { k, v -> mmkv().encode(k, v) },
)

/**
 * Uses false as the decode fallback when defaultValue is null.
 */
fun AppContextHolder.storageBoolean(
    key: String? = null, defaultValue: Boolean? = null
): PreferenceDelegate<Boolean> = PreferenceDelegate(
    key,
    { k -> mmkv().decodeBool(k, defaultValue ?: false) },
    { k, v -> mmkv().encode(k, v) },
)

fun AppContextHolder.float(
    key: String? = null, defaultValue: Float? = null
): PreferenceDelegate<Float> = PreferenceDelegate(
    key,
    FloatGetter(this, defaultValue),
    FloatSetter(this),
)

fun AppContextHolder.double(
    key: String? = null, defaultValue: Double? = null
): PreferenceDelegate<Double> = PreferenceDelegate(
    key,
    DoubleGetter(this, defaultValue),
    DoubleSetter(this),
)

fun AppContextHolder.string(
    key: String? = null, defaultValue: String? = null
): PreferenceDelegate<String?> = PreferenceDelegate(
    key,
    StringGetter(this, defaultValue),
    StringSetter(this),
)

/**
 * The property type is a nullable ByteArray, unlike the non-null numeric delegates above.
 */
fun AppContextHolder.bytes(
    key: String? = null, defaultValue: ByteArray? = null
): PreferenceDelegate<ByteArray?> = PreferenceDelegate(
    key,
    BytesGetter(this, defaultValue),
    BytesSetter(this),
)

/**
 * A null default becomes a new empty mutable set, which is used as the decode fallback.
 */
fun AppContextHolder.stringSet(
    key: String? = null, defaultValue: Set<String?>? = null
): PreferenceDelegate<Set<String?>?> = PreferenceDelegate(
    key,
    StringSetGetter(this, defaultValue),
    StringSetSetter(this),
)

/**
 * Takes no default. The getter decodes using the property's Parcelable class as its type.
 */
inline fun <reified T : Parcelable> AppContextHolder.parcelable(key: String? = null) = PreferenceDelegate<T?>(
    key,
    ParcelableGetter(this, T::class.java),
    ParcelableSetter(this),
)
