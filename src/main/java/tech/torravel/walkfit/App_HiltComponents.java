/*
 * Wires the app's dependency-injection graph as a tree of Dagger components. The root is
 * SingletonC, which spans the whole application. Below it sit ActivityRetainedC and ServiceC.
 * ActivityRetainedC has two children, ActivityC and ViewModelC. ActivityC has two children,
 * FragmentC and ViewC, and FragmentC has one child, ViewWithFragmentC. Each level names the
 * modules whose bindings it owns, plus the injector and entry-point interfaces through which
 * Android classes and plain code pull objects out of it. A child sees every binding of its
 * ancestors but never the reverse. Children are created only through the builder modules at the
 * end of the class.
 */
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
import tech.torravel.walkfit.ui.workouts.WorkoutsFragment_GeneratedInjector;

/**
 * Acts only as a namespace: it declares no fields or methods of its own. It nests the component
 * types and builder modules so they share one outer name. Every nested type is static or an
 * interface, so none of them needs an outer instance. The class is final, so the holder cannot be
 * extended. Parent links are not declared on the components themselves. They come from which
 * component lists which builder module. For example, FragmentCBuilderModule appears in ActivityC's
 * module list, and that alone makes ActivityC the parent of FragmentC.
 */
public final class App_HiltComponents {
    @Subcomponent(
        modules = {
            
        }
    )
    @ViewScoped
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        // Adds no methods: its view setter and build method all come from ViewComponentBuilder.
        // ViewCBuilderModule binds this interface to ViewComponentBuilder. That binding lets
        // ViewComponentManager, which knows only the generic builder type, create a ViewC. It
        // fetches the builder through ActivityC's ViewComponentBuilderEntryPoint. Removing either
        // the binding or that entry point leaves views with no route to this component.
        @Subcomponent.Builder
        public static interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Holds the per-view-model level, a child of ActivityRetainedC through
     * ViewModelCBuilderModule. A view model's constructor can therefore use retained and singleton
     * bindings, plus what HiltWrapper_SavedStateHandleModule supplies. It cannot use anything from
     * ActivityC or FragmentC, such as the navigators. Each BindsModule adds one view model's
     * provider to the map that ViewModelFactoriesEntryPoint exposes, and HiltViewModelFactory
     * reads that map when creating a view model. The list names the same classes, in the same
     * order, as the KeyModule list on ActivityRetainedC. The two DownloadUserDataViewModel classes
     * are separate entries because they live in different packages, and the same holds for the two
     * WorkoutsViewModel classes.
     */
    @Subcomponent(
        modules = {
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.achievements.ui.details.streaks.StreaksDetailsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.achievements.ui.intro.AwardsIntroScreenViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.auth.ui.login.LoginViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimizationViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.challenges.ui.accepted.ChallengeAcceptedViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.challenges.ui.list.ChallengesListViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.challenges.ui.previous.PreviousChallengesViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.free_walk.ui.config.ConfigFreeWalkViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.free_walk.ui.open_settings.OpenSettingsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.history.statistics.ui.insights_intro.InsightsIntroViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.history.ui.list.HistoryActivityListViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.home.ui.home.HomeViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.legal.ui.ConsentLegalViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.nps.ui.NpsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.product_tour.ProductTourViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.reminder.create.CreateReminderViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.reminder.edit.EditReminderViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.reminder.list.RemindersListViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.account.ui.create.CreateAccountViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.account.ui.edit.EditAccountViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.advanced.ui.AdvancedSettingsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.blog.ui.BlogViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.HealthDataIntroViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.fitbit.FitbitConnectViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.GoogleFitConfigurationViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsListViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.personal_details.download_data.DownloadUserDataViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.download_data.DownloadUserDataViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.profile.ui.legal.LegalViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.statistics.ui.activity.ActivityViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.statistics.ui.insights.InsightsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.plans.ui.workouts.WorkoutsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.activity_summary.HistoryActivitySummaryViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.music.MusicAppsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.bottom_navigation.RootViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.main.MainViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.main.splash.MainSplashViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.onboarding.email.input.EmailInputViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.onboarding.email.subscription.EmailSubscriptionViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.onboarding.occasion.result.ObOccasionResultViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.payment.freemium.promo_unlock.PromoUnlockViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.payment.guides.GuidesPaymentViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.payment.guides.email.GuidesEmailViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.payment.state.InAppPaymentViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.payment.state.cancellation.CancellationUnlockViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompletedViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.personal_plan.intro.PersonalPlanIntroViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.rate_us.RateUsViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.settings.guides.GuidesViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.splash.SplashViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.start.StartViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.testania.TestaniaViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapViewModel_HiltModules.BindsModule.class,
            tech.torravel.walkfit.ui.workouts.WorkoutsViewModel_HiltModules.BindsModule.class
        }
    )
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Is the builder that HiltViewModelFactory uses to start one ViewModelC for each view
        // model it creates. Because of that, a @ViewModelScoped binding is shared only inside that
        // single view model's graph. ViewModelCBuilderModule is installed on ActivityRetainedC,
        // yet ActivityC also reaches this builder through
        // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint. That works because a child
        // component inherits every binding of its parent.
        @Subcomponent.Builder
        public static interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Holds the activity level, a child of ActivityRetainedC. It installs the Activity binding
     * module, the default view-model factory module, the builder modules for FragmentC and ViewC,
     * and the navigator and provider binding modules. The navigators live here, so their
     * implementations may depend on the Activity, and fragments below can inject them. Singletons
     * and view models cannot inject them. The six activity injectors listed give
     * EditRemoteConfigActivity, MainActivity, OnBoardingActivity, GuidePreviewActivity,
     * SplashActivity and StartActivity their field injection from this level. The feature entry
     * points let plain code that has an activity fetch activity-level objects. The challenges
     * HiltWrapper_ViewModelFactoryEntryPoint is written fully qualified because a type with the
     * same simple name is imported from di.entry_points.
     */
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
            tech.torravel.walkfit.navigation.SettingsWidgetsNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.StatisticsNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.WorkoutNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.WorkoutProgramNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.navigation.WorkoutTrackerNavigator_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.ui.debug_mode.BaseDebugMenuInitializer_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.ui.payment.freemium.providers.ActivityFreemiumProvider_ActivityComponent_BindingsModule.class,
            tech.torravel.walkfit.ui.provider.ChallengesFeatureProvider_ActivityComponent_BindingsModule.class
        }
    )
    @ActivityScoped
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, HiltWrapper_AchievementsEntryPoint, HiltWrapper_LoginEntryPoint, HiltWrapper_ActivityToolsEntryPoint, HiltWrapper_FreeWalkEntryPoint, HiltWrapper_HistoryEntryPoint, HiltWrapper_HomeEntryPoint, HiltWrapper_ProductTourEntryPoint, HiltWrapper_AccountSettingsEntryPoint, HiltWrapper_IntegrationsEntryPoint, HiltWrapper_PersonalDetailsEntryPoint, HiltWrapper_ProfileEntryPoint, HiltWrapper_WidgetsEntryPoint, HiltWrapper_StatisticEntryPoint, HiltWrapper_WorkoutEntryPoint, HiltWrapper_ToolsEntryPoint, EditRemoteConfigActivity_GeneratedInjector, MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, GuidePreviewActivity_GeneratedInjector, SplashActivity_GeneratedInjector, StartActivity_GeneratedInjector, tech.torravel.walkfit.features.challenges.di.HiltWrapper_ViewModelFactoryEntryPoint {
        // Inherits its setters from ActivityComponentBuilder, which takes the Activity instance
        // before building. ActivityCBuilderModule binds it on ActivityRetainedC.
        // ActivityComponentManager reaches it through ActivityRetainedC's
        // ActivityComponentBuilderEntryPoint. So each activity component is created under the
        // retained component belonging to that same activity, never directly under SingletonC.
        // Anything the activity injects from the retained level is shared with the view models
        // created for that activity.
        @Subcomponent.Builder
        public static interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Holds the fragment level, a child of ActivityC through FragmentCBuilderModule. Its only
     * module is the builder module for ViewWithFragmentC. So a fragment's injectable fields
     * resolve entirely from ActivityC and the levels above it, including the navigators and
     * activity-level tools. Each *_GeneratedInjector in the implements list lets one fragment,
     * dialog or bottom sheet inject its members from this component. A fragment with no injector
     * here cannot be member-injected through FragmentC. PlansListFragment,
     * PersonalPlanInfoBottomSheet and the challenges view-model factory entry point are written
     * fully qualified because the import list does not bring them in.
     */
    @Subcomponent(
        modules = {
            ViewWithFragmentCBuilderModule.class
        }
    )
    @FragmentScoped
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AchievementsNavFragment_GeneratedInjector, RecoveringBottomSheet_GeneratedInjector, GoalAchievementFragment_GeneratedInjector, AwardShareBottomSheet_GeneratedInjector, CheckTempPasswordMailFragment_GeneratedInjector, BatteryOptimisationBottomSheet_GeneratedInjector, ChallengeAcceptedFragment_GeneratedInjector, ChallengePreviewFragment_GeneratedInjector, PreviousChallengesFragment_GeneratedInjector, FreeWalkCompleteFragment_GeneratedInjector, ConfigFreeWalkFragment_GeneratedInjector, OpenSettingsBottomSheet_GeneratedInjector, FreeWalkSummaryFragment_GeneratedInjector, FreeWalkTrackerFragment_GeneratedInjector, HistoryCalendarDialog_GeneratedInjector, HistoryActivityListFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MotivationQuoteDetailsBottomSheet_GeneratedInjector, ShareMotivationQuotePreviewBottomSheet_GeneratedInjector, ConsentLegalBottomSheet_GeneratedInjector, NpsBottomSheet_GeneratedInjector, ProductTourFragment_GeneratedInjector, AccountSettingsNavFragment_GeneratedInjector, BlogFragment_GeneratedInjector, IntegrationNavFragment_GeneratedInjector, DataSourceDetailsFragment_GeneratedInjector, HealthDataIntoFragment_GeneratedInjector, PersonalDetailsNavFragment_GeneratedInjector, DeleteUserDataBottomSheet_GeneratedInjector, DeleteDataWarningFragment_GeneratedInjector, DownloadUserDataDialog_GeneratedInjector, LegalFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, WidgetsFeatureTourFragment_GeneratedInjector, WidgetsIntroScreenBottomSheet_GeneratedInjector, WidgetsFragment_GeneratedInjector, ActivityFragment_GeneratedInjector, WeeklyReportBottomSheet_GeneratedInjector, HistoryActivitySummaryFragment_GeneratedInjector, WorkoutCompleteFragment_GeneratedInjector, IndoorSummaryFragment_GeneratedInjector, MusicAppsSheetDialog_GeneratedInjector, WorkoutPlayerFragment_GeneratedInjector, WorkoutPreviewFragment_GeneratedInjector, WorkoutTrackerFragment_GeneratedInjector, CongratsReachedLevelDialog_GeneratedInjector, TrainingPlanFragment_GeneratedInjector, WorkoutProgramFragment_GeneratedInjector, BottomNavigationFragment_GeneratedInjector, AmazonGiftFragment_GeneratedInjector, AmazonGreetingDialog_GeneratedInjector, CancellationFeedbackFragment_GeneratedInjector, CancellationReasonFragment_GeneratedInjector, MainSplashFragment_GeneratedInjector, MusicAppsBottomSheetDialog_GeneratedInjector, GuidesANewPaymentFragment_GeneratedInjector, GuidesPaymentNewFragment_GeneratedInjector, UnlockC33Fragment_GeneratedInjector, UnlockC34Fragment_GeneratedInjector, CancellationUnlock1Fragment_GeneratedInjector, CancellationUnlock2Fragment_GeneratedInjector, UpgradePlanBFragment_GeneratedInjector, PersonalPlanCompletedFragment_GeneratedInjector, EditPersonalPlanFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector, RateUsBottomSheet_GeneratedInjector, GuidesFragment_GeneratedInjector, WorkoutsFragment_GeneratedInjector, tech.torravel.walkfit.features.workout.plans.ui.plans.PlansListFragment_GeneratedInjector, tech.torravel.walkfit.features.challenges.di.HiltWrapper_ViewModelFactoryEntryPoint, DailyGoalsInfoBottomSheet_GeneratedInjector, tech.torravel.walkfit.ui.personal_plan.intro.PersonalPlanInfoBottomSheet_GeneratedInjector {
        // Gets its fragment setter and build method from FragmentComponentBuilder.
        // FragmentComponentManager does not see FragmentC directly. It asks ActivityC for the
        // generic builder through FragmentComponentBuilderEntryPoint, and FragmentCBuilderModule
        // maps that request to this interface. The fragment component therefore always hangs under
        // the component of the activity that hosts the fragment.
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
        // Extends ViewWithFragmentComponentBuilder without adding anything, so the view is
        // supplied through the inherited setter. ViewWithFragmentCBuilderModule binds it on
        // FragmentC. ViewComponentManager fetches it through FragmentC's
        // ViewWithFragmentComponentBuilderEntryPoint. That chain requires the view's fragment to
        // already have its FragmentC.
        @Subcomponent.Builder
        public static interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Holds the service level, attached directly under SingletonC through ServiceCBuilderModule.
     * There is no activity level above it. WalkFirebaseMessagingService and PedometerService can
     * therefore inject only singleton-level bindings, plus whatever the builder supplies. The
     * challenges HiltWrapper_ViewModelFactoryEntryPoint is implemented here as well as on
     * ActivityC and FragmentC. Each object it exposes must resolve in all three places, which in
     * practice means from SingletonC alone. Moving such a binding down into ActivityC would leave
     * this component unable to satisfy it.
     */
    @Subcomponent(
        modules = {
            
        }
    )
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent, WalkFirebaseMessagingService_GeneratedInjector, PedometerService_GeneratedInjector, tech.torravel.walkfit.features.challenges.di.HiltWrapper_ViewModelFactoryEntryPoint {
        // Takes the Service instance through the setter inherited from ServiceComponentBuilder.
        // ServiceComponentManager obtains this builder through SingletonC's
        // ServiceComponentBuilderEntryPoint, and ServiceCBuilderModule binds it to the generic
        // type. @ServiceScoped bindings are shared within one ServiceC instance.
        @Subcomponent.Builder
        public static interface Builder extends ServiceComponentBuilder {
        }
    }

    @Component(
        modules = {
            dagger.hilt.android.internal.modules.ApplicationContextModule.class,
            dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
            androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
            ActivityRetainedCBuilderModule.class,
            ServiceCBuilderModule.class,
            tech.torravel.walkfit.core_android.NetworkStateManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.awards.repository.AwardsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.challenges.repository.ChallengesRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.activities.data_managers.DownloadHistoryDataManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.activities.data_managers.UploadHistoryDataManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.activities.repository.HistoryDetailsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.activities.repository.HistoryGpsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.activities.repository.HistorySplitsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.activities.repository.TempDeviceHistoryActivitySummaryRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalIntradayRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalSplitsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.integrations.repository.IntegrationsRepository_SingletonComponent_BindingsModule.class,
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
            tech.torravel.walkfit.data.streaks.repository.DailyGoalStreakRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.streaks.repository.StreakRestDayRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.tools.repository.ToolsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.user.controller.UserController_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.user.repository.BillingRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.data.user.repository.UserRepository_SingletonComponent_BindingsModule.class,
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
            tech.torravel.walkfit.di.modules.provider.ReminderModule.class,
            tech.torravel.walkfit.di.modules.provider.ToolsModule.class,
            tech.torravel.walkfit.di.modules.provider.ViewModelModule.class,
            tech.torravel.walkfit.domain.interactor.LogOutInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.interactor.billing.IRestorePurchaseInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.interactor.billing.ValidatePurchasesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.interactor.user.SaveInitialUserDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.interactor.user.ScheduleSignUpNotificationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.interactor.workout.ScheduleStartWorkoutNotificationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.manager.PedometerServiceManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.BindServiceHelper_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.CurrentLocalDateProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.ExternalCustomerIdProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.LogoutUserProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.MainActivityIntentProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.PersonalDetailsNavDestinationIdsProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.RemoteConfigUpdatesProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.StartActivityClassProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.free_walk.FreeWalkControllerProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.reminders.ReminderScheduler_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.activity.manager.CoreHealthDataManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.activity.manager.SpeedManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.activity.manager.interactors.StartServiceIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.activity.manager.interactors.StopServiceIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.helper.AwardNotificationHelper_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.AcknowledgeAllAwardsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.AcknowledgeAwardInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.AddAwardInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.AddStepsAwardIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.AddStreakAwardIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.AddWorkoutsAwardIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.EnqueueLoadAwardsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.EnqueueSendAwardInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.EnqueueSendOldAwardsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardStatesByCategoryFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardTypeTimesAchievedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetFirstAchievedAwardsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetNeedShowAwardsIntroInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetNotAcknowledgedFirstAwardTypesAmountInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetNotShownAwardsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetStreakAwardTypeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.GetTodayPossibleNewStreakAwardInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.LoadAwardsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.SendAwardsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.SetAwardsShownInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.ShowAwardNotificationIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.animations.DownloadAwardsAnimationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.animations.EnqueueDownloadAwardsAnimationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.interactors.animations.GetAwardAnimationFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.provider.AwardsFilePathProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.awards.workers.DownloadAwardsAnimationsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.awards.workers.LoadAwardsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.awards.workers.SendAwardWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.awards.workers.SendOldAwardsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.IsIgnoringBatteryOptimizationFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.IsIgnoringBatteryOptimizationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.IsNeedToShowBatteryOptimizationAlertInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.IsNeedToShowBatteryOptimizationDialogInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.IsNeedToShowStartupBatteryOptimizationDialogInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.MarkBatteryOptimizationDialogShownInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.MarkNeedToShowStartupBatteryOptimizationDialogInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.battery.interactors.TrackBatteryWhitelistInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.CompleteChallengeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.EnqueueLoadChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.EnqueueSendChallengeAttemptInfoInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetActiveNotCompletedChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetAllCompletedChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetAllowedChallengeTypesByDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetChallengeByTypeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetChallengeProgressInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetCompletedChallengesByTypeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetDefaultChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetLastNewYearChallengeReminderShownDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveChallengesProgressMapInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayRecommendedChallengeTypesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.IsNeedToShowNewYearChallengeNotificationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.JoinChallengeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.LoadChallengesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.ObserveChallengesProgressInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.SendChallengeAttemptInfoInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.challenges.interactors.TryToCompleteActiveChallengesInteractor_SingletonComponent_BindingsModule.class,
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
            tech.torravel.walkfit.domain_impl.history.activities.interactors.EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAmountByTypeAndTimeRangeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAtTimeRangeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetFreeWalkCompletesAmountInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesCompletedFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesDatesByMonthInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesDatesRangeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityAmountInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityLimitedListFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityListDataSourceInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityMonthSummaryInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryDetailsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryInsightsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistorySplitsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetLatestWorkoutActivityByDateAndCategoryIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetLatestWorkoutActivityByDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetSourceHistorySummaryFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetWorkoutCompletesByTypeAndTimeRangeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.GetWorkoutSpecialNamesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.IsWorkoutCompletesLoadedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.SaveLocallyFreeWalkActivityInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.SaveTempDeviceHistoryActivitySummaryIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.SendNotSyncedHistoryActivitiesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.SetDifficultyFeedbackInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.SetLikeFeedbackInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.SyncHistoryActivitySummaryWithWatchInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.SyncWatchExerciseActivitiesToDataManagerInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.EnqueueLoadHistoryActivitiesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.IsHistoryActivitiesLoadingInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.LoadHistoryActivitiesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendNotSyncedHistoryActivitiesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.SendHistoryActivityInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.complete.AddTestCompletedWorkoutInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.complete.CompleteFreeWalkInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.interactors.complete.CompleteWorkoutInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.workers.AddWatchExerciseActivitiesToDataManagerWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.workers.LoadHistoryActivitiesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.workers.SendHistoryActivityWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.workers.SendNotSyncedHistoryActivitiesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.activities.workers.UpdateHistoryActivitiesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.AddDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.AddEmptyDailyGoalInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.CollectDailyActivityFromFitnessDataManagerInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueAddInitialDailyGoalSplitsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueDailySendDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueSendGoalStatusDailyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetAverageHistoryGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalProgressIncreaseByWorkoutIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsAmountFlowByPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsByPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsDataSourceFactoryInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDaysStatsPerPeriodFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetGoalCompletionInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetGoalDaysAchievedStatsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetLastDateWithStepsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetMonthlyDailyGoalsByPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetNeedToShowDailyGoalAchievedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetOldestDailyGoalDateFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalsByPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.HasValidProgressDailyGoalsDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.IsNeedToLoadDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.IsNeedToShowSwipeGoalsHintInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.IsTodayDailyGoalAchievedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.LastDateOfShowingGoalAchievedNotificationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.LoadDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.MarkGoalAchievedShowedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.SendDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.SendGoalStatusDailyIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.UpdateDailyActivityInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.UpdateDailyGoalInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.AddHistoryDailyGoalIntradaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.AddNewOrUpdateHistoryDailyGoalIntradaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.DeleteAllIntradayRecordsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.EnqueueSyncHistoryDailyGoalIntradaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.GetIntradaysForPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.SendDailyGoalIntradaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits.AddDailyActivitySplitsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits.DeleteOutdatedDailyActivitySplitsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits.GetHistoryDailyGoalTimeSplitsByDateFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits.GetPreviousAverageHistoryDailyGoalTimeSplitsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.observer.PedometerStepsObserver_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendDailyGoalsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendGoalStatusDailyWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SyncHistoryDailyGoalIntradaysWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.history.insights.interactors.GetNeedShowInsightsIntroInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.reports.interactors.GetLastWeeklyReportShownDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.history.reports.interactors.IsNeedShowWeeklyReportsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.GoogleFitClient_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.EnqueueOpenWearAppInPlayStoreInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.HasWearDevicesWithoutAppFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.IsGooglePlayServicesAvailableInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.TrackGarminConnectionStatusInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.TrackHealthConnectConnectionStatusInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.TrackRecordingApiConnectionStatusInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.WasIntegrationsScreenDisplayedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.GetFitbitAuthLinkInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.IsFitbitAppInstalledInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.MigrateFitbitAuthorizationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.ProcessFitbitAuthResultLinkInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.TrackFitBitConnectionStatusInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit.LoadNewGoogleFitHealthDataPointsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit.TrackGoogleFitConnectionStatusInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.EnqueueLoadIntegrationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.EnqueueMigrateToSingleSourceOfHealthDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetAllIntegrationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.IsIntegrationConnectedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.LoadIntegrationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.MigrateToSingleSourceOfHealthDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.ProcessUpdatedIntegrationStatusesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.SelectIntegrationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.interactors.pedometer.IsAllPedometerRequiredPermissionsGranted_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.integrations.worker.LoadIntegrationsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.integrations.worker.MigrateToSingleSourceOfHealthDataWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.integrations.workers.OpenWearAppInPlayStoreWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.legal.interactors.GetLastLegalAgreedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.legal.interactors.IsNeedToShowLegalPopupInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.motivation.interactor.GetDailyQuoteInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.notifications.helper.PedometerNotificationHelper_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.factory.PersonalPlanFactory_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateCustomPersonalPlanInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreatePersonalPlanFromGoalInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateRecommendedPersonalPlanInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.EnqueueLoadPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.EnqueueSendPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.EnqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetCurrentPersonalPlanFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetLastPersonalPlanGoalsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanStepsGoalInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetPersonalPlanGoalsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsNeedToShowWelcomeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsPersonalPlanButtonAnimationShownInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsPersonalPlanCompletedFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.LoadPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.SendPersonalPlanGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.UpdateCurrentPersonalPlanGoalsIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.interactors.WasPersonalPlanIntroDisplayedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.workers.LoadPersonalPlanGoalsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.workers.SendPersonalPlanGoalsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.personal_plan.workers.UpdatePersonalPlanGoalsIfNeedWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.rate_us.interactors.CanShowRateUsTodayInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.rate_us.interactors.GetAmountRateUsAttemptsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.rate_us.interactors.GetIsNeedToShowStartupRateUsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.rate_us.interactors.GetNeedToShowWorkoutRateUsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.rate_us.interactors.MarkAppRatingWasSetInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.rate_us.interactors.RegisterRateUsAttemptInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.CreateDefaultRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.CreateReminderInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.DeleteReminderInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.EnqueueCreateDefaultRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.EnqueueRandomiseDefaultRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.GetGoalAchievedReminder_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.GetReminderByIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.GetRemindersListDescFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.RandomiseDefaultRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.SendNotSyncedRemindersInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.UpdateReminderInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.interactors.UpdateRemindersAccordingToRemoteConfigInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.reminder.workers.CreateDefaultRemindersWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.reminder.workers.RandomiseDefaultRemindersWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.reminder.workers.SendNotSyncedRemindersWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.remote_configs.di.DataSourceModule.class,
            tech.torravel.walkfit.domain_impl.remote_configs.interactor.ActualizeRemoteConfigsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.remote_configs.interactor.EnqueueActualizeRemoteConfigInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.remote_configs.provider.RemoteConfigsProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.remote_configs.workers.ActualizeRemoteConfigsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.AddStreakRestDayIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueAddStreakRestDayIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueLoadDailyGoalStreaksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueLoadStreakRestDaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueRestoreRestDayInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueSendCurrentDailyGoalStreaksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueSendDailyGoalStreakInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueSendNotSyncedDailyGoalStreaks_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueSendNotSyncedStreakRestDaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueSendStreakRestDayInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueUpdateStreakAfterDateChangeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetAllDailyGoalStreaksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetBestStreakDurationFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakDurationFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakDurationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetLastSeenStreaksNotificationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetMonthlyProgressInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetRestDaysAmountInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakByDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakRestDaysByPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreaksBadgeAnimationShownInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreaksNotificationMessageInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetWasStreaksScreenOpenedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.GetWeeklyProgressInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.LoadDailyGoalStreaksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.LoadStreakRestDaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.RestoreRestDaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.SendDailyGoalStreaksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.SendNotSyncedDailyGoalStreaksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.SendNotSyncedStreakRestDaysInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.SendStreakRestDayInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.ShowStreakMotivationNotificationIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.TrackStreakDurationInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.interactors.UpdateDailyGoalStreakIfNeedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.AddStreakRestDayIfNeedIWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.LoadDailyGoalStreaksWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.LoadStreakRestDaysWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.RestoreRestDaysWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.SendCurrentDailyGoalStreaksWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.SendDailyGoalStreakWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedDailyGoalStreaksWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedStreakRestDaysWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.SendStreakRestDayWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.streaks.workers.UpdateStreakAfterDateChangeWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.testania.TestaniaConfig_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.testania.TestaniaFlowValidator_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.testania.interactors.GetDefaultTestaniaFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.testania.interactors.GetLastSeenOnBoardingScreenIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.testania.interactors.TryRemovePaymentScreensFromFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.EnqueuePreloadRemoteConfigImagesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetDayPeriodInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetFaqLinkFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetInstalledMusicAppsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetSupportRequestUrlInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.GetWebUserAnalyticsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.IsFineLocationPermissionGrantedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.IsMediaFileValidInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.LoadCancelSubscriptionUrlInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.PreloadImagesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.interactors.PreloadRemoteConfigImagesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.tools.workers.PreloadRemoteConfigImagesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.ChangePasswordInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.DeletePersonalDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.DeleteUserAuthTokenInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.DownloadPersonalDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.EnqueueDailyUserSyncInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.EnqueueValidatePurchasesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetIsUserPaidOrPendingInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetMutableUserInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetOnBoardingStoredUserInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetPedometerUserDataFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetPedometerUserDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetSyncWearUserFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserAuthTokenInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserByTokenInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserCurrencyCodeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserEmailInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserFeaturesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserFitnessInfoFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserIdFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserStepsGoalInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserSubscriptionInfoFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserSubscriptionInfoInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.IsNeedToShowDeleteDataWarningInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.IsUnpaidFreemiumUserInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.IsUserAllowedToUseAppInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.LoadCurrentSubscriptionInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.LoginInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.MigrateAuthTokenInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.ResetPasswordInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.SetUserStartVersionPropertyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.SignUpInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.SyncUserFeaturesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.SyncUserIfNotSyncedTodayInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.SyncUserInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.TrackUserFeaturesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserGoalsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.user.workers.SendUserGoalsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.user.workers.SyncUserWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.user.workers.ValidatePurchasesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.AddWatchHealthDataPointsToIntradayInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.CollectAndSendPhoneActivitiesToPhoneInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.CollectAndTrackWearOsConnectionStateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueOpenWearAppInPlayStoreInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueStartWearAppInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.GetWearIntegrationStatusInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.HasWearDevicesWithAppFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.wear.interactors.IsAllWearRequiredPermissionsGrantedInteractor_SingletonComponent_BindingsModule.class,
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
            tech.torravel.walkfit.domain_impl.widgets.interactors.ClearAllWidgetsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.EnqueueRefreshAllWidgetsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.EnqueueToggleWidgetsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.GetWidgetsEnableDateInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.IsNeedToShowWidgetsIntroInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.IsNeedToShowWidgetsNewBadgeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.IsUserSawWidgetsScreenInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.IsWidgetsDisabledInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.ToggleWidgetsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.analytics.EnqueueUpdateWidgetUserPropertyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.analytics.UpdateWidgetUserPropertyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.EnqueueRefreshDailyGoalsWidgetInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.GetDailyGoalsWidgetDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.GetDailyGoalsWidgetPreviewDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.RefreshDailyGoalsWidgetInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.ResolveDailyGoalsWidgetDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.SetDailyGoalsDataWidgetInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.streak.GetStreakWidgetDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.streak.GetStreakWidgetPreviewDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.streak.RefreshStreakWidgetInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.streak.ResolveStreakWidgetDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.interactors.streak.SetStreakWidgetDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.widgets.workers.RefreshDailyGoalsWidgetWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.widgets.workers.RefreshStreakWidgetWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.widgets.workers.ToggleWidgetsWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.widgets.workers.UpdateWidgetUserPropertyWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.DeleteAllWorkoutAudioFilesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.DownloadExerciseAudioFilesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.DownloadUniversalAudioFilesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.EnqueueLoadWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.LoadWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.GetWearWorkoutPayloadFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.GetWearWorkoutTrackerPeriodsFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsTreadmillEnabledInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutGpsEnabledInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.SyncWorkoutPayloadInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.SyncWorkoutWithNodesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WasWorkoutTooltipShownInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WorkoutGpsAccuracyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.tracking.WorkoutGpsUpdateFrequencyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.ChangeWorkoutProgramLevelInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.EnqueueChangeWorkoutProgramLevelInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetDisplayPlanPositionInCategoryInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetNotCompletedPlanIdsWithPositionInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetPlansOutsideProgramInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetSelectedTrainingPlanFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetSelectedTrainingPlanInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanActivityTypesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanByIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanNameInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanPositionInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanPreviewInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlansFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramNameInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.SelectTrainingPlanInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.SyncTrainingPlansInterector_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.SyncWorkoutContentInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.ClearOutdatedCachedMediaFilesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.ComputeIndoorWorkoutExerciseActivityDetailsInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.DownloadWorkoutFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.EnqueueClearOutdatedCachedMediaFilesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.EnqueueWorkoutMediaCleanupInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.FindScheduledWorkoutInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetExerciseTypeByIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetNextWorkoutInProgramInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetScheduledWorkoutFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetTrainingPlanWithWorkoutExternalFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutActivityTypeInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutBlocksWithExercisesFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutByIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutExternalByJoinIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutExternalFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutNameByIdInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutWithEnabledExercisesInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsExternalFlowInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsLimitsDataInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.IsNeedToShowUnlockAfterWorkoutCompleteInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.interactors.workout.WorkoutMediaCleanupInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.manager.WorkoutVideoFilesManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFilePathProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.ChangeWorkoutProgramLevelWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.ClearOutdatedCachedMediaFilesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.DownloadWorkoutExerciseAudioFilesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.DownloadWorkoutUniversalAudioFilesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.LoadWorkoutUniversalAudioTracksWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.PreloadWorkoutImagesWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.SyncTrainingPlansWorker_HiltModule.class,
            tech.torravel.walkfit.domain_impl.workout.workers.WorkoutMediaCleanupWorker_HiltModule.class,
            tech.torravel.walkfit.features.nps.ui.di.InteractorModule.class,
            tech.torravel.walkfit.features.widgets.di.WidgetDataStoreModule.class,
            tech.torravel.walkfit.features.widgets.providers.UpdateWidgetPreviewProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.features.widgets.providers.UpdateWidgetProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.features.widgets.providers.WidgetGlanceIdsProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.features.widgets.providers.WidgetReceiverClassProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.features.workout.di.ToolsModule.class,
            tech.torravel.walkfit.personal_plan.repository.PersonalPlanGoalsRepository_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.interactor.EnqueueSyncRemoteConfigInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.interactor.EnqueueSyncSpecifiedConfigInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.interactor.UpdateCachedRemoteConfigByBranchInteractor_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.manager.RemoteConfigsManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.prefs.RemoteConfigPrefsManager_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.remote_config.workers.SyncRemoteConfigsWorker_HiltModule.class,
            tech.torravel.walkfit.remote_config.workers.SyncSpecifiedConfigWorker_HiltModule.class,
            tech.torravel.walkfit.ui.provider.ChallengeSmallCardUiProvider_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.utils.DebugHelper_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.utils.ErrorLogger_SingletonComponent_BindingsModule.class,
            tech.torravel.walkfit.workers.SendGoalStatusDailyWorker_HiltModule.class,
            tech.torravel.walkfit.workers.StartPedometerServiceWorker_HiltModule.class,
            tech.torravel.walkfit.workers.SyncGoogleFitWorker_HiltModule.class,
            tech.torravel.walkfit.workers.wear.AddWatchPassiveActivitiesToDataManagerWorker_HiltModule.class,
            tech.torravel.walkfit.workers.wear.SendDataManagerPhoneActivitiesWorker_HiltModule.class
        }
    )
    @Singleton
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, HiltWrapper_ViewModelFactoryEntryPoint, InteractorsEntryPoint, ToolsEntryPoint, CustomPushReceiver_GeneratedInjector, tech.torravel.walkfit.features.achievements.di.HiltWrapper_ToolsEntryPoint, tech.torravel.walkfit.features.achievements.di.HiltWrapper_ViewModelFactoryEntryPoint, tech.torravel.walkfit.features.auth.di.HiltWrapper_ViewModelFactoryEntryPoint, tech.torravel.walkfit.features.home.di.HiltWrapper_ViewModelFactoryEntryPoint, tech.torravel.walkfit.features.reminder.di.HiltWrapper_ToolsEntryPoint, tech.torravel.walkfit.features.settings.account.di.HiltWrapper_ToolsEntryPoint, tech.torravel.walkfit.features.settings.integrations.di.HiltWrapper_ToolsEntryPoint, HiltWrapper_WidgetEntryPoint, DailyGoalsWidgetReceiver_GeneratedInjector, StreakWidgetReceiver_GeneratedInjector, tech.torravel.walkfit.features.workout_plan.di.HiltWrapper_ViewModelFactoryEntryPoint, AlarmReceiver_GeneratedInjector, AppUpdateReceiver_GeneratedInjector, BootReceiver_GeneratedInjector, DateTimeChangedReceiver_GeneratedInjector, LocaleChangeReceiver_GeneratedInjector, OpenWearAppStoreReceiver_GeneratedInjector {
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
        /**
         * Lets FragmentComponentManager, which requests only FragmentComponentBuilder, receive
         * FragmentC.Builder. ActivityC exposes that builder through
         * FragmentComponentBuilderEntryPoint.
         */
        @dagger.Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Makes ActivityC the parent of ViewC, because this module is installed there alongside
     * FragmentCBuilderModule. That is why a plain view's graph ends at the activity level.
     */
    @DisableInstallInCheck
    @dagger.Module(subcomponents = ViewC.class)
    public interface ViewCBuilderModule {
        /**
         * Answers requests for ViewComponentBuilder with ViewC.Builder. ActivityC exposes the
         * result through ViewComponentBuilderEntryPoint so that ViewComponentManager can build a
         * ViewC for a view.
         */
        @dagger.Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Is installed on ActivityRetainedC, so ViewModelC becomes a child of the retained level
     * rather than of ActivityC. That placement keeps activity-level objects out of view models.
     * Those objects would not survive activity re-creation the way a view model does.
     */
    @DisableInstallInCheck
    @dagger.Module(subcomponents = ViewModelC.class)
    public interface ViewModelCBuilderModule {
        /**
         * Exposes ViewModelC.Builder under the ViewModelComponentBuilder type.
         * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint returns that type from
         * ActivityC, which inherits the binding from ActivityRetainedC.
         */
        @dagger.Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Is named in ActivityRetainedC's module list, so every ActivityC is created under a retained
     * component. That gives activities access to retained-scoped objects shared with their view
     * models.
     */
    @DisableInstallInCheck
    @dagger.Module(subcomponents = ActivityC.class)
    public interface ActivityCBuilderModule {
        /**
         * Lets ActivityComponentManager obtain ActivityC.Builder as an ActivityComponentBuilder
         * through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
         */
        @dagger.Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Is named in SingletonC's module list, so ActivityRetainedC hangs directly under the root.
     * The whole activity, fragment, view and view-model subtree therefore inherits every
     * application-wide binding.
     */
    @DisableInstallInCheck
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    public interface ActivityRetainedCBuilderModule {
        /**
         * Binds ActivityRetainedC.Builder to ActivityRetainedComponentBuilder. SingletonC exposes
         * it through
         * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
         * which is how a retained component is first created for an activity.
         */
        @dagger.Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Is named in SingletonC's module list alongside ActivityRetainedCBuilderModule. So ServiceC
     * is a sibling of the retained level, not its child, and services never see retained, activity
     * or fragment bindings.
     */
    @DisableInstallInCheck
    @dagger.Module(subcomponents = ServiceC.class)
    public interface ServiceCBuilderModule {
        /**
         * Aliases ServiceC.Builder to ServiceComponentBuilder for ServiceComponentManager, which
         * reaches it through SingletonC's ServiceComponentBuilderEntryPoint.
         */
        @dagger.Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    @Subcomponent(
        modules = {
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            tech.torravel.walkfit.features.achievements.ui.details.awards.AwardsDetailsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.achievements.ui.details.streaks.StreaksDetailsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.achievements.ui.intro.AwardsIntroScreenViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.auth.ui.login.LoginViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimizationViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.challenges.ui.accepted.ChallengeAcceptedViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.challenges.ui.list.ChallengesListViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.challenges.ui.previous.PreviousChallengesViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.free_walk.ui.config.ConfigFreeWalkViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.free_walk.ui.open_settings.OpenSettingsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.history.statistics.ui.insights_intro.InsightsIntroViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.history.ui.list.HistoryActivityListViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.home.ui.home.HomeViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.legal.ui.ConsentLegalViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.nps.ui.NpsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.product_tour.ProductTourViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.reminder.create.CreateReminderViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.reminder.edit.EditReminderViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.reminder.list.RemindersListViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.account.ui.create.CreateAccountViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.account.ui.edit.EditAccountViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.advanced.ui.AdvancedSettingsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.blog.ui.BlogViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.HealthDataIntroViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.fitbit.FitbitConnectViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.GoogleFitConfigurationViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsListViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.personal_details.download_data.DownloadUserDataViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.download_data.DownloadUserDataViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.profile.ui.legal.LegalViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.statistics.ui.activity.ActivityViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.statistics.ui.insights.InsightsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.plans.ui.workouts.WorkoutsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.activity_summary.HistoryActivitySummaryViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.music.MusicAppsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.bottom_navigation.RootViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.main.MainViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.main.splash.MainSplashViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.onboarding.email.input.EmailInputViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.onboarding.email.subscription.EmailSubscriptionViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.onboarding.occasion.result.ObOccasionResultViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.payment.freemium.promo_unlock.PromoUnlockViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.payment.guides.GuidesPaymentViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.payment.guides.email.GuidesEmailViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.payment.state.InAppPaymentViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.payment.state.cancellation.CancellationUnlockViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompletedViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.personal_plan.intro.PersonalPlanIntroViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.rate_us.RateUsViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.settings.guides.GuidesViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.splash.SplashViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.start.StartViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.testania.TestaniaViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapViewModel_HiltModules.KeyModule.class,
            tech.torravel.walkfit.ui.workouts.WorkoutsViewModel_HiltModules.KeyModule.class
        }
    )
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Inherits its setters from ActivityRetainedComponentBuilder and adds none. It is bound to
        // that type by ActivityRetainedCBuilderModule on SingletonC. The component manager reaches
        // it through the root's retained-builder entry point, so only SingletonC can start a
        // retained component.
        @Subcomponent.Builder
        public static interface Builder extends ActivityRetainedComponentBuilder {
        }
    }
}
