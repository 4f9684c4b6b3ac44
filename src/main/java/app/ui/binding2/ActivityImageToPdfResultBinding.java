/*
 * Binds the image-to-PDF result layout to typed view references. `inflate` builds the view tree
 * from `activity_image_to_pdf_result` and passes its root to `bind`. `bind` looks up ten required
 * child views by ID and either returns a holder for them or throws with the name of the first ID
 * it could not find. The private constructor sets every field once, so a binding exists only when
 * all its views were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class ActivityImageToPdfResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView ocrButton;

  @NonNull
  public final TextView pdfButton;

  @NonNull
  public final TextView watermarkButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityImageToPdfResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editButton, @NonNull TextView ocrButton, @NonNull TextView pdfButton,
      @NonNull TextView watermarkButton, @NonNull ImageView backButton,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView editTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView shareButton,
      @NonNull ConstraintLayout topBar) {
    this.rootLayout = rootView;
    this.editButton = editButton;
    this.ocrButton = ocrButton;
    this.pdfButton = pdfButton;
    this.watermarkButton = watermarkButton;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.editTitle = editTitle;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImageToPdfResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the root gets no layout params from a container and
    // is attached nowhere. The caller must add `getRoot()` to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToPdfResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the parent only supplies layout params and attaching
    // is done by hand below. When `attachToParent` is true, `parent` must be non-null because
    // `addView` is called on it.
    View root = inflater.inflate(R.layout.activity_image_to_pdf_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToPdfResultBinding bind(@NonNull View rootView) {
    // This holds the ID being looked up. After a break it still names the view that was missing,
    // and the exception below reports it.
    int id;
    // The first null lookup breaks out of this labelled block, so later IDs are never searched.
    // For example, if `action_edit` is found but `action_ocr` is absent, the exception names
    // `action_ocr` even when `action_pdf` is also missing. Reordering the lookups changes which ID
    // gets reported.
    missingId: {
      id = R.id.action_edit;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.action_ocr;
      TextView ocrButton = ViewBindings.findChildViewById(rootView, id);
      if (ocrButton == null) {
        break missingId;
      }

      id = R.id.action_pdf;
      TextView pdfButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfButton == null) {
        break missingId;
      }

      id = R.id.action_watermark;
      TextView watermarkButton = ViewBindings.findChildViewById(rootView, id);
      if (watermarkButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is not looked up by ID. The cast expects the layout's top element to be a
      // `ConstraintLayout` and throws `ClassCastException` otherwise.
      return new ActivityImageToPdfResultBinding((ConstraintLayout) rootView, editButton, ocrButton,
          pdfButton, watermarkButton, backButton, bottomLayout, editTitle, recyclerView,
          shareButton, topBar);
    }
    // This line is reached only through a break, so `id` is the first missing view.
    // `getResourceName` turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
