/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes its one required EditText, found
 * under the id edittext. inflate builds that tree from the office-result layout and hands it to
 * bind, which checks the child exists before building the wrapper.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class OcrOfficeResultContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edittext;

  private OcrOfficeResultContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edittext) {
    this.rootView = rootView;
    this.edittext = edittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrOfficeResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout
    // parameters while still returning the root itself, so attaching happens by hand below.
    View root = inflater.inflate(R.layout.layout_ocr_office_result_content, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, and the root is appended as its last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrOfficeResultContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText edittext = ViewBindings.findChildViewById(rootView, R.id.edittext);
      if (edittext == null) {
        id = R.id.edittext;
        break missingId;
      }

      return new OcrOfficeResultContentBinding((ConstraintLayout) rootView, edittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
