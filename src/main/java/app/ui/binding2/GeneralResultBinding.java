/*
 * Keeps typed references to the ten named views of one layout, among them a ViewPager2. inflate
 * builds the tree with no parent and passes it to bind, which may also wrap an existing tree. bind
 * looks the ids up in alphabetical order of their names and throws on the first one absent, naming
 * it, so a returned binding has no null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.app.R;

/**
 * Binding for R.layout.general_result: the result page of the document modules: pages above, the
 * result panel over them.
 */
public final class GeneralResultBinding implements ViewBinding {
  /**
   * The root the ten fields were found under; getRoot returns this same object each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final TextView imageIndicator;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final ConstraintLayout resultHeader;

  @NonNull
  public final TextView share;

  private GeneralResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView edit, @NonNull TextView editTitle,
      @NonNull TextView imageIndicator, @NonNull ViewPager2 imagePager,
      @NonNull ConstraintLayout recognitionLayout, @NonNull ConstraintLayout resultContent,
      @NonNull ConstraintLayout resultHeader, @NonNull TextView share) {
    // The constructor is private and only bind calls it, after every lookup has succeeded.
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.edit = edit;
    this.editTitle = editTitle;
    this.imageIndicator = imageIndicator;
    this.imagePager = imagePager;
    this.recognitionLayout = recognitionLayout;
    this.resultContent = resultContent;
    this.resultHeader = resultHeader;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralResultBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.general_result, null, false));
  }

  @NonNull
  public static GeneralResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id just tried; e.g. with edit present but
    // edit_title absent, the exception names edit_title and no later id is checked.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only the views below rootView and returns null on no match; a
      // match of the wrong type throws ClassCastException at the assignment instead.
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

      id = R.id.image_indicator;
      TextView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.image_pager;
      // The pager is found like any other view; the binding sets no adapter or page on it.
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.recognition_layout;
      ConstraintLayout recognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLayout == null) {
        break missingId;
      }

      id = R.id.result_content;
      ConstraintLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_header;
      ConstraintLayout resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast with ClassCastException even though all
      // ten children were found.
      return new GeneralResultBinding((ConstraintLayout) rootView, back, bottomLayout, edit,
          editTitle, imageIndicator, imagePager, recognitionLayout, resultContent, resultHeader,
          share);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
