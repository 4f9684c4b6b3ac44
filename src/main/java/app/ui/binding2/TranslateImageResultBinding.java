/*
 * Binds the picture-translation image result layout, with its pager, arrows and page indicator, to
 * typed fields. `inflate` builds `layout_pic_translate_image_result`, and `bind` resolves nine
 * required children by ID before building the holder. Lookups run in a fixed order and stop at the
 * first view that cannot be found, which then becomes the subject of the exception. Callers use
 * the public fields and attach `getRoot()` to their own hierarchy.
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
import com.zhpan.indicator.IndicatorView;

public final class TranslateImageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView previousButton;

  /**
   * This indicator type comes from the imported indicator library, so `bind` needs the layout
   * element under `R.id.indicator` to be that exact class.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ConstraintLayout multiImageGroup;

  @NonNull
  public final TextView multiImageStage;

  @NonNull
  public final TextView multiImageTips;

  @NonNull
  public final TextView operationTips;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  private TranslateImageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nextButton, @NonNull ViewPager2 imagePager,
      @NonNull ImageView previousButton, @NonNull IndicatorView indicator,
      @NonNull ConstraintLayout multiImageGroup, @NonNull TextView multiImageStage,
      @NonNull TextView multiImageTips, @NonNull TextView operationTips,
      @NonNull ConstraintLayout recognitionLayout) {
    this.rootLayout = rootView;
    this.nextButton = nextButton;
    this.imagePager = imagePager;
    this.previousButton = previousButton;
    this.indicator = indicator;
    this.multiImageGroup = multiImageGroup;
    this.multiImageStage = multiImageStage;
    this.multiImageTips = multiImageTips;
    this.operationTips = operationTips;
    this.recognitionLayout = recognitionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TranslateImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching happens explicitly afterwards,
    // and a true flag with a null parent would fail at `addView`.
    View root = inflater.inflate(R.layout.layout_pic_translate_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateImageResultBinding bind(@NonNull View rootView) {
    // This is declared outside the block so its last value survives a break and identifies the
    // missing view.
    int id;
    // Each check either continues to the next ID or jumps past the return. Only a layout
    // containing all nine IDs reaches the constructor. For example, a layout missing only
    // `multi_image_tips` stops there, after the indicator and group were already found.
    missingId: {
      id = R.id.image_next;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_previous;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.multi_image_group;
      ConstraintLayout multiImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (multiImageGroup == null) {
        break missingId;
      }

      id = R.id.multi_image_stage;
      TextView multiImageStage = ViewBindings.findChildViewById(rootView, id);
      if (multiImageStage == null) {
        break missingId;
      }

      id = R.id.multi_image_tips;
      TextView multiImageTips = ViewBindings.findChildViewById(rootView, id);
      if (multiImageTips == null) {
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

      // The cast assumes the root element is a `ConstraintLayout`. Any other root type throws
      // before a binding is built.
      return new TranslateImageResultBinding((ConstraintLayout) rootView, nextButton, imagePager,
          previousButton, indicator, multiImageGroup, multiImageStage, multiImageTips, operationTips,
          recognitionLayout);
    }
    // `id` still holds the failing lookup here. The resource name keeps the message readable
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
