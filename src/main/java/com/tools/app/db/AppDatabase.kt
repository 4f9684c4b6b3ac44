/*
 * Opens the app's SQLite database at version 1, creating the document table on first open, and
 * exposes one shared instance with its DocumentDao.
 */
package com.tools.app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.tools.app.appContext

/** The app's SQLite database, holding the saved documents. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {

    val documentDao = DocumentDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DocumentDao.CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /**
         * Built on first access from appContext, so appContext must already be set by then.
         */
        val instanceLazy: AppDatabase by lazy { AppDatabase(appContext) }
    }
}
