/*
 * Renders a home-screen widget showing streak data and opens the splash screen when tapped,
 * tagging that launch with the streak widget type. Dependencies come from the application's Hilt
 * component through an entry point looked up inside the composition, and the fetched data and the
 * click action are both passed to StreakContent.
 */
package tech.torravel.walkfit.features.widgets.ui.streak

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
import tech.torravel.walkfit.features.widgets.di.rememberStartActivityClassProvider
import tech.torravel.walkfit.features.widgets.utils.WidgetConstant
import tech.torravel.walkfit.ui.splash.SplashActivity

class StreakWidget : GlanceAppWidget() {

    /**
     * Exact mode makes the host compose the content for each exact size it reports, rather than
     * picking from a fixed set.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val entryPoint =
                EntryPoints.get(context.applicationContext, WidgetEntryPoint::class.java)

            // remember keeps one interactor instance across recompositions, while getData below
            // still runs on every recomposition.
            val interactor = remember { entryPoint.getStreakWidgetDataInteractor() }
            val startActivityClassProvider = rememberStartActivityClassProvider(context)
            val data = interactor.getData()

            // GlanceTheme supplies the theme colours that StreakContent draws with.
            GlanceTheme {
                // Tapping the widget opens the splash screen, tagged with the widget type
                val action = actionStartActivity(
                    SplashActivity::class.java,
                    actionParametersOf(
                        WidgetConstant.widgetClickedTypeKey to WidgetType.Streak
                    )
                )
                StreakContent(data, action)
            }
        }
    }
}
