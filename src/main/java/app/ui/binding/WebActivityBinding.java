/*
 * Binds the web screen's back icon, content container, title and progress bar, so the activity can
 * reach them as typed fields. Either inflate overload produces a detached or attached root and
 * then calls bind. bind checks the four children in order and casts the root to ConstraintLayout.
 * The container field is a FrameLayout inside the layout, distinct from the outer root returned by
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.base.R;

public final class WebActivityBinding implements ViewBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Must resolve to a ProgressBar; a view of another type under this id throws
     * ClassCastException from the typed assignment in bind.
     */
    @NonNull
    public final ProgressBar webProgress;

    private WebActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton,
            @NonNull FrameLayout container,
            @NonNull TextView title,
            @NonNull ProgressBar webProgress) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.title = title;
        this.webProgress = webProgress;
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back unattached with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebActivityBinding bind(@NonNull View rootView) {
        // id1 moves through back, container, title and web_progress in turn; if title is absent
        // the throw reports the title id, and the web_progress lookup never runs.
        int id1 = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id1);
        if (back != null) {
            id1 = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id1);
            if (container != null) {
                id1 = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id1);
                if (title != null) {
                    id1 = R.id.web_progress;
                    ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id1);
                    if (webProgress != null) {
                        // The root cast happens only after all four lookups succeed, so a missing
                        // child is reported before a wrong root type.
                        return new WebActivityBinding((ConstraintLayout) rootView, back, container, title, webProgress);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id1)));
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root rather than the parent is returned, while a
        // given parent still supplies layout params.
        View root = inflater.inflate(R.layout.common_web_activity, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
