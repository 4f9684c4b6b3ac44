// Stand-in for Sceneform's com.google.ar.sceneform.math.Vector3 (Sceneform is served by no registry):
// a 3-D vector in metres, with the members the app calls. Equality allows a small tolerance.
package com.google.ar.sceneform.math;

public class Vector3 {
    private static final float TOLERANCE = 1e-5f;

    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3(Vector3 v) {
        this(v.x, v.y, v.z);
    }

    public void set(Vector3 v) {
        x = v.x;
        y = v.y;
        z = v.z;
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public Vector3 scaled(float a) {
        return new Vector3(x * a, y * a, z * a);
    }

    /** The unit vector in this direction; a zero vector stays zero. */
    public Vector3 normalized() {
        float length = length();
        return length < TOLERANCE ? new Vector3() : scaled(1f / length);
    }

    public static Vector3 add(Vector3 a, Vector3 b) {
        return new Vector3(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    public static Vector3 subtract(Vector3 a, Vector3 b) {
        return new Vector3(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    /** a at t = 0, b at t = 1, on the straight line through both. */
    public static Vector3 lerp(Vector3 a, Vector3 b, float t) {
        return new Vector3(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t);
    }

    /**
     * Package-private here, while Sceneform's Vector3.dot and Vector3.cross are public static, so
     * code outside this package cannot call them on the stub.
     */
    static float dot(Vector3 a, Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    static Vector3 cross(Vector3 a, Vector3 b) {
        return new Vector3(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    public static Vector3 zero() {
        return new Vector3();
    }

    public static Vector3 one() {
        return new Vector3(1f, 1f, 1f);
    }

    public static Vector3 up() {
        return new Vector3(0f, 1f, 0f);
    }

    public static Vector3 right() {
        return new Vector3(1f, 0f, 0f);
    }

    /** The direction a node and the camera look along: -Z. */
    public static Vector3 forward() {
        return new Vector3(0f, 0f, -1f);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Vector3)) {
            return false;
        }
        Vector3 v = (Vector3) other;
        return Math.abs(x - v.x) <= TOLERANCE && Math.abs(y - v.y) <= TOLERANCE && Math.abs(z - v.z) <= TOLERANCE;
    }

    /** Vectors equal within the tolerance must share a hash, so all vectors share one. */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
