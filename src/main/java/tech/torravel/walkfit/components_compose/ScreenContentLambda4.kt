/*
 * Records the arguments of one of three composable calls, selected by mode, and replays that call
 * from invoke(). Five untyped slots plus a modifier hold the arguments. Each constructor writes
 * them in a fixed order, and invoke() reads them back by position with unchecked casts, so both
 * sides must change together. The constructors differ in parameter types, which is how overload
 * resolution decides which mode an instance gets.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoScreenInternal
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.ui.onboarding.occasion.result.ObOccasionResultScreenContent
import tech.torravel.walkfit.ui.onboarding.occasion.result.OccasionWeightGraphStyle
import tech.torravel.walkfit.ui.onboarding.occasion.result.OccasionWeightSubtitleData

// Restart lambda shared by LabeledCrossfade (mode 0), AwardInfoScreenInternal (mode 1)
// and ObOccasionResultScreenContent (mode 2).
class ScreenContentLambda4 private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val modifier: Modifier,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) {

    /**
     * Mode 0 stores label, target state, optional animation spec, optional transform and the
     * content lambda in that order.
     */
    constructor(
        label: String,
        targetState: Any?,
        modifier: Modifier,
        animationSpec: FiniteAnimationSpec<*>?,
        transform: Function1<*, *>?,
        content: @Composable (Any?) -> Unit,
    ) : this(0, label, targetState, modifier, animationSpec, transform, content)

    /**
     * Mode 1 places hideSheet in third and navController in fourth, after the modifier slot. This
     * matches the argument order used for AwardInfoScreenInternal in invoke().
     */
    constructor(
        openShareScreen: Function3<*, *, *, *>,
        openAwards: Function0<Unit>,
        hideSheet: Function0<Unit>,
        navController: NavController,
        modifier: Modifier,
        viewModel: AwardInfoViewModel?,
    ) : this(1, openShareScreen, openAwards, modifier, hideSheet, navController, viewModel)

    /**
     * Mode 2 keeps the subtitle first, the optional style, data and occasion next, and the
     * continue callback last.
     */
    constructor(
        subtitle: ScreenConfig.Occasion.NoVersion.Subtitle,
        graphStyle: OccasionWeightGraphStyle?,
        subtitleData: OccasionWeightSubtitleData?,
        occasion: Occasion?,
        onContinueClick: Function0<Unit>,
        modifier: Modifier,
    ) : this(2, subtitle, graphStyle, modifier, subtitleData, occasion, onContinueClick)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Mode 0 is tested first, then mode 1. Any other value, for example mode 2, falls through
        // to the occasion result screen.
        if (mode != 0) {
            if (mode != 1) {
                ObOccasionResultScreenContent(
                    first as ScreenConfig.Occasion.NoVersion.Subtitle,
                    second as OccasionWeightGraphStyle?,
                    third as OccasionWeightSubtitleData?,
                    fourth as Occasion?,
                    fifth as Function0<Unit>,
                    modifier,
                )
            } else {
                AwardInfoScreenInternal(
                    first as Function3<Any?, Any?, Any?, Unit>,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    fourth as NavController,
                    modifier,
                    fifth as AwardInfoViewModel?,
                )
            }
        } else {
            // targetState passes through without a cast because the crossfade takes Any?, and the
            // spec and transform stay nullable.
            LabeledCrossfade(
                first as String,
                second,
                modifier,
                third as FiniteAnimationSpec<Any?>?,
                fourth as Function1<Any?, Any?>?,
                fifth as @Composable (Any?) -> Unit,
            )
        }
    }
}
