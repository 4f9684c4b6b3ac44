/*
 * Wraps one inflated fragment_me layout tree and holds its required child views in typed final
 * fields, so callers look each view up only once. Both inflate overloads inflate the layout
 * resource and end in bind, and callers can also pass an existing tree straight to bind. bind
 * searches rootView for each required ID in a fixed order and casts each match to its field's
 * type. The first ID it cannot find stops the search and raises an exception naming that resource.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;

/**
 * ViewBinding for fragment_me.xml
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the rootView given to bind, cast to ConstraintLayout, so
     * bind fails with a ClassCastException if the tree's top view is any other type.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Each public view field holds the view bind found under the matching snake_case ID, for
     * example app_name for appName. It is never null on a built binding, because bind refuses to
     * construct one while any view is missing.
     */
    @NonNull
    public final ConstraintLayout about;

    @NonNull
    public final TextView appName;

    /**
     * Declared as ShapeableImageView, so the view with ID avatar must be that class or a subclass;
     * a plain ImageView there makes the cast in bind fail.
     */
    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ConstraintLayout contact;

    @NonNull
    public final ConstraintLayout feedback;

    @NonNull
    public final ImageView icAbout;

    @NonNull
    public final ImageView icContact;

    @NonNull
    public final ImageView icFeedback;

    @NonNull
    public final ImageView icLogout;

    @NonNull
    public final ImageView icLogoutVivo;

    @NonNull
    public final ImageView icManage;

    @NonNull
    public final ImageView icMyDocuments;

    @NonNull
    public final ImageView icOcr;

    @NonNull
    public final ImageView icShare;

    @NonNull
    public final ConstraintLayout logout;

    @NonNull
    public final ConstraintLayout logoutVivo;

    @NonNull
    public final ConstraintLayout manage;

    @NonNull
    public final ConstraintLayout myDocuments;

    @NonNull
    public final ConstraintLayout ocr;

    @NonNull
    public final ConstraintLayout share;

    @NonNull
    public final TextView titleNoVip;

    @NonNull
    public final ImageView vipBadge;

    @NonNull
    public final ConstraintLayout vipContainer;

    @NonNull
    public final TextView vipExpire;

    /**
     * Only bind calls this constructor. Many parameters share a type, so the argument order in
     * bind must match this list exactly; a swapped pair still compiles but puts one container into
     * another's field.
     */
    private FragmentMeBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout about,
            @NonNull TextView appName,
            @NonNull ShapeableImageView avatar,
            @NonNull ConstraintLayout contact,
            @NonNull ConstraintLayout feedback,
            @NonNull ImageView icAbout,
            @NonNull ImageView icContact,
            @NonNull ImageView icFeedback,
            @NonNull ImageView icLogout,
            @NonNull ImageView icLogoutVivo,
            @NonNull ImageView icManage,
            @NonNull ImageView icMyDocuments,
            @NonNull ImageView icOcr,
            @NonNull ImageView icShare,
            @NonNull ConstraintLayout logout,
            @NonNull ConstraintLayout logoutVivo,
            @NonNull ConstraintLayout manage,
            @NonNull ConstraintLayout myDocuments,
            @NonNull ConstraintLayout ocr,
            @NonNull ConstraintLayout share,
            @NonNull TextView titleNoVip,
            @NonNull ImageView vipBadge,
            @NonNull ConstraintLayout vipContainer,
            @NonNull TextView vipExpire) {
        this.root = root;
        this.about = about;
        this.appName = appName;
        this.avatar = avatar;
        this.contact = contact;
        this.feedback = feedback;
        this.icAbout = icAbout;
        this.icContact = icContact;
        this.icFeedback = icFeedback;
        this.icLogout = icLogout;
        this.icLogoutVivo = icLogoutVivo;
        this.icManage = icManage;
        this.icMyDocuments = icMyDocuments;
        this.icOcr = icOcr;
        this.icShare = icShare;
        this.logout = logout;
        this.logoutVivo = logoutVivo;
        this.manage = manage;
        this.myDocuments = myDocuments;
        this.ocr = ocr;
        this.share = share;
        this.titleNoVip = titleNoVip;
        this.vipBadge = vipBadge;
        this.vipContainer = vipContainer;
        this.vipExpire = vipExpire;
    }

    /**
     * Returns the very view that bind received, not a copy, so attaching or changing it affects
     * the bound tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attach. With a null parent, LayoutInflater ignores
     * layout_* attributes on the layout's top view, so those attributes have no effect on the
     * returned root.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the top view, but
        // attach stays false so the call returns the inflated root rather than the parent;
        // attaching, when asked for, happens below.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding over an already inflated tree. Lookups run in field order from about to
     * vip_expire, so when several views are missing, the exception names the first one in that
     * order.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block. The only exit without a break is the
        // return at its end, so the throw below runs only for a missing view.
        missingId: {
        // id is set before each lookup, not after, so at a break it already holds the ID that was
        // not found.
        id = R.id.about;
        // findChildViewById searches the views beneath rootView and returns null when none has the
        // ID. If a view with the ID has another type, the cast throws ClassCastException instead.
        ConstraintLayout about = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (about == null) {
            break missingId;
        }

        id = R.id.app_name;
        TextView appName = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (appName == null) {
            break missingId;
        }

        id = R.id.avatar;
        ShapeableImageView avatar = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            break missingId;
        }

        id = R.id.contact;
        ConstraintLayout contact = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (contact == null) {
            break missingId;
        }

        id = R.id.feedback;
        ConstraintLayout feedback = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (feedback == null) {
            break missingId;
        }

        id = R.id.ic_about;
        ImageView icAbout = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icAbout == null) {
            break missingId;
        }

        id = R.id.ic_contact;
        ImageView icContact = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icContact == null) {
            break missingId;
        }

        id = R.id.ic_feedback;
        ImageView icFeedback = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icFeedback == null) {
            break missingId;
        }

        id = R.id.ic_logout;
        ImageView icLogout = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icLogout == null) {
            break missingId;
        }

        id = R.id.ic_logout_vivo;
        ImageView icLogoutVivo = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icLogoutVivo == null) {
            break missingId;
        }

        id = R.id.ic_manage;
        ImageView icManage = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icManage == null) {
            break missingId;
        }

        id = R.id.ic_my_documents;
        ImageView icMyDocuments = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icMyDocuments == null) {
            break missingId;
        }

        id = R.id.ic_ocr;
        ImageView icOcr = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icOcr == null) {
            break missingId;
        }

        id = R.id.ic_share;
        ImageView icShare = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (icShare == null) {
            break missingId;
        }

        id = R.id.logout;
        ConstraintLayout logout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (logout == null) {
            break missingId;
        }

        id = R.id.logout_vivo;
        ConstraintLayout logoutVivo = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (logoutVivo == null) {
            break missingId;
        }

        id = R.id.manage;
        ConstraintLayout manage = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (manage == null) {
            break missingId;
        }

        id = R.id.my_documents;
        ConstraintLayout myDocuments = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (myDocuments == null) {
            break missingId;
        }

        id = R.id.ocr;
        ConstraintLayout ocr = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (ocr == null) {
            break missingId;
        }

        id = R.id.share;
        ConstraintLayout share = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (share == null) {
            break missingId;
        }

        id = R.id.title_no_vip;
        TextView titleNoVip = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (titleNoVip == null) {
            break missingId;
        }

        id = R.id.vip_badge;
        ImageView vipBadge = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (vipBadge == null) {
            break missingId;
        }

        id = R.id.vip_container;
        ConstraintLayout vipContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (vipContainer == null) {
            break missingId;
        }

        id = R.id.vip_expire;
        TextView vipExpire = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (vipExpire == null) {
            break missingId;
        }

        return new FragmentMeBinding((ConstraintLayout) rootView, about, appName, avatar, contact,
                feedback, icAbout, icContact, icFeedback, icLogout, icLogoutVivo, icManage,
                icMyDocuments, icOcr, icShare, logout, logoutVivo, manage, myDocuments, ocr, share,
                titleNoVip, vipBadge, vipContainer, vipExpire);
        }
        // Example: if the tree has every view except vip_expire, all earlier checks pass and the
        // last one breaks with id equal to R.id.vip_expire. getResourceName then turns that int
        // into the full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
