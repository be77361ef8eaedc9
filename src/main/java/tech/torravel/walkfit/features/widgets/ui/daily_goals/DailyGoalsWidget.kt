/*
 * Renders the Daily Goals home-screen widget with Glance. Each composition fetches its
 * dependencies from the Hilt application component, reads the current goal data from the
 * interactor and passes it to DailyGoalsContent. A tap on any part of the content that uses the
 * action opens the app's start activity and tags the launch with the DailyGoals widget type.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import android.content.Context
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.features.widgets.di.WidgetEntryPoint
import tech.torravel.walkfit.features.widgets.utils.WidgetConstant

class DailyGoalsWidget : GlanceAppWidget() {

    /**
     * Exact mode composes the content again for each exact size the launcher reports, rather than
     * for a fixed set of sizes.
     */
    override val sizeMode: SizeMode
        get() = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // A GlanceAppWidget cannot receive constructor or field injection, so dependencies are
            // looked up through the entry point on the application context.
            val entryPoint = EntryPoints.get(context.applicationContext, WidgetEntryPoint::class.java)
            // remember keeps the same interactor and class provider across recompositions, even
            // though the entry point lookup runs on each one.
            val interactor = remember { entryPoint.getDailyGoalsWidgetDataInteractor() }
            val startActivityClassProvider = remember { entryPoint.getStartActivityClassProvider() }
            // getData is not remembered, so every recomposition reads fresh data.
            val widgetData = interactor.getData()

            GlanceTheme {
                // The click parameter lets the started activity tell that the launch came from
                // this widget type.
                DailyGoalsContent(
                    widgetData = widgetData,
                    action = actionStartActivity(
                        activity = startActivityClassProvider.getStartActivityClass(),
                        parameters = actionParametersOf(
                            WidgetConstant.widgetClickedTypeKey to WidgetType.DailyGoals
                        )
                    )
                )
            }
        }
    }
}
