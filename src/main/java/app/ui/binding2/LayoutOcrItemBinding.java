/*
 * Keeps typed references to a ConstraintLayout named clickArea, an icon and a name from one
 * layout. inflate builds the root against an optional parent and attaches it when asked, and bind
 * looks up click_area, icon and name in that order, throwing on the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * Binding for R.layout.layout_ocr_item: one recognition tool of the tool panel.
 */
public final class LayoutOcrItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, so it is never the same object as rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private LayoutOcrItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickArea, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_ocr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcrItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If click_area is missing, the message names it even when icon and name are present,
      // because the later lookups never run.
      id = R.id.click_area;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LayoutOcrItemBinding((ConstraintLayout) rootView, clickArea, icon, name);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
