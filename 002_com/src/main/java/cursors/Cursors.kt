package cursors

import android.database.Cursor

/**
 * The long value of the named column in the cursor's current row.
 */
fun Cursor.getLongValue(key: String): Long = getLong(getColumnIndexOrThrow(key))
