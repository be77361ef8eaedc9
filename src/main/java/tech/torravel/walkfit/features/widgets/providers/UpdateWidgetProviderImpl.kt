/*
 * Redraws every placed instance of one widget type, then refreshes or clears that type's picker
 * preview through UpdateWidgetPreviewProviderImpl.
 */
package tech.torravel.walkfit.features.widgets.providers

import android.content.Context
import androidx.glance.GlanceId
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain.widgets.providers.UpdateWidgetProvider
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidget
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidget
import javax.inject.Inject

@Bound
class UpdateWidgetProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val updateWidgetPreviewProvider: UpdateWidgetPreviewProviderImpl,
) : UpdateWidgetProvider {

    /**
     * Ids are updated one at a time in list order, and the preview step runs only after all of
     * them. With an empty list only the preview is refreshed. An exception from update propagates,
     * which ends the loop before the preview step.
     */
    suspend fun invoke(type: WidgetType, glanceIds: List<GlanceId>) {
        glanceIds.forEach { glanceId ->
            val widget = when (type) {
                WidgetType.DailyGoals -> DailyGoalsWidget()
                WidgetType.Streak -> StreakWidget()
            }
            widget.update(context, glanceId)
        }
        updateWidgetPreviewProvider.invoke(type)
    }

}
