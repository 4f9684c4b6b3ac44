// Stand-in for Sceneform's com.google.ar.sceneform.rendering.PlaneRenderer (Sceneform is served by no
// registry): whether ArSceneView outlines the detected planes.
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
