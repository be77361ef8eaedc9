/*
 * Pairs an icon drawable resource with a title string resource for one onboarding body-type item.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class BodyTypeItemData(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) {
    companion object
}
