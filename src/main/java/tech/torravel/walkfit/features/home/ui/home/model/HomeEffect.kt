/*
 * Lists the one-off effects the home screen can emit through the MVI effect contract: navigation
 * to screens, dialogs and sheets, error and success toasts, and a battery-optimization request.
 * Each effect carries only the data its target needs.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.motivation.MotivationQuote

@Immutable
sealed interface HomeEffect : MviEffect {
    /**
     * Only streak awards can be opened as locked, and the source defaults to main_screen when the
     * caller omits it.
     */
    @Immutable
    data class OpenLockedAwardScreen(
        val type: AwardType.StreakAwardType,
        val source: String = "main_screen",
    ) : HomeEffect

    /**
     * Unlike the locked variant, this accepts any award type and gives source no default, so every
     * caller must pass it along with the date and confetti flag.
     */
    @Immutable
    data class OpenUnlockedAwardScreen(
        val type: AwardType,
        val date: LocalDate,
        val source: String,
        val showConfetti: Boolean,
    ) : HomeEffect

    /**
     * Opens several awards at once; the source defaults to award_achieved.
     */
    @Immutable
    data class OpenUnlockedMultipleAwardsScreen(
        val source: String = "award_achieved",
        val types: ArrayList<AwardType>,
    ) : HomeEffect

    @Immutable
    data object OpenSourceDetailsScreen : HomeEffect

    @Immutable
    data object RequestIgnoreBatteryOptimization : HomeEffect

    @Immutable
    data class ShowError(
        val error: AppError,
    ) : HomeEffect

    @Immutable
    data object OpenProfileScreen : HomeEffect

    @Immutable
    data object OpenStreaksDetailsScreen : HomeEffect

    @Immutable
    data class OpenQuoteBottomSheet(val quote: MotivationQuote) : HomeEffect

    @Immutable
    data class ShowSuccessToast(val type: ToastType) : HomeEffect {
        /**
         * BatteryOptimization is the only toast kind, so a new success toast needs a new entry
         * here.
         */
        enum class ToastType {
            BatteryOptimization
        }
    }

    @Immutable
    data class OpenWorkoutPreviewScreen(
        val planId: Long,
        val workoutId: Long,
        val position: Int
    ) : HomeEffect

    @Immutable
    data object OpenIntegrationList : HomeEffect

    @Immutable
    data class OpenChallengePreview(val challengeType: ChallengeType) : HomeEffect

    @Immutable
    data object OpenChallenges : HomeEffect

    @Immutable
    data object OpenCongratsReachedLevelDialog : HomeEffect

    @Immutable
    data object OpenBatteryOptimizationDialog : HomeEffect

    @Immutable
    data object OpenRecoveringDaySheet : HomeEffect

    @Immutable
    data class OpenUrl(val url: String) : HomeEffect
}
