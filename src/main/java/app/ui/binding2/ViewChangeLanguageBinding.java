package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * Binding for R.layout.view_change_language: the source and target language switch of
 * ChangeLanguageView.
 */
public final class ViewChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dstText;

  @NonNull
  public final TextView srcText;

  @NonNull
  public final ImageView swapIcon;

  private ViewChangeLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dstText,
      @NonNull TextView srcText, @NonNull ImageView swapIcon) {
    this.rootView = rootView;
    this.dstText = dstText;
    this.srcText = srcText;
    this.swapIcon = swapIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dst_text;
      TextView dstText = ViewBindings.findChildViewById(rootView, id);
      if (dstText == null) {
        break missingId;
      }

      id = R.id.src_text;
      TextView srcText = ViewBindings.findChildViewById(rootView, id);
      if (srcText == null) {
        break missingId;
      }

      id = R.id.swap_icon;
      ImageView swapIcon = ViewBindings.findChildViewById(rootView, id);
      if (swapIcon == null) {
        break missingId;
      }

      return new ViewChangeLanguageBinding((ConstraintLayout) rootView, dstText, srcText, swapIcon);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
