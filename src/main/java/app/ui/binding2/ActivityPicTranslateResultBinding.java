/*
 * Finds six named views of one layout and keeps typed references to them; three of them are views
 * of the app's own classes from the pangu view package. inflate builds a new tree with no parent
 * and passes it to bind, and bind may also be given a tree built elsewhere. Lookups run in a fixed
 * order and the first missing id aborts with an exception, so a returned binding has every field
 * set.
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
import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView;
import com.zenvenia.scanner.pangu.ui.view.ChooseLanguageLayout;
import com.zenvenia.scanner.pangu.ui.view.TranslateTitleBar;

/**
 * Binding for R.layout.activity_pic_translate_result: the picture translation result page.
 */
public final class ActivityPicTranslateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ChangeLanguageView changeLang;

  @NonNull
  public final ChooseLanguageLayout chooseLang;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final TextView share;

  @NonNull
  public final TranslateTitleBar topBar;

  private ActivityPicTranslateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ChangeLanguageView changeLang,
      @NonNull ChooseLanguageLayout chooseLang, @NonNull ConstraintLayout resultContent,
      @NonNull TextView share, @NonNull TranslateTitleBar topBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changeLang = changeLang;
    this.chooseLang = chooseLang;
    this.resultContent = resultContent;
    this.share = share;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pic_translate_result, null, false));
  }

  @NonNull
  public static ActivityPicTranslateResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.change_lang;
      // The result is cast to the declared type at this assignment, so a view that has the id but
      // is not a ChangeLanguageView throws ClassCastException before the null check is reached.
      ChangeLanguageView changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.choose_lang;
      ChooseLanguageLayout chooseLang = ViewBindings.findChildViewById(rootView, id);
      if (chooseLang == null) {
        break missingId;
      }

      id = R.id.result_content;
      ConstraintLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TranslateTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when all six children were found.
      return new ActivityPicTranslateResultBinding((ConstraintLayout) rootView, bottomLayout,
          changeLang, chooseLang, resultContent, share, topBar);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
