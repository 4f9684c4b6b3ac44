/*
 * Holds a CropView from the app's view package and a PhotoView from the chrisbanes PhotoView
 * library, both found in one layout. inflate builds the root against an optional parent and adds
 * it when asked, and bind finds the two views or throws for the first one absent.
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
import com.zenvenia.scanner.pangu.ui.view.CropView;

/**
 * Binding for R.layout.image_edit: one page of the crop editor: the zoomable page with the crop
 * frame over it.
 */
public final class ImageEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropView crop;

  @NonNull
  public final PhotoView image;

  private ImageEditBinding(@NonNull ConstraintLayout rootView, @NonNull CropView crop,
      @NonNull PhotoView image) {
    this.rootView = rootView;
    this.crop = crop;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; the parent only supplies
    // LayoutParams, and adding is done below when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // crop is looked up before image, so when both are missing the message names crop.
      id = R.id.crop;
      CropView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageEditBinding((ConstraintLayout) rootView, crop, image);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
