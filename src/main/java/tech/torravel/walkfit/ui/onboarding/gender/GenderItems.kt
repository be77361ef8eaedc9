/*
 * Builds a lookup from each Gender value to the label string and icon drawable that the onboarding
 * gender step shows for it.
 */
package tech.torravel.walkfit.ui.onboarding.gender

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItemData

@Composable
inline fun OnBoardingSimpleItemData.Companion.genderItems(): Map<Gender, OnBoardingSimpleItemData> = remember {
    mapOf(
        Gender.MALE to OnBoardingSimpleItemData(R.string.male, R.drawable.ic_sunset_and_sun),
        Gender.FEMALE to OnBoardingSimpleItemData(R.string.female, R.drawable.ic_sky),
        Gender.OTHER to OnBoardingSimpleItemData(R.string.other, R.drawable.ic_transfusion),
    )
}
