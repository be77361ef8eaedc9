/*
 * Carries the icon, the title and description strings and the background color for the BMI
 * description section, all chosen from the bmi band.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BmiDescriptionSectionState(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int,
    val backgroundColor: Color
)
