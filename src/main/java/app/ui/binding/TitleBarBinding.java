/*
 * Binds the shared title bar's left icon, right text and title, but its root is whatever view the
 * caller supplies rather than one the layout creates. inflate adds the layout's views into the
 * given container and binds that container. As a result, getRoot returns the caller's own view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.base.R;

public final class TitleBarBinding implements ViewBinding {

    @NonNull
    public final ImageView leftIcon;

    /**
     * Typed as a plain View because bind accepts any root, including the container passed to
     * inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView title;

    private TitleBarBinding(
            @NonNull View rootView,
            @NonNull ImageView leftIcon,
            @NonNull TextView rightText,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightText = rightText;
        this.title = title;
    }

    // Inflates the title bar directly into the container and binds the container itself.
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // An explicit check, so a null container fails with the message parent before any
        // inflation happens, despite the annotation.
        if (container == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the container; calling it twice on the same
        // container adds a second set of views, and the binding still holds only one of each.
        inflater.inflate(R.layout.common_title_bar, container);
        return bind(container);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Lookups run left icon, right text, then title; id1 names the one that failed in the
        // exception below.
        int id1 = R.id.left_icon;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id1);
        if (leftIcon != null) {
            id1 = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id1);
            if (rightText != null) {
                id1 = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id1);
                if (title != null) {
                    return new TitleBarBinding(rootView, leftIcon, rightText, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id1)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
