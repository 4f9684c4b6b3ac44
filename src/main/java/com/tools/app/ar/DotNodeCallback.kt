package com.tools.app.ar

import com.google.ar.sceneform.rendering.ModelRenderable

internal class DotNodeCallback(private val providedReferent: DotNode?) : (ModelRenderable) -> Unit {
    override fun invoke(t: ModelRenderable) {
        // With no collision shape, the model is never picked by scene hit tests.
        t.collisionShape = null
        providedReferent?.renderable = t
    }

}
