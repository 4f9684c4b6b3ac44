package com.tools.app.ar

import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Renderable

internal class DotNodeCallback(private val providedReferent: DotNode?) : (ModelRenderable) -> Unit {
    override fun invoke(t: ModelRenderable) {
        val renderable: Renderable = t
        // With no collision shape, the model is never picked by scene hit tests.
        renderable.collisionShape = null
        providedReferent?.renderable = renderable
    }

}
