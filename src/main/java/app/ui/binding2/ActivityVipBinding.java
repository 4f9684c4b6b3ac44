/*
 * Wraps the views of the activity_vip layout in one object, so callers reach each required child
 * through a typed final field instead of repeated id lookups. Both inflate overloads build the
 * view tree from the layout and hand its root to bind. bind looks up all twenty-seven children by
 * id in a fixed order and constructs the binding only when every one is found. The first lookup
 * that returns null stops the search and raises a NullPointerException naming that id, so a partly
 * filled binding is never returned. Instances never change after construction, and getRoot returns
 * the ConstraintLayout that was given to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.app.R;

public final class ActivityVipBinding implements ViewBinding {

  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns the
   * concrete ConstraintLayout type to satisfy ViewBinding.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout agreeLayer;

  @NonNull public final TextView alipay;

  @NonNull public final ImageView back;

  @NonNull public final Barrier barrier;

  @NonNull public final ConstraintLayout bottom;

  @NonNull public final CheckBox checkbox;

  @NonNull public final TextView checkboxText;

  @NonNull public final RecyclerView commentsRecyclerView;

  @NonNull public final TextView findAccount;

  /**
   * The four indicator views are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull public final View indicator0;

  @NonNull public final View indicator1;

  @NonNull public final View indicator2;

  @NonNull public final View indicator3;

  @NonNull public final View line;

  @NonNull public final TextView payBtn;

  @NonNull public final TextView payBtnBadge;

  @NonNull public final TextView payBtnTip;

  @NonNull public final Barrier payTypeBarrier;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Holds the stub as it was found at bind time. After ViewStub.inflate runs, the stub is removed
   * from its parent, and this field still refers to the detached stub rather than to the inflated
   * content.
   */
  @NonNull public final ViewStub style2Stub;

  /**
   * Bound from the layout id viewpager, not from an id matching the field name.
   */
  @NonNull public final ViewPager2 viewPager;

  @NonNull public final TextView vipPrivilege;

  @NonNull public final TextView vipPrivilege1;

  @NonNull public final TextView vipPrivilege2;

  @NonNull public final TextView vipPrivilege3;

  @NonNull public final TextView vipPrivilege4;

  @NonNull public final TextView wechat;

  /**
   * Private so that bind is the only way to create an instance, and every argument has already
   * passed a null check. Many parameters share a type, so a reordering here that is not mirrored
   * in the call at the end of bind still compiles but wires views to the wrong fields.
   */
  private ActivityVipBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreeLayer,
      @NonNull TextView alipay,
      @NonNull ImageView back,
      @NonNull Barrier barrier,
      @NonNull ConstraintLayout bottom,
      @NonNull CheckBox checkbox,
      @NonNull TextView checkboxText,
      @NonNull RecyclerView commentsRecyclerView,
      @NonNull TextView findAccount,
      @NonNull View indicator0,
      @NonNull View indicator1,
      @NonNull View indicator2,
      @NonNull View indicator3,
      @NonNull View line,
      @NonNull TextView payBtn,
      @NonNull TextView payBtnBadge,
      @NonNull TextView payBtnTip,
      @NonNull Barrier payTypeBarrier,
      @NonNull RecyclerView recyclerView,
      @NonNull ViewStub style2Stub,
      @NonNull ViewPager2 viewPager,
      @NonNull TextView vipPrivilege,
      @NonNull TextView vipPrivilege1,
      @NonNull TextView vipPrivilege2,
      @NonNull TextView vipPrivilege3,
      @NonNull TextView vipPrivilege4,
      @NonNull TextView wechat) {
    this.rootView = rootView;
    this.agreeLayer = agreeLayer;
    this.alipay = alipay;
    this.back = back;
    this.barrier = barrier;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.commentsRecyclerView = commentsRecyclerView;
    this.findAccount = findAccount;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.line = line;
    this.payBtn = payBtn;
    this.payBtnBadge = payBtnBadge;
    this.payBtnTip = payBtnTip;
    this.payTypeBarrier = payTypeBarrier;
    this.recyclerView = recyclerView;
    this.style2Stub = style2Stub;
    this.viewPager = viewPager;
    this.vipPrivilege = vipPrivilege;
    this.vipPrivilege1 = vipPrivilege1;
    this.vipPrivilege2 = vipPrivilege2;
    this.vipPrivilege3 = vipPrivilege3;
    this.vipPrivilege4 = vipPrivilege4;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout root itself, which bind needs, rather
    // than parent. Passing parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation. If attachToParent is true while parent is null, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that was not found. The lookup order therefore decides which id is
    // reported: if both pay_btn and wechat are absent, the message names pay_btn.
    missingId: {
      id = R.id.agree_layer;
      // findChildViewById searches the views under rootView and yields null when no view has the
      // id, which sends control to the error path.
      ConstraintLayout agreeLayer = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayer == null) {
        break missingId;
      }

      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.find_account;
      TextView findAccount = ViewBindings.findChildViewById(rootView, id);
      if (findAccount == null) {
        break missingId;
      }

      id = R.id.indicator0;
      View indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_btn_badge;
      TextView payBtnBadge = ViewBindings.findChildViewById(rootView, id);
      if (payBtnBadge == null) {
        break missingId;
      }

      id = R.id.pay_btn_tip;
      TextView payBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (payBtnTip == null) {
        break missingId;
      }

      id = R.id.pay_type_barrier;
      Barrier payTypeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payTypeBarrier == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.style2_stub;
      // If the stub was already inflated before binding, it is no longer in the tree, and this
      // lookup can fail or find a view of another type.
      ViewStub style2Stub = ViewBindings.findChildViewById(rootView, id);
      if (style2Stub == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_privilege;
      TextView vipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege == null) {
        break missingId;
      }

      id = R.id.vip_privilege1;
      TextView vipPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege1 == null) {
        break missingId;
      }

      id = R.id.vip_privilege2;
      TextView vipPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege2 == null) {
        break missingId;
      }

      id = R.id.vip_privilege3;
      TextView vipPrivilege3 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege3 == null) {
        break missingId;
      }

      id = R.id.vip_privilege4;
      TextView vipPrivilege4 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege4 == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The root cast happens here rather
      // than first, so a missing child is reported before a wrong root type.
      return new ActivityVipBinding((ConstraintLayout) rootView, agreeLayer, alipay, back, barrier,
          bottom, checkbox, checkboxText, commentsRecyclerView, findAccount, indicator0, indicator1,
          indicator2, indicator3, line, payBtn, payBtnBadge, payBtnTip, payTypeBarrier,
          recyclerView, style2Stub, viewPager, vipPrivilege, vipPrivilege1, vipPrivilege2,
          vipPrivilege3, vipPrivilege4, wechat);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so callers never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
