/*
 * Holds the root and the single title view of one layout; inflate creates an unattached tree, and
 * bind checks that the title is present before building the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * Binding for R.layout.count_title: a section title in the list of counting types.
 */
public final class CountTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private CountTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.count_title, null, false));
  }

  @NonNull
  public static CountTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // The lookup skips rootView itself, so the title must be a descendant; a match of another
      // type fails with ClassCastException here.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CountTitleBinding((ConstraintLayout) rootView, title);
    }
    // Only reached when title is missing; the message carries the resource name of R.id.title.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
