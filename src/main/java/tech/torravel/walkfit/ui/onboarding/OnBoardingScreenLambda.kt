/*
 * Renders one of two onboarding composables, TopBar or GuideImage, with the two ints, flag and
 * modifier it holds. Which constructor is used decides the variant.
 */
package tech.torravel.walkfit.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.ui.payment.guides.discount.GuideImage

class OnBoardingScreenLambda private constructor(
    // selects which composable is invoked
    val variant: Int,
    val firstArg: Int,
    val secondArg: Int,
    val flag: Boolean,
    val modifier: Modifier,
) {
    /**
     * Putting the ints first gives variant 1, which is GuideImage.
     */
    constructor(firstArg: Int, secondArg: Int, flag: Boolean, modifier: Modifier) : this(1, firstArg, secondArg, flag, modifier)

    /**
     * Putting the flag first gives variant 0, which is TopBar.
     */
    constructor(flag: Boolean, firstArg: Int, secondArg: Int, modifier: Modifier) : this(0, firstArg, secondArg, flag, modifier)

    @Composable
    operator fun invoke() {
        when (variant) {
            // TopBar takes the flag first and GuideImage takes it third. The two ints keep their
            // order in both calls.
            0 -> TopBar(flag, firstArg, secondArg, modifier)
            else -> GuideImage(firstArg, secondArg, flag, modifier)
        }
    }
}
