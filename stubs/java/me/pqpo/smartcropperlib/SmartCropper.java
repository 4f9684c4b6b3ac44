// Stand-in for SmartCropper (me.pqpo.smartcropperlib, a JNI library no registry here serves):
// the perspective crop of a quadrilateral, the one member the app calls.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * The real SmartCropper also finds the corners with scan(Bitmap); this stub has only crop.
 */
public final class SmartCropper {

    private SmartCropper() {
    }

    /**
     * Maps the quadrilateral {@code points} (left-top, right-top, right-bottom, left-bottom, in
     * bitmap pixels) onto an upright rectangle as wide and tall as its longer opposite edges.
     */
    public static Bitmap crop(Bitmap src, Point[] points) {
        if (src == null || points == null || points.length != 4) {
            throw new IllegalArgumentException("a bitmap and four points are needed");
        }
        int width = Math.max(1, (int) Math.max(distance(points[0], points[1]), distance(points[3], points[2])));
        int height = Math.max(1, (int) Math.max(distance(points[0], points[3]), distance(points[1], points[2])));
        float[] from = new float[8];
        for (int i = 0; i < 4; i++) {
            from[2 * i] = points[i].x;
            from[2 * i + 1] = points[i].y;
        }
        float[] to = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(from, 0, to, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
