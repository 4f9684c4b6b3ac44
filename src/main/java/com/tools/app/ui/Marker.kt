/*
 * Declares an empty interface; implementing it adds no members.
 */
package com.tools.app.ui

interface Marker {
}
