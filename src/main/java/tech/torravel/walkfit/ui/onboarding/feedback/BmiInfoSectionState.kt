/*
 * Carries resource ids for the lifestyle, exercise and activity texts, the activity icon and the
 * body image, all picked from the user's answers and bmi.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class BmiInfoSectionState(
    @param:StringRes val lifestyleRes: Int,
    @param:StringRes val exerciseRes: Int,
    @param:StringRes val activeLevelRes: Int,
    @param:DrawableRes val activeLevelIconRes: Int,
    @param:DrawableRes val bodyRes: Int
)
