// Stand-in for Sceneform's com.google.ar.sceneform.math.Quaternion (Sceneform is served by no registry):
// a unit quaternion for rotations, with the members the app calls and the two that nodes use to move
// between local and world space (rotateVector, inverted).
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w;

    /** Normalised on the way in; a zero quaternion becomes the identity. */
    public Quaternion(float x, float y, float z, float w) {
        float length = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (length < 1e-9f) {
            this.w = 1f;
            return;
        }
        this.x = x / length;
        this.y = y / length;
        this.z = z / length;
        this.w = w / length;
    }

    /** The rotation b followed by a. */
    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    /** A turn of the given degrees about axis, counter-clockwise when the axis points at the viewer. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    /**
     * The rotation that turns local +Z to forward and local +Y as near to up as forward allows, so a
     * view (which faces +Z) turned by it faces along forward.
     */
    public static Quaternion lookRotation(Vector3 forward, Vector3 up) {
        Vector3 f = forward.normalized();
        if (f.length() == 0f) {
            return new Quaternion(0f, 0f, 0f, 1f);
        }
        Vector3 r = Vector3.cross(up, f).normalized();
        if (r.length() == 0f) {
            // up is parallel to forward: any side direction will do.
            r = Vector3.cross(Math.abs(f.y) < 0.9f ? Vector3.up() : Vector3.right(), f).normalized();
        }
        Vector3 u = Vector3.cross(f, r);
        return fromAxes(r, u, f);
    }

    /** The shortest rotation that turns the direction of start to that of end. */
    public static Quaternion rotationBetweenVectors(Vector3 start, Vector3 end) {
        Vector3 a = start.normalized();
        Vector3 b = end.normalized();
        float d = Vector3.dot(a, b);
        if (d < -1f + 1e-6f) {
            // Opposite directions: half a turn about any axis square to them.
            Vector3 axis = Vector3.cross(Vector3.right(), a);
            if (axis.length() < 1e-6f) {
                axis = Vector3.cross(Vector3.up(), a);
            }
            return axisAngle(axis, 180f);
        }
        Vector3 c = Vector3.cross(a, b);
        return new Quaternion(c.x, c.y, c.z, 1f + d);
    }

    public Vector3 rotateVector(Vector3 v) {
        // v + 2w(q × v) + 2 q × (q × v), q being the vector part
        Vector3 q = new Vector3(x, y, z);
        Vector3 t = Vector3.cross(q, v).scaled(2f);
        return Vector3.add(Vector3.add(v, t.scaled(w)), Vector3.cross(q, t));
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    /** The rotation whose matrix has the columns r, u, f (an orthonormal right-handed basis). */
    private static Quaternion fromAxes(Vector3 r, Vector3 u, Vector3 f) {
        float trace = r.x + u.y + f.z;
        if (trace > 0f) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            return new Quaternion((u.z - f.y) / s, (f.x - r.z) / s, (r.y - u.x) / s, s / 4f);
        } else if (r.x > u.y && r.x > f.z) {
            float s = (float) Math.sqrt(1f + r.x - u.y - f.z) * 2f;
            return new Quaternion(s / 4f, (u.x + r.y) / s, (f.x + r.z) / s, (u.z - f.y) / s);
        } else if (u.y > f.z) {
            float s = (float) Math.sqrt(1f + u.y - r.x - f.z) * 2f;
            return new Quaternion((u.x + r.y) / s, s / 4f, (f.y + u.z) / s, (f.x - r.z) / s);
        } else {
            float s = (float) Math.sqrt(1f + f.z - r.x - u.y) * 2f;
            return new Quaternion((f.x + r.z) / s, (f.y + u.z) / s, s / 4f, (r.y - u.x) / s);
        }
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
