/*
 * Builds and binds the activity_about layout into one holder of typed view references. Both
 * inflate overloads create the view tree and then call bind. bind looks up ten child views by id
 * and keeps them, with the root, in final fields. Callers read those fields rather than searching
 * the tree, and use getRoot as the view to display. Every instance passes through bind, so every
 * instance has had all ten views found and non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvenia.scanner.pangu.view.TitleBar;
import com.tools.app.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot. bind casts the root to
   * ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppCompatButton debug;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final TextView records;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private so that bind, which has already null-checked every view, is the only way to build an
   * instance. The arguments come in the same order as the lookups run.
   */
  private AboutActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull AppCompatButton debug, @NonNull ShapeableImageView logo,
      @NonNull TextView privacy, @NonNull View privacyDivider, @NonNull TextView records,
      @NonNull TextView restore, @NonNull TitleBar titleBar, @NonNull TextView userAgreement) {
    this.root = root;
    this.appName = appName;
    this.appVersion = appVersion;
    this.debug = debug;
    this.logo = logo;
    this.privacy = privacy;
    this.privacyDivider = privacyDivider;
    this.records = records;
    this.restore = restore;
    this.titleBar = titleBar;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching always happens in the step below, which is why false is passed here. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // When a view is missing, the code breaks out of this block with id still holding that view's
    // id. When all ten are found, the return runs instead. Because the lookups run in field order,
    // if app_name is found and app_version is not, id holds app_version's id and the message names
    // that view.
    missingId: {
      id = R.id.app_name;
      // findChildViewById is generic and takes its type from this assignment. If a view with this
      // id exists but is not a TextView, the result is a ClassCastException, not the missing-view
      // exception.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.debug;
      AppCompatButton debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_divider;
      View privacyDivider = ViewBindings.findChildViewById(rootView, id);
      if (privacyDivider == null) {
        break missingId;
      }

      id = R.id.records;
      TextView records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // This cast is safe to write only after the lookups. Up to this point, rootView has been
      // used only as a plain View.
      return new AboutActivityBinding((ConstraintLayout) rootView, appName, appVersion, debug, logo,
          privacy, privacyDivider, records, restore, titleBar, userAgreement);
    }
    // Turns the numeric id into its package:type/entry name, so the exception names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
