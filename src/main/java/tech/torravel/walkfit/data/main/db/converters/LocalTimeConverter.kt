/*
 * Room reads stored ISO time text back into a LocalTime.
 */
package tech.torravel.walkfit.data.main.db.converters

import androidx.room.TypeConverter
import java.time.LocalTime
import java.time.format.DateTimeParseException
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

internal object LocalTimeConverter {

    @TypeConverter
    @JvmStatic
    fun parseLocalTime(localTime: String?): LocalTime? {
        // Null stays null, and text that fails to parse is logged and read as null instead of
        // throwing.
        return try {
            localTime?.let { LocalTime.parse(it) }
        } catch (ex: DateTimeParseException) {
            GlobalExceptionLogger.log(ex)
            null
        }
    }
}
