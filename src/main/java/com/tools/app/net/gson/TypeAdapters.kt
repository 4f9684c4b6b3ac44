/*
 * Gives Gson adapters that read a field whatever JSON type the server sends, through one base
 * class that turns scalars into text and hands them to a parser with a fallback default. Writing
 * emits numbers and booleans as JSON numbers and booleans, and anything else as its string.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

/** Ints: the existing deserializer (numbers only; anything else leaves the field's default). */
typealias IntTypeAdapter = com.tools.app.common.IntJsonDeserializer

/**
 * Reads a value sent as a number, a string or a boolean; null, an object, an array or an
 * unparsable string gives [default].
 */
open class LenientTypeAdapter<T>(private val default: T, private val parse: (String) -> T?) : TypeAdapter<T>() {
    /**
     * Numbers also reach the else branch, because nextString reads a number token as text; for
     * example, 5 read by FloatTypeAdapter gives 5.0f.
     */
    override fun read(reader: JsonReader): T = when (reader.peek()) {
        JsonToken.NULL -> default.also { reader.nextNull() }
        // A boolean goes through the same parser as text. For example, true for a Long field is
        // "true", which toLongOrNull rejects, so it reads 0.
        JsonToken.BOOLEAN -> parse(reader.nextBoolean().toString()) ?: default
        JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> default.also { reader.skipValue() }
        else -> parse(reader.nextString()) ?: default
    }

    override fun write(writer: JsonWriter, value: T?) {
        when (value) {
            null -> writer.nullValue()
            is Number -> writer.value(value)
            is Boolean -> writer.value(value)
            else -> writer.value(value.toString())
        }
    }
}

/**
 * A string field falls back to empty only on null, an object or an array; every scalar is kept as
 * its text.
 */
class StringTypeAdapter : LenientTypeAdapter<String>("", { it })
class BigDecimalTypeAdapter : LenientTypeAdapter<BigDecimal?>(null, String::toBigDecimalOrNull)
class FloatTypeAdapter : LenientTypeAdapter<Float>(0f, String::toFloatOrNull)
class DoubleTypeAdapter : LenientTypeAdapter<Double>(0.0, String::toDoubleOrNull)
/**
 * Whole-number text parses directly, and other numeric text is read as a Double and truncated. For
 * example, "1e3" reads 1000.
 */
class LongTypeAdapter : LenientTypeAdapter<Long>(0L, { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() })
/**
 * Only "true" and "1" read true; "false", "0", "yes" and the number 2 all read false.
 */
class BooleanTypeAdapter : LenientTypeAdapter<Boolean>(false, { it == "true" || it == "1" })
