/*
 * Lists the widget kinds, each with a string key exposed through EnumWithKey.
 */
package tech.torravel.walkfit.domain.widgets.models

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class WidgetType(override val key: String) : EnumWithKey {
    DailyGoals("daily_goals"),
    Streak("streak"),
}
