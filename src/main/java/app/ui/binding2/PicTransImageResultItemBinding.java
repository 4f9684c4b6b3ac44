/*
 * Binds one item layout of image results, a ConstraintLayout root with two ImageViews, image and
 * original. inflate creates the item, optionally attaches it, and calls bind. bind looks up image
 * and then original, and fails naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class PicTransImageResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Held apart from image, so callers can set the two views independently; bind requires both.
   */
  @NonNull
  public final ImageView original;

  private PicTransImageResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView original) {
    this.rootView = rootView;
    this.image = image;
    this.original = original;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicTransImageResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller places the returned root itself; with true, it is
    // appended as the last child of parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_pic_trans_image_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTransImageResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      ImageView original = ViewBindings.findChildViewById(rootView, R.id.original);
      if (original == null) {
        id = R.id.original;
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root class throws
      // ClassCastException here.
      return new PicTransImageResultItemBinding((ConstraintLayout) rootView, image, original);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
