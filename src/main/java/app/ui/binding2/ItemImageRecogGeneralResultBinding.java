/*
 * Gives typed handles to the six child views of the item_image_recog_general_result layout: four
 * TextViews, a ProgressBar and an EditText. inflate creates the tree and bind checks each id in
 * turn. bind stops at the first missing id and reports it through a NullPointerException, so
 * success means every field is non-null. The holder keeps the root privately and hands it out
 * through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class ItemImageRecogGeneralResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final TextView name;

  /**
   * Looked up under the id stage; if the layout places a different view type under that id, bind
   * fails with ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public final ProgressBar stage;

  /**
   * An EditText, so the user may change its text after binding; the holder does not track that.
   */
  @NonNull
  public final EditText value;

  private ItemImageRecogGeneralResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView headerName, @NonNull TextView headerValue,
      @NonNull TextView name, @NonNull ProgressBar stage, @NonNull EditText value) {
    this.rootView = rootView;
    this.desc = desc;
    this.headerName = headerName;
    this.headerValue = headerValue;
    this.name = name;
    this.stage = stage;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageRecogGeneralResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added in the
    // next step, so a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_image_recog_general_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageRecogGeneralResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stage;
      ProgressBar stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemImageRecogGeneralResultBinding((ConstraintLayout) rootView, desc, headerName,
          headerValue, name, stage, value);
    }
    // For example, if header_value is absent after desc and header_name were found, id is
    // R.id.header_value and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
