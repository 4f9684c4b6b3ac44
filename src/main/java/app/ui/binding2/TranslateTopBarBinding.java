/*
 * Binds the translation top bar layout, `layout_top_bar_translate`, which has back and exchange
 * buttons, source and target language labels, a language list, a divider and a `ConstraintLayout`
 * `Group`. `inflate` builds the tree and hands the root to `bind`. `bind` resolves eight required
 * children in order and throws on the first missing one. The returned holder gives callers direct
 * field access, and `getRoot()` yields the top-level layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class TranslateTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView exchangeButton;

  @NonNull
  public final TextView langFrom;

  @NonNull
  public final RecyclerView langRecyclerView;

  @NonNull
  public final TextView langTo;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final Group translateGroup;

  private TranslateTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView exchangeButton,
      @NonNull TextView langFrom, @NonNull RecyclerView langRecyclerView,
      @NonNull TextView langTo, @NonNull View divider, @NonNull ConstraintLayout topBar,
      @NonNull Group translateGroup) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.exchangeButton = exchangeButton;
    this.langFrom = langFrom;
    this.langRecyclerView = langRecyclerView;
    this.langTo = langTo;
    this.divider = divider;
    this.topBar = topBar;
    this.translateGroup = translateGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TranslateTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done here only when asked, and a null parent is
    // allowed only with `attachToParent` false.
    View root = inflater.inflate(R.layout.layout_top_bar_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Every null check jumps out of this block, leaving `id` at the failed lookup. The order of
    // checks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.lang_from;
      TextView langFrom = ViewBindings.findChildViewById(rootView, id);
      if (langFrom == null) {
        break missingId;
      }

      id = R.id.lang_recyclerview;
      RecyclerView langRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (langRecyclerView == null) {
        break missingId;
      }

      id = R.id.lang_to;
      TextView langTo = ViewBindings.findChildViewById(rootView, id);
      if (langTo == null) {
        break missingId;
      }

      id = R.id.line;
      // This lookup is typed as a plain `View`, so any view class under `R.id.line` satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translate_group;
      // The `Group` is found by ID like the other children. Any element under that ID that is not
      // a `Group` fails the assignment with `ClassCastException`.
      Group translateGroup = ViewBindings.findChildViewById(rootView, id);
      if (translateGroup == null) {
        break missingId;
      }

      // Constructed only after all eight lookups succeed. The root must be a `ConstraintLayout`
      // for the cast to pass.
      return new TranslateTopBarBinding((ConstraintLayout) rootView, backButton, exchangeButton,
          langFrom, langRecyclerView, langTo, divider, topBar, translateGroup);
    }
    // Only a break reaches this line, so `id` is the first missing view and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
