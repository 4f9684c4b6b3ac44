/*
 * Holds typed references to the views of the fragment_document layout, so callers can reach them
 * without doing their own id lookups. Both inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor, together with a nested RootDirBinding for the included
 * root_dir view. It stops at the first id it cannot find and throws a NullPointerException naming
 * that resource, so an instance exists only when every view is present. getRoot returns the top
 * ConstraintLayout, which the caller attaches or sets as content.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only code that
 * calls it. The fields point at the live views of the inflated tree, so they stay tied to that
 * tree.
 */
public final class DocumentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFolder;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView docAmount;

  @NonNull
  public final TextView docAmountPost;

  @NonNull
  public final TextView docAmountPre;

  @NonNull
  public final TextView docDelete;

  @NonNull
  public final ConstraintLayout docFooter;

  @NonNull
  public final ConstraintLayout docHeader;

  @NonNull
  public final TextView docMove;

  @NonNull
  public final TextView docRename;

  @NonNull
  public final TextView docShare;

  @NonNull
  public final TextView editClose;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout floating;

  @NonNull
  public final TextView folderDelete;

  @NonNull
  public final ConstraintLayout folderFloatingLayout;

  @NonNull
  public final TextView folderMove;

  @NonNull
  public final TextView folderRename;

  @NonNull
  public final LinearLayoutCompat pathContainer;

  @NonNull
  public final ConstraintLayout pathLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other fields, this is a nested binding and not a View. bind wraps the included
   * root_dir view with RootDirBinding.bind, so the caller reaches that layout's children through
   * this object's own fields.
   */
  @NonNull
  public final RootDirBinding rootDir;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TextView sortClose;

  @NonNull
  public final LinearLayout sortItems;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final TextView sortNameAsc;

  @NonNull
  public final TextView sortNameDesc;

  @NonNull
  public final TextView sortTimeAsc;

  @NonNull
  public final TextView sortTimeDesc;

  @NonNull
  public final ImageView style;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Takes views that bind has already checked for null and does no lookups itself. Many arguments
   * share the TextView type, so if the argument order here and in bind's call drift apart, views
   * would be stored in the wrong fields with no compile error.
   */
  private DocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFolder,
      @NonNull ImageView back, @NonNull TextView docAmount, @NonNull TextView docAmountPost,
      @NonNull TextView docAmountPre, @NonNull TextView docDelete,
      @NonNull ConstraintLayout docFooter, @NonNull ConstraintLayout docHeader,
      @NonNull TextView docMove, @NonNull TextView docRename, @NonNull TextView docShare,
      @NonNull TextView editClose, @NonNull TextView empty, @NonNull LinearLayout floating,
      @NonNull TextView folderDelete, @NonNull ConstraintLayout folderFloatingLayout,
      @NonNull TextView folderMove, @NonNull TextView folderRename,
      @NonNull LinearLayoutCompat pathContainer, @NonNull ConstraintLayout pathLayout,
      @NonNull RecyclerView recyclerView, @NonNull RootDirBinding rootDir,
      @NonNull EditText search, @NonNull TextView selectAll, @NonNull ImageView sort,
      @NonNull TextView sortClose, @NonNull LinearLayout sortItems,
      @NonNull ConstraintLayout sortLayout, @NonNull TextView sortNameAsc,
      @NonNull TextView sortNameDesc, @NonNull TextView sortTimeAsc,
      @NonNull TextView sortTimeDesc, @NonNull ImageView style,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.addFolder = addFolder;
    this.back = back;
    this.docAmount = docAmount;
    this.docAmountPost = docAmountPost;
    this.docAmountPre = docAmountPre;
    this.docDelete = docDelete;
    this.docFooter = docFooter;
    this.docHeader = docHeader;
    this.docMove = docMove;
    this.docRename = docRename;
    this.docShare = docShare;
    this.editClose = editClose;
    this.empty = empty;
    this.floating = floating;
    this.folderDelete = folderDelete;
    this.folderFloatingLayout = folderFloatingLayout;
    this.folderMove = folderMove;
    this.folderRename = folderRename;
    this.pathContainer = pathContainer;
    this.pathLayout = pathLayout;
    this.recyclerView = recyclerView;
    this.rootDir = rootDir;
    this.search = search;
    this.selectAll = selectAll;
    this.sort = sort;
    this.sortClose = sortClose;
    this.sortItems = sortItems;
    this.sortLayout = sortLayout;
    this.sortNameAsc = sortNameAsc;
    this.sortNameDesc = sortNameDesc;
    this.sortTimeAsc = sortTimeAsc;
    this.sortTimeDesc = sortTimeDesc;
    this.style = style;
    this.topBar = topBar;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which is the root of fragment_document, not any
   * parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so the inflater can build
    // layout params for the root. Attaching here would make inflate return the parent instead of
    // the layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    // Adds the root afterwards only when asked. A true flag requires a non-null parent, since
    // parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and control leaves the block, it
    // still holds the id that was missing.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error path below.
    // Only falling through every check reaches the constructor.
    missingId: {
      id = R.id.add_folder;
      // findChildViewById yields null when no view with this id exists under rootView. Its generic
      // return type lets the result be assigned to the declared view type without a cast.
      ImageView addFolder = ViewBindings.findChildViewById(rootView, id);
      if (addFolder == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.doc_amount;
      TextView docAmount = ViewBindings.findChildViewById(rootView, id);
      if (docAmount == null) {
        break missingId;
      }

      id = R.id.doc_amount_post;
      TextView docAmountPost = ViewBindings.findChildViewById(rootView, id);
      if (docAmountPost == null) {
        break missingId;
      }

      id = R.id.doc_amount_pre;
      TextView docAmountPre = ViewBindings.findChildViewById(rootView, id);
      if (docAmountPre == null) {
        break missingId;
      }

      id = R.id.doc_delete;
      TextView docDelete = ViewBindings.findChildViewById(rootView, id);
      if (docDelete == null) {
        break missingId;
      }

      id = R.id.doc_footer;
      ConstraintLayout docFooter = ViewBindings.findChildViewById(rootView, id);
      if (docFooter == null) {
        break missingId;
      }

      id = R.id.doc_header;
      ConstraintLayout docHeader = ViewBindings.findChildViewById(rootView, id);
      if (docHeader == null) {
        break missingId;
      }

      id = R.id.doc_move;
      TextView docMove = ViewBindings.findChildViewById(rootView, id);
      if (docMove == null) {
        break missingId;
      }

      id = R.id.doc_rename;
      TextView docRename = ViewBindings.findChildViewById(rootView, id);
      if (docRename == null) {
        break missingId;
      }

      id = R.id.doc_share;
      TextView docShare = ViewBindings.findChildViewById(rootView, id);
      if (docShare == null) {
        break missingId;
      }

      id = R.id.edit_close;
      TextView editClose = ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.floating;
      LinearLayout floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.folder_delete;
      TextView folderDelete = ViewBindings.findChildViewById(rootView, id);
      if (folderDelete == null) {
        break missingId;
      }

      id = R.id.folder_floating_layout;
      ConstraintLayout folderFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderFloatingLayout == null) {
        break missingId;
      }

      id = R.id.folder_move;
      TextView folderMove = ViewBindings.findChildViewById(rootView, id);
      if (folderMove == null) {
        break missingId;
      }

      id = R.id.folder_rename;
      TextView folderRename = ViewBindings.findChildViewById(rootView, id);
      if (folderRename == null) {
        break missingId;
      }

      id = R.id.path_container;
      LinearLayoutCompat pathContainer = ViewBindings.findChildViewById(rootView, id);
      if (pathContainer == null) {
        break missingId;
      }

      id = R.id.path_layout;
      ConstraintLayout pathLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_dir;
      // Found as a plain View because it is the root of an included layout. It is then wrapped by
      // its own binding rather than stored directly.
      View rootDir = ViewBindings.findChildViewById(rootView, id);
      if (rootDir == null) {
        break missingId;
      }
      // The nested bind works only on this subtree, and its result takes the place of the view in
      // the constructor call.
      RootDirBinding binding_rootDir = RootDirBinding.bind(rootDir);

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_close;
      TextView sortClose = ViewBindings.findChildViewById(rootView, id);
      if (sortClose == null) {
        break missingId;
      }

      id = R.id.sort_items;
      LinearLayout sortItems = ViewBindings.findChildViewById(rootView, id);
      if (sortItems == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_name_asc;
      TextView sortNameAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortNameAsc == null) {
        break missingId;
      }

      id = R.id.sort_name_desc;
      TextView sortNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortNameDesc == null) {
        break missingId;
      }

      id = R.id.sort_time_asc;
      TextView sortTimeAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeAsc == null) {
        break missingId;
      }

      id = R.id.sort_time_desc;
      TextView sortTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeDesc == null) {
        break missingId;
      }

      id = R.id.style;
      ImageView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if bind was given a root of another type,
      // even when every child was found.
      return new DocumentBinding((ConstraintLayout) rootView, addFolder, back, docAmount,
          docAmountPost, docAmountPre, docDelete, docFooter, docHeader, docMove, docRename,
          docShare, editClose, empty, floating, folderDelete, folderFloatingLayout, folderMove,
          folderRename, pathContainer, pathLayout, recyclerView, binding_rootDir, search, selectAll,
          sort, sortClose, sortItems, sortLayout, sortNameAsc, sortNameDesc, sortTimeAsc,
          sortTimeDesc, style, topBar);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name; for
    // example, if the first missing view is back, the message ends in id/back. It throws
    // Resources.NotFoundException when the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the checks stop at the first
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
