/*
 * Declares two lookup tables keyed by enum type: one maps each reminder condition type to a
 * factory of its check, the other maps four reminder types to factories of their notification
 * texts. Every value is a Provider lambda, so building a map builds none of its conditions or text
 * providers. Each one is constructed, with its interactor pulled from the injected Provider, only
 * when a caller invokes get on that entry. Neither method is scoped, so each injection builds a
 * fresh map.
 */
package tech.torravel.walkfit.di.modules.provider

import android.content.Context
import com.google.common.collect.ImmutableMap
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.domain.interactor.session.GetLastSessionDateInteractor
import tech.torravel.walkfit.domain.providers.reminders.condition.AppNotOpenedTodayCondition
import tech.torravel.walkfit.domain.providers.reminders.condition.AppNotRunningNowCondition
import tech.torravel.walkfit.domain.providers.reminders.condition.AppOpenedDuringThreeWeeksCondition
import tech.torravel.walkfit.domain.providers.reminders.condition.DailyGoalNotAchievedCondition
import tech.torravel.walkfit.domain.providers.reminders.condition.MotivationWasNotShownTodayCondition
import tech.torravel.walkfit.domain.providers.reminders.condition.WorkoutNotCompletedCondition
import tech.torravel.walkfit.domain.providers.reminders.condition.WorkoutNotRunningNowCondition
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.DailyQuoteNotificationTextProvider
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.DailyStepsNotificationTextsProvider
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.NotificationTextsProvider
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.StartWorkoutNotificationTextsProvider
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.YesterdayReportNotificationTextsProvider
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAtTimeRangeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.IsTodayDailyGoalAchievedInteractorImpl
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetDailyQuoteInteractorImpl
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractorImpl
import tech.torravel.walkfit.models.reminder.ReminderConditionType
import tech.torravel.walkfit.models.reminder.ReminderType

/**
 * What ReminderStrategyConverter looks up for a reminder: the check of each condition type, and
 * the texts of the reminder types whose texts are not the reminder's own. Each is built when a
 * reminder is converted.
 */
@Module
@InstallIn(SingletonComponent::class)
class ReminderModule {

    /**
     * Seven entries, one per condition type listed; ImmutableMap.of keeps this order and throws
     * IllegalArgumentException if a key appears twice. Interactors arrive as Providers so that
     * resolving the map does not resolve them. For example, looking up AppNotOpenedToday and
     * calling get builds an AppNotOpenedTodayCondition with an interactor newly requested from
     * getLastSessionDateInteractor, the same source AppOpenedDuringThreeWeeks uses.
     * WorkoutNotRunningNow takes the application context directly rather than an interactor. A
     * condition type left out of the map yields null from a lookup.
     */
    @Provides
    fun provideReminderConditions(
        @ApplicationContext context: Context,
        activeActivityObserver: Provider<ActiveActivityObserver>,
        getLastSessionDateInteractor: Provider<GetLastSessionDateInteractor>,
        isTodayDailyGoalAchievedInteractor: Provider<IsTodayDailyGoalAchievedInteractorImpl>,
        getLastMotivationShownDateInteractor: Provider<GetLastMotivationShownDateInteractorImpl>,
        getCompletesAtTimeRangeInteractor: Provider<GetCompletesAtTimeRangeInteractorImpl>,
    ): ImmutableMap<ReminderConditionType, Provider<ReminderConditionProvider>> = ImmutableMap.of(
        ReminderConditionType.AppNotRunningNow, Provider { AppNotRunningNowCondition(activeActivityObserver.get()) },
        ReminderConditionType.WorkoutNotCompleted, Provider { WorkoutNotCompletedCondition(getCompletesAtTimeRangeInteractor.get()) },
        ReminderConditionType.DailyGoalNotAchieved, Provider { DailyGoalNotAchievedCondition(isTodayDailyGoalAchievedInteractor.get()) },
        ReminderConditionType.AppNotOpenedToday, Provider { AppNotOpenedTodayCondition(getLastSessionDateInteractor.get()) },
        ReminderConditionType.AppOpenedDuringThreeWeeks, Provider { AppOpenedDuringThreeWeeksCondition(getLastSessionDateInteractor.get()) },
        ReminderConditionType.WorkoutNotRunningNow, Provider { WorkoutNotRunningNowCondition(context) },
        ReminderConditionType.MotivationWasNotShownToday, Provider { MotivationWasNotShownTodayCondition(getLastMotivationShownDateInteractor.get()) },
    )

    /**
     * Only StartWorkout, DailySteps, YesterdayReport and Motivation have entries; looking up any
     * other ReminderType returns null. Unlike ImmutableMap.of, mapOf keeps the last value without
     * error if a key is repeated. The first two text providers need only the context, while the
     * other two also pull an interactor from its Provider at the moment the entry is built.
     */
    @Provides
    fun provideNotificationTexts(
        @ApplicationContext context: Context,
        getDailyQuoteInteractor: Provider<GetDailyQuoteInteractorImpl>,
        getProgressDailyGoalInteractor: Provider<GetProgressDailyGoalInteractorImpl>,
    ): Map<ReminderType, Provider<NotificationTextsProvider>> = mapOf(
        ReminderType.StartWorkout to Provider { StartWorkoutNotificationTextsProvider(context) },
        ReminderType.DailySteps to Provider { DailyStepsNotificationTextsProvider(context) },
        ReminderType.YesterdayReport to Provider { YesterdayReportNotificationTextsProvider(context, getProgressDailyGoalInteractor.get()) },
        ReminderType.Motivation to Provider { DailyQuoteNotificationTextProvider(context, getDailyQuoteInteractor.get()) },
    )
}
