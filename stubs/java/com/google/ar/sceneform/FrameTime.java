// Stand-in for Sceneform's com.google.ar.sceneform.FrameTime (Sceneform is served by no registry): the
// token handed to every onUpdate of one frame. The app reads nothing from it.
package com.google.ar.sceneform;

/**
 * Carries no timing, unlike Sceneform's FrameTime, which gives the frame's start and delta
 * seconds.
 */
public class FrameTime {
    FrameTime() {
    }
}
