/*
 * Binds the fragment_camera layout, whose root is a FrameLayout, to typed fields. They cover a
 * CameraX PreviewView, a Lottie animation with its container and close image, a permission text,
 * and a zoom controller with its ratio text. inflate builds the tree from the layout resource and
 * delegates to bind, and bind can also be called on a tree inflated elsewhere. bind checks all
 * seven ids in declaration order and stops at the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class CameraFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeLottie;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout lottiePart;

  @NonNull
  public final TextView permission;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout zoomController;

  @NonNull
  public final TextView zoomRatio;

  private CameraFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeLottie,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout lottiePart,
      @NonNull TextView permission, @NonNull PreviewView previewView,
      @NonNull ConstraintLayout zoomController, @NonNull TextView zoomRatio) {
    this.rootView = rootView;
    this.closeLottie = closeLottie;
    this.lottie = lottie;
    this.lottiePart = lottiePart;
    this.permission = permission;
    this.previewView = previewView;
    this.zoomController = zoomController;
    this.zoomRatio = zoomRatio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView is called afterwards. The inflater itself never
    // attaches, so the root cannot be added twice.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The seven lookups run in sequence, and the first null breaks to the throw with id left at
    // that view. Example: with close_lottie, lottie and lottie_part present but permission absent,
    // id equals R.id.permission. The message then reads the prefix plus its resource name in
    // package:id/permission form.
    missingId: {
      id = R.id.close_lottie;
      ImageView closeLottie = ViewBindings.findChildViewById(rootView, id);
      if (closeLottie == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_part;
      ConstraintLayout lottiePart = ViewBindings.findChildViewById(rootView, id);
      if (lottiePart == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.zoom_controller;
      ConstraintLayout zoomController = ViewBindings.findChildViewById(rootView, id);
      if (zoomController == null) {
        break missingId;
      }

      id = R.id.zoom_ratio;
      TextView zoomRatio = ViewBindings.findChildViewById(rootView, id);
      if (zoomRatio == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view, so every @NonNull field is set.
      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new CameraFragmentBinding((FrameLayout) rootView, closeLottie, lottie, lottiePart,
          permission, previewView, zoomController, zoomRatio);
    }
    // getResourceName turns the failed numeric id back into its name for the message, and it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
