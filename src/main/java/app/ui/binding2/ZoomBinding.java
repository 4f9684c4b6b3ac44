package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * Binding for R.layout.zoom: the zoom badge included as R.id.zoom in activity_scan and
 * activity_ocr; bound through the host binding.
 */
public final class ZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zoomRatio;

  private ZoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView zoomRatio) {
    this.rootView = rootView;
    this.zoomRatio = zoomRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zoom_ratio;
      TextView zoomRatio = ViewBindings.findChildViewById(rootView, id);
      if (zoomRatio == null) {
        break missingId;
      }

      return new ZoomBinding((ConstraintLayout) rootView, zoomRatio);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
