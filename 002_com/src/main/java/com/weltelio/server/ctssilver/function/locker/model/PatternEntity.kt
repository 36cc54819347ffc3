/*
 * Room row for table pattern. Its only column, which is also its primary key, is the item list,
 * stored as text through PatternTypeConverters.
 */
package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converter.PatternTypeConverters

@Entity(tableName = "pattern")
@TypeConverters(PatternTypeConverters::class)
data class PatternEntity(
    @PrimaryKey
    @ColumnInfo(name = "pattern_metadata")
    val patternMetadata: List<PatternItemEntity>
)
