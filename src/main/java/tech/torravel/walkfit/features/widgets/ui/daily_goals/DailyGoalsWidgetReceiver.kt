/*
 * Connects the Daily Goals widget to the Android app-widget broadcast callbacks. Hilt injects the
 * fields through the generated base class before any callback runs. Adding the first instance or
 * removing the last one records an analytics event and enqueues a user-property update. Each
 * update broadcast first lets the Glance receiver redraw the widget and then enqueues a data
 * refresh.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain_impl.widgets.interactors.analytics.EnqueueUpdateWidgetUserPropertyInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.EnqueueRefreshDailyGoalsWidgetInteractorImpl

@AndroidEntryPoint
class DailyGoalsWidgetReceiver : Hilt_DailyGoalsWidgetReceiver() {
    /**
     * Every broadcast this receiver handles is routed to this Glance widget instance.
     */
    override val glanceAppWidget: GlanceAppWidget = DailyGoalsWidget()

    @Inject
    lateinit var enqueueRefreshDailyGoalsWidgetInteractor: EnqueueRefreshDailyGoalsWidgetInteractorImpl

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    @Inject
    lateinit var enqueueUpdateWidgetUserPropertyInteractor: EnqueueUpdateWidgetUserPropertyInteractorImpl

    /**
     * onEnabled runs only when the first instance of this widget is placed, not for each extra
     * copy.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        analyticsTracker.trackEventWithParams(
            event = "widget_added",
            "type" to WidgetType.DailyGoals.key,
        )
        // The widget user property is enqueued again so it reflects that the widget was added.
        enqueueUpdateWidgetUserPropertyInteractor.enqueue()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The refresh is enqueued after the Glance update has been started by super, so new data
        // arrives as a separate later update.
        enqueueRefreshDailyGoalsWidgetInteractor.enqueue()
    }

    /**
     * onDisabled runs only once the last instance is removed, so the removal event and the
     * property update fire once, not per widget.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        analyticsTracker.trackEventWithParams(
            event = "widget_removed",
            "type" to WidgetType.DailyGoals.key,
        )
        enqueueUpdateWidgetUserPropertyInteractor.enqueue()
    }
}
