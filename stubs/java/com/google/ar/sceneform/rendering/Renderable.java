// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Renderable (Sceneform is served by no
// registry): what a node shows. Shadows are not drawn by the stand-in renderer; the flag is kept.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.CollisionShape;

public abstract class Renderable {
    private boolean shadowCaster = true;
    private CollisionShape collisionShape;

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public CollisionShape getCollisionShape() {
        return collisionShape;
    }

    public void setCollisionShape(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }
}
