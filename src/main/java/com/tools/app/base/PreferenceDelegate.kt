/*
 * Property delegate that sends each read and write to the given decode and encode functions, using
 * the given key or, when that is null, the property's name.
 */
package com.tools.app.base

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<V>(
    private val key: String?,
    private val decode: (String) -> V,
    private val encode: (String, V) -> Boolean
) : ReadWriteProperty<Any, V> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = decode(key ?: property.name)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        // The Boolean that encode returns is discarded.
        encode(key ?: property.name, value)
    }
}
