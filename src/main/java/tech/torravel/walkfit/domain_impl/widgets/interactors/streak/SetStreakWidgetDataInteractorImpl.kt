/*
 * Saves or clears the streak widget data, then asks the widget provider to refresh streak widgets.
 * Whatever the store call returned is passed on as the glance ids.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.streak

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.streak.SetStreakWidgetDataInteractor
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain_impl.widgets.data_store.StreakWidgetDataStore
import tech.torravel.walkfit.features.widgets.providers.UpdateWidgetProviderImpl

@Bound
class SetStreakWidgetDataInteractorImpl @Inject constructor(
    private val updateWidgetProvider: UpdateWidgetProviderImpl,
    private val streakWidgetDataStore: StreakWidgetDataStore,
) : SetStreakWidgetDataInteractor {

    override suspend operator fun invoke(data: StreakWidgetData?) {
        val resultJson = when (data) {
            // Null data clears the store instead of saving anything; the value either branch
            // returns becomes the glance ids used below.
            null -> streakWidgetDataStore.clear()
            else -> streakWidgetDataStore.putData(data)
        }
        // The refresh is requested only after the store call returns, in both branches.
        updateWidgetProvider.invoke(
            type = WidgetType.Streak,
            glanceIds = resultJson,
        )
    }
}
