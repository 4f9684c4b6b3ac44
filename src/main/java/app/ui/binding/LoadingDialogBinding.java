/*
 * Gives typed access to the loading dialog's image and text, so dialog code need not look them up
 * by id. Both inflate overloads end in bind, which requires both children and casts the root to
 * ConstraintLayout. A root of another type therefore throws ClassCastException.
 */
package app.ui.binding;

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

import com.tools.app.base.R;

public final class LoadingDialogBinding implements ViewBinding {

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView loadingText;

    @NonNull
    private final ConstraintLayout rootView;

    private LoadingDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView loadingImage,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.loadingText = loadingText;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Lookups run in field order and id1 tracks the current one; the first null skips to the
        // throw, whose message carries that id's resource name.
        int id1 = R.id.loading;
        ImageView loading = ViewBindings.findChildViewById(rootView, id1);
        if (loading != null) {
            id1 = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id1);
            if (loadingText != null) {
                return new LoadingDialogBinding((ConstraintLayout) rootView, loading, loadingText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id1)));
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root rather than the parent, while the
        // parent can still shape its layout params.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException, so
            // callers that attach must pass a parent.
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
