/*
 * Binds one item_document_file layout tree to typed fields: two ImageViews and five TextViews.
 * inflate creates the tree from the layout resource, adds it to a parent if asked, and passes it
 * to bind. bind checks the seven IDs in order, casting each match to its field's type. It builds
 * the binding only when all seven are present; otherwise it throws, naming the first ID it could
 * not find.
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
 * ViewBinding for item_document_file.xml
 */
public final class ItemDocumentFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Like every view field here, this is non-null after bind and fixed for the binding's life.
     * bind casts to the field's type, so the layout's view must match it.
     */
    @NonNull
    public final ImageView checker;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView type;

    /**
     * Private, so instances come only from bind. Several TextView parameters sit next to each
     * other, so the call in bind must keep this exact order.
     */
    private ItemDocumentFileBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView checker,
            @NonNull TextView count,
            @NonNull ImageView icon,
            @NonNull TextView name,
            @NonNull TextView size,
            @NonNull TextView time,
            @NonNull TextView type) {
        this.root = root;
        this.checker = checker;
        this.count = count;
        this.icon = icon;
        this.name = name;
        this.size = size;
        this.time = time;
        this.type = type;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDocumentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the item root itself, while parent still
        // supplies layout params. The addView below does the attaching and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_document_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentFileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.checker;
        ImageView checker = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (checker == null) {
            break missingId;
        }

        id = R.id.count;
        TextView count = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (count == null) {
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

        id = R.id.time;
        TextView time = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
            break missingId;
        }

        id = R.id.type;
        TextView type = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (type == null) {
            break missingId;
        }

        return new ItemDocumentFileBinding((ConstraintLayout) rootView, checker, count, icon, name,
                size, time, type);
        }
        // Example: a tree missing only the view with ID size passes checker, count, icon and name,
        // then breaks with id equal to R.id.size, which this message names.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
