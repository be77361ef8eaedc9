/*
 * Declares the one-shot effects the home screen's MVI layer emits to open screens, sheets and
 * dialogs. Effects with data are data classes carrying what the destination needs, and effects
 * without data are singleton data objects.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import java.time.LocalDate
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.motivation.MotivationQuote

sealed interface HomeUIEffect : MviEffect {

    /**
     * Pairs the unlock trigger with an optional HomeUIEvent, which is null when no event
     * accompanies the request.
     */
    data class OpenFreemiumUnlockScreen(
        val trigger: FreemiumUnlockTrigger,
        val userPaidEvent: HomeUIEvent?,
    ) : HomeUIEffect

    data class OpenWorkoutPreviewScreen(
        val planId: Long,
        val workoutId: Long,
        val position: Int,
    ) : HomeUIEffect

    /**
     * Unlike the other award effects, source has no default here, so every caller must supply it
     * along with the confetti flag.
     */
    data class OpenUnlockedAwardScreen(
        val type: AwardType,
        val date: LocalDate,
        val source: String,
        val showConfetti: Boolean,
    ) : HomeUIEffect

    /**
     * Because source comes first and has a default, callers passing only the list must name the
     * types argument.
     */
    data class OpenUnlockedMultipleAwardsScreen(
        val source: String = "award_achieved",
        val types: List<AwardType>,
    ) : HomeUIEffect

    data class OpenLockedAwardScreen(
        val type: AwardType,
        val source: String = "main_screen",
    ) : HomeUIEffect

    /**
     * These payload-free effects are data objects, so each compares equal only to its own single
     * instance.
     */
    data object OpenStreaksDetailsScreen : HomeUIEffect
    data class OpenQuoteBottomSheet(val quote: MotivationQuote) : HomeUIEffect
    data object OpenRecoveringDaySheet : HomeUIEffect
    data object OpenCongratsReachedLevelDialog : HomeUIEffect

    data object OpenPersonalPlanIntroScreen : HomeUIEffect
    data object OpenEditPersonalPlanScreen : HomeUIEffect
    data object OpenPersonalPlanCompleteScreen : HomeUIEffect
    data object OpenWorkoutProgram : HomeUIEffect

    data object OpenChallenges : HomeUIEffect
    /**
     * The challenge type selects which challenge the preview opens.
     */
    data class OpenChallengePreview(val challengeType: ChallengeType) : HomeUIEffect
}
