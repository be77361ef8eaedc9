/*
 * Turns a click into a screen event. Each instance is fixed to one caseIndex and, when invoked
 * with no arguments, passes the matching event to onNewEvent. Events from many screens pass
 * through this class, so the callback takes Any and the receiver has to tell events apart by type.
 */
package tech.torravel.walkfit.features.achievements.ui.details

import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringEvent
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoEvent
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEvent
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEvent
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailEvent
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEvent
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEvent
import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationEvent
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEvent
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteEvent
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEvent

/**
 * caseIndex is set once at construction, so every call on the same instance sends the same event.
 */
class ClickEventHandler(
    private val caseIndex: Int,
    private val onNewEvent: (Any) -> Unit
) : () -> Unit {
    /**
     * Returns Unit, and its whole effect is the single onNewEvent call, made directly on the
     * caller's thread.
     */
    override fun invoke() {
        // Indices 0 to 28 have explicit cases, and several send the same event: 4, 6 and 8 all
        // send AwardInfoEvent.NotNowClick, and 5 and 7 send ShareClick. Any other value, including
        // negatives, falls to ConfigFreeWalkEvent.IncreaseGoalValueClick.
        when (caseIndex) {
            0 -> onNewEvent(AchievementsDetailsEvent.FaqClick)
            1 -> onNewEvent(AchievementsDetailsEvent.SeeAllWinsClick)
            2 -> onNewEvent(RecoveringEvent.GotItClick)
            3 -> onNewEvent(AwardInfoEvent.ViewAwardsClick)
            4 -> onNewEvent(AwardInfoEvent.NotNowClick)
            5 -> onNewEvent(AwardInfoEvent.ShareClick)
            6 -> onNewEvent(AwardInfoEvent.NotNowClick)
            7 -> onNewEvent(AwardInfoEvent.ShareClick)
            8 -> onNewEvent(AwardInfoEvent.NotNowClick)
            9 -> onNewEvent(AwardInfoEvent.GotItClick)
            10 -> onNewEvent(AwardShareEvent.ShareToOtherClick)
            11 -> onNewEvent(AwardShareEvent.ShareToFacebookClick)
            12 -> onNewEvent(AwardShareEvent.ShareToInstagramClick)
            13 -> onNewEvent(AwardShareEvent.CloseClick)
            14 -> onNewEvent(CurrentStreakShareEvent.ShareToOtherClick)
            15 -> onNewEvent(CurrentStreakShareEvent.ShareToFacebookClick)
            16 -> onNewEvent(CurrentStreakShareEvent.ShareToInstagramClick)
            17 -> onNewEvent(CurrentStreakShareEvent.CloseClick)
            18 -> onNewEvent(CheckTempPasswordMailEvent.OpenMailClick)
            19 -> onNewEvent(LoginUiEvent.ForgotPasswordClick)
            20 -> onNewEvent(LoginUiEvent.LoginClick)
            21 -> onNewEvent(LoginUiEvent.PasswordVisibilityClick)
            22 -> onNewEvent(ResetPasswordUiEvent.ResetPasswordClick)
            // This case constructs an event with an argument, an EmailChange with empty text, so a
            // new instance is made on each invoke.
            23 -> onNewEvent(ResetPasswordUiEvent.EmailChange(""))
            24 -> onNewEvent(BatteryOptimizationEvent.UpdateClick)
            25 -> onNewEvent(BatteryOptimizationEvent.NotNowClick)
            26 -> onNewEvent(ChallengePreviewEvent.SeeWorkoutsClick)
            27 -> onNewEvent(ChallengePreviewEvent.JoinClick)
            28 -> onNewEvent(FreeWalkCompleteEvent.CloseClick)
            else -> onNewEvent(ConfigFreeWalkEvent.IncreaseGoalValueClick)
        }
    }
}
