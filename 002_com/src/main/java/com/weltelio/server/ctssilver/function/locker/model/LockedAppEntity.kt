/*
 * Room row for table locked_app, keyed by package name, so each package appears at most once.
 */
package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locked_app")
data class LockedAppEntity(@PrimaryKey @ColumnInfo(name = "packageName") val packageName: String)
