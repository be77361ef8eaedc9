/*
 * Routes the Android widget lifecycle broadcasts for the streak widget: each callback first runs
 * the Glance superclass behaviour, then logs analytics or enqueues background work. Hilt injects
 * the fields through the generated base class before these callbacks use them.
 */
package tech.torravel.walkfit.features.widgets.ui.streak

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain_impl.widgets.interactors.analytics.EnqueueUpdateWidgetUserPropertyInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractorImpl

@AndroidEntryPoint
class StreakWidgetReceiver : Hilt_StreakWidgetReceiver() {

    @Inject
    lateinit var enqueueRefreshStreakWidgetInteractor: EnqueueRefreshStreakWidgetInteractorImpl

    @Inject
    lateinit var enqueueUpdateWidgetUserPropertyInteractor: EnqueueUpdateWidgetUserPropertyInteractorImpl

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    /**
     * The superclass renders this widget when it handles updates for the given ids.
     */
    override val glanceAppWidget: GlanceAppWidget = StreakWidget()

    /**
     * Runs when the first streak widget instance is placed. It logs widget_added with the streak
     * type key, then enqueues a refresh of the widget user property.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        analyticsTracker.trackEventWithParams(
            "widget_added",
            "type" to WidgetType.Streak.key,
        )
        enqueueUpdateWidgetUserPropertyInteractor.enqueue()
    }

    /**
     * Mirrors onEnabled for removal of the last instance.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        analyticsTracker.trackEventWithParams(
            "widget_removed",
            "type" to WidgetType.Streak.key,
        )
        enqueueUpdateWidgetUserPropertyInteractor.enqueue()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // One refresh is enqueued per broadcast, however many ids appWidgetIds holds.
        enqueueRefreshStreakWidgetInteractor.enqueue()
    }
}
