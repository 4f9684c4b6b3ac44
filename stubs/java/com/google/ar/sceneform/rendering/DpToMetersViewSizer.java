// Stand-in for Sceneform's com.google.ar.sceneform.rendering.DpToMetersViewSizer (Sceneform is served by
// no registry): a view shown at a fixed number of dp per metre, dp counted from the screen's xdpi.
package com.google.ar.sceneform.rendering;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public class DpToMetersViewSizer implements ViewSizer {
    private final int dpPerMeters;

    /**
     * Any value is taken here; Sceneform's constructor throws IllegalArgumentException for zero or
     * less.
     */
    public DpToMetersViewSizer(int dpPerMeters) {
        this.dpPerMeters = dpPerMeters;
    }

    @Override
    public Vector3 getSize(View view) {
        float pixelsPerMeter = dpPerMeters * Resources.getSystem().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return new Vector3(view.getWidth() / pixelsPerMeter, view.getHeight() / pixelsPerMeter, 0f);
    }
}
