package tech.torravel.walkfit.features.home.ui.home

import java.util.function.UnaryOperator
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

// Applies the action only to today's workout error items; other items pass through unchanged.
class ErrorItemMapper(private val action: (HomeScreenItem) -> HomeScreenItem) : UnaryOperator<HomeScreenItem> {
    override fun apply(item: HomeScreenItem): HomeScreenItem {
        // Only TodayWorkout.Error items reach the action. Every other item, including other
        // TodayWorkout variants, comes back as the same instance.
        return (item as? HomeScreenItem.TodayWorkout.Error)?.let(action) ?: item
    }
}
