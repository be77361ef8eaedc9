/*
 * Pairs a string resource id with a drawable id for one checkable onboarding option.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.runtime.Immutable

@Immutable
data class OnBoardingCheckedItemData(
    val titleRes: Int,
    val iconRes: Int
) {
    companion object
}
