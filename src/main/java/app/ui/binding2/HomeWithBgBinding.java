/*
 * Binds the fragment_home_with_bg layout, whose only bound child is the home_frag fragment
 * container. inflate builds the layout and passes its root to bind, which returns the binding or
 * throws a NullPointerException naming home_frag if that view is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class HomeWithBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeFrag;

  private HomeWithBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeFrag) {
    this.rootView = rootView;
    this.homeFrag = homeFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWithBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWithBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. Attaching happens below only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_with_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWithBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_frag;
      // The container is looked up like any other child; bind only captures the reference and does
      // not place a fragment in it.
      FragmentContainerView homeFrag = ViewBindings.findChildViewById(rootView, id);
      if (homeFrag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeWithBgBinding((ConstraintLayout) rootView, homeFrag);
    }
    // Only reachable when home_frag was missing, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
