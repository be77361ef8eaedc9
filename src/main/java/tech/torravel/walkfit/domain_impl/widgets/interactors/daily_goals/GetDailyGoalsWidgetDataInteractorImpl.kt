/*
 * Reads the daily goals widget data from the Glance state of the widget being composed, where it
 * is kept as a JSON string under the data store's key. It decodes that string into
 * DailyGoalsWidgetData.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals

import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.currentState
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.GetDailyGoalsWidgetDataInteractor
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain_impl.widgets.data_store.DailyGoalsWidgetDataStore

@Bound
internal class GetDailyGoalsWidgetDataInteractorImpl @Inject constructor(
    private val dailyGoalsWidgetDataStore: DailyGoalsWidgetDataStore,
) : GetDailyGoalsWidgetDataInteractor {

    @Composable
    override fun getData(): DailyGoalsWidgetData? {
        // If the key is absent, the let block is skipped and the result is null.
        return currentState<Preferences>()[dailyGoalsWidgetDataStore.dataKey]?.let { jsonString ->
            try {
                // Decoding into a nullable type lets a JSON null literal yield null instead of
                // throwing.
                Json.decodeFromString<DailyGoalsWidgetData?>(jsonString)
            } catch (e: Exception) {
                // Any decoding failure, such as malformed JSON or a changed data shape, becomes
                // null, so callers treat it the same as missing data.
                null
            }
        }
    }
}
