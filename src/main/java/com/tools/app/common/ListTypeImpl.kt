/*
 * Describes List<elementType> as a runtime ParameterizedType, so reflective code can read a list's
 * element type; the raw type is java.util.List and there is no owner.
 */
package com.tools.app.common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListTypeImpl(private val elementType: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(elementType)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return MutableList::class.java
    }
}
