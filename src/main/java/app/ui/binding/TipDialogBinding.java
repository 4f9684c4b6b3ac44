/*
 * Collects the tip dialog's title, two content texts, close icon and three buttons into one
 * object, so dialog code can set text and listeners without id lookups. Construction goes only
 * through bind, reached directly or through inflate. bind yields a binding only when all seven
 * children exist under the root. dialogLayout and rootView are the same root view, so the layout
 * is reachable both by name and through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.tools.app.base.R;

public final class TipDialogBinding implements ViewBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView contentSecond;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final TextView leftButton;

    /**
     * oneButton is the only MaterialButton; the left and right buttons are plain TextViews, so
     * Material-specific calls apply only to it.
     */
    @NonNull
    public final MaterialButton oneButton;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final TextView title;

    private TipDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull ConstraintLayout dialogLayout,
            @NonNull TextView content,
            @NonNull TextView contentSecond,
            @NonNull TextView leftButton,
            @NonNull MaterialButton oneButton,
            @NonNull TextView rightButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dialogLayout = dialogLayout;
        this.content = content;
        this.contentSecond = contentSecond;
        this.leftButton = leftButton;
        this.oneButton = oneButton;
        this.rightButton = rightButton;
        this.title = title;
    }

    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipDialogBinding bind(@NonNull View rootView) {
        // Each found view advances id1 before the next lookup, so id1 names whichever view was
        // missing when control falls through. For example, with close, tv_content and tv_content_2
        // present but tv_dialog_btn_left absent, the message names tv_dialog_btn_left.
        int id1 = R.id.close;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id1);
        if (closeButton != null) {
            // The root is cast here, before the remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even when every child is present.
            ConstraintLayout dialogLayout = (ConstraintLayout) rootView;
            id1 = R.id.tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id1);
            if (content != null) {
                id1 = R.id.tv_content_2;
                TextView contentSecond = ViewBindings.findChildViewById(rootView, id1);
                if (contentSecond != null) {
                    id1 = R.id.tv_dialog_btn_left;
                    TextView leftButton = ViewBindings.findChildViewById(rootView, id1);
                    if (leftButton != null) {
                        id1 = R.id.tv_dialog_btn_one;
                        // The generic result of findChildViewById is cast to the declared type, so
                        // a view with this id that is not a MaterialButton throws
                        // ClassCastException rather than the missing-view exception.
                        MaterialButton oneButton = ViewBindings.findChildViewById(rootView, id1);
                        if (oneButton != null) {
                            id1 = R.id.tv_dialog_btn_right;
                            TextView rightButton = ViewBindings.findChildViewById(rootView, id1);
                            if (rightButton != null) {
                                id1 = R.id.tv_title;
                                TextView title = ViewBindings.findChildViewById(rootView, id1);
                                if (title != null) {
                                    return new TipDialogBinding((ConstraintLayout) rootView, closeButton, dialogLayout, content, contentSecond, leftButton, oneButton, rightButton, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName turns the numeric id into its resource
        // name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id1)));
    }

    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, while
        // passing parent still lets it produce layout params; attaching is then done by hand.
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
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
