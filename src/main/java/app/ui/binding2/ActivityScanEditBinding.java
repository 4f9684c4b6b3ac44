/*
 * Gives typed access to the views of the activity_scan_edit layout, either by inflating that
 * layout or by wrapping a view tree already built from it. Both inflate overloads end in bind.
 * bind looks up all twenty-five child views by id in a fixed order and builds the holder only once
 * every one is found. The first id that resolves to nothing stops the lookup and becomes a
 * NullPointerException naming that id, so a holder never exists with a null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tools.app.R;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and set once there.
 */
public final class ActivityScanEditBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind and handed out unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ConstraintLayout cameraTop;

  @NonNull
  public final View grayBg;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView imagePrevious;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout multiImageGroup;

  @NonNull
  public final TextView multiImageStageDenominator;

  @NonNull
  public final TextView multiImageStageNumerator;

  @NonNull
  public final TextView multiImageTips;

  @NonNull
  public final TextView operationCrop;

  @NonNull
  public final TextView operationLeft;

  @NonNull
  public final TextView operationRecog;

  @NonNull
  public final TextView operationRight;

  @NonNull
  public final TextView operationTips;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  @NonNull
  public final TextView recognizing;

  @NonNull
  public final ConstraintLayout recognizingContainer;

  @NonNull
  public final ConstraintLayout scaning;

  @NonNull
  public final TextView vipBtn;

  @NonNull
  public final TextView vipLine1;

  @NonNull
  public final TextView vipLine2;

  @NonNull
  public final ConstraintLayout vipPart;

  /**
   * Takes views that bind has already checked for null and does no checks itself, so it must stay
   * private for the non-null fields to hold.
   */
  private ActivityScanEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView blurImage, @NonNull ConstraintLayout cameraTop, @NonNull View grayBg,
      @NonNull ImageView imageNext, @NonNull ViewPager2 imagePager, @NonNull ImageView imagePrevious,
      @NonNull View line, @NonNull ConstraintLayout multiImageGroup,
      @NonNull TextView multiImageStageDenominator, @NonNull TextView multiImageStageNumerator,
      @NonNull TextView multiImageTips, @NonNull TextView operationCrop,
      @NonNull TextView operationLeft, @NonNull TextView operationRecog,
      @NonNull TextView operationRight, @NonNull TextView operationTips,
      @NonNull ConstraintLayout recognitionLayout, @NonNull TextView recognizing,
      @NonNull ConstraintLayout recognizingContainer, @NonNull ConstraintLayout scaning,
      @NonNull TextView vipBtn, @NonNull TextView vipLine1, @NonNull TextView vipLine2,
      @NonNull ConstraintLayout vipPart) {
    this.rootView = rootView;
    this.back = back;
    this.blurImage = blurImage;
    this.cameraTop = cameraTop;
    this.grayBg = grayBg;
    this.imageNext = imageNext;
    this.imagePager = imagePager;
    this.imagePrevious = imagePrevious;
    this.line = line;
    this.multiImageGroup = multiImageGroup;
    this.multiImageStageDenominator = multiImageStageDenominator;
    this.multiImageStageNumerator = multiImageStageNumerator;
    this.multiImageTips = multiImageTips;
    this.operationCrop = operationCrop;
    this.operationLeft = operationLeft;
    this.operationRecog = operationRecog;
    this.operationRight = operationRight;
    this.operationTips = operationTips;
    this.recognitionLayout = recognitionLayout;
    this.recognizing = recognizing;
    this.recognizingContainer = recognizingContainer;
    this.scaning = scaning;
    this.vipBtn = vipBtn;
    this.vipLine1 = vipLine1;
    this.vipLine2 = vipLine2;
    this.vipPart = vipPart;
  }

  /**
   * Returns the same root that bind received, so it is attached to a parent only if the caller or
   * inflate attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityScanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so here the parent only supplies layout params and the
    // addView below does the attaching; a null parent with attachToParent true fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads and a direct bind share one lookup path, so a missing id fails the
    // same way from every entry.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere, but rootView
   * must itself be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityScanEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds the id that was being searched
      // rather than the one before it.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.camera_top;
      ConstraintLayout cameraTop = ViewBindings.findChildViewById(rootView, id);
      if (cameraTop == null) {
        break missingId;
      }

      id = R.id.gray_bg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.image_pager;
      // The lookup is generic and the cast happens on assignment, so a view under image_pager that
      // is not a ViewPager2 throws ClassCastException instead of breaking out.
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_previous;
      ImageView imagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (imagePrevious == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.multi_image_group;
      ConstraintLayout multiImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (multiImageGroup == null) {
        break missingId;
      }

      id = R.id.multi_image_stage_denominator;
      TextView multiImageStageDenominator = ViewBindings.findChildViewById(rootView, id);
      if (multiImageStageDenominator == null) {
        break missingId;
      }

      id = R.id.multi_image_stage_numerator;
      TextView multiImageStageNumerator = ViewBindings.findChildViewById(rootView, id);
      if (multiImageStageNumerator == null) {
        break missingId;
      }

      id = R.id.multi_image_tips;
      TextView multiImageTips = ViewBindings.findChildViewById(rootView, id);
      if (multiImageTips == null) {
        break missingId;
      }

      id = R.id.operation_crop;
      TextView operationCrop = ViewBindings.findChildViewById(rootView, id);
      if (operationCrop == null) {
        break missingId;
      }

      id = R.id.operation_left;
      TextView operationLeft = ViewBindings.findChildViewById(rootView, id);
      if (operationLeft == null) {
        break missingId;
      }

      id = R.id.operation_recog;
      TextView operationRecog = ViewBindings.findChildViewById(rootView, id);
      if (operationRecog == null) {
        break missingId;
      }

      id = R.id.operation_right;
      TextView operationRight = ViewBindings.findChildViewById(rootView, id);
      if (operationRight == null) {
        break missingId;
      }

      id = R.id.operation_tips;
      TextView operationTips = ViewBindings.findChildViewById(rootView, id);
      if (operationTips == null) {
        break missingId;
      }

      id = R.id.recognition_layout;
      ConstraintLayout recognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLayout == null) {
        break missingId;
      }

      id = R.id.recognizing;
      TextView recognizing = ViewBindings.findChildViewById(rootView, id);
      if (recognizing == null) {
        break missingId;
      }

      id = R.id.recognizing_container;
      ConstraintLayout recognizingContainer = ViewBindings.findChildViewById(rootView, id);
      if (recognizingContainer == null) {
        break missingId;
      }

      id = R.id.scaning;
      ConstraintLayout scaning = ViewBindings.findChildViewById(rootView, id);
      if (scaning == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.vip_line1;
      TextView vipLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vipLine1 == null) {
        break missingId;
      }

      id = R.id.vip_line2;
      TextView vipLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vipLine2 == null) {
        break missingId;
      }

      // vip_part is looked up last, so its absence is reported only when all earlier ids were
      // found.
      id = R.id.vip_part;
      ConstraintLayout vipPart = ViewBindings.findChildViewById(rootView, id);
      if (vipPart == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views.
      return new ActivityScanEditBinding((ConstraintLayout) rootView, back, blurImage, cameraTop,
          grayBg, imageNext, imagePager, imagePrevious, line, multiImageGroup,
          multiImageStageDenominator, multiImageStageNumerator, multiImageTips, operationCrop,
          operationLeft, operationRecog, operationRight, operationTips, recognitionLayout,
          recognizing, recognizingContainer, scaning, vipBtn, vipLine1, vipLine2, vipPart);
    }
    // For example, if back and blur_image are found but camera_top is not, id still holds
    // R.id.camera_top, and its full resource name, of the form package:id/camera_top, goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
