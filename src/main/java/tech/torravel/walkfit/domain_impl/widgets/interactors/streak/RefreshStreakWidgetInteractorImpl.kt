/*
 * Refreshes the streak widget. When at least one streak widget instance is placed, fresh data is
 * resolved and handed to the setter interactor. When none is placed, only the widget preview is
 * updated.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.streak

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.streak.RefreshStreakWidgetInteractor
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.features.widgets.providers.UpdateWidgetPreviewProviderImpl
import tech.torravel.walkfit.features.widgets.providers.WidgetGlanceIdsProviderImpl

@Bound
class RefreshStreakWidgetInteractorImpl @Inject constructor(
    private val widgetGlanceIdsProvider: WidgetGlanceIdsProviderImpl,
    private val setStreakWidgetDataInteractor: SetStreakWidgetDataInteractorImpl,
    private val resolveStreakWidgetDataInteractor: ResolveStreakWidgetDataInteractorImpl,
    private val updateWidgetPreviewProvider: UpdateWidgetPreviewProviderImpl,
) : RefreshStreakWidgetInteractor {

    override suspend fun refreshWidget() {
        val widgetType = WidgetType.Streak
        // The Glance ids identify placed instances of this widget type. An empty list means no
        // streak widget exists, so the data path is skipped.
        val isAnyWidgetAdded = widgetGlanceIdsProvider.getGlanceIds(widgetType).isNotEmpty()

        if (isAnyWidgetAdded) {
            val streakWidgetData = resolveStreakWidgetDataInteractor()

            // Resolution is awaited before the setter runs, so the stored widget data is replaced
            // with the freshly resolved value.
            setStreakWidgetDataInteractor(streakWidgetData)
        } else {
            updateWidgetPreviewProvider.invoke(widgetType)
        }
    }
}
