/*
 * Renders the Daily Goals layout from data supplied directly as Glance state instead of loading
 * it, and falls back to a fixed RemoteViews layout when there is none.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import android.content.Context
import android.widget.RemoteViews
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.action.action
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.GlanceStateDefinition
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData

/**
 * Shows the daily goals content for the data passed as Glance state,
 * or the static preview layout when no state is set.
 */
internal class DailyGoalsWidgetPreview : GlanceAppWidget() {
    /**
     * With no state definition, nothing is read from storage, so currentState holds only a value
     * that the caller supplies when composing this widget.
     */
    override val stateDefinition: GlanceStateDefinition<*>? = null

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val data = currentState<DailyGoalsWidgetData?>()
            // Without data, the content is the static widget_preview XML layout wrapped as
            // RemoteViews instead of Glance composables.
            if (data == null) {
                AndroidRemoteViews(RemoteViews(context.packageName, R.layout.widget_preview))
            } else {
                GlanceTheme {
                    // The click action is empty, so taps on this rendering do nothing.
                    DailyGoalsContent(
                        widgetData = data,
                        action = action {},
                    )
                }
            }
        }
    }
}
