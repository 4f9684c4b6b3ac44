/*
 * Holds typed references to the views of the activity_capture_result layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up 32 child ids in
 * a fixed order and passes the results to the private constructor. If any id is not found, no
 * binding object is created and a NullPointerException naming that id is thrown. Every public
 * field is final and set once, so a binding stays tied to the one tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView;
import com.zenvenia.scanner.pangu.ui.view.ChooseLanguageLayout;
import com.zenvenia.scanner.pangu.ui.view.TranslateTitleBar;
import com.tools.app.R;

public final class CaptureResultBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout; it stays private and is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ChangeLanguageView changeLanguage;

  /**
   * Bound to R.id.change_lang_ctn, while changeLanguage is bound to R.id.change_lang; the two are
   * looked up separately and both must exist.
   */
  @NonNull
  public final ConstraintLayout changeLanguageContainer;

  @NonNull
  public final ChooseLanguageLayout chooseLanguage;

  @NonNull
  public final View grayBackground;

  /**
   * Bound to R.id.image_next, and previousImage to R.id.image_previous; the field names reverse
   * the word order of the ids.
   */
  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView previousImage;

  /**
   * Bound to R.id.line, not to an id spelled like the field, so a search of the layout for this
   * view has to use line.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout multiImageGroup;

  @NonNull
  public final ConstraintLayout multiImageProgress;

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
  public final ProgressBar recognizeProgress;

  @NonNull
  public final TextView recognizeTextPercentage;

  @NonNull
  public final TextView recognizeTextProgress;

  @NonNull
  public final ConstraintLayout recognizing;

  @NonNull
  public final TextView recognizingText;

  @NonNull
  public final ConstraintLayout scanLayer;

  /**
   * Bound to R.id.scaning as spelled there; renaming that id in the layout means changing the
   * lookup in bind too, or the code no longer compiles.
   */
  @NonNull
  public final ConstraintLayout scanning;

  @NonNull
  public final TranslateTitleBar topBar;

  /**
   * Bound to R.id.vip_btn; vipLine1, vipLine2 and vipPart follow the vip_ ids of matching names.
   */
  @NonNull
  public final TextView vipButton;

  @NonNull
  public final TextView vipLine1;

  @NonNull
  public final TextView vipLine2;

  @NonNull
  public final ConstraintLayout vipPart;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; it
   * stores the references as given and does no lookups of its own.
   */
  private CaptureResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blurImage,
      @NonNull ChangeLanguageView changeLanguage,
      @NonNull ConstraintLayout changeLanguageContainer,
      @NonNull ChooseLanguageLayout chooseLanguage, @NonNull View grayBackground,
      @NonNull ImageView nextImage, @NonNull ViewPager2 imagePager, @NonNull ImageView previousImage,
      @NonNull View divider, @NonNull ConstraintLayout multiImageGroup,
      @NonNull ConstraintLayout multiImageProgress,
      @NonNull TextView multiImageStageDenominator,
      @NonNull TextView multiImageStageNumerator, @NonNull TextView multiImageTips,
      @NonNull TextView operationCrop, @NonNull TextView operationLeft,
      @NonNull TextView operationRecog, @NonNull TextView operationRight,
      @NonNull TextView operationTips, @NonNull ConstraintLayout recognitionLayout,
      @NonNull ProgressBar recognizeProgress, @NonNull TextView recognizeTextPercentage,
      @NonNull TextView recognizeTextProgress, @NonNull ConstraintLayout recognizing,
      @NonNull TextView recognizingText, @NonNull ConstraintLayout scanLayer,
      @NonNull ConstraintLayout scanning, @NonNull TranslateTitleBar topBar,
      @NonNull TextView vipButton, @NonNull TextView vipLine1, @NonNull TextView vipLine2,
      @NonNull ConstraintLayout vipPart) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.changeLanguage = changeLanguage;
    this.changeLanguageContainer = changeLanguageContainer;
    this.chooseLanguage = chooseLanguage;
    this.grayBackground = grayBackground;
    this.nextImage = nextImage;
    this.imagePager = imagePager;
    this.previousImage = previousImage;
    this.divider = divider;
    this.multiImageGroup = multiImageGroup;
    this.multiImageProgress = multiImageProgress;
    this.multiImageStageDenominator = multiImageStageDenominator;
    this.multiImageStageNumerator = multiImageStageNumerator;
    this.multiImageTips = multiImageTips;
    this.operationCrop = operationCrop;
    this.operationLeft = operationLeft;
    this.operationRecog = operationRecog;
    this.operationRight = operationRight;
    this.operationTips = operationTips;
    this.recognitionLayout = recognitionLayout;
    this.recognizeProgress = recognizeProgress;
    this.recognizeTextPercentage = recognizeTextPercentage;
    this.recognizeTextProgress = recognizeTextProgress;
    this.recognizing = recognizing;
    this.recognizingText = recognizingText;
    this.scanLayer = scanLayer;
    this.scanning = scanning;
    this.topBar = topBar;
    this.vipButton = vipButton;
    this.vipLine1 = vipLine1;
    this.vipLine2 = vipLine2;
    this.vipPart = vipPart;
  }

  /**
   * Returns the root stored at construction, the top of the tree whose children the public fields
   * point into; callers use it to place the whole layout, for example with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into layout
   * params and the root is attached nowhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static CaptureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so parent only supplies layout params for the root;
   * attaching, if asked for, is done here by addView before bind runs. With attachToParent true
   * and parent null, addView is called on null and throws NullPointerException before any lookup.
   */
  @NonNull
  public static CaptureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order, then builds the binding from all
   * of them. The order decides which id is reported when several are missing: with both
   * image_pager and vip_part absent, the failure names image_pager, since it is checked first.
   * rootView must itself be a ConstraintLayout, or the cast at construction throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static CaptureResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets any failed lookup jump, with one break, past the return straight to
    // the error code, without a flag or a nested if per view.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.change_lang;
      ChangeLanguageView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.change_lang_ctn;
      ConstraintLayout changeLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageContainer == null) {
        break missingId;
      }

      id = R.id.choose_lang;
      ChooseLanguageLayout chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }

      id = R.id.gray_bg;
      View grayBackground = ViewBindings.findChildViewById(rootView, id);
      if (grayBackground == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_previous;
      ImageView previousImage = ViewBindings.findChildViewById(rootView, id);
      if (previousImage == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.multi_image_group;
      ConstraintLayout multiImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (multiImageGroup == null) {
        break missingId;
      }

      id = R.id.multi_image_progress;
      ConstraintLayout multiImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (multiImageProgress == null) {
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

      id = R.id.recognize_progress;
      ProgressBar recognizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognizeProgress == null) {
        break missingId;
      }

      id = R.id.recognize_text_percentage;
      TextView recognizeTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (recognizeTextPercentage == null) {
        break missingId;
      }

      id = R.id.recognize_text_progress;
      TextView recognizeTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognizeTextProgress == null) {
        break missingId;
      }

      id = R.id.recognizing;
      ConstraintLayout recognizing = ViewBindings.findChildViewById(rootView, id);
      if (recognizing == null) {
        break missingId;
      }

      id = R.id.recognizing_text;
      TextView recognizingText = ViewBindings.findChildViewById(rootView, id);
      if (recognizingText == null) {
        break missingId;
      }

      id = R.id.scan_layer;
      ConstraintLayout scanLayer = ViewBindings.findChildViewById(rootView, id);
      if (scanLayer == null) {
        break missingId;
      }

      id = R.id.scaning;
      ConstraintLayout scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TranslateTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      TextView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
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

      id = R.id.vip_part;
      ConstraintLayout vipPart = ViewBindings.findChildViewById(rootView, id);
      if (vipPart == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view; the cast of rootView is not checked
      // beforehand.
      return new CaptureResultBinding((ConstraintLayout) rootView, blurImage, changeLanguage,
          changeLanguageContainer, chooseLanguage, grayBackground, nextImage, imagePager,
          previousImage, divider, multiImageGroup, multiImageProgress, multiImageStageDenominator,
          multiImageStageNumerator, multiImageTips, operationCrop, operationLeft, operationRecog,
          operationRight, operationTips, recognitionLayout, recognizeProgress,
          recognizeTextPercentage, recognizeTextProgress, recognizing, recognizingText, scanLayer,
          scanning, topBar, vipButton, vipLine1, vipLine2, vipPart);
    }
    // getResourceName turns the numeric id into its resource name, of the form package:id/entry,
    // so the message shows for instance id/vip_part rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to the fixed prefix and throws; no partial binding is returned, so callers
    // either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
