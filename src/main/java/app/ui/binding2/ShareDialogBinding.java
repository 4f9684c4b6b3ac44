/*
 * Binds the dialog_share layout to typed fields for a title, a close text, three share options
 * (image, PDF and Word) and a divider view. inflate builds the tree from the layout and passes it
 * to bind. bind resolves the children in a fixed order and wraps them with the ConstraintLayout
 * root. The root is exposed twice, through getRoot and through the rootLayout field.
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

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView shareInImage;

  @NonNull
  public final TextView shareInPdf;

  @NonNull
  public final TextView shareInWord;

  @NonNull
  public final TextView title;

  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull ConstraintLayout rootLayout, @NonNull View line, @NonNull TextView shareInImage,
      @NonNull TextView shareInPdf, @NonNull TextView shareInWord, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.rootLayout = rootLayout;
    this.line = line;
    this.shareInImage = shareInImage;
    this.shareInPdf = shareInPdf;
    this.shareInWord = shareInWord;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters at inflation. When attachToParent is true it must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root itself serves as rootLayout. A
      // root that is not a ConstraintLayout therefore throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shareInImage;
      TextView shareInImage = ViewBindings.findChildViewById(rootView, id);
      if (shareInImage == null) {
        break missingId;
      }

      id = R.id.shareInPdf;
      TextView shareInPdf = ViewBindings.findChildViewById(rootView, id);
      if (shareInPdf == null) {
        break missingId;
      }

      id = R.id.shareInWord;
      TextView shareInWord = ViewBindings.findChildViewById(rootView, id);
      if (shareInWord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShareDialogBinding((ConstraintLayout) rootView, close, rootLayout, line,
          shareInImage, shareInPdf, shareInWord, title);
    }
    // This is reached only by a break, and id names the first missing child in the order close,
    // line, shareInImage, shareInPdf, shareInWord, title. So with close and line present but
    // shareInImage absent, the message names shareInImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
