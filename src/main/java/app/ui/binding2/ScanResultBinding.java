/*
 * Gives typed access to the activity_scan_result layout through eighteen public final fields: six
 * text views, five image views, four nested ConstraintLayouts, one PhotoView and two
 * ScanWaterMarkView instances, plus the ConstraintLayout root. Both inflate overloads funnel into
 * bind, which resolves each id beneath the root in a fixed order and either builds the instance
 * with every view present or throws naming the first id it could not find.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.zenvenia.scanner.pangu.ui.view.ScanWaterMarkView;
import com.tools.app.R;

public final class ScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionEdit;

  @NonNull
  public final TextView actionOcr;

  @NonNull
  public final TextView actionPdf;

  @NonNull
  public final TextView actionWatermark;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editTitle;

  /**
   * Declared as PhotoView, so the view under the id image must be that class or a subclass; a
   * plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final PhotoView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView landscapeImage;

  @NonNull
  public final ConstraintLayout landscapePreview;

  /**
   * The landscape and portrait views are both required, so bind fails unless the layout contains
   * both sets at the same time.
   */
  @NonNull
  public final ScanWaterMarkView landscapeWatermark;

  @NonNull
  public final ConstraintLayout portraitPreview;

  @NonNull
  public final ScanWaterMarkView portraitWatermark;

  @NonNull
  public final TextView share;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private and called only from bind after every lookup has returned a view, so none of the
   * nineteen fields can be null.
   */
  private ScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionEdit,
      @NonNull TextView actionOcr, @NonNull TextView actionPdf, @NonNull TextView actionWatermark,
      @NonNull ImageView back, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView edit,
      @NonNull TextView editTitle, @NonNull PhotoView image, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView landscapeImage,
      @NonNull ConstraintLayout landscapePreview, @NonNull ScanWaterMarkView landscapeWatermark,
      @NonNull ConstraintLayout portraitPreview, @NonNull ScanWaterMarkView portraitWatermark,
      @NonNull TextView share, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.actionEdit = actionEdit;
    this.actionOcr = actionOcr;
    this.actionPdf = actionPdf;
    this.actionWatermark = actionWatermark;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.edit = edit;
    this.editTitle = editTitle;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.landscapeImage = landscapeImage;
    this.landscapePreview = landscapePreview;
    this.landscapeWatermark = landscapeWatermark;
    this.portraitPreview = portraitPreview;
    this.portraitWatermark = portraitWatermark;
    this.share = share;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the error path; falling through to the return
    // inside means all eighteen views were found.
    missingId: {
      // The order of these lookups decides which id is reported when more than one is missing.
      id = R.id.action_edit;
      TextView actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.action_ocr;
      TextView actionOcr = ViewBindings.findChildViewById(rootView, id);
      if (actionOcr == null) {
        break missingId;
      }

      id = R.id.action_pdf;
      TextView actionPdf = ViewBindings.findChildViewById(rootView, id);
      if (actionPdf == null) {
        break missingId;
      }

      id = R.id.action_watermark;
      TextView actionWatermark = ViewBindings.findChildViewById(rootView, id);
      if (actionWatermark == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.landscape_image;
      ImageView landscapeImage = ViewBindings.findChildViewById(rootView, id);
      if (landscapeImage == null) {
        break missingId;
      }

      id = R.id.landscape_preview;
      ConstraintLayout landscapePreview = ViewBindings.findChildViewById(rootView, id);
      if (landscapePreview == null) {
        break missingId;
      }

      id = R.id.landscape_watermark;
      // The generic lookup result is cast to ScanWaterMarkView on assignment, so a different view
      // class under this id throws ClassCastException instead of reaching the null check.
      ScanWaterMarkView landscapeWatermark = ViewBindings.findChildViewById(rootView, id);
      if (landscapeWatermark == null) {
        break missingId;
      }

      id = R.id.portrait_preview;
      ConstraintLayout portraitPreview = ViewBindings.findChildViewById(rootView, id);
      if (portraitPreview == null) {
        break missingId;
      }

      id = R.id.portrait_watermark;
      ScanWaterMarkView portraitWatermark = ViewBindings.findChildViewById(rootView, id);
      if (portraitWatermark == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout; another root type throws ClassCastException here
      // even after every child was found.
      return new ScanResultBinding((ConstraintLayout) rootView, actionEdit, actionOcr, actionPdf,
          actionWatermark, back, bottomLayout, edit, editTitle, image, image1, image2, landscapeImage,
          landscapePreview, landscapeWatermark, portraitPreview, portraitWatermark, share, topBar);
    }
    // If action_edit through bottom_layout are found but edit is missing, id holds R.id.edit when
    // the block is left, so the message ends in :id/edit and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
