/*
 * Binds the item_capture_mode layout to a wrapper holding its top ConstraintLayout and its single
 * required TextView. inflate inflates the layout and hands the result to bind, which finds the
 * view with ID mode or throws.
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

/**
 * ViewBinding for item_capture_mode.xml
 */
public final class ItemCaptureModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView mode;

    private ItemCaptureModeBinding(@NonNull ConstraintLayout root, @NonNull TextView mode) {
        this.root = root;
        this.mode = mode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists here. parent must be non-null when attachToParent is
     * true, and the root is added by hand so bind gets the inflated view rather than the parent.
     */
    @NonNull
    public static ItemCaptureModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_capture_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaptureModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.mode;
        TextView mode = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (mode == null) {
            break missingId;
        }

        return new ItemCaptureModeBinding((ConstraintLayout) rootView, mode);
        }
        // Reached only when no view with ID mode sits beneath rootView; the message carries that
        // ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
