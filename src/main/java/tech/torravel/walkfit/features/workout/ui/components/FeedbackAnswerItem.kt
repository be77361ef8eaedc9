/*
 * Pairs an answer key of any type with its icon and title resource ids.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class FeedbackAnswerItem<T>(
    val key: T,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
)
