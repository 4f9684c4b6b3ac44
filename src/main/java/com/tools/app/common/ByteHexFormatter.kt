/*
 * Formats a byte as two lowercase hex digits, fitting joinToString's transform.
 */
package com.tools.app.common

internal object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return String.format("%02x", value)
    }
}
