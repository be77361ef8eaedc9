/*
 * Reads the streak widget's data inside a Glance composition. It looks up the widget's current
 * Preferences state with the key that StreakWidgetDataStore provides, then decodes the stored JSON
 * string into StreakWidgetData.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.streak

import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.currentState
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import tech.torravel.walkfit.domain.widgets.interactors.streak.GetStreakWidgetDataInteractor
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.domain_impl.widgets.data_store.StreakWidgetDataStore

@Bound
class GetStreakWidgetDataInteractorImpl @Inject constructor(
    private val streakWidgetDataStore: StreakWidgetDataStore,
) : GetStreakWidgetDataInteractor {

    /**
     * Must run inside composable Glance content, because currentState reads the state of the
     * widget instance being composed.
     */
    @Composable
    override fun getData(): StreakWidgetData? {
        val preferences = currentState<Preferences>()

        // The result is null when no value is stored under the key. It is also null when the
        // stored text is the JSON literal null or fails to decode.
        return preferences[streakWidgetDataStore.streakDataKey]?.let { json ->
            try {
                Json.decodeFromString<StreakWidgetData?>(json)
            } catch (_: Exception) {
                // Stored data that can't be decoded is treated as missing
                null
            }
        }
    }
}
