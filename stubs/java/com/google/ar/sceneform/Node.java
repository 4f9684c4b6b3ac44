// Stand-in for Sceneform's com.google.ar.sceneform.Node (Sceneform is served by no registry): a point in
// the scene with a position, rotation and scale relative to its parent, an optional renderable, and
// onUpdate, which the scene calls once a frame while the node is in it.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

import java.util.ArrayList;

public class Node extends NodeParent {
    private NodeParent parent;
    private final Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion(0f, 0f, 0f, 1f);
    private final Vector3 localScale = Vector3.one();
    private Renderable renderable;

    public Node() {
    }

    /** Moves the node, keeping its local transform, to parent (a Scene or a Node), or out of the scene on null. */
    public void setParent(NodeParent parent) {
        // Sceneform refuses a parent that is the node itself or one of its descendants with an
        // IllegalArgumentException; this stub makes no such check, and a cycle then makes getScene
        // loop forever.
        if (parent == this.parent) {
            return;
        }
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** The parent node; null when the parent is the Scene or there is none. */
    public Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) {
            p = ((Node) p).parent;
        }
        return p instanceof Scene ? (Scene) p : null;
    }

    public Vector3 getWorldPosition() {
        Node p = getParent();
        if (p == null) {
            return new Vector3(localPosition);
        }
        Vector3 s = p.getWorldScale();
        Vector3 scaled = new Vector3(localPosition.x * s.x, localPosition.y * s.y, localPosition.z * s.z);
        return Vector3.add(p.getWorldPosition(), p.getWorldRotation().rotateVector(scaled));
    }

    public void setWorldPosition(Vector3 position) {
        Node p = getParent();
        if (p == null) {
            localPosition.set(position);
            return;
        }
        Vector3 d = p.getWorldRotation().inverted().rotateVector(Vector3.subtract(position, p.getWorldPosition()));
        Vector3 s = p.getWorldScale();
        localPosition.set(new Vector3(divide(d.x, s.x), divide(d.y, s.y), divide(d.z, s.z)));
    }

    public Quaternion getWorldRotation() {
        Node p = getParent();
        return p == null ? localRotation : Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = getParent();
        localRotation = p == null ? rotation : Quaternion.multiply(p.getWorldRotation().inverted(), rotation);
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale.set(scale);
    }

    Vector3 getWorldScale() {
        Node p = getParent();
        if (p == null) {
            return getLocalScale();
        }
        Vector3 s = p.getWorldScale();
        return new Vector3(s.x * localScale.x, s.y * localScale.y, s.z * localScale.z);
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    /** Called once a frame while the node is in a scene. */
    public void onUpdate(FrameTime frameTime) {
    }

    void dispatchUpdate(FrameTime frameTime) {
        onUpdate(frameTime);
        for (Node child : new ArrayList<>(children)) {
            if (child.parent == this) {
                child.dispatchUpdate(frameTime);
            }
        }
    }

    /** Under a parent scaled to zero a node has no place of its own; it keeps 0 there. */
    private static float divide(float a, float b) {
        return b == 0f ? 0f : a / b;
    }
}
