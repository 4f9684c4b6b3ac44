/*
 * Gives typed access to the root of one layout, which has no named children to look up; inflate
 * builds it against an optional parent and adds it when asked, and bind only casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.app.R;

/**
 * Binding for R.layout.image_general_header: the header of the image recognition results; the root
 * is its only view.
 */
public final class ImageGeneralHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ImageGeneralHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGeneralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; addView below does the attaching, so the binding
    // wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.image_general_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGeneralHeaderBinding bind(@NonNull View rootView) {
    // No lookup can fail here; a root other than ConstraintLayout throws ClassCastException.
    return new ImageGeneralHeaderBinding((ConstraintLayout) rootView);
  }
}
