/*
 * Static helpers for the app's private storage: they build unique file paths under the cache and
 * files directories, download URLs to files with OkHttp, turn Base64 text and bitmaps into files
 * and back, and delete or count directory trees. Most path builders call ensureDirectory before
 * probing names, so a directory that deleteAll or clearCache removed is created again on next use.
 * The temp-name helpers share one atomic stamp counter, so names stay distinct within the process.
 * Download callbacks are invoked from OkHttp's enqueue callbacks, not on the caller's thread.
 */
package com.tools.app.common

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.net.getClient
import com.tools.app.utils.Logger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The class has no members of its own; every helper lives in the companion object named Utils.
 */
class DocumentFileUtils {
    companion object Utils {

        /**
         * The extension constants include the leading dot, so the path builders append them to a
         * bare name.
         */
        private const val DOCX_EXT = ".docx"
        fun getDocxExt() = DOCX_EXT

        private const val XLSX_EXT = ".xlsx"
        fun getXlsxExt() = XLSX_EXT

        private const val PDF_EXT = ".pdf"
        fun getPdfExt() = PDF_EXT

        /**
         * 获取app缓存路径+自定义路径名称
         */
        fun getTempFilePath(context: Context) =
            context.cacheDir.path + "/temp${newFileStamp()}"

        /**
         * Starts at 0, so the first stamp is the clock value. If two calls land in the same
         * millisecond T, the second gets T+1. updateAndGet retries under contention, so concurrent
         * threads still get distinct values.
         */
        private val lastFileStamp = AtomicLong()

        /** The current time in milliseconds, one past the last stamp given when that is not older, so each file gets its own name. */
        private fun newFileStamp() = lastFileStamp.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

        /**
         * The first entry is the cache directory itself, so it is removed along with everything in
         * it.
         */
        fun deleteAll(context: Context) {
            val dirs = listOf(
                context.cacheDir.path,
                context.filesDir.path + "/imageTrans/",
                context.filesDir.path + "/x5/",
                context.filesDir.path + "/doc/",
                context.filesDir.path + "/excel/",
                context.filesDir.path + "/pdf/",
                context.filesDir.path + "/DOCUMENTS/",
                context.filesDir.path + "/DOCUMENTS_DATA/",
            )
            // Each deleteRecursively result is ignored, so a failure in one directory does not
            // stop the others.
            for (dirPath in dirs) {
                deleteRecursively(File(dirPath))
            }
        }

        /**
         * @param ext: "jpg"，不带点
         */
        fun getTempFilePathWithExt(context: Context, ext: String) =
            context.cacheDir.path + "/temp${newFileStamp()}.$ext"

        /**
         * The callback gets the file path on success or "" on any failure; it is called once per
         * outcome.
         */
        fun downloadFile(url: String, file: File, callback: ((String) -> Unit)?) {
            // This is a plain prefix test, so both http and https URLs pass. Anything else reports
            // "" at once, on the caller's thread, and sends no request.
            if (!url.startsWith("http")) {
                callback?.invoke("")
                return
            }
            val client = getClient()
            val request = Request.Builder().url(url)
                .get().build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.log("downloadFail:" + call.request().url)
                    callback?.invoke("")
                }

                override fun onResponse(call: Call, response: Response) {
                    Logger.log("onResponse:" + response.code)
                    // Non-2xx responses are treated like a missing body, so an error page is never
                    // written to the file.
                    val body: ResponseBody? = if (response.isSuccessful) response.body else null
                    if (body != null) {
                        runCatching {
                            val inputStream = body.byteStream()
                            // contentLength is -1 when the server sends no length; total is only
                            // used in the progress log here.
                            val total = body.contentLength().toDouble()
                            var currentLen = 0.0
                            val fileOutputStream = FileOutputStream(file)
                            val bufferedInputStream = BufferedInputStream(inputStream)
                            val byteArray = ByteArray(1024)
                            var len: Int
                            // read returns -1 at end of stream; also stores the count in len
                            // before the comparison.
                            while (bufferedInputStream.read(byteArray).also { len = it } != -1) {
                                fileOutputStream.write(byteArray, 0, len)
                                currentLen += len.toDouble()
                                Logger.log("download office progress:$currentLen / $total")
                            }

                            // Flushing and closing happen before the callback, so the file is
                            // complete when the caller opens the path.
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            bufferedInputStream.close()
                            inputStream.close()
                            // An exception thrown by the callback itself is caught by runCatching
                            // and leads to a second call with "".
                            callback?.invoke(file.getPath())
                        }.onFailure {
                            // A failed write reports "", the same as a network failure.
                            response.close()
                            callback?.invoke("")
                        }
                    } else {
                        // Closing the response releases its connection, since no body was
                        // consumed.
                        response.close()
                        callback?.invoke("")
                    }
                }
            })
        }

        /**
         * 读取assets下位图
         * @param path eg:"images/test.png"
         */
        fun loadAssetBitmap(context: Context, path: String): Bitmap? {
            // use closes the asset stream; decodeStream returns null when the data is not a
            // decodable image.
            return context.assets.open(path).use { BitmapFactory.decodeStream(it) }
        }

        fun decodeBase64Bitmap(data: String?) : Bitmap? {
            if (TextUtils.isEmpty(data)) {
                return null
            }
            // Base64.decode throws IllegalArgumentException on bad padding, and it is not caught
            // here.
            val bytes = Base64.decode(data, Base64.DEFAULT)
            // Returns null when the decoded bytes are not an image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        /**
         * 递归删除 文件/文件夹
         *
         * @param dir 要删除的根目录
         */
        fun deleteRecursively(dir: File?): Boolean {
            // A null argument counts as failure, but a path that does not exist counts as already
            // deleted.
            if (dir == null) {
                return false
            }
            if (!dir.exists()) {
                return true
            }
            // A plain file passed as the root is not deleted; the result is false.
            if (!dir.isDirectory) {
                return false
            }
            // listFiles returns null when the directory cannot be listed, and the !! then throws a
            // NullPointerException.
            val files = dir.listFiles()!!
            if (files.size == 0) {
                return dir.delete()
            }
            // Stops at the first entry that cannot be deleted and returns false, leaving the rest
            // of the tree. Example: dir holding a.txt and sub/b.txt deletes a.txt, then b.txt and
            // sub, and finally dir.
            for (cur in files) {
                if (cur.isFile) {
                    if (!cur.delete()) {
                        return false
                    }
                } else if (cur.isDirectory) {
                    if (deleteRecursively(cur)) {
                        continue
                    }
                    return false
                }
            }
            return dir.delete()
        }

        /**
         * 递归统计 文件夹下已记录在数据库中的文件数量
         *
         */
        fun countRecordedFiles(dir: File): Int {
            // Returns 0 for a missing path or a plain file.
            var count = 0
            if (!dir.exists()) {
                return count
            }
            if (!dir.isDirectory) {
                return count
            }
            val files = dir.listFiles()!!
            for (cur in files) {
                if (cur.isFile) {
                    // Each file costs one DAO lookup keyed by its exact path string, so it only
                    // matches rows stored with the same path form.
                    if (AppDatabase.instanceLazy.documentDao.get(cur.getPath()) != null) {
                        count++
                    }
                } else if (cur.isDirectory) {
                    count += countRecordedFiles(cur)
                }
            }
            return count
        }

        /**
         * 新建文件完整路径，防止重复 /f/d/doc
         * @param filename 文件名，为空时默认用时间戳
         */
        fun createDocumentPath(context: Context, filename: String): String {
            // An empty name falls back to the raw clock, not to newFileStamp.
            val name = if (filename.isEmpty()) {
                "doc" + System.currentTimeMillis()
            } else {
                filename
            }
            ensureDirectory(context.filesDir.path + "/doc/")

            // Nothing is created at the returned path; a writer or createDocumentFile must do
            // that.
            val prefix = context.filesDir.path + "/doc/" + name
            var output = prefix
            var count = 0
            // Example: if report.docx and report_0.docx exist, the loop tries report_0, then
            // report_1, and returns report_1.docx.
            while (File(output + getDocxExt()).exists()) {
                output = prefix + "_$count"
                count++
            }
            return output + getDocxExt()
        }

        /**
         * 新建文件完整路径，防止重复 /f/d/excel
         * @param filename 文件名，为空时默认用时间戳
         */
        fun createExcelPath(context: Context, filename: String): String {
            // Same naming scheme as createDocumentPath, but under /excel/ with the .xlsx
            // extension.
            val name = if (filename.isEmpty()) {
                "excel" + System.currentTimeMillis()
            } else {
                filename
            }
            ensureDirectory(context.filesDir.path + "/excel/")

            val prefix = context.filesDir.path + "/excel/" + name
            var output = prefix
            var count = 0
            while (File(output + getXlsxExt()).exists()) {
                output = prefix + "_$count"
                count++
            }
            return output + getXlsxExt()
        }

        /**
         * 新建文件完整路径，防止重复 /f/d/pdf
         * @param filename 文件名，为空时默认用时间戳
         */
        fun createPdfPath(context: Context, filename: String): String {
            // Same naming scheme as createDocumentPath, but under /pdf/ with the .pdf extension.
            val name = if (filename.isEmpty()) {
                "pdf" + System.currentTimeMillis()
            } else {
                filename
            }
            ensureDirectory(context.filesDir.path + "/pdf/")

            val prefix = context.filesDir.path + "/pdf/" + name
            var output = prefix
            var count = 0
            while (File(output + getPdfExt()).exists()) {
                output = prefix + "_$count"
                count++
            }
            return output + getPdfExt()
        }

        /**
         * 重命名，防止重复
         * @param oldFile 完整路径
         * @param filename 文件全名字，包含后缀，不包含路径
         */
        fun buildUniquePath(oldFile: String, filename: String): String {
            // Renaming to the current name returns the old path unchanged, so it never gets a
            // suffix.
            if (TextUtils.equals(filename, File(oldFile).getName())) {
                return oldFile
            }
            val parent = File(oldFile).parent
            var output = "$parent/$filename"
            var i = 0
            // The suffix goes after the whole name, extension included. Example: a.pdf taken gives
            // a.pdf_0, then a.pdf_1.
            while (File(output).exists()) {
                output = "$parent/${filename}_$i"
                i++
            }
            return output
        }

        /**
         * 新建文件完整路径，防止重复，/f/d/DOCUMENTS
         */
        fun createDocumentsFilePath(context: Context, filename: String): String {
            // getDocumentsDir creates the directory and ends with a slash, so filename is joined
            // directly. As in buildUniquePath, the suffix follows any extension.
            val base = getDocumentsDir(context) + filename
            var path = base
            var i = 0
            while (File(path).exists()) {
                path = base + "_" + i
                i++
            }
            return path
        }

        /**
         * 新建数据文件完整路径，防止重复，/f/d/DOCUMENTS_DATA
         */
        fun createDocumentsDataFilePath(context: Context, filename: String): String {
            // Same probing as createDocumentsFilePath, but in the DOCUMENTS_DATA directory.
            val base = getDocumentsDataDir(context) + filename
            var path = base
            var i = 0
            while (File(path).exists()) {
                path = base + "_" + i
                i++
            }
            return path
        }

        /**
         * 新建文件完整路径，防止重复 /f/d/imageTrans
         */
        fun createImageTransPath(context: Context): String {
            ensureDirectory(context.filesDir.path + "/imageTrans/")
            // The file name is a new time stamp in milliseconds, with no extension.
            return context.filesDir.path + "/imageTrans/imageTrans" + newFileStamp()
        }

        /**
         * Runs synchronously and calls the callback on the caller's thread with the path, or ""
         * when decoding or writing fails.
         */
        fun saveBase64ToFile(code: String, path: String, callback: ((String) -> Unit)?) {
            var result = false
            runCatching {
                val data = Base64.decode(code, Base64.DEFAULT)
                FileOutputStream(path).use { file ->
                    file.write(data) // 写入数据
                } // 关闭输出流并释放资源

                // Set only after use has closed the stream, so an error while closing also yields
                // "".
                result = true
            }.onFailure { }
            callback?.invoke(if (result) path else "")
        }

        /**
         * 将位图保存为JPEG，路径为空时使用缓存目录下的临时路径
         */
        fun saveBitmapAsJpeg(context: Context, bitmap: Bitmap?, filePath: String = ""): String {
            // Returns "" for a null bitmap without touching the disk.
            if (bitmap == null) return ""
            // The temp path from getTempFilePath has no .jpg extension.
            val path =
                if (filePath.isNotEmpty()) filePath
                else getTempFilePath(context)

            val file = File(path)
            try {
                // Quality 100 is the highest JPEG setting. Only IOException is caught below; other
                // exceptions reach the caller.
                BufferedOutputStream(FileOutputStream(file)).use { bos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                }
                return path
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // An empty path tells the caller the JPEG was not written.
            return ""

        }

        /**
         * onProgress receives bytes read divided by contentLength. Example: 512 of 2048 gives
         * 0.25. When the length is unknown (-1), the values are negative.
         */
        interface DownloadCallback {
            fun onProgress(progress: Double)
            fun onSuccess(path: String)
            fun onFailure()
        }

        /**
         * Unlike downloadFile, there is no scheme check; a URL OkHttp cannot parse makes
         * Request.Builder.url throw on the caller's thread.
         */
        fun downloadFileWithListener(url: String, file: File, callback: DownloadCallback?) {
            val client = getClient()
            val request = Request.Builder().url(url)
                .get().build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.log("downloadFail:" + call.request().url)
                    callback?.onFailure()
                }

                override fun onResponse(call: Call, response: Response) {
                    Logger.log("onResponse:" + response.code)
                    val body: ResponseBody? = if (response.isSuccessful) response.body else null
                    if (body != null) {
                        runCatching {
                            val inputStream = body.byteStream()
                            val total = body.contentLength().toDouble()
                            var currentLen = 0.0
                            val fileOutputStream = FileOutputStream(file)
                            val bufferedInputStream = BufferedInputStream(inputStream)
                            val byteArray = ByteArray(1024)
                            var len: Int
                            while (bufferedInputStream.read(byteArray).also { len = it } != -1) {
                                fileOutputStream.write(byteArray, 0, len)
                                currentLen += len.toDouble()
                                Logger.log("download office progress:$currentLen / $total")
                                callback?.onProgress(currentLen / total)
                            }

                            fileOutputStream.flush()
                            fileOutputStream.close()
                            bufferedInputStream.close()
                            inputStream.close()
                            // An exception thrown from onProgress or onSuccess is caught by the
                            // same runCatching and also reported through onFailure.
                            callback?.onSuccess(file.getPath())
                        }.onFailure {
                            response.close()
                            callback?.onFailure()
                        }
                    } else {
                        response.close()
                        callback?.onFailure()
                    }
                }
            })
        }

        /**
         * FileOutputStream truncates an existing file; closing out also closes the underlying
         * stream.
         */
        @Throws(IOException::class)
        fun writeBytesToFile(bytes: ByteArray, path: String) {
            val target = File(path)
            val stream = FileOutputStream(target)
            val out = BufferedOutputStream(stream)
            out.write(bytes)
            out.close()
            stream.close()
        }

        fun createDocumentFile(doc: Document) {
            val file = File(doc.path)
            // createNewFile returns false and leaves the file alone if it already exists. It
            // throws IOException if the parent directory is missing; the boolean result is
            // ignored.
            file.createNewFile()
        }

        fun cropBitmap(bitmap: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Bitmap? {
            return runCatching {
                // right and bottom are exclusive. Example: left 10, right 110 gives width 100.
                // Bounds outside the bitmap, or a size of zero or less, make createBitmap throw,
                // and this method returns null instead.
                Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top, null, false)
            }.getOrNull()
        }

        /**
         * 利用BitmapFactory.Options的inJustDecodeBounds
         * 参数来获取图片大小
         */
        fun getImageSize(filePath: String, maxSize: Int = 1500): Point {
            val options = BitmapFactory.Options()
            // Only the header is read, so no pixel memory is allocated.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            // Example: 3000x2000 with maxSize 1500 gives scale 0.5 and Point(1500, 1000). For an
            // unreadable file BitmapFactory reports -1 for both sides, so Point(-1, -1) is
            // returned.
            val max = if (options.outWidth > options.outHeight) options.outWidth else options.outHeight
            var scale = 1f
            if (max > maxSize) {
                scale = maxSize * 1f / max
            }
            return Point((options.outWidth * scale).toInt(), (options.outHeight * scale).toInt())
        }

        fun getDocumentsDataDir(context: Context): String {
            // The trailing slash lets callers append a file name directly.
            val path = context.filesDir.path + "/DOCUMENTS_DATA/"
            ensureDirectory(path)
            return path
        }

        fun clearCache(context: Context) {
            // Removes the cache directory itself, not just its contents.
            deleteRecursively(context.cacheDir)
        }

        /**
         * 获取 Documents 目录路径
         *
         * @return /f/d/DOCUMENTS/
         */
        fun getDocumentsDir(context: Context): String {
            val path = context.filesDir.path + "/DOCUMENTS/"
            ensureDirectory(path)
            return path
        }

        /**
         * 以图片中心为轴旋转位图，内存不足时返回 null
         */
        fun rotateBitmap(bm: Bitmap, orientationDegree: Int): Bitmap? {
            val matrix = Matrix()
            // Rotating about the center with filter on; for 90 or 270 degrees the result has width
            // and height swapped.
            matrix.setRotate(orientationDegree.toFloat(), bm.width.toFloat() / 2, bm.height.toFloat() / 2)
            return try {
                Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                null
            }
        }

        /**
         * 按最长边与 maxSize 计算采样率后解码图片
         */
        fun decodeScaledBitmap(filePath: String, maxSize: Int = 1500): Bitmap? {
            val options = BitmapFactory.Options()
            var sampleSize = 1
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            Logger.log("size:" + options.outWidth + "x" + options.outHeight)
            // For an unreadable file this is -1, the loop is skipped, and the second decode
            // returns null.
            var max = if (options.outWidth > options.outHeight) options.outWidth else options.outHeight
            // Worked example: longest side 4000, maxSize 1500 gives sampleSize 2 with max 2000,
            // then sampleSize 4 with max 1000, so the decode uses inSampleSize 4.
            while (max > maxSize) {
                sampleSize *= 2
                max /= 2
            }
            Logger.log("userSample $sampleSize")
            // The second pass decodes pixels at 1/sampleSize of each side. inSampleSize is kept a
            // power of two by the doubling loop.
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
            return BitmapFactory.decodeFile(filePath, options)
        }

        /**
         * 新建目录，防止同名被同名文件占用
         *
         */
        private fun ensureDirectory(path: String) {
            val file = File(path)
            // mkdirs results are ignored, so a failure shows up later when a file is written
            // there.
            if (!file.exists()) {
                file.mkdirs()
            } else if (file.isFile) {
                file.delete()
                file.mkdirs()
            }
        }

        @Throws(IOException::class)
        private fun copyStreamToCache(
            context: Context,
            inputStream: InputStream?,
            fileName: String,
        ): File? {
            // The caller owns inputStream and must close it; this method only reads it.
            if (inputStream == null) {
                return null
            }
            val byteArray = ByteArray(1024 * 8)
            // File(fileName).name keeps only the last name segment, dropping any directories in
            // fileName.
            val outputFile: File = File(context.cacheDir, File(fileName).name)
            // Rejects names that resolve outside the cache directory. Example: ".." canonicalizes
            // to the cache's parent, whose parent is not the cache, so IOException is thrown.
            if (outputFile.canonicalFile.parentFile != context.cacheDir.canonicalFile) {
                throw IOException("Invalid file name: $fileName")
            }
            // An existing cache file with the same name is replaced.
            if (outputFile.exists()) {
                outputFile.delete()
            }
            val fileOutputStream = FileOutputStream(outputFile)
            var len: Int
            // Copies in 8 KiB chunks until read returns -1.
            while (inputStream.read(byteArray).also { len = it } != -1) {
                fileOutputStream.write(byteArray, 0, len)
            }
            fileOutputStream.flush()
            try {
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return outputFile
        }

        /**
         * 复制文件到私有缓存目录
         *
         * @param context
         * @param uri
         * @return 拷贝后文件的完整路径，uri 无 authority 或拷贝失败时为空
         */
        private fun getPathFromUri(context: Context, uri: Uri, fileName: String): String? {
            var path: String? = null
            val authority = uri.authority
            // A URI with no authority is not copied, and null is returned.
            if (authority != null) {
                var inputStream: InputStream? = null
                try {
                    inputStream = context.contentResolver.openInputStream(uri)
                    val outputFile = copyStreamToCache(context, inputStream, fileName)
                    // When openInputStream gives null, copyStreamToCache returns null and !!
                    // throws. The catch below then leaves path null, as it does for any copy
                    // failure.
                    path = outputFile!!.path
                } catch (e: Exception) {
                } finally {
                    try {
                        // The input stream is closed here, since copyStreamToCache does not close
                        // it.
                        inputStream?.close()
                    } catch (e: Exception) {
                    }
                }
            }
            return path
        }

        /**
         * tricky method to get previously selected file's full path.
         *
         */
        fun getRealPathFromUri(contentUri: Uri?, context: Context): String? {
            if (contentUri == null) return null
            // Asks for the stored file path column and the display name in one query.
            val proj = arrayOf<String?>(MediaStore.Audio.Media.DATA, OpenableColumns.DISPLAY_NAME)
            // Starts as "", so a null cursor makes the method return "" rather than null.
            var dataPath: String? = ""
            var displayName = ""
            val cursor: Cursor? = context.getContentResolver().query(contentUri, proj, null, null, null)
            if (cursor != null) {
                // On an empty cursor moveToFirst fails and the getString calls throw. runCatching
                // swallows that, leaving dataPath "" and displayName empty.
                cursor.moveToFirst()
                runCatching {
                    val dataIndex = cursor.getColumnIndex(proj[0])
                    // getColumnIndex gives -1 for a column the provider lacks, so dataPath keeps
                    // its previous value.
                    if (dataIndex >= 0) {
                        dataPath = cursor.getString(dataIndex)
                    }
                    displayName = cursor.getString(cursor.getColumnIndex(proj[1]))
                }.onFailure { }
                cursor.close()
                val realFile: File? = if (!TextUtils.isEmpty(dataPath)) File(dataPath) else null
                val fileExist: Boolean = realFile != null && realFile.exists() && realFile.length() > 0
                // A stored path is used only if the file exists and is non-empty; otherwise the
                // content is copied into the cache, which may take time on large files.
                if (!fileExist || TextUtils.isEmpty(dataPath)) {//复制文件会消耗时间
                    dataPath = getPathFromUri(context, contentUri,
                        if (TextUtils.isEmpty(displayName)) System.currentTimeMillis().toString() else displayName)
                }
            }
            return dataPath
        }

        fun getFileSize(file: File): Long {
            // Returns 0 for a missing path or a directory.
            return if (file.exists() && file.isFile) {
                // available() returns an Int, so the reported size cannot exceed Int.MAX_VALUE
                // even though the return type is Long.
                FileInputStream(file).use { it.available().toLong() }
            } else 0
        }
    }
}
