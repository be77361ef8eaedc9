/*
 * Maps a widget type to its GlanceAppWidget class and asks the Glance manager for the ids of all
 * placed instances of that class. This is the list UpdateWidgetProviderImpl.invoke iterates over.
 */
package tech.torravel.walkfit.features.widgets.providers

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain.widgets.providers.WidgetGlanceIdsProvider
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidget
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidget
import javax.inject.Inject

@Bound
class WidgetGlanceIdsProviderImpl @Inject constructor(
    private val manager: GlanceAppWidgetManager,
) : WidgetGlanceIdsProvider {

    /**
     * The lookup is keyed by the GlanceAppWidget class, unlike the preview code, which uses
     * receiver classes. With no placed widgets of the type, the list is empty.
     */
    suspend fun getGlanceIds(type: WidgetType): List<GlanceId> {
        val clazz = when (type) {
            WidgetType.DailyGoals -> DailyGoalsWidget::class.java
            WidgetType.Streak -> StreakWidget::class.java
        }
        return manager.getGlanceIds(clazz)
    }

}
