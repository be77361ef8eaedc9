package tech.torravel.fitapps_notification.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalTime
import tech.torravel.fitapps_notification.gson.LocalTimeAdapter

/**
 * Turns strategy infos into the JSON kept in NotificationPreferences and back; times are stored as
 * seconds of the day.
 */
class InfoSerializer(private val gson: Gson) {

    fun serialize(info: Any, infoClass: Class<*>): String = gson.toJson(info, infoClass)

    fun deserialize(infoClass: Class<*>, json: String): Any? = gson.fromJson(json, infoClass)
}

val infoSerializer = InfoSerializer(
    GsonBuilder().registerTypeAdapter(LocalTime::class.java, LocalTimeAdapter()).create()
)
