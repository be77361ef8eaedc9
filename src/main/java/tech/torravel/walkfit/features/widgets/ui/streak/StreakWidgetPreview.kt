/*
 * Shows the streak content as a Glance app widget used for previews. provideContent reads the
 * current state as StreakWidgetData. While that state is null, a static loading layout built from
 * RemoteViews is shown. Once data is present, StreakContent renders inside GlanceTheme.
 */
package tech.torravel.walkfit.features.widgets.ui.streak

import android.content.Context
import android.widget.RemoteViews
import androidx.glance.GlanceTheme
import androidx.glance.action.action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.GlanceId
import androidx.glance.state.GlanceStateDefinition
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData

class StreakWidgetPreview : GlanceAppWidget() {
    override val stateDefinition: GlanceStateDefinition<*>? = null
    override suspend fun provideGlance(context: Context, id: GlanceId) {

        provideContent {
            val data = currentState<StreakWidgetData?>()
            if (data == null) {
                AndroidRemoteViews(
                    RemoteViews(context.packageName, R.layout.preview_widget_glance_loading),
                )
            } else {
                GlanceTheme {
                    // The click action is an empty lambda, so the row accepts taps but nothing
                    // happens.
                    StreakContent(
                        streakWidgetData = data,
                        clickAction = action {},
                    )
                }
            }
        }
    }
}
