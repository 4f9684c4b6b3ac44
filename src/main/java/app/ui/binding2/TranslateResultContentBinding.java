/*
 * Binds the single-image page layout `layout_pic_translate_result_content`, which holds one
 * zoomable `PhotoView`. `inflate` builds the tree and `bind` requires the image child before
 * wrapping the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.tools.app.R;

public final class TranslateResultContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final PhotoView photoView;

  private TranslateResultContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootLayout = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TranslateResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parentless overload here, so callers always supply the attach choice. A null
    // parent is allowed only when `attachToParent` is false.
    View root = inflater.inflate(R.layout.layout_pic_translate_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateResultContentBinding bind(@NonNull View rootView) {
    // With a single required view, no labelled block is needed. One null check throws directly
    // with the resource name of `R.id.image`.
    int id = R.id.image;
    PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
    if (photoView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root must itself be a `ConstraintLayout`, otherwise the cast throws.
    return new TranslateResultContentBinding((ConstraintLayout) rootView, photoView);
  }
}
