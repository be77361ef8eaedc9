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

import tech.torravel.walkfit.features.achievements.di.HiltWrapper_AchievementsEntryPoint;
import tech.torravel.walkfit.features.auth.di.HiltWrapper_LoginEntryPoint;
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailFragment_GeneratedInjector;
import tech.torravel.walkfit.features.challenges.di.HiltWrapper_ActivityToolsEntryPoint;
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewFragment_GeneratedInjector;
import tech.torravel.walkfit.features.history.di.HiltWrapper_HistoryEntryPoint;
import tech.torravel.walkfit.features.home.di.HiltWrapper_HomeEntryPoint;
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsBottomSheet_GeneratedInjector;
import tech.torravel.walkfit.features.settings.account.di.HiltWrapper_AccountSettingsEntryPoint;
import tech.torravel.walkfit.features.workout.di.HiltWrapper_WorkoutEntryPoint;
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerFragment_GeneratedInjector;
import tech.torravel.walkfit.features.workout_plan.di.HiltWrapper_ToolsEntryPoint;
import tech.torravel.walkfit.receivers.AppUpdateReceiver_GeneratedInjector;
import tech.torravel.walkfit.receivers.BootReceiver_GeneratedInjector;
import tech.torravel.walkfit.ui.main.splash.MainSplashFragment_GeneratedInjector;
import tech.torravel.walkfit.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.splash.SplashActivity_GeneratedInjector;
import tech.torravel.walkfit.ui.start.StartActivity_GeneratedInjector;

/**
 * Holds every component of the Hilt tree and its builder. SingletonC is the root.
 * ActivityRetainedC and ServiceC are built from it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * binding is visible in its own component and all descendants, never in an ancestor.
 */
public final class App_HiltComponents {
    @Subcomponent(
        modules = {
            
        }
    )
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

    @Subcomponent(
        modules = {
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            tech.torravel.walkfit.features.statistics.ui.activity.ActivityViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.plans.ui.workouts.WorkoutsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapViewModel_HiltModules.BindsModule.class
        }
    )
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

    @Subcomponent(
        modules = {
            dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            FragmentCBuilderModule.class,
            ViewCBuilderModule.class,
            tech.torravel.walkfit.domain.providers.AppUpdateProvider_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.features.workout.tracker.di.ToolsModule.class,
            tech.torravel.walkfit.navigation.AccountSettingsNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.AchievementsNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.BlogNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.ChallengesNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.FreeWalkNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.HistoryNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.HomeNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.IntegrationsNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.LoginNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.PersonalDetailsNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.PlanDetailsNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.PlanListNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.ProductTourNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.ProfileNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.WorkoutTrackerNavigator_ActivityComponent_BindingsModule.class
        }
    )
    @ActivityScoped
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, HiltWrapper_AchievementsEntryPoint, HiltWrapper_LoginEntryPoint, HiltWrapper_ActivityToolsEntryPoint, HiltWrapper_HistoryEntryPoint, HiltWrapper_HomeEntryPoint, HiltWrapper_AccountSettingsEntryPoint, HiltWrapper_WorkoutEntryPoint, HiltWrapper_ToolsEntryPoint, OnBoardingActivity_GeneratedInjector, SplashActivity_GeneratedInjector, StartActivity_GeneratedInjector {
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
    @Subcomponent(
        modules = {
            ViewWithFragmentCBuilderModule.class
        }
    )
    @FragmentScoped
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, CheckTempPasswordMailFragment_GeneratedInjector, ChallengePreviewFragment_GeneratedInjector, MotivationQuoteDetailsBottomSheet_GeneratedInjector, WorkoutPreviewFragment_GeneratedInjector, WorkoutTrackerFragment_GeneratedInjector, MainSplashFragment_GeneratedInjector {
        // ActivityC hands out this builder, so a fragment's bindings can also see those of the
        // activity that hosts it.
        @Subcomponent.Builder
        public static interface Builder extends FragmentComponentBuilder {
        }
    }

    @Subcomponent(
        modules = {
            
        }
    )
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

    @Subcomponent(
        modules = {
            
        }
    )
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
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
    @Component(
        modules = {
            dagger.hilt.android.internal.modules.ApplicationContextModule.class,
            dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
            androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
            ActivityRetainedCBuilderModule.class,
            ServiceCBuilderModule.class,
            tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.main.db.AudioTrackDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.AwardDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.ChallengeDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.ContentHashDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.HistoryActivityDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.HistoryDailyGoalSplitDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.HistoryDetailDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.HistoryGpsDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.HistorySplitDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.IntegrationDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.RemindersDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.StreakRestDayDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.TempDeviceHistoryActivitySummaryDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.TrainingPlanDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.UserDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.WorkoutBlockDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.WorkoutDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.db.WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule.class,
            tech.torravel.walkfit.data.main.di.DataSourceBindModule.class,
            tech.torravel.walkfit.data.main.di.DataSourceModule.class,
            tech.torravel.walkfit.data.main.prefs.PrefsManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.main.prefs.UserPermanentPrefsManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.main.prefs.WalkDebugPrefManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.reminder.repository.RemindersRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.tools.repository.ToolsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.user.controller.UserController_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.workout.repository.AudioTrackRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.workout.repository.ContentHashRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.workout.repository.TrainingPlanRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.workout.repository.WorkoutRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.di.modules.bind.InteractorBindModule.class,
            tech.torravel.walkfit.di.modules.provider.DataClientModule.class,
            tech.torravel.walkfit.di.modules.provider.DataSourceModule.class,
            tech.torravel.walkfit.di.modules.provider.InteractorModule.class,
            tech.torravel.walkfit.di.modules.provider.MessageClientModule.class,
            tech.torravel.walkfit.di.modules.provider.PedometerModule.class,
            tech.torravel.walkfit.di.modules.provider.ProviderModule.class,
            tech.torravel.walkfit.di.modules.provider.ToolsModule.class,
            tech.torravel.walkfit.domain.interactor.user.SaveInitialUserDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.interactor.workout.ScheduleStartWorkoutNotificationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.manager.PedometerServiceManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.BindServiceHelper_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.CurrentLocalDateProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.ExternalCustomerIdProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.LogoutUserProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.MainActivityIntentProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.PersonalDetailsNavDestinationIdsProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.StartActivityClassProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.reminders.ReminderScheduler_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.LoadAwardsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.SendAwardsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.animations.DownloadAwardsAnimationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.animations.EnqueueDownloadAwardsAnimationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.animations.GetAwardAnimationFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.provider.AwardsFilePathProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.workers.DownloadAwardsAnimationsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.awards.workers.LoadAwardsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.awards.workers.SendAwardWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.IsIgnoringBatteryOptimizationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.MarkBatteryOptimizationDialogShownInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.MarkNeedToShowStartupBatteryOptimizationDialogInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.TrackBatteryWhitelistInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.CompleteChallengeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetChallengeProgressInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.LoadChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.SendChallengeAttemptInfoInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.workers.LoadChallengesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.challenges.workers.SendChallengeAttemptWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.GetCurrentLocationFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.GetIsNeedToShowFreeWalkNewBadgeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.SetNotNeedToShowFreeWalkNewBadgeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.wear.GetWearFreeWalkPayloadFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.wear.SyncFreeWalkPayloadInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.free_walk.interactors.wear.SyncFreeWalkWithNodesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetWorkoutSpecialNamesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetAverageHistoryGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.insights.interactors.GetNeedShowInsightsIntroInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.reports.interactors.GetLastWeeklyReportShownDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.GoogleFitClient_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.HasWearDevicesWithoutAppFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.pedometer.IsAllPedometerRequiredPermissionsGranted_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.worker.LoadIntegrationsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.integrations.worker.MigrateToSingleSourceOfHealthDataWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.legal.interactors.GetLastLegalAgreedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.legal.interactors.IsNeedToShowLegalPopupInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.motivation.interactor.GetDailyQuoteInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.notifications.helper.PedometerNotificationHelper_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetPersonalPlanGoalsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.LoadPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.SendPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.CreateDefaultRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.RandomiseDefaultRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.SendNotSyncedRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.remote_configs.di.DataSourceModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetAllDailyGoalStreaksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetLastSeenStreaksNotificationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreaksNotificationMessageInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.IsFineLocationPermissionGrantedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.PreloadRemoteConfigImagesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetPedometerUserDataFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetPedometerUserDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.IsUnpaidFreemiumUserInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.SyncUserIfNotSyncedTodayInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.CollectAndTrackWearOsConnectionStateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueOpenWearAppInPlayStoreInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueStartWearAppInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.GetWearIntegrationStatusInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.IsWearOSAppOutdatedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.OpenWearAppInPlayStoreInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.RequestWearOsAppHealthCheckInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.SendWearSyncTimeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.StartWearAppInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.workers.AddWatchHealthDataPointsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.wear.workers.OpenWearAppInPlayStoreWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.wear.workers.RequestWearOsAppHealthCheckWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.wear.workers.SendWearSyncTimeWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.wear.workers.StartWearAppWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.IsNeedToShowWidgetsIntroInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.DownloadUniversalAudioFilesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.EnqueueLoadWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.LoadWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsTreadmillEnabledInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.SyncWorkoutPayloadInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WasWorkoutTooltipShownInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetSelectedTrainingPlanInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramNameInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.DownloadWorkoutFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.EnqueueClearOutdatedCachedMediaFilesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.FindScheduledWorkoutInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutExternalByJoinIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.WorkoutMediaCleanupInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.features.nps.ui.di.InteractorModule.class,
            tech.torravel.walkfit.features.widgets.di.WidgetDataStoreModule.class,
            tech.torravel.walkfit.features.workout.di.ToolsModule.class,
            tech.torravel.walkfit.remote_config.interactor.UpdateCachedRemoteConfigByBranchInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.utils.DebugHelper_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.utils.ErrorLogger_SingletonComponent_BindingsModule.class
        }
    )
    @Singleton
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, AppUpdateReceiver_GeneratedInjector, BootReceiver_GeneratedInjector {
    }

    @DisableInstallInCheck
    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    public interface ViewWithFragmentCBuilderModule {
        @dagger.Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    @DisableInstallInCheck
    @dagger.Module(subcomponents = FragmentC.class)
    public interface FragmentCBuilderModule {
        @dagger.Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    @DisableInstallInCheck
    @dagger.Module(subcomponents = ViewC.class)
    public interface ViewCBuilderModule {
        @dagger.Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    @DisableInstallInCheck
    @dagger.Module(subcomponents = ViewModelC.class)
    public interface ViewModelCBuilderModule {
        @dagger.Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    @DisableInstallInCheck
    @dagger.Module(subcomponents = ActivityC.class)
    public interface ActivityCBuilderModule {
        @dagger.Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    @DisableInstallInCheck
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    public interface ActivityRetainedCBuilderModule {
        @dagger.Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    @DisableInstallInCheck
    @dagger.Module(subcomponents = ServiceC.class)
    public interface ServiceCBuilderModule {
        @dagger.Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    @Subcomponent(
        modules = {
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            tech.torravel.walkfit.features.statistics.ui.activity.ActivityViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.plans.ui.workouts.WorkoutsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapViewModel_HiltModules.KeyModule.class
        }
    )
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
