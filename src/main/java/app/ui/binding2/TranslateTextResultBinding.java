/*
 * Binds the translated-text result layout, `layout_pic_translate_text_result`, to six required
 * child views plus its root. `inflate` builds the tree, and `bind` looks up the children in a
 * fixed order, stopping at the first missing one. A binding is returned only when all six views
 * are present. Otherwise the exception names the first absent ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tools.app.R;

public final class TranslateTextResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView toggleImage;

  private TranslateTextResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicatorText, @NonNull ViewPager2 imagePager,
      @NonNull ConstraintLayout recognitionLayout, @NonNull TextView textResult,
      @NonNull TextView tips, @NonNull TextView toggleImage) {
    this.rootLayout = rootView;
    this.indicatorText = indicatorText;
    this.imagePager = imagePager;
    this.recognitionLayout = recognitionLayout;
    this.textResult = textResult;
    this.tips = tips;
    this.toggleImage = toggleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TranslateTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params. The caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. When `attachToParent` is true,
    // `parent` must be non-null for `addView`.
    View root = inflater.inflate(R.layout.layout_pic_translate_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateTextResultBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block with `id` set to the view that failed. For
    // example, if `image_indicator`, `image_pager` and `recognition_layout` resolve but
    // `text_result` does not, the message names `text_result` and `tips` is never searched.
    missingId: {
      id = R.id.image_indicator;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.recognition_layout;
      ConstraintLayout recognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLayout == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.toggle_image;
      TextView toggleImage = ViewBindings.findChildViewById(rootView, id);
      if (toggleImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires the layout's top element
      // to be a `ConstraintLayout`.
      return new TranslateTextResultBinding((ConstraintLayout) rootView, indicatorText, imagePager,
          recognitionLayout, textResult, tips, toggleImage);
    }
    // `getResourceName` converts the int ID into its resource name so the failure message
    // identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
