package tech.torravel.walkfit;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import tech.torravel.walkfit.di.entry_points.HiltWrapper_ViewModelFactoryEntryPoint;
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint;
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint;
import tech.torravel.walkfit.domain_impl.notifications.receiver.CustomPushReceiver_GeneratedInjector;
import tech.torravel.walkfit.features.achievements.di.HiltWrapper_AchievementsEntryPoint;
import tech.torravel.walkfit.features.achievements.ui.AchievementsNavFragment_GeneratedInjector;
import tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.GoalAchievementFragment_GeneratedInjector;
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.auth.di.HiltWrapper_LoginEntryPoint;
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailFragment_GeneratedInjector;
import tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimisationBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.challenges.di.HiltWrapper_ActivityToolsEntryPoint;
import tech.torravel.walkfit.features.challenges.ui.accepted.ChallengeAcceptedFragment_GeneratedInjector;
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewFragment_GeneratedInjector;
import tech.torravel.walkfit.features.challenges.ui.previous.PreviousChallengesFragment_GeneratedInjector;
import tech.torravel.walkfit.features.free_walk.di.HiltWrapper_FreeWalkEntryPoint;
import tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteFragment_GeneratedInjector;
import tech.torravel.walkfit.features.free_walk.ui.config.ConfigFreeWalkFragment_GeneratedInjector;
import tech.torravel.walkfit.features.free_walk.ui.open_settings.OpenSettingsBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryFragment_GeneratedInjector;
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerFragment_GeneratedInjector;
import tech.torravel.walkfit.features.history.di.HiltWrapper_HistoryEntryPoint;
import tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarDialog_GeneratedInjector;
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListFragment_GeneratedInjector;
import tech.torravel.walkfit.features.home.di.HiltWrapper_HomeEntryPoint;
import tech.torravel.walkfit.features.home.ui.home.HomeFragment_GeneratedInjector;
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.home.ui.motivation.share.ShareMotivationQuotePreviewBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.legal.ui.ConsentLegalBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.nps.ui.NpsBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.product_tour.ProductTourFragment_GeneratedInjector;
import tech.torravel.walkfit.features.product_tour.di.HiltWrapper_ProductTourEntryPoint;
import tech.torravel.walkfit.features.settings.account.di.HiltWrapper_AccountSettingsEntryPoint;
import tech.torravel.walkfit.features.settings.account.ui.AccountSettingsNavFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.blog.ui.BlogFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.integrations.di.HiltWrapper_IntegrationsEntryPoint;
import tech.torravel.walkfit.features.settings.integrations.ui.IntegrationNavFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.HealthDataIntoFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.personal_details.di.HiltWrapper_PersonalDetailsEntryPoint;
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsNavFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.personal_details.ui.download_data.DownloadUserDataDialog_GeneratedInjector;
import tech.torravel.walkfit.features.settings.profile.di.HiltWrapper_ProfileEntryPoint;
import tech.torravel.walkfit.features.settings.profile.ui.legal.LegalFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.widgets.di.HiltWrapper_WidgetsEntryPoint;
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourFragment_GeneratedInjector;
import tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroScreenBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsFragment_GeneratedInjector;
import tech.torravel.walkfit.features.statistics.di.HiltWrapper_StatisticEntryPoint;
import tech.torravel.walkfit.features.statistics.ui.activity.ActivityFragment_GeneratedInjector;
import tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.widgets.di.HiltWrapper_WidgetEntryPoint;
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidgetReceiver_GeneratedInjector;
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidgetReceiver_GeneratedInjector;
import tech.torravel.walkfit.features.workout.di.HiltWrapper_WorkoutEntryPoint;
import tech.torravel.walkfit.features.workout.ui.activity_summary.HistoryActivitySummaryFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout.ui.music.MusicAppsSheetDialog_GeneratedInjector;
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout_plan.di.HiltWrapper_ToolsEntryPoint;
import tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelDialog_GeneratedInjector;
import tech.torravel.walkfit.features.workout_plan.ui.detail.TrainingPlanFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramFragment_GeneratedInjector;
import tech.torravel.walkfit.notifications.fcm.WalkFirebaseMessagingService_GeneratedInjector;
import tech.torravel.walkfit.receivers.AlarmReceiver_GeneratedInjector;
import tech.torravel.walkfit.receivers.AppUpdateReceiver_GeneratedInjector;
import tech.torravel.walkfit.receivers.BootReceiver_GeneratedInjector;
import tech.torravel.walkfit.receivers.DateTimeChangedReceiver_GeneratedInjector;
import tech.torravel.walkfit.receivers.LocaleChangeReceiver_GeneratedInjector;
import tech.torravel.walkfit.receivers.OpenWearAppStoreReceiver_GeneratedInjector;
import tech.torravel.walkfit.ui.bottom_navigation.BottomNavigationFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingDialog_GeneratedInjector;
import tech.torravel.walkfit.ui.cancellation.feedback.CancellationFeedbackFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.cancellation.reason.CancellationReasonFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.debug_mode.EditRemoteConfigActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.main.MainActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.main.splash.MainSplashFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.music_apps.MusicAppsBottomSheetDialog_GeneratedInjector;
import tech.torravel.walkfit.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.payment.guides.a.fragment.GuidesANewPaymentFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.payment.guides.no_version.GuidesPaymentNewFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33Fragment_GeneratedInjector;
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34Fragment_GeneratedInjector;
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v1.CancellationUnlock1Fragment_GeneratedInjector;
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v2.CancellationUnlock2Fragment_GeneratedInjector;
import tech.torravel.walkfit.ui.payment.upgrade_plan.b.UpgradePlanBFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.pedometer.PedometerService_GeneratedInjector;
import tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompletedFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.rate_us.RateUsBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.settings.guides.GuidesFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.splash.SplashActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.start.StartActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutExerciseActivityDetailsFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.workout_tracker.adapter.progress.WorkoutTrackerProgressFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.workouts.WorkoutsFragment_GeneratedInjector;

/**
 * Holds every component of the Hilt tree and its builder. SingletonC is the root.
 * ActivityRetainedC and ServiceC are built from it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * binding is visible in its own component and all descendants, never in an ancestor.
 */
public final class App_HiltComponents {
    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * ActivityC obtains this builder through
         * ViewComponentManager.ViewComponentBuilderEntryPoint, so a view can only be built once
         * its activity component exists.
         */
        @Subcomponent.Builder
        public static interface Builder extends ViewComponentBuilder {
        }
    }

    @Subcomponent
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        /**
         * Hilt builds this component under ActivityRetainedC, so it can see activity-retained and
         * singleton bindings but not activity or fragment ones.
         */
        @Subcomponent.Builder
        public static interface Builder extends ViewModelComponentBuilder {
        }
    }

    @Subcomponent
    @ActivityScoped
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, HiltWrapper_AchievementsEntryPoint, HiltWrapper_LoginEntryPoint, HiltWrapper_ActivityToolsEntryPoint, HiltWrapper_FreeWalkEntryPoint, HiltWrapper_HistoryEntryPoint, HiltWrapper_HomeEntryPoint, HiltWrapper_ProductTourEntryPoint, HiltWrapper_AccountSettingsEntryPoint, HiltWrapper_IntegrationsEntryPoint, HiltWrapper_PersonalDetailsEntryPoint, HiltWrapper_ProfileEntryPoint, HiltWrapper_WidgetsEntryPoint, HiltWrapper_StatisticEntryPoint, HiltWrapper_WorkoutEntryPoint, HiltWrapper_ToolsEntryPoint, EditRemoteConfigActivity_GeneratedInjector, MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, GuidePreviewActivity_GeneratedInjector, SplashActivity_GeneratedInjector, StartActivity_GeneratedInjector {
        /**
         * Built from ActivityRetainedC through
         * ActivityComponentManager.ActivityComponentBuilderEntryPoint, so the retained component
         * must exist before any activity component does.
         */
        @Subcomponent.Builder
        public static interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Every injected fragment, dialog and bottom sheet must have its injector listed here.
     * WorkoutCompleteFragment and WorkoutTrackerFragment exist in two packages each. A Java import
     * can bind only one simple name, so the second of each stays fully qualified. Renaming either
     * class changes which one the import resolves to.
     */
    @Subcomponent
    @FragmentScoped
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AchievementsNavFragment_GeneratedInjector, RecoveringBottomSheet_GeneratedInjector, GoalAchievementFragment_GeneratedInjector, AwardShareBottomSheet_GeneratedInjector, CheckTempPasswordMailFragment_GeneratedInjector, BatteryOptimisationBottomSheet_GeneratedInjector, ChallengeAcceptedFragment_GeneratedInjector, ChallengePreviewFragment_GeneratedInjector, PreviousChallengesFragment_GeneratedInjector, FreeWalkCompleteFragment_GeneratedInjector, ConfigFreeWalkFragment_GeneratedInjector, OpenSettingsBottomSheet_GeneratedInjector, FreeWalkSummaryFragment_GeneratedInjector, FreeWalkTrackerFragment_GeneratedInjector, HistoryCalendarDialog_GeneratedInjector, HistoryActivityListFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MotivationQuoteDetailsBottomSheet_GeneratedInjector, ShareMotivationQuotePreviewBottomSheet_GeneratedInjector, ConsentLegalBottomSheet_GeneratedInjector, NpsBottomSheet_GeneratedInjector, ProductTourFragment_GeneratedInjector, AccountSettingsNavFragment_GeneratedInjector, BlogFragment_GeneratedInjector, IntegrationNavFragment_GeneratedInjector, DataSourceDetailsFragment_GeneratedInjector, HealthDataIntoFragment_GeneratedInjector, PersonalDetailsNavFragment_GeneratedInjector, DeleteUserDataBottomSheet_GeneratedInjector, DeleteDataWarningFragment_GeneratedInjector, DownloadUserDataDialog_GeneratedInjector, LegalFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, WidgetsFeatureTourFragment_GeneratedInjector, WidgetsIntroScreenBottomSheet_GeneratedInjector, WidgetsFragment_GeneratedInjector, ActivityFragment_GeneratedInjector, WeeklyReportBottomSheet_GeneratedInjector, HistoryActivitySummaryFragment_GeneratedInjector, WorkoutCompleteFragment_GeneratedInjector, IndoorSummaryFragment_GeneratedInjector, MusicAppsSheetDialog_GeneratedInjector, WorkoutPlayerFragment_GeneratedInjector, WorkoutPreviewFragment_GeneratedInjector, WorkoutTrackerFragment_GeneratedInjector, CongratsReachedLevelDialog_GeneratedInjector, TrainingPlanFragment_GeneratedInjector, WorkoutProgramFragment_GeneratedInjector, BottomNavigationFragment_GeneratedInjector, AmazonGiftFragment_GeneratedInjector, AmazonGreetingDialog_GeneratedInjector, CancellationFeedbackFragment_GeneratedInjector, CancellationReasonFragment_GeneratedInjector, tech.torravel.walkfit.ui.complete.workout.WorkoutCompleteFragment_GeneratedInjector, MainSplashFragment_GeneratedInjector, MusicAppsBottomSheetDialog_GeneratedInjector, GuidesANewPaymentFragment_GeneratedInjector, GuidesPaymentNewFragment_GeneratedInjector, UnlockC33Fragment_GeneratedInjector, UnlockC34Fragment_GeneratedInjector, CancellationUnlock1Fragment_GeneratedInjector, CancellationUnlock2Fragment_GeneratedInjector, UpgradePlanBFragment_GeneratedInjector, PersonalPlanCompletedFragment_GeneratedInjector, DailyGoalsInfoBottomSheet_GeneratedInjector, EditPersonalPlanFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector, RateUsBottomSheet_GeneratedInjector, GuidesFragment_GeneratedInjector, tech.torravel.walkfit.ui.workout_tracker.WorkoutTrackerFragment_GeneratedInjector, WorkoutExerciseActivityDetailsFragment_GeneratedInjector, WorkoutTrackerMapFragment_GeneratedInjector, WorkoutTrackerProgressFragment_GeneratedInjector, WorkoutsFragment_GeneratedInjector {
        // ActivityC hands out this builder, so a fragment's bindings can also see those of the
        // activity that hosts it.
        @Subcomponent.Builder
        public static interface Builder extends FragmentComponentBuilder {
        }
    }

    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, so it exists
         * only while a fragment component does.
         */
        @Subcomponent.Builder
        public static interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent, WalkFirebaseMessagingService_GeneratedInjector, PedometerService_GeneratedInjector {
        @Subcomponent.Builder
        public static interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root component, created once for the application. Broadcast receivers and widget receivers
     * have no component of their own and are injected from here, along with the application
     * itself. Four entry point names recur across packages: ToolsEntryPoint,
     * ViewModelFactoryEntryPoint and their HiltWrapper_ forms. For that reason all but one of each
     * stay fully qualified. FragmentGetContextFix's entry point lets a fragment read, at runtime,
     * whether to apply the getContext behaviour flag.
     */
    @Component
    @Singleton
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, HiltWrapper_ViewModelFactoryEntryPoint, InteractorsEntryPoint, ToolsEntryPoint, CustomPushReceiver_GeneratedInjector, tech.torravel.walkfit.features.achievements.di.HiltWrapper_ToolsEntryPoint, tech.torravel.walkfit.features.achievements.di.HiltWrapper_ViewModelFactoryEntryPoint, tech.torravel.walkfit.features.auth.di.HiltWrapper_ViewModelFactoryEntryPoint, tech.torravel.walkfit.features.challenges.di.HiltWrapper_ViewModelFactoryEntryPoint, tech.torravel.walkfit.features.home.di.HiltWrapper_ViewModelFactoryEntryPoint, tech.torravel.walkfit.features.reminder.di.HiltWrapper_ToolsEntryPoint, tech.torravel.walkfit.features.settings.account.di.HiltWrapper_ToolsEntryPoint, tech.torravel.walkfit.features.settings.integrations.di.HiltWrapper_ToolsEntryPoint, HiltWrapper_WidgetEntryPoint, DailyGoalsWidgetReceiver_GeneratedInjector, StreakWidgetReceiver_GeneratedInjector, tech.torravel.walkfit.features.workout_plan.di.HiltWrapper_ViewModelFactoryEntryPoint, AlarmReceiver_GeneratedInjector, AppUpdateReceiver_GeneratedInjector, BootReceiver_GeneratedInjector, DateTimeChangedReceiver_GeneratedInjector, LocaleChangeReceiver_GeneratedInjector, OpenWearAppStoreReceiver_GeneratedInjector {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ViewWithFragmentCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface FragmentCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ViewCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ViewModelCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ActivityCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ActivityRetainedCBuilderModule {
    }

    @DisableInstallInCheck
    @dagger.Module
    public interface ServiceCBuilderModule {
    }

    @Subcomponent
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        /**
         * SingletonC provides this builder through the activity-retained builder entry point, so
         * it is only ever built as a child of the root.
         */
        @Subcomponent.Builder
        public static interface Builder extends ActivityRetainedComponentBuilder {
        }
    }
}
