// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ModelRenderable (Sceneform is served by no
// registry): a 3-D model. The app names the type only and never builds one.
package com.google.ar.sceneform.rendering;

public class ModelRenderable extends Renderable {
    /**
     * This stub has no builder, unlike Sceneform's ModelRenderable.builder(), so no instance can
     * be made.
     */
    private ModelRenderable() {
    }
}
