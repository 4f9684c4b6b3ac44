// Stand-in for Sceneform's com.google.ar.sceneform.SceneView, the renderer (Sceneform is served by no
// registry). While resumed it runs a frame every 16 ms on the main thread: it updates every node of its
// Scene, then draws into its surface the background and each node's view renderable as a flat quad seen
// in perspective from the scene camera, far ones first. Android's Canvas stands in for the 3-D engine.
// A tap on a quad that has a collision shape clicks its view (the nearest one).
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;

import java.util.ArrayList;

public class SceneView extends SurfaceView implements Runnable {
    /** Nothing nearer to the camera than this (metres) is drawn. */
    private static final float NEAR = 0.01f;
    private static final long FRAME_MILLIS = 16;

    private final Scene scene = new Scene(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The quads of the last frame, far to near. */
    private final ArrayList<Quad> quads = new ArrayList<>();
    private boolean running;

    public SceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }

    /**
     * Sceneform's SceneView.resume declares CameraNotAvailableException, as ArSceneView's override
     * does; this one throws nothing.
     */
    public void resume() {
        if (!running) {
            running = true;
            handler.postDelayed(this, FRAME_MILLIS);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(this);
    }

    /** One frame. */
    @Override
    public void run() {
        if (!running) {
            return;
        }
        handler.postDelayed(this, FRAME_MILLIS);
        onBeginFrame();
        scene.dispatchUpdate(new FrameTime());
        quads.clear();
        collectQuads(scene.children);
        // Sceneform's renderer settles overlap per pixel with a depth buffer; sorting whole quads
        // by their mean depth can draw crossing or close quads in the wrong order.
        quads.sort((a, b) -> Float.compare(b.depth, a.depth));
        draw();
    }

    /** Runs before the scene update of each frame; ArSceneView moves the camera here. */
    void onBeginFrame() {
    }

    /** What lies behind the scene's nodes. */
    void drawBackground(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
    }

    /** Clicks the view of the nearest quad under (x, y) that has a collision shape; false if none. */
    boolean tapViews(float x, float y) {
        for (int i = quads.size() - 1; i >= 0; i--) {
            Quad quad = quads.get(i);
            if (quad.renderable.getCollisionShape() != null && quad.contains(x, y)) {
                // The whole view gets performClick, so only a click listener on the view itself
                // reacts; Sceneform passes the touch into the view at the tapped point, where a
                // child such as a button can take it.
                quad.renderable.getView().performClick();
                return true;
            }
        }
        return false;
    }

    private void draw() {
        SurfaceHolder holder = getHolder();
        Surface surface = holder.getSurface();
        if (surface == null || !surface.isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            drawBackground(canvas);
            for (Quad quad : quads) {
                canvas.save();
                canvas.concat(quad.matrix);
                quad.renderable.getView().draw(canvas);
                canvas.restore();
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void collectQuads(ArrayList<Node> nodes) {
        for (Node node : nodes) {
            Renderable renderable = node.getRenderable();
            // Only view renderables are drawn; Sceneform also draws model renderables, which this
            // stub skips.
            if (renderable instanceof ViewRenderable) {
                Quad quad = project(node, (ViewRenderable) renderable);
                if (quad != null) {
                    quads.add(quad);
                }
            }
            collectQuads(node.children);
        }
    }

    /** Lays out the view and places its four corners on the screen; null when it can't be seen. */
    private Quad project(Node node, ViewRenderable renderable) {
        View view = renderable.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.measure(measureSpec(params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width),
                measureSpec(params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Vector3 size = renderable.getSizer().getSize(view);
        float left = -size.x / 2;
        float bottom = renderable.getVerticalAlignment() == ViewRenderable.VerticalAlignment.CENTER ? -size.y / 2 : 0f;
        // top left, top right, bottom right, bottom left
        float[] corners = {left, bottom + size.y, -left, bottom + size.y, -left, bottom, left, bottom};
        Vector3 position = node.getWorldPosition();
        Quaternion rotation = node.getWorldRotation();
        Vector3 scale = node.getWorldScale();
        Vector3 cameraPosition = scene.getCamera().getWorldPosition();
        Quaternion toCamera = scene.getCamera().getWorldRotation().inverted();
        float focal = Camera.focalLength(getHeight());
        float[] screen = new float[8];
        float depth = 0f;
        for (int i = 0; i < 4; i++) {
            Vector3 local = new Vector3(corners[2 * i] * scale.x, corners[2 * i + 1] * scale.y, 0f);
            Vector3 world = Vector3.add(position, rotation.rotateVector(local));
            Vector3 seen = toCamera.rotateVector(Vector3.subtract(world, cameraPosition));
            // A quad with any corner behind the near plane is dropped whole, where Sceneform's
            // renderer would clip it and draw the part in view.
            if (-seen.z < NEAR) {
                return null;
            }
            screen[2 * i] = getWidth() / 2f + focal * seen.x / -seen.z;
            screen[2 * i + 1] = getHeight() / 2f - focal * seen.y / -seen.z;
            depth += -seen.z / 4;
        }
        float area = 0f;
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            area += screen[2 * i] * screen[2 * j + 1] - screen[2 * j] * screen[2 * i + 1];
        }
        if (Math.abs(area) < 1e-3f) {
            return null;
        }
        // Seen from behind, the quad would be mirrored: swap its sides so that text reads right.
        float[] source = area > 0
                ? new float[]{0, 0, width, 0, width, height, 0, height}
                : new float[]{width, 0, 0, 0, 0, height, width, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(source, 0, screen, 0, 4);
        return new Quad(renderable, matrix, screen, depth);
    }

    private static int measureSpec(int size) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private static final class Quad {
        final ViewRenderable renderable;
        final Matrix matrix;
        final float[] corners;
        final float depth;

        Quad(ViewRenderable renderable, Matrix matrix, float[] corners, float depth) {
            this.renderable = renderable;
            this.matrix = matrix;
            this.corners = corners;
            this.depth = depth;
        }

        /** Whether (x, y) lies inside the (convex) quad: on the same side of all four edges. */
        boolean contains(float x, float y) {
            int sign = 0;
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                float side = (corners[2 * j] - corners[2 * i]) * (y - corners[2 * i + 1])
                        - (corners[2 * j + 1] - corners[2 * i + 1]) * (x - corners[2 * i]);
                int s = side > 0 ? 1 : side < 0 ? -1 : 0;
                if (s != 0) {
                    if (sign != 0 && s != sign) {
                        return false;
                    }
                    sign = s;
                }
            }
            return true;
        }
    }
}
