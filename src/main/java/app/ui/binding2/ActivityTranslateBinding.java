/*
 * Binds the activity_translate layout to ten typed fields: three ConstraintLayout containers, four
 * TextViews, and one view each of the ChangeLanguageView, ChooseLanguageLayout and
 * TranslateTitleBar types. Both inflate overloads inflate the layout and hand its root to bind,
 * the only caller of the private constructor. bind looks the ids up one by one in a fixed order.
 * It returns an instance only when all ten are found, so no field of a returned binding is null;
 * otherwise it throws a NullPointerException that names the first missing id.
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

import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView;
import com.zenvenia.scanner.pangu.ui.view.ChooseLanguageLayout;
import com.zenvenia.scanner.pangu.ui.view.TranslateTitleBar;
import com.tools.app.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ChangeLanguageView changeLang;

  @NonNull
  public final ChooseLanguageLayout chooseLang;

  @NonNull
  public final TextView copyOriginal;

  @NonNull
  public final TextView copyTranslation;

  @NonNull
  public final ConstraintLayout originalLayout;

  @NonNull
  public final TextView textOriginal;

  @NonNull
  public final TextView textTranslation;

  @NonNull
  public final TranslateTitleBar topBar;

  @NonNull
  public final ConstraintLayout translationLayout;

  /**
   * Stores each view as given; the non-null guarantee comes from the checks in bind.
   */
  private ActivityTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ChangeLanguageView changeLang,
      @NonNull ChooseLanguageLayout chooseLang, @NonNull TextView copyOriginal,
      @NonNull TextView copyTranslation, @NonNull ConstraintLayout originalLayout,
      @NonNull TextView textOriginal, @NonNull TextView textTranslation,
      @NonNull TranslateTitleBar topBar, @NonNull ConstraintLayout translationLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.changeLang = changeLang;
    this.chooseLang = chooseLang;
    this.copyOriginal = copyOriginal;
    this.copyTranslation = copyTranslation;
    this.originalLayout = originalLayout;
    this.textOriginal = textOriginal;
    this.textTranslation = textTranslation;
    this.topBar = topBar;
    this.translationLayout = translationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls addView on it.
   */
  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind casts,
    // instead of parent; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all ten ids with views of the declared
   * types; a view of another class at an id fails the implicit generic cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id naming exactly the
    // view that was null.
    missingId: {
      // bottom_bar is checked first and translation_layout last; if several ids are absent, only
      // the earliest is named.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.change_lang;
      ChangeLanguageView changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.choose_lang;
      ChooseLanguageLayout chooseLang = ViewBindings.findChildViewById(rootView, id);
      if (chooseLang == null) {
        break missingId;
      }

      id = R.id.copy_original;
      TextView copyOriginal = ViewBindings.findChildViewById(rootView, id);
      if (copyOriginal == null) {
        break missingId;
      }

      id = R.id.copy_translation;
      TextView copyTranslation = ViewBindings.findChildViewById(rootView, id);
      if (copyTranslation == null) {
        break missingId;
      }

      id = R.id.original_layout;
      ConstraintLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.text_original;
      TextView textOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textOriginal == null) {
        break missingId;
      }

      id = R.id.text_translation;
      TextView textTranslation = ViewBindings.findChildViewById(rootView, id);
      if (textTranslation == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TranslateTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translation_layout;
      ConstraintLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups passed; this cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, bottomBar, changeLang,
          chooseLang, copyOriginal, copyTranslation, originalLayout, textOriginal, textTranslation,
          topBar, translationLayout);
    }
    // For example, a tree lacking text_translation passes the seven earlier lookups and leaves id
    // at R.id.text_translation, so the message is the fixed prefix plus that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
