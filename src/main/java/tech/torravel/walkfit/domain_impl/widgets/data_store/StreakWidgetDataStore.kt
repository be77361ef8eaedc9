/*
 * Writes streak widget data into the Glance state of the placed streak widgets, or wipes that
 * state. clear and putData both fetch the glance ids bound to WidgetType.Streak through
 * boundGlanceIds, then run updateAppWidgetState for each id they get. When no streak widget is
 * placed, nothing is written.
 */
package tech.torravel.walkfit.domain_impl.widgets.data_store

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.state.updateAppWidgetState
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.features.widgets.providers.WidgetGlanceIdsProviderImpl
import tech.torravel.walkfit.serialization.appJson

class StreakWidgetDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val widgetGlanceIdsProvider: WidgetGlanceIdsProviderImpl,
) : WidgetDataStore<StreakWidgetData>() {

    val streakDataKey = stringPreferencesKey("key_streak_data")

    suspend fun clear() = boundGlanceIds().onEach { id ->
        updateAppWidgetState(context, id) {
            // Removes every key in that widget's state, not only streakDataKey.
            it.clear()
        }
    }

    // Stores an empty string when the data cannot be serialized
    suspend fun putData(data: StreakWidgetData) = boundGlanceIds().onEach { id ->
        updateAppWidgetState(context, id) {
            // The whole StreakWidgetData goes in as a single JSON string, so reading it back needs
            // appJson's settings.
            it[streakDataKey] = try {
                appJson.encodeToString(data)
            } catch (e: Exception) {
                ""
            }
        }
    }

    private suspend fun boundGlanceIds() = widgetGlanceIdsProvider.getGlanceIds(WidgetType.Streak)
}
