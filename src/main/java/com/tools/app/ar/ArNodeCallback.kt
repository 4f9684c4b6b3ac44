package com.tools.app.ar

import com.google.ar.sceneform.rendering.ModelRenderable

internal class ArNodeCallback(private val providedReferent: ArNode?) : (ModelRenderable) -> Unit {
    override fun invoke(t: ModelRenderable) {
        // With no collision shape, the model is never picked by scene hit tests.
        t.collisionShape = null
        throw NullPointerException()
    }

}
