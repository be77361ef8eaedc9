/*
 * Converts LocalTime to and from JSON as the number of seconds since midnight, and uses JSON null
 * for a missing time in both directions.
 */
package tech.torravel.fitapps_notification.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalTime

class LocalTimeAdapter : TypeAdapter<LocalTime?>() {

    override fun write(writer: JsonWriter, time: LocalTime?) {
        if (time == null) {
            writer.nullValue()
        } else {
            // For example, 09:30 is written as 34200 (9×3600 + 30×60).
            writer.value(time.toSecondOfDay().toLong())
        }
    }

    override fun read(reader: JsonReader): LocalTime? {
        return if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            val secondsOfDay = reader.nextInt().toLong()
            // A count of 86400 or more, or a negative one, makes ofSecondOfDay throw; the stack
            // trace is printed and the value is read as null.
            try {
                LocalTime.ofSecondOfDay(secondsOfDay)
            } catch (th: Exception) {
                th.printStackTrace()
                null
            }
        }
    }
}
