// Stand-in for the AR device behind Sceneform (Sceneform is served by no registry, and ARCore's
// session needs a phone): a phone held 1.2 m above one flat floor, tilted 45 degrees down. The floor,
// 10 m square around the origin, is the one detected plane and is found at once; tracking never stops.
// Dragging a finger across the view slides the phone over the floor, so that the floor point under the
// finger stays under it. It hands out ARCore's own types (Frame, Camera, HitResult, Plane, Anchor),
// subclassed.
package com.google.ar.sceneform;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class FloorDevice {
    private static final float HEIGHT = 1.2f;
    private static final float TILT_DEGREES = 45f;
    private static final float FLOOR_HALF_SIZE = 5f;
    /** Spacing of the tiles drawn on the floor, in metres. */
    private static final float TILE = 0.5f;

    private final FloorPlane floor = new FloorPlane();
    private final Paint tilePaint = new Paint();
    private final Paint planePaint = new Paint();
    /** Where the phone is over the floor; at the start it aims at the origin. */
    private float x = 0f;
    private float z = HEIGHT;

    FloorDevice() {
        tilePaint.setColor(Color.rgb(150, 140, 125));
        tilePaint.setStrokeWidth(2f);
        planePaint.setColor(Color.WHITE);
        planePaint.setStrokeWidth(4f);
    }

    Frame update(int width, int height) {
        return new FloorFrame(cameraPose(), width, height);
    }

    /** Slides the phone so that the floor point under (fromX, fromY) comes under (toX, toY). */
    void pan(float fromX, float fromY, float toX, float toY, int width, int height) {
        Pose pose = cameraPose();
        float[] from = floorPoint(pose, fromX, fromY, width, height);
        float[] to = floorPoint(pose, toX, toY, width, height);
        if (from != null && to != null) {
            x += from[0] - to[0];
            z += from[2] - to[2];
        }
    }

    /** The camera image: the tiled floor, and the detected plane's edge when the plane renderer is on. */
    void drawCameraImage(Canvas canvas, int width, int height, boolean showPlane) {
        canvas.drawColor(Color.rgb(205, 195, 180));
        Pose view = cameraPose().inverse();
        float focal = Camera.focalLength(height);
        for (float t = -FLOOR_HALF_SIZE * 2; t <= FLOOR_HALF_SIZE * 2; t += TILE) {
            drawFloorLine(canvas, view, focal, width, height, t, -FLOOR_HALF_SIZE * 2, t, FLOOR_HALF_SIZE * 2, tilePaint);
            drawFloorLine(canvas, view, focal, width, height, -FLOOR_HALF_SIZE * 2, t, FLOOR_HALF_SIZE * 2, t, tilePaint);
        }
        if (showPlane) {
            float h = FLOOR_HALF_SIZE;
            drawFloorLine(canvas, view, focal, width, height, -h, -h, h, -h, planePaint);
            drawFloorLine(canvas, view, focal, width, height, h, -h, h, h, planePaint);
            drawFloorLine(canvas, view, focal, width, height, h, h, -h, h, planePaint);
            drawFloorLine(canvas, view, focal, width, height, -h, h, -h, -h, planePaint);
        }
    }

    private Pose cameraPose() {
        float half = (float) Math.toRadians(-TILT_DEGREES) / 2;
        return new Pose(new float[]{x, HEIGHT, z}, new float[]{(float) Math.sin(half), 0f, 0f, (float) Math.cos(half)});
    }

    /** Draws the floor line from (x0, z0) to (x1, z1) in short pieces, leaving out those behind the camera. */
    private static void drawFloorLine(Canvas canvas, Pose view, float focal, int width, int height,
                                      float x0, float z0, float x1, float z1, Paint paint) {
        final int pieces = 40;
        float[] last = null;
        for (int i = 0; i <= pieces; i++) {
            float t = i / (float) pieces;
            float[] seen = view.transformPoint(new float[]{x0 + (x1 - x0) * t, 0f, z0 + (z1 - z0) * t});
            float[] point = seen[2] < -0.05f
                    ? new float[]{width / 2f + focal * seen[0] / -seen[2], height / 2f - focal * seen[1] / -seen[2]}
                    : null;
            if (last != null && point != null) {
                canvas.drawLine(last[0], last[1], point[0], point[1], paint);
            }
            last = point;
        }
    }

    /**
     * Where the ray from the camera through pixel (u, v) meets the floor: {x, 0, z, distance}, or null
     * when the ray doesn't go down.
     */
    private static float[] floorPoint(Pose camera, float u, float v, int width, int height) {
        float focal = Camera.focalLength(height);
        float[] d = camera.rotateVector(new float[]{(u - width / 2f) / focal, -(v - height / 2f) / focal, -1f});
        if (d[1] >= 0f) {
            return null;
        }
        float t = -camera.ty() / d[1];
        float length = (float) Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
        return new float[]{camera.tx() + t * d[0], 0f, camera.tz() + t * d[2], t * length};
    }

    private final class FloorFrame extends Frame {
        private final FloorCamera camera;
        private final int width;
        private final int height;

        FloorFrame(Pose cameraPose, int width, int height) {
            // ARCore's Frame.getCamera returns one long-lived Camera for the session, the same
            // from every frame; here each frame builds its own, and with identity equality the
            // cameras of two frames are never equal.
            this.camera = new FloorCamera(cameraPose);
            this.width = width;
            this.height = height;
        }

        @Override
        public com.google.ar.core.Camera getCamera() {
            return camera;
        }

        /** The floor, if the ray through (u, v) meets it inside its edges; else nothing. */
        @Override
        public List<HitResult> hitTest(float u, float v) {
            // ARCore's hitTest can return several results, planes and feature points, sorted
            // nearest first; this one gives at most the single floor hit.
            float[] point = floorPoint(camera.pose, u, v, width, height);
            if (point == null) {
                return Collections.emptyList();
            }
            Pose pose = Pose.makeTranslation(point[0], 0f, point[2]);
            if (!floor.isPoseInPolygon(pose)) {
                return Collections.emptyList();
            }
            List<HitResult> hits = new ArrayList<>();
            hits.add(new FloorHit(pose, point[3]));
            return hits;
        }
    }

    private static final class FloorCamera extends com.google.ar.core.Camera {
        final Pose pose;

        FloorCamera(Pose pose) {
            this.pose = pose;
        }

        @Override
        public Pose getPose() {
            return pose;
        }

        @Override
        public Pose getDisplayOrientedPose() {
            // ARCore turns this pose to match the screen's orientation, so it can differ from
            // getPose; here both return the same pose.
            return pose;
        }

        @Override
        public TrackingState getTrackingState() {
            return TrackingState.TRACKING;
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    private final class FloorHit extends HitResult {
        private final Pose pose;
        private final float distance;

        FloorHit(Pose pose, float distance) {
            this.pose = pose;
            this.distance = distance;
        }

        @Override
        public Pose getHitPose() {
            return pose;
        }

        @Override
        public float getDistance() {
            return distance;
        }

        @Override
        public Trackable getTrackable() {
            return floor;
        }

        @Override
        public Anchor createAnchor() {
            return new FloorAnchor(pose);
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    /** The floor is the plane y = 0 with +Y up, so its pose has no rotation. */
    private static final class FloorPlane extends Plane {
        @Override
        public Type getType() {
            return Type.HORIZONTAL_UPWARD_FACING;
        }

        @Override
        public Pose getCenterPose() {
            return Pose.IDENTITY;
        }

        @Override
        public boolean isPoseInPolygon(Pose pose) {
            return Math.abs(pose.tx()) <= FLOOR_HALF_SIZE && Math.abs(pose.tz()) <= FLOOR_HALF_SIZE;
        }

        @Override
        public TrackingState getTrackingState() {
            return TrackingState.TRACKING;
        }

        @Override
        public Anchor createAnchor(Pose pose) {
            return new FloorAnchor(pose);
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    /** Stays where it was made (the floor doesn't move) and tracks until detached. */
    private static final class FloorAnchor extends Anchor {
        private final Pose pose;
        private boolean detached;

        FloorAnchor(Pose pose) {
            this.pose = pose;
        }

        @Override
        public Pose getPose() {
            // ARCore may shift an anchor's pose as its picture of the world improves; this one
            // always returns the pose it was made with.
            return pose;
        }

        @Override
        public TrackingState getTrackingState() {
            return detached ? TrackingState.STOPPED : TrackingState.TRACKING;
        }

        @Override
        public void detach() {
            detached = true;
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }
}
