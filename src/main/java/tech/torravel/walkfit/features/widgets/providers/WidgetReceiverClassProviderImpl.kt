package tech.torravel.walkfit.features.widgets.providers

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.widgets.providers.WidgetReceiverClassProvider
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidgetReceiver
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidgetReceiver

@Bound
class WidgetReceiverClassProviderImpl(
) : WidgetReceiverClassProvider {

    /**
     * Lists every widget receiver; a new WidgetType needs its receiver here as well as in the
     * mappings.
     */
    override fun getReceiverClasses(): List<Class<*>> {
        return listOf(
            DailyGoalsWidgetReceiver::class.java,
            StreakWidgetReceiver::class.java
        )
    }

}
