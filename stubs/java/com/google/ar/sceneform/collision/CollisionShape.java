// Stand-in for Sceneform's com.google.ar.sceneform.collision.CollisionShape (Sceneform is served by no
// registry): the shape that taps are tested against. Only its presence counts here: a renderable
// without one lets taps through.
package com.google.ar.sceneform.collision;

public abstract class CollisionShape {
}
