package converter

import androidx.room.TypeConverter
import com.weltelio.server.ctssilver.function.locker.model.PatternItemEntity

/**
 * Stores a pattern as text, "row,column" per dot joined by ";", and reads it back.
 */
class PatternTypeConverters {
    @TypeConverter
    fun fromPatternMetadata(items: List<PatternItemEntity>): String = items.joinToString(";") { "${it.row},${it.column}" }

    @TypeConverter
    fun toPatternMetadata(text: String): List<PatternItemEntity> =
        if (text.isEmpty()) emptyList() else text.split(";").map { val p = it.split(","); PatternItemEntity(p[0].toInt(), p[1].toInt()) }
}
