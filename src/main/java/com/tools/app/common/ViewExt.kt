/*
 * Extensions for view binding and for suspending until a view or lifecycle callback fires. The
 * inflate helpers lazily call the binding class's static inflate(LayoutInflater) by reflection, so
 * the binding is built on first access. awaitOnGlobalLayout and withNextResumed register a
 * one-shot listener, resume the coroutine from it, and unregister it both when it fires and on
 * cancellation. visibleDelay launches a coroutine that shows views after a delay.
 */
package com.tools.app.common

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 通过反射调用ViewBinding的inflate创建绑定
 */
inline fun <reified T : ViewBinding> Fragment.inflate() = lazy {
    // Reflection throws NoSuchMethodException if T lacks a static inflate(LayoutInflater).
    T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
}

/**
 * 通过反射调用ViewBinding的inflate创建绑定
 */
inline fun <reified T : ViewBinding> Activity.inflate() = lazy {
    T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
}

/**
 * 等待下一次全局布局完成
 */
suspend fun View.awaitOnGlobalLayout() = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first keeps a later layout pass from resuming the continuation
            // a second time.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            continuation.resume(Unit)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    continuation.invokeOnCancellation {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

/**
 * 在下一次进入resumed状态时执行block
 */
suspend fun <T> LifecycleOwner.withNextResumed(block: () -> T): T = suspendCancellableCoroutine { continuation ->
    val observer = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            // block runs inside the onResume callback, before the coroutine resumes with its
            // result.
            continuation.resume(block())
        }
    }
    lifecycle.addObserver(observer)
    continuation.invokeOnCancellation {
        lifecycle.removeObserver(observer)
    }
}

/**
 * 延迟delay毫秒后设置View为可见
 */
fun CoroutineScope.visibleDelay(delay: Long, vararg views: View) {
    launch {
        delay(delay)
        for (v in views) {
            v.isVisible = true
        }
    }
}
