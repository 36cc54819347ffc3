/*
 * Reads garbage path rules from an SQLite database that ships prebuilt in the app assets.
 * getInstance copies that asset into the databases folder when the file is missing or the path
 * version saved in shared preferences is below DB_VERSION, then opens a helper over it.
 * queryAllPaths turns every row of the file_path_info_clean table into a GarbagePathInfo.
 */
package com.weltelio.server.ctssilver.function.clean.garbage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.core.AppContextHolder

private const val DB_NAME = "garbage_paths"
private const val DB_VERSION = 1

class GarbagePathDB(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    /**
     * Left empty because the tables come from the copied asset, not from SQL here.
     */
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    fun queryAllPaths(): List<GarbagePathInfo> {
        val ret = mutableListOf<GarbagePathInfo>()
        val db = this.readableDatabase
        try {
            val cursor = db.query(
                "file_path_info_clean",
                null,
                null,
                null,
                null,
                null,
                null,
            )
            // use closes the cursor even when reading a column throws.
            cursor?.use {
                if (cursor.moveToFirst()) {
                    do {
                        val entity = GarbagePathInfo()
                        // getColumnIndex gives -1 for an absent column, which makes the getter
                        // throw; the catch below then returns only the rows added so far.
                        entity.id = cursor.getLong(cursor.getColumnIndex("id"))
                        entity.packageName = cursor.getString(cursor.getColumnIndex("packageName"))
                        entity.appName = cursor.getString(cursor.getColumnIndex("appName"))
                        entity.garbageType = cursor.getString(cursor.getColumnIndex("garbagetype"))
                        entity.garbageName = cursor.getString(cursor.getColumnIndex("garbagename"))
                        entity.filePath = cursor.getString(cursor.getColumnIndex("filePath"))
                        ret.add(entity)
                    } while (cursor.moveToNext())
                }
            }
        } catch (error: Exception) {
        }
        return ret
    }


    private val mPkgGarbagePathInfoMap by lazy {
        mutableMapOf<String, List<GarbagePathInfo>>()
    }

    fun getPkgGarbagePathInfoMap(): Map<String, List<GarbagePathInfo>> = mPkgGarbagePathInfoMap


    companion object {
        fun getInstance(): GarbagePathDB {
            val context = AppContextHolder.instance.context
            val dbFile = context.getDatabasePath(DB_NAME)
            // Example: on first run the file is missing, so the asset is copied and the version
            // saved as 1; later calls find the file and version 1, which is not below 1, and skip
            // the copy.
            if (!dbFile.exists()
                || context.getSharedPreferences(
                    "garbage_clean_config",
                    Context.MODE_PRIVATE
                ).getInt(
                    "current_path_version",
                    0
                ) < DB_VERSION
            ) {
                dbFile.parentFile?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }

                try {
                    val inStream = context.assets.open("data/garbage_paths.db")
                    // The version is saved only after a successful write, so a failed copy is
                    // tried again on the next call.
                    if (FileHelper.writeStreamToFile(inStream, dbFile)) {
                        context.getSharedPreferences(
                            "garbage_clean_config",
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putInt("current_path_version", DB_VERSION)
                            .apply()
                    }
                } catch (error: Exception) {
                }
            }

            // A new helper is built on every call.
            return GarbagePathDB(context)
        }
    }
}
