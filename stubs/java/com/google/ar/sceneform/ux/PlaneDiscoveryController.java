// Stand-in for Sceneform UX's com.google.ar.sceneform.ux.PlaneDiscoveryController (Sceneform is served by
// no registry): shows and hides the hint that asks the user to look for a surface.
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {
    private View instructionView;

    PlaneDiscoveryController(View instructionView) {
        this.instructionView = instructionView;
    }

    public void setInstructionView(View instructionView) {
        this.instructionView = instructionView;
    }

    public void show() {
        instructionView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        instructionView.setVisibility(View.GONE);
    }
}
