/*
 * Pairs a feedback answer key of any type with drawable and string resource ids.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class FeedbackAnswerItem<T>(
    val key: T,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
)
