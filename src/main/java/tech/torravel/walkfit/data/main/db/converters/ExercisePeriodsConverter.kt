/*
 * Lets Room store a map from integer keys to lists of string pairs as one JSON string and read it
 * back. Writing runs formatPeriods on each list before encoding. Reading decodes the text and then
 * runs parsePeriods on each list, so the stored text holds the formatted form.
 */
package tech.torravel.walkfit.data.main.db.converters

import androidx.room.TypeConverter
import java.time.LocalDateTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.utils.extention.formatPeriods
import tech.torravel.walkfit.shared.utils.extention.parsePeriods

class ExercisePeriodsConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        public fun deserializePeriods(periodsString: String?): Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>? {
            // A null column stays null instead of being decoded.
            if (periodsString == null) return null
            return appJson.decodeFromString(
                MapSerializer(
                    Int.serializer(),
                    ListSerializer(PairSerializer(String.serializer(), String.serializer()))
                ),
                periodsString
            ).mapValues { (_, periods) -> periods.parsePeriods() }
        }

        @TypeConverter
        @JvmStatic
        public fun serializePeriods(periods: Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>?): String? {
            if (periods == null) return null
            // Int keys become JSON object keys written as strings. mapValues keeps every key, so
            // only the value lists are reformatted.
            return appJson.encodeToString(
                MapSerializer(
                    Int.serializer(),
                    ListSerializer(PairSerializer(String.serializer(), String.serializer()))
                ),
                periods.mapValues { (_, value) -> value.formatPeriods() }
            )
        }
    }
}
