/*
 * Room stores a set of weekdays as comma-joined ISO day numbers, so MONDAY and WEDNESDAY become
 * "1,3" and read back the same.
 */
package tech.torravel.walkfit.data.main.db.converters

import androidx.room.TypeConverter
import java.time.DayOfWeek

internal class DayOfWeekConverter {

    companion object {

        @TypeConverter
        fun splitDaysOfWeek(value: String?): Set<DayOfWeek> {
            // Null or blank text reads as an empty set, which matches the empty string written for
            // null.
            return if (value.isNullOrBlank()) {
                emptySet()
            } else {
                value.split(",")
                    .map { it.toInt() }
                    .map(DayOfWeek::of)
                    .toSet()
            }
        }

        @TypeConverter
        fun joinDaysOfWeek(value: Set<DayOfWeek>?): String {
            return value?.map { it.value }?.joinToString(",") ?: ""
        }
    }
}
