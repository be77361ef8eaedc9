/*
 * Wraps many zero-argument actions in one Function0 and chooses one by the integer kind, casting
 * the stored target to the type that action needs. The target is not type-checked when the object
 * is built; invoke does the cast, so a wrong kind and target pair fails with ClassCastException
 * only when the callback runs. Most branches send one fixed event to a view model's onEvent. The
 * others go back in a WebView, read providers or library singletons, prepare video directories,
 * read collection sizes or format a step count. The result is whatever the chosen branch yields,
 * typed as Any?.
 */
package tech.torravel.walkfit.components_compose.web_view

import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.core.app.NotificationManagerCompat
import coil.Coil
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.domain_impl.history.daily_goals.observer.PedometerStepsObserverImpl
import tech.torravel.walkfit.domain_impl.notifications.helper.PedometerNotificationHelperImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.PreloadImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.builder.WorkoutVideoBuilder
import tech.torravel.walkfit.domain_impl.workout.manager.WorkoutVideoFilesManagerImpl
import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringViewModel
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringEvent
import tech.torravel.walkfit.features.achievements.ui.details.streaks.StreaksDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoBottomSheetDialog
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoEvent
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailViewModel
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailEvent
import tech.torravel.walkfit.features.auth.ui.login.LoginViewModel
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEvent
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordViewModel
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiEvent
import tech.torravel.walkfit.features.challenges.ui.accepted.ChallengeAcceptedViewModel
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedEvent
import tech.torravel.walkfit.features.challenges.ui.list.ChallengesListViewModel
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListEvent
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewViewModel
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEvent
import tech.torravel.walkfit.features.free_walk.ui.config.ConfigFreeWalkViewModel
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEvent
import tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryViewModel
import tech.torravel.walkfit.features.free_walk.ui.summary.model.FreeWalkSummaryEvent
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerViewModel
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEvent
import tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarViewModel
import tech.torravel.walkfit.features.home.ui.home.HomeViewModel
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.legal.ui.ConsentLegalViewModel
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEvent
import tech.torravel.walkfit.features.product_tour.ProductTourViewModel
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiEvent
import tech.torravel.walkfit.features.reminder.list.RemindersListViewModel
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordViewModel
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent

// Bundles many small callbacks; kind selects the action applied to target.
class MultiActionFunction0(val kind: Int, val target: Any?) : Function0<Any?> {
    /**
     * No branch checks the range of kind: any value outside 0..28 falls into else, which casts
     * target to ChangePasswordViewModel. For example, kind 42 with a LoginViewModel target throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Only this branch accepts a null target: the nullable cast plus ?. skips goBack, and the
        // explicit Unit makes the result Unit either way. Every other branch uses a non-null cast,
        // which throws on null.
        0 -> {
            (target as WebView?)?.goBack()
            Unit
        }
        // Calls get on the provider each time invoke runs; nothing is cached in this class.
        1 -> (target as PedometerStepsObserverImpl)
            .deviceIdProvider.get()
        // A NotificationManagerCompat is obtained from the helper's context on every invoke.
        2 -> NotificationManagerCompat.from(
            (target as PedometerNotificationHelperImpl)
                .context
        )
        // Coil.imageLoader returns the application-wide ImageLoader for this context and creates
        // it on first use.
        3 -> Coil.imageLoader(
            (target as PreloadImagesInteractorImpl)
                .context
        )
        // Wipes the temp video directory and then recreates it empty. The File is returned
        // whatever deleteRecursively and mkdirs report.
        4 -> (target as WorkoutVideoBuilder)
            .workoutFileProvider.tempVideoDir.also { it.deleteRecursively(); it.mkdirs() }
        // Unlike kind 4, this keeps existing contents: mkdirs only creates the directory if it is
        // missing, and the File is returned.
        5 -> (target as WorkoutVideoFilesManagerImpl)
            .workoutFileProvider.videoDir.also { it.mkdirs() }
        // Kind 6 sends CloseClick, not the ScreenLoaded event that most view-model branches send.
        6 -> (target as AchievementsDetailsViewModel)
            .onEvent(AchievementsDetailsEvent.CloseClick)
        // Kinds 7 to 9, 11 to 19, 23, 26 and the else branch send ScreenLoaded. The value returned
        // is whatever onEvent returns.
        7 -> (target as AwardsDetailsViewModel)
            .onEvent(AwardsDetailsEvent.ScreenLoaded)
        8 -> (target as RecoveringViewModel)
            .onEvent(RecoveringEvent.ScreenLoaded)
        9 -> (target as StreaksDetailsViewModel)
            .onEvent(StreaksDetailsEvent.ScreenLoaded)
        // The only branch whose target is a dialog rather than a view model; the result is o0's
        // return value.
        10 -> (target as AwardInfoBottomSheetDialog).o0()
        11 -> (target as AwardInfoViewModel)
            .onEvent(AwardInfoEvent.ScreenLoaded)
        12 -> (target as CheckTempPasswordMailViewModel)
            .onEvent(CheckTempPasswordMailEvent.ScreenLoaded)
        13 -> (target as LoginViewModel)
            .onEvent(LoginUiEvent.ScreenLoaded)
        14 -> (target as ResetPasswordViewModel)
            .onEvent(ResetPasswordUiEvent.ScreenLoaded)
        15 -> (target as ChallengeAcceptedViewModel)
            .onEvent(ChallengeAcceptedEvent.ScreenLoaded)
        16 -> (target as ChallengesListViewModel)
            .onEvent(ChallengesListEvent.ScreenLoaded)
        17 -> (target as ChallengePreviewViewModel)
            .onEvent(ChallengePreviewEvent.ScreenLoaded)
        18 -> (target as ConfigFreeWalkViewModel)
            .onEvent(ConfigFreeWalkEvent.ScreenLoaded)
        19 -> (target as FreeWalkSummaryViewModel)
            .onEvent(FreeWalkSummaryEvent.ScreenLoaded)
        // Kind 20 sends a NavigateBackClick event instead of a load event.
        20 -> (target as FreeWalkTrackerViewModel)
            .onEvent(FreeWalkTrackerEvent.NavigateBackClick)
        // Kind 21 skips onEvent and records the screen load directly through the view model's
        // analyticsTracker with a fixed event name. The block's value is trackEvent's result.
        21 -> { val vm = target as HistoryCalendarViewModel
            vm.analyticsTracker.trackEvent("training_calendar__screen__load") }
        // Returns the size of any persistent list; the star projection means element types are
        // never checked.
        22 -> (target as PersistentList<*>).size
        23 -> (target as HomeViewModel)
            .onEvent(HomeEvent.ScreenLoaded)
        // Returns the number of items in the daily goal pager.
        24 -> (target as HomeScreenItem.DailyGoalProgressPager).items.size
        // The Animatable's current value must be a Number. Any other type throws
        // ClassCastException.
        25 -> StepsProperty
            .formatSteps((target as Animatable<*, *>)
                .value.let { (it as Number).toInt() })
        26 -> (target as ConsentLegalViewModel)
            .onEvent(ConsentLegalEvent.ScreenLoaded)
        // Kinds 27 and 28 send BackClick events.
        27 -> (target as ProductTourViewModel)
            .onEvent(ProductTourUiEvent.BackClick)
        28 -> (target as RemindersListViewModel)
            .onEvent(RemindersUIEvent.BackClick)
        else -> (target as ChangePasswordViewModel)
            .onEvent(ChangePasswordEvent.ScreenLoaded)
    }
}
