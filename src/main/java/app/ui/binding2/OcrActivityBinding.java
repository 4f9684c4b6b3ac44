/*
 * Binds the activity_ocr layout: twenty-five directly typed child views plus one nested
 * ZoomBinding, held in final fields next to the root. Each inflate overload creates the tree and
 * ends in bind. bind looks up the children in a fixed order and stops at the first absent one with
 * a NullPointerException that names it. Otherwise it builds the zoom binding from its found view
 * and passes everything to the private constructor. The result gives callers typed access without
 * searching the tree by id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView;
import com.zenvenia.scanner.pangu.ui.view.ChooseLanguageLayout;
import com.zenvenia.scanner.pangu.ui.view.TranslateTitleBar;
import com.tools.app.R;

public final class OcrActivityBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. Its type is only ever established by bind's cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cameraBottom;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final TextView captureCount;

  @NonNull
  public final ConstraintLayout captureModeLayout;

  @NonNull
  public final ConstraintLayout changeLangCtn;

  @NonNull
  public final ChangeLanguageView changeLangView;

  @NonNull
  public final ChooseLanguageLayout chooseLang;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final RadioButton flashAuto;

  @NonNull
  public final ConstraintLayout flashChooser;

  @NonNull
  public final RadioGroup flashGroup;

  @NonNull
  public final RadioButton flashLight;

  @NonNull
  public final RadioButton flashOff;

  @NonNull
  public final RadioButton flashOn;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView mode;

  @NonNull
  public final RecyclerView modeRecyclerview;

  @NonNull
  public final TextView modeTips;

  @NonNull
  public final ConstraintLayout multiImageContainer;

  @NonNull
  public final ShapeableImageView multiImageThumb;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TranslateTitleBar titleBar;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. Reach the child views
   * under the zoom view through it.
   */
  @NonNull
  public final ZoomBinding zoom;

  /**
   * Takes the root plus twenty-six children, in the same order that bind looks them up. Keeping
   * the two orders the same is what lets the long call at the end of bind line up, because many
   * arguments share a type and a swap would still compile.
   */
  private OcrActivityBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout cameraBottom, @NonNull ImageView capture,
      @NonNull TextView captureCount, @NonNull ConstraintLayout captureModeLayout,
      @NonNull ConstraintLayout changeLangCtn, @NonNull ChangeLanguageView changeLangView,
      @NonNull ChooseLanguageLayout chooseLang, @NonNull TextView close, @NonNull ImageView flash,
      @NonNull RadioButton flashAuto, @NonNull ConstraintLayout flashChooser,
      @NonNull RadioGroup flashGroup, @NonNull RadioButton flashLight,
      @NonNull RadioButton flashOff, @NonNull RadioButton flashOn, @NonNull ImageView gallery,
      @NonNull ImageView guide, @NonNull ImageView image, @NonNull TextView mode,
      @NonNull RecyclerView modeRecyclerview, @NonNull TextView modeTips,
      @NonNull ConstraintLayout multiImageContainer, @NonNull ShapeableImageView multiImageThumb,
      @NonNull ImageView selector, @NonNull TranslateTitleBar titleBar, @NonNull ZoomBinding zoom) {
    this.root = root;
    this.cameraBottom = cameraBottom;
    this.capture = capture;
    this.captureCount = captureCount;
    this.captureModeLayout = captureModeLayout;
    this.changeLangCtn = changeLangCtn;
    this.changeLangView = changeLangView;
    this.chooseLang = chooseLang;
    this.close = close;
    this.flash = flash;
    this.flashAuto = flashAuto;
    this.flashChooser = flashChooser;
    this.flashGroup = flashGroup;
    this.flashLight = flashLight;
    this.flashOff = flashOff;
    this.flashOn = flashOn;
    this.gallery = gallery;
    this.guide = guide;
    this.image = image;
    this.mode = mode;
    this.modeRecyclerview = modeRecyclerview;
    this.modeTips = modeTips;
    this.multiImageContainer = multiImageContainer;
    this.multiImageThumb = multiImageThumb;
    this.selector = selector;
    this.titleBar = titleBar;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind cast and stored.
    return root;
  }

  @NonNull
  public static OcrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because false is passed. The explicit addView below does the
    // attaching instead, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every instance, inflated or bound to an existing tree, goes through the same lookups.
    return bind(root);
  }

  @NonNull
  public static OcrActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the construction and falling
    // through to the throw. The last value stored in id therefore identifies the missing view.
    missingId: {
      id = R.id.camera_bottom;
      // findChildViewById infers its return type from this declaration. A view with this id that
      // is not a ConstraintLayout therefore throws a ClassCastException instead of being reported
      // as missing.
      ConstraintLayout cameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottom == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_count;
      TextView captureCount = ViewBindings.findChildViewById(rootView, id);
      if (captureCount == null) {
        break missingId;
      }

      id = R.id.capture_mode_layout;
      ConstraintLayout captureModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureModeLayout == null) {
        break missingId;
      }

      id = R.id.change_lang_ctn;
      ConstraintLayout changeLangCtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLangCtn == null) {
        break missingId;
      }

      id = R.id.change_lang_view;
      ChangeLanguageView changeLangView = ViewBindings.findChildViewById(rootView, id);
      if (changeLangView == null) {
        break missingId;
      }

      id = R.id.choose_lang;
      ChooseLanguageLayout chooseLang = ViewBindings.findChildViewById(rootView, id);
      if (chooseLang == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash_auto;
      RadioButton flashAuto = ViewBindings.findChildViewById(rootView, id);
      if (flashAuto == null) {
        break missingId;
      }

      id = R.id.flash_chooser;
      ConstraintLayout flashChooser = ViewBindings.findChildViewById(rootView, id);
      if (flashChooser == null) {
        break missingId;
      }

      id = R.id.flash_group;
      RadioGroup flashGroup = ViewBindings.findChildViewById(rootView, id);
      if (flashGroup == null) {
        break missingId;
      }

      id = R.id.flash_light;
      RadioButton flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.flash_off;
      RadioButton flashOff = ViewBindings.findChildViewById(rootView, id);
      if (flashOff == null) {
        break missingId;
      }

      id = R.id.flash_on;
      RadioButton flashOn = ViewBindings.findChildViewById(rootView, id);
      if (flashOn == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.mode_recyclerview;
      RecyclerView modeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerview == null) {
        break missingId;
      }

      id = R.id.mode_tips;
      TextView modeTips = ViewBindings.findChildViewById(rootView, id);
      if (modeTips == null) {
        break missingId;
      }

      id = R.id.multi_image_container;
      ConstraintLayout multiImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiImageContainer == null) {
        break missingId;
      }

      id = R.id.multi_image_thumb;
      ShapeableImageView multiImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (multiImageThumb == null) {
        break missingId;
      }

      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The type here is TranslateTitleBar, so a view with the title_bar id must be that class in
      // this layout.
      TranslateTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zoom;
      // Fetched as a plain View because it only serves as the input to ZoomBinding.bind on the
      // next step.
      View zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }
      // The nested bind resolves the children under the zoom view. It runs only after the zoom
      // view itself has been found and checked for null.
      ZoomBinding binding_zoom = ZoomBinding.bind(zoom);

      // The rootView cast comes last, after all twenty-six children have been found.
      return new OcrActivityBinding((ConstraintLayout) rootView, cameraBottom, capture,
          captureCount, captureModeLayout, changeLangCtn, changeLangView, chooseLang, close, flash,
          flashAuto, flashChooser, flashGroup, flashLight, flashOff, flashOn, gallery, guide, image,
          mode, modeRecyclerview, modeTips, multiImageContainer, multiImageThumb, selector,
          titleBar, binding_zoom);
    }
    // Gives the resource name of whichever id was being checked when the break happened, so only
    // the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
