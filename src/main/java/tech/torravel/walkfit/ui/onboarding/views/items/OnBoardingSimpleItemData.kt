/*
 * Holds an onboarding option's title string resource and icon drawable resource, marked immutable
 * for Compose.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class OnBoardingSimpleItemData(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    companion object
}
