/*
 * Collects typed references to four views of one layout, found once so callers need no further id
 * lookups. A binding comes only from inflate, which builds a fresh unattached tree, or from bind,
 * which takes a tree that already exists; inflate always ends in bind, and bind in the private
 * constructor. bind looks the ids up in a fixed order and throws on the first one absent, so a
 * returned binding never holds a null field.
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
 * Binding for R.layout.activity_handwriting_remove_result: the handwriting removal result page.
 */
public final class ActivityHandwritingRemoveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ConstraintLayout resultContent;

  private ActivityHandwritingRemoveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bottomLayout, @NonNull TextView editTitle,
      @NonNull ConstraintLayout resultContent) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.editTitle = editTitle;
    this.resultContent = resultContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandwritingRemoveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout root unattached and without
    // LayoutParams derived from a parent.
    return bind(inflater.inflate(R.layout.activity_handwriting_remove_result, null, false));
  }

  @NonNull
  public static ActivityHandwritingRemoveResultBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the id just tried, so the exception names
    // the first missing view in the order below; with both back and edit_title absent, the message
    // names back.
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

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.result_content;
      ConstraintLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      return new ActivityHandwritingRemoveResultBinding((ConstraintLayout) rootView, back,
          bottomLayout, editTitle, resultContent);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
