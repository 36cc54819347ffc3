/*
 * Room DAO implementation for the pattern table. The constructor builds an insert adapter, which
 * turns a PatternEntity's item list into one string through PatternTypeConverters, and a shared
 * statement that deletes all rows.
 */
package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import converter.PatternTypeConverters

class PatternDao_Impl(__db: RoomDatabase) : PatternDao() {
    private val __insertionAdapterOfPatternEntity: EntityInsertionAdapter<PatternEntity>

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    val converter = PatternTypeConverters()

    init {
        __insertionAdapterOfPatternEntity = object : EntityInsertionAdapter<PatternEntity>(__db) {
            override fun createQuery(): String {
                // INSERT OR REPLACE: pattern_metadata is the primary key, so inserting an equal
                // serialized list replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `pattern` (`pattern_metadata`) VALUES (?)"
            }

            override fun bind(statement: SupportSQLiteStatement, value: PatternEntity) {
                val patternMetadata = converter.fromPatternMetadata(value.patternMetadata)
                // Index 1 binds the single placeholder in the insert query above.
                statement.bindString(1, patternMetadata)
            }
        }
        // A shared statement is compiled once and reused for each delete-all call.
        __preparedStmtOfDeleteAll = PatternDeleteStatement(__db)
    }
}
