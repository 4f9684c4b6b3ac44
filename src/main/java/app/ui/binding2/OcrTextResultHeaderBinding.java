/*
 * Binds the text-result header layout, a ConstraintLayout root with two required TextViews, tips
 * and toggle_image. inflate creates the tree and delegates to bind, which checks tips first and
 * then toggle_image, and builds the binding only when both exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class OcrTextResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tips;

  /**
   * Typed TextView despite its name; a view of another class under toggle_image fails the cast in
   * bind.
   */
  @NonNull
  public final TextView toggleImage;

  private OcrTextResultHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tips,
      @NonNull TextView toggleImage) {
    this.rootView = rootView;
    this.tips = tips;
    this.toggleImage = toggleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrTextResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters while the inflater
    // still returns the root, which bind expects.
    View root = inflater.inflate(R.layout.layout_ocr_text_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrTextResultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If tips is missing, the message names tips even when toggle_image is also missing, because
    // the block exits at the first null.
    missingId: {
      TextView tips = ViewBindings.findChildViewById(rootView, R.id.tips);
      if (tips == null) {
        id = R.id.tips;
        break missingId;
      }
      TextView toggleImage = ViewBindings.findChildViewById(rootView, R.id.toggle_image);
      if (toggleImage == null) {
        id = R.id.toggle_image;
        break missingId;
      }

      return new OcrTextResultHeaderBinding((ConstraintLayout) rootView, tips, toggleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
