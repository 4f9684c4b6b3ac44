/*
 * Wraps the item_general_result layout so its three child views can be reached as typed fields.
 * inflate builds the layout and hands the root to bind. bind finds the children by id in order and
 * throws on the first one that is absent, so a returned holder has no null fields.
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

import com.tools.app.R;

public final class ItemGeneralResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView headerContent;

  @NonNull
  public final TextView index;

  private ItemGeneralResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentEdit, @NonNull TextView headerContent, @NonNull TextView index) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.headerContent = headerContent;
    this.index = index;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching, if asked for, happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_general_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The EditText field is filled from the id content, not from an id matching the field name,
      // so renaming one does not rename the other.
      id = R.id.content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.headerContent;
      TextView headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      return new ItemGeneralResultBinding((ConstraintLayout) rootView, contentEdit, headerContent,
          index);
    }
    // If, say, headerContent is missing, id still holds R.id.headerContent, so the message names
    // that id even though content was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
