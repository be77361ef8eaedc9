/*
 * Holds one row of the summary details list. Its key identifies the row for lazy layouts, and two
 * preformatted strings carry the pace and the rounded calories.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem

@Immutable
data class WorkoutInfoItem(
    override val key: Int,
    val title: String,
    val firstValue: String,
    val secondValue: String,
) : LazyLayoutKeyItem
