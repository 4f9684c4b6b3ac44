/*
 * Binds the eleven named views of one layout to typed final fields, found in one pass so callers
 * never look them up again. inflate builds the tree with no parent and calls bind, and bind can
 * also wrap a tree that already exists. Lookups follow the alphabetical order of the id names and
 * stop at the first one absent, which the exception names, so every field of a returned binding is
 * non-null.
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

import com.tools.app.R;

/**
 * Binding for R.layout.count_result: the counting result page.
 */
public final class CountResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unit;

  private CountResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView count, @NonNull ImageView edit,
      @NonNull TextView editTitle, @NonNull ImageView image,
      @NonNull ConstraintLayout recognitionLayout, @NonNull ConstraintLayout resultContent,
      @NonNull TextView share, @NonNull TextView time, @NonNull TextView unit) {
    // Each field is assigned once here and is final, so a binding keeps pointing at the same view
    // objects; a re-inflated tree needs a new binding.
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.count = count;
    this.edit = edit;
    this.editTitle = editTitle;
    this.image = image;
    this.recognitionLayout = recognitionLayout;
    this.resultContent = resultContent;
    this.share = share;
    this.time = time;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is returned
    // unattached.
    return bind(inflater.inflate(R.layout.count_result, null, false));
  }

  @NonNull
  public static CountResultBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return; id then holds the id that failed, e.g.
    // R.id.count when back and bottom_layout were found but count was not.
    missingId: {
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

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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
      // R.id.image also names views in other layouts; the search covers only the tree under this
      // rootView, and if that tree held two views with the id, the first one met would be
      // returned.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root throws ClassCastException after
      // all eleven lookups have succeeded.
      return new CountResultBinding((ConstraintLayout) rootView, back, bottomLayout, count, edit,
          editTitle, image, recognitionLayout, resultContent, share, time, unit);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
