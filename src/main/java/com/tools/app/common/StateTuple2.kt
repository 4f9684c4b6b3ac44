/*
 * Holds two values of any types as an immutable data-class pair with generated equality.
 */
package com.tools.app.common

data class StateTuple2<A, B>(val a: A, val b: B)
