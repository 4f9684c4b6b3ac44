/*
 * Wraps the views of the language chooser layout in typed fields, so callers reach the panel, list
 * and title without repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind resolves every required child, or throws one exception naming the first missing id. After
 * that the binding only holds references and never looks views up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.base.R;

public final class LanguageChooserBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout panel;

    /**
     * rootView and content always reference the same object, the root passed to bind, so getRoot()
     * and content are interchangeable.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private LanguageChooserBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout panel,
            @NonNull ConstraintLayout content,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.panel = panel;
        this.content = content;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static LanguageChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // the inflated view, not the parent, is returned; attaching is then done by hand, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_choose_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageChooserBinding bind(@NonNull View rootView) {
        // id1 always holds the id of the lookup in progress, so when a check fails the throw names
        // that view; with panel found but no recyclerview, the message names recyclerview.
        int id1 = R.id.panel;
        ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id1);
        if (panel != null) {
            // The root is cast only after panel is found, so a root that is not a ConstraintLayout
            // throws ClassCastException at this point.
            ConstraintLayout content = (ConstraintLayout) rootView;
            id1 = R.id.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id1);
            if (recyclerView != null) {
                id1 = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id1);
                if (title != null) {
                    return new LanguageChooserBinding(content, panel, content, recyclerView, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id1)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
