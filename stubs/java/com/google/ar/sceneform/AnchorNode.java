// Stand-in for Sceneform's com.google.ar.sceneform.AnchorNode (Sceneform is served by no registry): a
// node that stands wherever its ARCore anchor is, from construction on, and ignores moves while anchored.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {
    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }

    @Override
    public Vector3 getWorldPosition() {
        if (anchor == null) {
            return super.getWorldPosition();
        }
        Pose pose = anchor.getPose();
        return new Vector3(pose.tx(), pose.ty(), pose.tz());
    }

    @Override
    public void setWorldPosition(Vector3 position) {
        if (anchor == null) {
            super.setWorldPosition(position);
        }
    }

    @Override
    public Quaternion getWorldRotation() {
        if (anchor == null) {
            return super.getWorldRotation();
        }
        Pose pose = anchor.getPose();
        return new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw());
    }

    @Override
    public void setWorldRotation(Quaternion rotation) {
        if (anchor == null) {
            super.setWorldRotation(rotation);
        }
    }
}
