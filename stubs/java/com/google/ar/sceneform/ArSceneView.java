// Stand-in for Sceneform's com.google.ar.sceneform.ArSceneView (Sceneform is served by no registry): the
// SceneView drawn over the AR device's camera image. Each frame it takes a new ARCore Frame from the
// device (FloorDevice here), puts the scene camera at the device camera's pose, and draws the camera
// image behind the nodes. A tap goes to the views in the scene; a drag moves the device.
package com.google.ar.sceneform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SceneView {
    private final FloorDevice device = new FloorDevice();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private final int touchSlop;
    private Frame arFrame;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ArSceneView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The frame of the current update; null before the first one. */
    public Frame getArFrame() {
        return arFrame;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    @Override
    void onBeginFrame() {
        arFrame = device.update(getWidth(), getHeight());
        Pose pose = arFrame.getCamera().getPose();
        Camera camera = getScene().getCamera();
        camera.setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        camera.setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
    }

    @Override
    void drawBackground(Canvas canvas) {
        device.drawCameraImage(canvas, getWidth(), getHeight(), planeRenderer.isEnabled());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    device.pan(lastX, lastY, event.getX(), event.getY(), getWidth(), getHeight());
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tapViews(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
