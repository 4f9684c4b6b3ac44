/*
 * Binds the item_image_recog_dish_result layout. inflate builds the view tree and passes its root
 * to bind, which resolves four TextViews by id in the order calorie, desc, name, value. Only when
 * all four are present is the private constructor called; otherwise the first absent id becomes
 * the exception message. The root must be a ConstraintLayout for the final cast to succeed.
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

public final class ItemImageRecogDishResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calorie;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ItemImageRecogDishResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calorie, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.calorie = calorie;
    this.desc = desc;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageRecogDishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then expects to
    // be a ConstraintLayout.
    View root = inflater.inflate(R.layout.item_image_recog_dish_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageRecogDishResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.calorie;
      TextView calorie = ViewBindings.findChildViewById(rootView, id);
      if (calorie == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemImageRecogDishResultBinding((ConstraintLayout) rootView, calorie, desc, name,
          value);
    }
    // For example, with calorie and desc found but name absent, id is R.id.name here and
    // getResourceName gives its full name for the message; an id unknown to the resources would
    // throw from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
