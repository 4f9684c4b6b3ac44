/*
 * Wraps an inflated item_document_folder layout and holds its six required child views, three
 * images and three text views, in final fields. inflate builds the tree and hands it to bind. bind
 * looks up each ID in a fixed order and builds the binding only when all six are found; otherwise
 * it throws an exception naming the first missing ID.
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
 * ViewBinding for item_document_folder.xml
 */
public final class ItemDocumentFolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Several IDs here, such as checker, icon and name, are also used by the file and grid item
     * bindings. Each binding resolves them only beneath its own root view, so the same ID in
     * different rows never clashes.
     */
    @NonNull
    public final ImageView checker;

    @NonNull
    public final ImageView folderMore;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView time;

    /**
     * Takes the root first, then each view in the order bind looks it up.
     */
    private ItemDocumentFolderBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView checker,
            @NonNull ImageView folderMore,
            @NonNull ImageView icon,
            @NonNull TextView name,
            @NonNull TextView size,
            @NonNull TextView time) {
        this.root = root;
        this.checker = checker;
        this.folderMore = folderMore;
        this.icon = icon;
        this.name = name;
        this.size = size;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDocumentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees the parent for layout params but never attaches. Attachment, when
        // asked for, is done by addView on the next lines, which fails on a null parent.
        View root = inflater.inflate(R.layout.item_document_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentFolderBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks this block with id still set to the missing ID, which
        // skips the return and reaches the throw.
        missingId: {
        id = R.id.checker;
        ImageView checker = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (checker == null) {
            break missingId;
        }

        id = R.id.folder_more;
        ImageView folderMore = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (folderMore == null) {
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

        return new ItemDocumentFolderBinding((ConstraintLayout) rootView, checker, folderMore, icon,
                name, size, time);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
