/*
 * Reads and writes Document rows through the helper's databases, with values and read mapping each
 * field to the column of the same name. Insert creates the placeholder file first and then stores
 * the row, replacing any row with the same path because path is UNIQUE and the conflict mode is
 * REPLACE. Update and delete match on id, so a Document must carry the id that insert or get gave
 * it.
 */
package com.tools.app.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.tools.app.common.DocumentFileUtils

/** The document table; every call runs on the caller's thread. */
class DocumentDao(private val helper: SQLiteOpenHelper) {

    /**
     * Matches the path exactly and stops at one row, returning null when none matches; use closes
     * the cursor either way.
     */
    fun get(path: String): Document? =
        helper.readableDatabase.query(TABLE, null, "path = ?", arrayOf(path), null, null, null, "1")
            .use { if (it.moveToFirst()) read(it) else null }

    /** Records [doc] and creates its placeholder file, by which the library lists it. */
    fun insert(doc: Document) {
        // Runs before the database write, so the file exists even if the insert then fails.
        DocumentFileUtils.createDocumentFile(doc)
        // Under REPLACE a row with the same path is deleted and a new one inserted, so the
        // returned id is a fresh one; insertWithOnConflict returns -1 on error, which then lands
        // in doc.id.
        doc.id = helper.writableDatabase.insertWithOnConflict(TABLE, null, values(doc), SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun update(doc: Document) {
        helper.writableDatabase.update(TABLE, values(doc), "id = ?", arrayOf(doc.id.toString()))
    }

    fun delete(doc: Document) {
        // Removes only the row; nothing here touches the placeholder file that insert made.
        helper.writableDatabase.delete(TABLE, "id = ?", arrayOf(doc.id.toString()))
    }

    fun deleteAll() {
        helper.writableDatabase.delete(TABLE, null, null)
    }

    /**
     * Leaves id out, so the database assigns it on insert and update never changes it.
     */
    private fun values(doc: Document) = ContentValues().apply {
        put("path", doc.path)
        put("title", doc.title)
        put("type", doc.type)
        put("content", doc.content)
        put("imgPath", doc.imgPath)
        put("size", doc.size)
        put("createTime", doc.createTime)
        put("editTime", doc.editTime)
    }

    /**
     * getColumnIndexOrThrow throws if a column is missing; get selects all columns (null
     * projection), so every one is present.
     */
    private fun read(c: Cursor) = Document().apply {
        id = c.getLong(c.getColumnIndexOrThrow("id"))
        path = c.getString(c.getColumnIndexOrThrow("path"))
        title = c.getString(c.getColumnIndexOrThrow("title"))
        type = c.getString(c.getColumnIndexOrThrow("type"))
        content = c.getString(c.getColumnIndexOrThrow("content"))
        imgPath = c.getString(c.getColumnIndexOrThrow("imgPath"))
        size = c.getLong(c.getColumnIndexOrThrow("size"))
        createTime = c.getLong(c.getColumnIndexOrThrow("createTime"))
        editTime = c.getLong(c.getColumnIndexOrThrow("editTime"))
    }

    companion object {
        const val TABLE = "document"
        /**
         * Column names here must match the keys used in values and read.
         */
        const val CREATE = "CREATE TABLE document (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "path TEXT NOT NULL UNIQUE, title TEXT NOT NULL, type TEXT NOT NULL, content TEXT NOT NULL, " +
            "imgPath TEXT NOT NULL, size INTEGER NOT NULL, createTime INTEGER NOT NULL, editTime INTEGER NOT NULL)"
    }
}
