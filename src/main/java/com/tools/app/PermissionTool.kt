/*
 * Checks and requests Android runtime permissions, and can show an explanation overlay on the
 * activity while the system dialog is up. requestPermission returns at once if the permission is
 * already held. Otherwise it registers a one-off result launcher and a lifecycle observer, may add
 * the overlay, and then launches the request. The overlay, the ids of its two text views and the
 * preferences live on the object, so only the newest overlay is tracked. The storage helpers
 * choose the media-images permission on API 33 and later, and a private chain asks for each
 * permission in a list once, saving asked ones in preferences.
 */
package com.tools.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.tools.app.utils.Logger
import java.util.UUID

@SuppressLint("StaticFieldLeak")
object PermissionTool {
    /**
     * Shared by every request, so it only refers to the overlay added most recently.
     */
    private var overlayView: View? = null
    /**
     * Set in showRationaleOverlay each time an overlay is built, and zero until then.
     */
    private var permissionDescViewId: Int = 0
    private var permissionNameViewId: Int = 0

    /**
     * Created on first use, so appContext must be assigned before any preference is read or
     * written.
     */
    private val preferences by lazy { appContext.getSharedPreferences("permission", Context.MODE_PRIVATE) }

    /**
     * Stops at the first permission that isn't granted; with no arguments it returns true.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(appContext, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Picks the same permission as hasStoragePermission, so a storage check and a storage request
     * agree.
     */
    fun requestStoragePermission(activity: FragmentActivity, permissionDesc: String, onGranted: (() -> Unit)?, onDeny: ((Boolean) -> Unit)?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(activity, Manifest.permission.READ_MEDIA_IMAGES, permissionDesc, onGranted, onDeny)
        } else {
            requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, permissionDesc, onGranted, onDeny)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context, not
     * an activity; runCatching swallows any failure to start.
     */
    fun openAppSettings() {
        runCatching {
            appContext.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", appContext.packageName, null)
            })
        }
    }

    /**
     * If the permission is held, onGranted runs at once. Otherwise the result callback later calls
     * onGranted or onDeny. onDeny gets true when Android would no longer show a rationale after
     * the denial, as happens when the user chose not to be asked again.
     */
    fun requestPermission(activity: FragmentActivity, permission: String, permissionDesc: String, onGranted: (() -> Unit)?, onDeny: ((Boolean) -> Unit)?) {
        if (hasPermissions(permission)) {
            onGranted?.invoke()
            return
        }

        // Declared before they are assigned so that the result callback and the observer can each
        // unregister both.
        var launcher: ActivityResultLauncher<String>? = null
        var observer: LifecycleEventObserver? = null

        // The random key keeps each registration apart. A launcher registered straight on the
        // registry isn't bound to a lifecycle, so it is unregistered by hand here and in the
        // ON_DESTROY branch.
        launcher = activity.activityResultRegistry.register(
            "activity_rq#" + UUID.randomUUID(),
            ActivityResultContracts.RequestPermission()
        ) { result ->
            Logger.d("PermissionTool result $result")
            // Takes the overlay off its parent before either callback runs.
            overlayView?.parent?.let { (it as? ViewGroup)?.removeView(overlayView) }
            overlayView = null
            if (result) {
                onGranted?.invoke()
            } else {
                onDeny?.invoke(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
            }
            launcher?.unregister()
            observer?.let { activity.lifecycle.removeObserver(it) }
        }
        // The system dialog pauses the activity. The overlay is removed on the first resume after
        // a pause, such as when the user returns from the dialog.
        var hasPaused = false
        observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    hasPaused = true
                }
                Lifecycle.Event.ON_RESUME -> {
                    if (hasPaused) {
                        overlayView?.parent?.let { (it as? ViewGroup)?.removeView(overlayView) }
                        overlayView = null
                    }
                }
                else -> {}
            }
            // Cleans up if the activity is destroyed before any result arrives, so the launcher
            // and observer don't outlive it.
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher?.unregister()
                observer?.let { activity.lifecycle.removeObserver(it) }
            }
        }
        activity.lifecycle.addObserver(observer)

        // 显示授权弹框
        if (permissionDesc.isNotEmpty()) {
            // Built only when a description is given; with an empty one the system dialog appears
            // alone.
            overlayView = showRationaleOverlay(activity)
            overlayView?.findViewById<TextView>(permissionDescViewId)?.text = permissionDesc
            // For a permission that getPermissionLabel doesn't list, the label is empty and only
            // the prefix text shows.
            overlayView?.findViewById<TextView>(permissionNameViewId)?.text = "权限名称：${getPermissionLabel(permission)}"
        }
        // Launched after the overlay is attached, so the explanation is already in place when the
        // system dialog appears.
        launcher.launch(permission)

    }

    private fun showRationaleOverlay(activity: Activity): View {
        // The cast throws ClassCastException if the decor view isn't a FrameLayout. The overlay
        // fills the window above the existing content.
        val contentView = activity.window.decorView as FrameLayout
        val overlay = FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            addView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
                // These padding values and the 9 top margins are raw pixels, not dp, so the
                // spacing changes with screen density.
                setPadding(50, 50, 50, 50)
                // RoundOutlineProvider converts the 10 from dp to pixels.
                applyRoundedCorners(this, 10f)
                addView(TextView(activity).apply {
                    setTextColor(Color.parseColor("#333333"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    text = "权限使用说明"
                })
                // 权限
                addView(TextView(activity).apply {
                    // New ids on every build; overwriting the fields lets requestPermission find
                    // the views of the newest overlay.
                    id = View.generateViewId()
                    permissionNameViewId = id
                    setTextColor(Color.parseColor("#666666"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = 9
                })
                // 权限说明
                addView(TextView(activity).apply {
                    id = View.generateViewId()
                    permissionDescViewId = id
                    setTextColor(Color.parseColor("#666666"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = 9
                })
            }, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                // padding of the overlay itself, not of the layout params
                setPadding(36, 160, 36, 0)
            })
            // A translucent black backdrop that dims the activity behind the card.
            setBackgroundColor(Color.parseColor("#99000000"))
        }
        contentView.addView(overlay)
        return overlay
    }

    /**
     * Gives a display label for the permissions this tool uses; any other permission gets an empty
     * string.
     */
    private fun getPermissionLabel(permission: String): String {
        return when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> "读取外部存储"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "写入外部存储"
            Manifest.permission.READ_MEDIA_IMAGES -> "读取相册图片"
            Manifest.permission.CAMERA -> "相机权限"
            else -> ""
        }
    }

    private fun applyRoundedCorners(view: View, radius: Float) {
        // clipToOutline clips the card's drawing and its children to the rounded outline.
        view.clipToOutline = true
        view.outlineProvider = RoundOutlineProvider(view, radius)
    }

    /**
     * The key is "permission_" plus the permission name, and the flag is only ever set to true.
     */
    private fun saveRequested(permission: String) {
        preferences.edit().putBoolean("permission_$permission", true).apply()
    }

    private fun wasRequested(permission: String): Boolean {
        return preferences.getBoolean("permission_$permission", false)
    }

    /**
     * 只请求一次
     */
    private fun doRequestPermissionOnlyOnce(activity: FragmentActivity, permissions: Array<Pair<String, String>>, index: Int, onFinish: () -> Unit) {
        // End of the chain: removes any remaining overlay and calls onFinish.
        if (index >= permissions.size) {
            overlayView?.parent?.let { (it as? ViewGroup)?.removeView(overlayView) }
            overlayView = null
            onFinish.invoke()
            return
        }
        // Marks the current permission as asked whatever the outcome, then recurses. With two
        // entries, indexes 0 and 1 are handled and index 2 ends the chain.
        val next = {
            saveRequested(permissions[index].first)
            doRequestPermissionOnlyOnce(activity, permissions, index + 1, onFinish)
        }
        // A permission asked in any earlier run is skipped, even if it is still not granted.
        if (!wasRequested(permissions[index].first)) {
            if (!hasPermissions(permissions[index].first)) {
                // Both grant and denial move on, so one refusal doesn't stop later requests; the
                // second item of each pair is the overlay description.
                requestPermission(activity, permissions[index].first, permissions[index].second, onGranted = { next.invoke() }, onDeny = { next.invoke() })
            } else {
                next.invoke()
            }
        } else {
            next.invoke()
        }
    }

}
