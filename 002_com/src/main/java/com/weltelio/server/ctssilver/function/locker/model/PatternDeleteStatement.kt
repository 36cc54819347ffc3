/*
 * Reusable Room statement that deletes every row of the pattern table each time it runs.
 */
package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class PatternDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM pattern"
    }
}
