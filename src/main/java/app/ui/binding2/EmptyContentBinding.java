/*
 * Gives typed access to the root of one layout; inflate creates it unattached and bind only casts
 * it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tools.app.R;

/**
 * Binding for R.layout.empty_content: the view shown when a result has no content; the root is its
 * only view.
 */
public final class EmptyContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.empty_content, null, false));
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // No id lookup and no missing-view exception here; the only failure is ClassCastException when
    // rootView is not a TextView.
    return new EmptyContentBinding((TextView) rootView);
  }
}
