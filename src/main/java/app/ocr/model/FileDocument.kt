/*
 * Pairs a file on disk with its optional Document database row and keeps the two in step. Each
 * successful rename or move of the file also updates the row through
 * AppDatabase.instanceLazy.documentDao, and delete removes both. moveToFolder and rename each
 * build a full target path and pass it to the private moveTo, which does the actual File.renameTo.
 * isChecked is a plain selection flag that none of these methods touch.
 */
package app.ocr.model

import android.text.TextUtils
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.utils.Logger
import java.io.File

class FileDocument(
    val file: File,
    val document: Document? = null,
    var isChecked: Boolean = false
) {


    /**
     * Returns true when the file ends up at dstPath. If the target equals the current path, only
     * the row's editTime is refreshed. An existing regular file at the target gives false, so
     * nothing is overwritten. Otherwise a successful renameTo copies the new name, path and
     * editTime into the row, and a failed renameTo returns false with the row unchanged.
     */
    private fun moveTo(dstPath: String): Boolean {
        if (TextUtils.equals(dstPath, file.path)) {
            if (document != null) {
                document.editTime = System.currentTimeMillis()
                AppDatabase.instanceLazy.documentDao.update(document)
            }
            return true
        }

        val dst = File(dstPath)
        if (dst.exists() && dst.isFile) {
            return false
        }

        if (file.renameTo(dst)) {
            if (document != null) {
                document.title = dst.name
                document.path = dst.path
                document.editTime = System.currentTimeMillis()
                AppDatabase.instanceLazy.documentDao.update(document)
            }
            Logger.d("move to " + dst.path)
            return true
        }
        return false
    }


    /**
     * 移动到指定文件夹 目标路径为 父目录 目录/名字
     */
    fun moveToFolder(path: String): Boolean {
        // A missing target, or one that is not a directory, returns false before any path is
        // built.
        val folder = File(path)
        if (!folder.exists() || !folder.isDirectory) {
            return false
        }

        // The same parent returns true without touching the file or the row; any other folder
        // keeps the current file name, so folder /b and name x.pdf give target /b/x.pdf.
        return if (path.equals(file.parent)) {
            Logger.d("same folder, return")
            true
        } else moveTo(path + "/" + file.name)
    }

    /**
     * Rewrites only the stored path after a parent directory has moved; the file itself and the
     * file field stay as they are. Example: old parent /a, new parent /b and path /a/x/doc.pdf
     * give append /x/doc.pdf and new path /b/x/doc.pdf. A path that does not start with the old
     * parent leaves the row unchanged.
     */
    fun onParentMoved(oldParent: File, newParent: File) {
        Logger.d("move from " + oldParent.path + " to " + newParent.path)
        document?.let {
            val path = document.path
            if (path.startsWith(oldParent.path)) {
                val append = path.substring(oldParent.path.length)
                Logger.d("append $append")
                document.path = newParent.path + append
                AppDatabase.instanceLazy.documentDao.update(document)
            }
        }

    }

    /**
     * rename 是指文件名字 不是路径
     */
    fun rename(fileName: String): Boolean {
        // Joins fileName to the current parent, so the file stays in its folder; passing the
        // current name only refreshes editTime through moveTo.
        return moveTo(file.parent + "/" + fileName)
    }

    fun delete() {
        // Ignores the result of each file deletion, so the row is removed even when the file or a
        // page image could not be deleted.
        file.delete()
        document?.let {
            // The page images in DOCUMENTS_DATA belong to this document alone.
            document.imageArrayList().forEach { File(it).delete() }
            AppDatabase.instanceLazy.documentDao.delete(document)
        }
    }
}
