/*
 * Keeps typed references to two image views and a ScanWaterMarkView of one layout. inflate builds
 * the tree with the given parent supplying LayoutParams, adds it to the parent when attachToParent
 * is true, and passes the root to bind. bind finds image1, image2 and watermark in that order and
 * throws on the first one absent, so a returned binding has all three set.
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
import com.zenvenia.scanner.pangu.ui.view.ScanWaterMarkView;

/**
 * Binding for R.layout.layout_image_to_pdf_page: one PDF page of the images-to-PDF preview: two
 * images and the watermark over them.
 */
public final class LayoutImageToPdfPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ScanWaterMarkView watermark;

  private LayoutImageToPdfPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ScanWaterMarkView watermark) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageToPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_image_to_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageToPdfPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.watermark;
      // The watermark is looked up last; a view with this id of a type other than
      // ScanWaterMarkView throws ClassCastException at this assignment.
      ScanWaterMarkView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must still be a ConstraintLayout or the cast throws.
      return new LayoutImageToPdfPageBinding((ConstraintLayout) rootView, image1, image2,
          watermark);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
