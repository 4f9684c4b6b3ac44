/*
 * Defines the contract for canvas handles. Each handle exposes a position and can be hit-tested.
 * Each handle is moved from a location plus two reference points, then drawn.
 */
package overlay

import android.graphics.Canvas
import geometry.Coordinate

interface Overlay {
    val position: Coordinate

    fun isTouchable(): Boolean
    fun draw(canvas: Canvas)
    fun getTag(): String
    fun updatePositions (loc: Coordinate, from: Coordinate, to: Coordinate)
    fun containsPoint (loc: Coordinate): Boolean
    fun updateAndDraw (
            canvas: Canvas,
            loc: Coordinate,
            from: Coordinate = Coordinate(),
            to: Coordinate = Coordinate()
    ) {
        updatePositions(loc, from, to)
        draw(canvas)
    }
}
