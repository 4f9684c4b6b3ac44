/*
 * Wraps an inflated item_document_grid layout and holds its six required child views in final
 * fields. inflate builds the tree and passes it to bind. bind checks each ID in order and throws,
 * naming the first missing one, before any binding is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * ViewBinding for item_document_grid.xml
 */
public final class ItemDocumentGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView checker;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    /**
     * Typed as plain View, so a view of any class with ID split is accepted.
     */
    @NonNull
    public final View split;

    @NonNull
    public final TextView time;

    /**
     * Only bind calls this, and its arguments must follow this order. The order differs from the
     * folder binding's because this layout has split and no folder_more.
     */
    private ItemDocumentGridBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView checker,
            @NonNull ImageView icon,
            @NonNull TextView name,
            @NonNull TextView size,
            @NonNull View split,
            @NonNull TextView time) {
        this.root = root;
        this.checker = checker;
        this.icon = icon;
        this.name = name;
        this.size = size;
        this.split = split;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDocumentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached even when parent is given. Attaching is a separate
        // addView, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_document_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.checker;
        ImageView checker = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (checker == null) {
            break missingId;
        }

        id = R.id.icon;
        ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        id = R.id.name;
        TextView name = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            break missingId;
        }

        id = R.id.size;
        TextView size = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (size == null) {
            break missingId;
        }

        id = R.id.split;
        // There is no cast here, so this step can fail only by returning null, never by a type
        // mismatch.
        View split = ViewBindings.findChildViewById(rootView, id);
        if (split == null) {
            break missingId;
        }

        id = R.id.time;
        TextView time = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
            break missingId;
        }

        return new ItemDocumentGridBinding((ConstraintLayout) rootView, checker, icon, name, size,
                split, time);
        }
        // Example: if split is absent, checker through size are found, the block breaks with id
        // equal to R.id.split, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
