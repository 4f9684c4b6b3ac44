/*
 * Callback for a loaded ModelRenderable that clears its collision shape and sets it on the given
 * DotNode; with a null node, only the shape is cleared.
 */
package com.tools.app.ar

import com.google.ar.sceneform.rendering.ModelRenderable

internal class DotNodeCallback(private val node: DotNode?) : (ModelRenderable) -> Unit {
    override fun invoke(renderable: ModelRenderable) {
        renderable.collisionShape = null
        node?.renderable = renderable
    }

}
