/*
 * Immutable holder that pairs one drawable resource id with a title and a description string
 * resource id.
 */
package tech.torravel.walkfit.ui.onboarding.body_type_feedback

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
internal data class FeatureItemModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
)
