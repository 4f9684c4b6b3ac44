/*
 * Binds the dialog_input layout to typed fields: an editable field, a title, two content texts,
 * left, right and single buttons, and two divider lines. bind checks nine child ids in order, and
 * the root itself doubles as container. A NullPointerException naming the first absent id is
 * thrown instead of returning a partial binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogInputBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText edit;

  @NonNull public final View horizontalLine;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView content;

  @NonNull public final TextView content2;

  @NonNull public final TextView dialogBtnLeft;

  /**
   * Typed as MaterialButton. If the view with this id is of another class, the assignment in bind
   * throws a ClassCastException instead of taking the missing-id path.
   */
  @NonNull public final MaterialButton dialogBtnOne;

  @NonNull public final TextView dialogBtnRight;

  @NonNull public final TextView title;

  @NonNull public final View verticalLine;

  /**
   * Several parameters share the TextView or View type. A reordering here that is not matched in
   * the call at the end of bind still compiles but binds views to the wrong fields.
   */
  private DialogInputBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText edit,
      @NonNull View horizontalLine,
      @NonNull ConstraintLayout container,
      @NonNull TextView content,
      @NonNull TextView content2,
      @NonNull TextView dialogBtnLeft,
      @NonNull MaterialButton dialogBtnOne,
      @NonNull TextView dialogBtnRight,
      @NonNull TextView title,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.edit = edit;
    this.horizontalLine = horizontalLine;
    this.container = container;
    this.content = content;
    this.content2 = content2;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnOne = dialogBtnOne;
    this.dialogBtnRight = dialogBtnRight;
    this.title = title;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout root for bind. The manual addView below throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // This cast runs after the edit and horizontal_line lookups. A missing one of those is
      // therefore reported by name before a wrong root type would surface as a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // content2 is bound from tv_content_2.
      id = R.id.tv_content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_left;
      TextView dialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_one;
      // findChildViewById is generic, so the cast to MaterialButton happens here at assignment; a
      // null result still takes the break below.
      MaterialButton dialogBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOne == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_right;
      TextView dialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView and container are the same
      // reference passed twice.
      return new DialogInputBinding((ConstraintLayout) rootView, edit, horizontalLine, container,
          content, content2, dialogBtnLeft, dialogBtnOne, dialogBtnRight, title, verticalLine);
    }
    // id still holds the value from the lookup that broke out of the block, because each break
    // directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
