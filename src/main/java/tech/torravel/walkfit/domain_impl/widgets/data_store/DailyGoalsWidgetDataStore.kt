/*
 * Stores daily-goals widget data as a JSON string in the Glance preferences state of every widget
 * id that the provider reports for WidgetType.DailyGoals. Both methods loop over those ids, update
 * each widget's state in turn, and return the ids through onEach. When no widgets are placed,
 * nothing is written.
 */
package tech.torravel.walkfit.domain_impl.widgets.data_store

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.state.updateAppWidgetState
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.features.widgets.providers.WidgetGlanceIdsProviderImpl
import tech.torravel.walkfit.serialization.appJson

class DailyGoalsWidgetDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val widgetGlanceIdsProvider: WidgetGlanceIdsProviderImpl
) : WidgetDataStore<DailyGoalsWidgetData>() {

    val dataKey = stringPreferencesKey("key_daily_goals_data")

    /**
     * Removes every preference of each widget, not only dataKey.
     */
    suspend fun clear() =
        widgetGlanceIdsProvider.getGlanceIds(WidgetType.DailyGoals).onEach { glanceId ->
            updateAppWidgetState(context, glanceId) { prefs ->
                prefs.clear()
            }
        }

    suspend fun putData(data: DailyGoalsWidgetData?) =
        widgetGlanceIdsProvider.getGlanceIds(WidgetType.DailyGoals).onEach { glanceId ->
            updateAppWidgetState(context, glanceId) { prefs ->
                // Serialization failures are stored as an empty string
                val encodedData = try {
                    appJson.encodeToString(data)
                } catch (ignored: Exception) {
                    ""
                }
                // Overwrites any earlier value; each widget gets the same string, though it is
                // encoded again for each widget.
                prefs[dataKey] = encodedData
            }
        }
}
