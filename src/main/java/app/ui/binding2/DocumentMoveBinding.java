/*
 * Holds typed references to the views of the activity_document_move layout. The inflate overloads
 * build the tree and pass it to bind, which finds eight children in order. The view at
 * R.id.root_dir is not stored directly but wrapped by RootDirBinding.bind, so rootDir exposes that
 * nested binding. Any missing id ends bind with a NullPointerException naming it, and no binding
 * is created.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvenia.scanner.pangu.view.TitleBar;
import com.tools.app.R;

public final class DocumentMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createFolderButton;

  @NonNull
  public final ConstraintLayout docFooter;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final LinearLayoutCompat pathContainer;

  @NonNull
  public final ConstraintLayout pathLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding built for the subtree at R.id.root_dir rather than that view itself.
   */
  @NonNull
  public final RootDirBinding rootDir;

  @NonNull
  public final TitleBar titleBar;

  private DocumentMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createFolderButton, @NonNull ConstraintLayout docFooter,
      @NonNull TextView moveButton, @NonNull LinearLayoutCompat pathContainer,
      @NonNull ConstraintLayout pathLayout, @NonNull RecyclerView recyclerView,
      @NonNull RootDirBinding rootDir, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.createFolderButton = createFolderButton;
    this.docFooter = docFooter;
    this.moveButton = moveButton;
    this.pathContainer = pathContainer;
    this.pathLayout = pathLayout;
    this.recyclerView = recyclerView;
    this.rootDir = rootDir;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only lends layout params. Attaching is done
    // by addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_document_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentMoveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.create_folder_btn;
      TextView createFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (createFolderButton == null) {
        break missingId;
      }

      id = R.id.doc_footer;
      ConstraintLayout docFooter = ViewBindings.findChildViewById(rootView, id);
      if (docFooter == null) {
        break missingId;
      }

      id = R.id.move_btn;
      TextView moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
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
      View rootDir = ViewBindings.findChildViewById(rootView, id);
      if (rootDir == null) {
        break missingId;
      }
      // The root_dir view is handed to RootDirBinding.bind right after it is found and before
      // title_bar is checked, so that nested binding is built even when title_bar turns out to be
      // missing.
      RootDirBinding binding_rootDir = RootDirBinding.bind(rootDir);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException only after every lookup has succeeded.
      return new DocumentMoveBinding((ConstraintLayout) rootView, createFolderButton, docFooter,
          moveButton, pathContainer, pathLayout, recyclerView, binding_rootDir, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
