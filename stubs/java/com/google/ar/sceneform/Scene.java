// Stand-in for Sceneform's com.google.ar.sceneform.Scene (Sceneform is served by no registry): the node
// tree of one SceneView with its camera. Each frame it calls onUpdate on every node in it, then on its
// update listeners.
package com.google.ar.sceneform;

import java.util.ArrayList;

public class Scene extends NodeParent {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final SceneView view;
    private final Camera camera = new Camera();
    private final ArrayList<OnUpdateListener> listeners = new ArrayList<>();

    Scene(SceneView view) {
        this.view = view;
    }

    public SceneView getView() {
        return view;
    }

    public Camera getCamera() {
        return camera;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        listeners.add(listener);
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (Node node : new ArrayList<>(children)) {
            if (node.getScene() == this && node.getParent() == null) {
                node.dispatchUpdate(frameTime);
            }
        }
        for (OnUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(frameTime);
        }
    }
}
