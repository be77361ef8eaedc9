/*
 * Lists the broadcast receiver classes of both widget kinds, which are the same two receivers that
 * UpdateWidgetPreviewProviderImpl maps WidgetType values to.
 */
package tech.torravel.walkfit.features.widgets.providers

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.widgets.providers.WidgetReceiverClassProvider
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidgetReceiver
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidgetReceiver
import javax.inject.Inject

@Bound
class WidgetReceiverClassProviderImpl @Inject constructor(
) : WidgetReceiverClassProvider {

    /**
     * The order is fixed, daily goals then streak, and a new list is built on each call. A
     * receiver for any further widget type is not included unless it is added here.
     */
    fun getReceiverClasses(): List<Class<*>> {
        return listOf(
            DailyGoalsWidgetReceiver::class.java,
            StreakWidgetReceiver::class.java
        )
    }

}
