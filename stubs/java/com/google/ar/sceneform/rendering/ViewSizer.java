// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ViewSizer (Sceneform is served by no
// registry): gives the size in metres at which a view renderable is shown.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public interface ViewSizer {
    Vector3 getSize(View view);
}
