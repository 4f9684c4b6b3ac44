/*
 * Extension helpers for views cover several tasks: Glide image loading, a press-to-shrink touch
 * animation, outline clipping to rounded corners, dp-to-px conversion, finding a FragmentActivity
 * behind a context, and a toast with a custom layout. The image loader binds its request to a
 * lifecycle owner when one is usable, and otherwise loads through the application context. For
 * that owner it falls back on getFragmentActivity, and clipToRoundedCorners relies on dpToPxFloat.
 * The toast helpers keep the last toast in file-level state, so each call cancels the previous
 * one.
 */
package com.tools.app.common

import com.bumptech.glide.load.Transformation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Outline
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tools.app.appContext
import com.tools.app.base.R

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 保留两位小数，向下取整
 */
private val decimalFormat = DecimalFormat("#.##").apply { roundingMode = RoundingMode.DOWN }

/**
 * ImageView加载网络图片工具类
 * @param url 网络图片链接
 * @param placeholder 占位图
 * @param transformation 自定义转换
 */
fun ImageView.loadImage(url: String?, placeholder: Int = 0, transformation: Transformation<Bitmap>? = null) {
    // The lifecycle owner set on the view tree comes first; if none is set, the activity found
    // through the view's context counts only when it implements LifecycleOwner.
    val owner = ViewTreeLifecycleOwner.get(this)
        ?: getFragmentActivity() as? LifecycleOwner

    // The request is tied to this view only when an owner exists and is at least CREATED. With no
    // owner, or one that is destroyed or not yet created, the load goes through the application
    // context instead.
    if (owner != null && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        val request = Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .dontAnimate()
        // A null transformation leaves Glide's default handling, and the default placeholder of 0
        // is passed straight to Glide.
        if (transformation != null) {
            request.transform(transformation)
        }
        request.into(this)
    } else {
        // This fallback path is scoped to the application rather than to any screen's lifecycle.
        val request = Glide.with(appContext)
            .load(url)
            .placeholder(placeholder)
            .dontAnimate()
        if (transformation != null) {
            request.transform(transformation)
        }
        request.into(this)
    }
}

/**
 * 为视图添加点击缩放动画效果。
 *
 * @param scale 点击时视图的缩放比例，默认为0.9f。
 * @param duration 缩放动画的持续时间，默认为150ms。
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addClickScale(scale: Float = 0.9f, duration: Long = 150L) {
    // The listener animates the scale and then forwards the event to the view's own onTouchEvent,
    // so normal click handling still runs. The listener's return value is whatever onTouchEvent
    // returns.
    setOnTouchListener { v, event ->
        when (event.action) {
            // 按下时缩放
            MotionEvent.ACTION_DOWN -> {
                // The view shrinks from whatever scale it currently has, so a quick re-press does
                // not jump back to 1 first.
                this
                    .animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(duration)
                    .start()
            }
            // 抬起或取消时恢复
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                // Scale goes back to 1 on both release and cancel, so a parent taking over the
                // gesture does not leave the view shrunk. Move and other actions change nothing.
                this
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
                    .start()
            }
        }
        // 继续传递事件给视图自身处理
        return@setOnTouchListener this.onTouchEvent(event)
    }
}

/**
 * 为视图设置圆角效果。
 *
 * @param radius 圆角的半径，单位为dp。
 */
fun View.clipToRoundedCorners(radius: Float) {
    // Without clipping to the outline, the rounded rectangle would only shape the shadow and would
    // not cut the content.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline?) {
            // Width and height are read on each outline query, so the corners follow later size
            // changes. The radius is converted from dp every time, so 8f at density 2.0 gives
            // 16px.
            outline?.setRoundRect(0, 0, this@clipToRoundedCorners.width, this@clipToRoundedCorners.height, radius.dpToPxFloat)
        }
    }
}

/**
 * 为视图设置圆角效果。
 *
 * @param radius 圆角的半径，单位为px。
 */
fun View.clipToRoundedCornersPx(radius: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline?) {
            // This works like the dp version, except the radius is used as pixels with no
            // conversion.
            outline?.setRoundRect(0, 0, this@clipToRoundedCornersPx.width, this@clipToRoundedCornersPx.height, radius)
        }
    }
}

/**
 * 扩展属性：将dp转换为px。
 *
 * @receiver Int dp值。
 * @return Int px值。
 */
val Int.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * 扩展属性：将dp转换为px，以Float类型返回，适用于需要精确计算的场景。
 *
 * @receiver Float dp值。
 * @return Float px值。
 */
val Float.dpToPxFloat: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics
    )

/**
 * 扩展函数：从视图上下文中获取FragmentActivity实例。
 *
 * @receiver View 上下文中包含FragmentActivity的视图。
 * @return FragmentActivity? 返回找到的FragmentActivity实例，如果无法找到则返回null。
 */
fun View.getFragmentActivity(): FragmentActivity? {
    // The search starts from the view's own context, which may be a theme wrapper around the
    // activity.
    return findFragmentActivity(context)
}

/**
 * 辅助函数：递归查找并返回给定上下文中的FragmentActivity实例。
 *
 * @param context 用来开始查找FragmentActivity的上下文。
 * @return FragmentActivity? 返回找到的FragmentActivity实例，如果无法找到则返回null。
 */
tailrec fun findFragmentActivity(context: Context?): FragmentActivity? {
    // Each step unwraps one layer, either an AppCompat or a framework ContextThemeWrapper, until a
    // FragmentActivity is reached. Any other context, including null, ends the search with null,
    // and tailrec turns the recursion into a loop.
    return when {
        context is FragmentActivity -> context

        context is ContextThemeWrapper -> findFragmentActivity(context.baseContext)

        context is android.view.ContextThemeWrapper -> findFragmentActivity(context.baseContext)

        else -> null
    }
}

/**
 * Holds the toast most recently shown, so the next call can cancel it and leave one custom toast
 * on screen.
 */
private var currentToast: Toast? = null

/**
 * 显示 Toast 消息。
 *
 * @param content 要显示的消息内容，类型为 CharSequence。
 * @param textGravity 文本的对齐方式，默认为 Gravity.LEFT。
 * @param time Toast 显示的时长，默认为 Toast.LENGTH_LONG。
 */
fun showToast(content: CharSequence, textGravity: Int = Gravity.LEFT, time: Int = Toast.LENGTH_LONG) {
    // Cancelling first hides the previous toast at once instead of letting rapid calls queue up.
    currentToast?.cancel()
    currentToast = Toast.makeText(appContext, content, time)
    // Inflating with a null parent means the root layout params in view_toast are not applied.
    val toastView: View = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null)
    toastView.findViewById<TextView>(R.id.toast_content).apply {
        text = content
        gravity = textGravity
    }
    // The custom view replaces the default text layout that makeText created; makeText here
    // supplies only the instance and the duration.
    currentToast?.setView(toastView)
    // The toast is always centred on screen; textGravity only aligns the text inside the view.
    currentToast?.setGravity(Gravity.CENTER, 0, 0)
    currentToast?.show()
}

/**
 * 显示 Toast 消息（通过资源 ID）。
 *
 * @param stringResId 要显示的消息内容的资源 ID。
 * @param textGravity 文本的对齐方式，默认为 Gravity.LEFT。
 * @param time Toast 显示的时长，默认为 Toast.LENGTH_LONG。
 */
fun showToastRes(stringResId: Int, textGravity: Int = Gravity.LEFT, time: Int = Toast.LENGTH_LONG) {
    // The string is resolved against the application context, not an activity's.
    showToast(appContext.getString(stringResId), textGravity, time)
}

/**
 * 是否为空
 */
fun RecyclerView.Adapter<*>.isEmpty() = itemCount == 0
