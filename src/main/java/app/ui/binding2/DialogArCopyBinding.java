/*
 * Binds the dialog_ar_copy layout. inflate builds the tree, and bind pulls out the title, the
 * content text, two buttons and a divider by id. It throws a NullPointerException naming the first
 * id not found. The container field is the root itself, so container and getRoot return the same
 * object.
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

import com.tools.app.R;

public final class DialogArCopyBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final TextView content;

  @NonNull public final TextView dialogBtnLeft;

  @NonNull public final TextView dialogBtnRight;

  @NonNull public final TextView title;

  @NonNull public final View verticalLine;

  private DialogArCopyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull TextView content,
      @NonNull TextView dialogBtnLeft,
      @NonNull TextView dialogBtnRight,
      @NonNull TextView title,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.dialogBtnLeft = dialogBtnLeft;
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
  public static DialogArCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArCopyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the returned view is the layout root bind needs. Attaching is done
    // by hand below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ar_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup. A root that is not a ConstraintLayout therefore throws
      // a ClassCastException even when every child is present, and no missing-id message is
      // produced.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      // Field names drop the tv_ prefix of their ids; for example, content comes from
      // R.id.tv_content.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_left;
      TextView dialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLeft == null) {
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

      // rootView is cast again here and equals container, so both constructor arguments are the
      // same reference.
      return new DialogArCopyBinding((ConstraintLayout) rootView, container, content, dialogBtnLeft,
          dialogBtnRight, title, verticalLine);
    }
    // Every break follows an assignment to id, so this always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
