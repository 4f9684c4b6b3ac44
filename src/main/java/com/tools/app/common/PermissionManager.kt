/*
 * Runs an action once writing to shared storage is allowed. Below Android 10 it checks
 * WRITE_EXTERNAL_STORAGE and, if it is missing, requests it through PermissionTool, running the
 * callback when it is granted. On Android 10 and later the callback runs at once.
 */
package com.tools.app.common

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.tools.app.PermissionTool
import com.tools.app.R

class PermissionManager {
    companion object {
        fun ensureWriteStoragePermission(activity: FragmentActivity, callback: () -> Unit) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (PermissionTool.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    callback()
                    return
                } else {
                    PermissionTool.requestPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        activity.getString(R.string.permission_apply_external_storage),
                        { callback() }
                    ) {
                        showToastRes(R.string.plz_grant_storage)
                        // The Boolean passed to the denial lambda decides whether the app settings
                        // open; the toast shows either way.
                        if (it) {
                            PermissionTool.openAppSettings()
                        }
                    }
                }
            } else {
                callback()
            }
        }
    }
}
