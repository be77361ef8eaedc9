package tech.torravel.fitapps_database_helper.converter

import androidx.room.TypeConverter
import org.json.JSONArray

/**
 * Keeps a list of strings in one TEXT column, as a JSON array.
 */
class StringListConverter {

    @TypeConverter
    fun listToString(list: List<String?>?): String? = Companion.listToString(list)

    @TypeConverter
    fun stringToList(value: String?): List<String>? = Companion.stringToList(value)

    companion object {
        fun listToString(list: List<String?>?): String? = list?.let { JSONArray(it).toString() }

        fun stringToList(value: String?): List<String>? = value?.let {
            val array = JSONArray(it)
            List(array.length()) { index -> array.getString(index) }
        }
    }
}
