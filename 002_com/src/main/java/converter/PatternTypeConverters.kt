package converter

import androidx.room.TypeConverter
import com.weltelio.server.ctssilver.function.locker.model.PatternItemEntity

/**
 * Stores a pattern as one text column: "row,column" per dot, in drawing order, joined by ";".
 */
class PatternTypeConverters {
    @TypeConverter
    fun fromPatternMetadata(items: List<PatternItemEntity>): String =
        items.joinToString(";") { "${it.row},${it.column}" }
}
