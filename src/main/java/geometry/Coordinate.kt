/*
 * Holds a mutable integer 2D position and the arithmetic that the overlays use to place and
 * hit-test themselves. Instance methods such as offset and set change the receiver in place, and
 * offset returns it so calls can be chained. Companion functions build a new Coordinate and leave
 * their inputs alone. The matrix helpers read an Android Matrix and apply only its two affine
 * rows, cutting the results to Int.
 */
package geometry

import android.graphics.Matrix
import android.graphics.Point
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * A mutable point-like object with integer coordinates.
 */
class Coordinate (var x: Int = 0, var y: Int = 0) {
    constructor (point: Point) : this() {
        setFromPoint(point)
    }

    /**
     * Smaller of the horizontal and vertical distances to another Coordinate.
     */
    fun minAxisDistance (loc: Coordinate): Int {
        val dx = abs(x - loc.x)
        val dy = abs(y - loc.y)
        // Example: from (0,0) to (3,7), dx is 3 and dy is 7, so the result is 3.
        return if (dx >= dy) dy else dx
    }

    fun offsetBy (v: Coordinate): Coordinate {
        return offset(v.x, v.y)
    }

    fun offset (xd: Int, yd: Int): Coordinate {
        x += xd
        y += yd
        return this
    }

    fun copyFrom (point: Coordinate) {
        x = point.x
        y = point.y
    }

    fun toPoint (): Point {
        return Point(x, y)
    }

    fun set (x:Int, y: Int) {
        this.x = x
        this.y = y
    }

    fun setFromPoint (point: Point) {
        x = point.x
        y = point.y
    }

    fun distanceTo (loc: Coordinate): Float {
        val dx = x - loc.x
        val dy = y - loc.y
        // Example: (0,0) to (3,4) gives 5.0.
        return sqrt((dx * dx + dy * dy).toDouble()).toFloat()
    }

    /**
     * New Coordinate lying the given distance from this one on the line towards loc.
     */
    fun moveTowards (loc: Coordinate, distance: Float): Coordinate {
        val distanceToLocation: Float = distanceTo(loc)
        // Steps distance along the unit direction towards loc. Example: from (0,0) towards (6,8)
        // by 5, distanceToLocation is 10, so fx = 0 - 5*(-6)/10 = 3 and fy = 4, giving (3,4). When
        // loc equals this, the division is 0/0, so fx and fy are NaN and toInt turns them into 0.
        val fx: Float = x - distance * (x - loc.x) / distanceToLocation
        val fy: Float = y - distance * (y - loc.y) / distanceToLocation
        return Coordinate(fx.toInt(), fy.toInt())
    }

    override fun toString(): String {
        return "($x, $y)"
    }

    companion object {
        /**
         * Maps the point through the inverse of the matrix.
         */
        fun transformByInverse (point: Point, matrix: Matrix): Coordinate {
            val invertedMatrix = Matrix()
            // The Boolean result is ignored. For a singular matrix, invert leaves invertedMatrix
            // as identity, so the point comes back unchanged.
            matrix.invert(invertedMatrix)
            return applyMatrix(point, invertedMatrix)
        }

        fun subtract (loc1: Coordinate, loc2: Coordinate): Coordinate {
            // The argument order matters: the result is loc2 minus loc1, which is the vector from
            // loc1 to loc2.
            return Coordinate(loc2.x - loc1.x, loc2.y - loc1.y)
        }

        fun subtractOffset (loc: Coordinate, xd: Int, yd: Int): Coordinate {
            return Coordinate(loc.x - xd, loc.y - yd)
        }

        fun midpoint (loc1: Coordinate, loc2: Coordinate): Coordinate {
            // Integer division truncates, so (1,0) and (2,0) give x = 1.
            return Coordinate((loc1.x + loc2.x) / 2, (loc1.y + loc2.y) / 2)
        }

        fun applyMatrix (point: Point, matrix: Matrix): Coordinate {
            val values = FloatArray(9)
            matrix.getValues(values)
            // getValues fills the array row by row, so indices 0 to 2 and 3 to 5 are the x and y
            // rows. The perspective row is not used.
            return Coordinate(
                    (values[0] * point.x + values[1] * point.y + values[2]).toInt(),
                    (values[3] * point.x + values[4] * point.y + values[5]).toInt()
            )
        }

        fun addOffset (loc: Coordinate, xd: Int, yd: Int): Coordinate {
            return Coordinate(loc.x + xd, loc.y + yd)
        }
    }
}
