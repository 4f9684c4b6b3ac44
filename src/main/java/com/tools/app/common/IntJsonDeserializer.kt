/*
 * Gson deserializer for Int that keeps numeric JSON primitives and returns null for anything else.
 */
package com.tools.app.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IntJsonDeserializer : JsonDeserializer<Int> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int? {
        // A numeric string such as "5" is not a number primitive, so it gives null, as do
        // booleans, arrays and objects.
        return if (json.isJsonPrimitive && json.asJsonPrimitive.isNumber) {
            json.asJsonPrimitive.asNumber.toInt()
        } else null
    }
}
