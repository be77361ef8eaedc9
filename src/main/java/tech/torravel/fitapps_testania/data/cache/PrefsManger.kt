package tech.torravel.fitapps_testania.data.cache

import android.content.Context
import androidx.core.content.edit
import tech.torravel.fitapps_testania.data.model.TestaniaFlowApiModel
import tech.torravel.walkfit.serialization.appJson

/**
 * Keeps the last flow the server gave, as JSON under pref_testania_flow.
 */
internal class PrefsManger(context: Context) {

    val prefs = context.getSharedPreferences("prefs_testania", Context.MODE_PRIVATE)

    val jsonConverter = JsonConverter()

    fun saveFlow(flow: TestaniaFlowApiModel?) {
        prefs.edit { putString("pref_testania_flow", flow?.let { jsonConverter.toJson(it) }) }
    }

    class JsonConverter {

        fun toJson(flow: TestaniaFlowApiModel): String = appJson.encodeToString(TestaniaFlowApiModel.serializer(), flow)

        /**
         * Null for no text or text that does not parse.
         */
        fun fromJson(clazz: Class<TestaniaFlowApiModel>, json: String?): TestaniaFlowApiModel? =
            json?.let { runCatching { appJson.decodeFromString(TestaniaFlowApiModel.serializer(), it) }.getOrNull() }
    }
}
