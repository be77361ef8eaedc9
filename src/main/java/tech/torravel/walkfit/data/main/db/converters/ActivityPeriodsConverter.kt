/*
 * Encodes a list of string pairs as JSON text for Room to store. Each list is first passed through
 * formatPeriods, then written as an array of first/second pair objects using the shared appJson
 * settings.
 */
package tech.torravel.walkfit.data.main.db.converters

import androidx.room.TypeConverter
import java.time.LocalDateTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.utils.extention.formatPeriods

class ActivityPeriodsConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        public fun serializePeriods(periods: List<Pair<LocalDateTime, LocalDateTime>>): String {
            return appJson.encodeToString(
                ListSerializer(PairSerializer(String.serializer(), String.serializer())),
                periods.formatPeriods()
            )
        }
    }
}
