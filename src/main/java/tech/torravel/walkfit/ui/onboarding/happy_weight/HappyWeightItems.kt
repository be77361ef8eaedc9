/*
 * Maps each HappyWeightFeedback answer to the text and image shown on its onboarding option card.
 * The map is built once and reused while its call site stays in composition. The screen draws one
 * card per entry, so an answer missing here gets no card.
 */
package tech.torravel.walkfit.ui.onboarding.happy_weight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.HappyWeightFeedback
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItemData

/**
 * remember has no keys because every entry is a compile-time resource id, so the map never needs
 * rebuilding.
 */
@Composable
fun OnBoardingSimpleItemData.Companion.rememberHappyWeightItems(): Map<HappyWeightFeedback, OnBoardingSimpleItemData> =
    remember {
        // mapOf keeps insertion order, and the screen iterates this map directly, so the cards
        // appear top to bottom in exactly this order.
        mapOf(
            HappyWeightFeedback.LESS_THAN_YEAR to OnBoardingSimpleItemData(
                R.string.happy_weight_item_less_than_one_year,
                R.drawable.img_happy_weight_less_than_year
            ),
            HappyWeightFeedback.BETWEEN_1_2_YEARS to OnBoardingSimpleItemData(
                R.string.happy_weight_item_bwetween_one_and_two_years,
                R.drawable.img_happy_weight_1_2_years
            ),
            HappyWeightFeedback.MORE_THAN_3_YEARS to OnBoardingSimpleItemData(
                R.string.happy_weight_item_more_than_three_years,
                R.drawable.img_happy_weight_more_than_3_years
            ),
            HappyWeightFeedback.HAPPY_WITH_WEIGHT to OnBoardingSimpleItemData(
                R.string.happy_weight_item_well_with_weight,
                R.drawable.img_happy_weight_happy_with_weight
            ),
            HappyWeightFeedback.NEVER to OnBoardingSimpleItemData(
                R.string.happy_weight_item_never,
                R.drawable.img_happy_weight_never
            )
        )
    }
