/*
 * Formats a calorie count as the number, a space, then the localized calorie unit label.
 */
package tech.torravel.walkfit.core_android.extensions.property

import android.content.Context
import tech.torravel.walkfit.core.property.CaloriesProperty
import tech.torravel.walkfit.core_android.R

fun CaloriesProperty.formatCalories(context: Context, value: Int): String {
    return "$value ${context.getString(R.string.property_unit_calories)}"
}
