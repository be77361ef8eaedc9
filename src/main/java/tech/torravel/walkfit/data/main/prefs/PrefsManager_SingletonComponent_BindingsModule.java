/*
 * Exposes one implementation, PrefsManagerImpl, under PrefsManager and twenty feature prefs
 * interfaces, so a class that injects one of them sees only that interface's methods.
 * PrefsManagerImpl's factory marks it Singleton, so all twenty-one bindings resolve to the same
 * object and share its stored values. A value written through StreaksPrefsManager is read back by
 * that same object when it is reached through RateUsPrefsManager. Each @Binds method has no body;
 * Dagger checks only that the parameter type is assignable to the return type.
 */
package tech.torravel.walkfit.data.main.prefs;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager;
import tech.torravel.walkfit.domain_impl.personal_plan.prefs.PersonalPlanPrefsManager;
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager;
import tech.torravel.walkfit.domain_impl.history.activities.prefs.HistoryActivitiesPrefsManager;
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager;
import tech.torravel.walkfit.domain_impl.motivation.prefs.MotivationPrefsManager;
import tech.torravel.walkfit.domain_impl.legal.prefs.LegalPrefsManager;
import tech.torravel.walkfit.domain_impl.streaks.prefs.StreaksPrefsManager;
import tech.torravel.walkfit.domain_impl.remote_configs.prefs.RemoteConfigPrefsManager;
import tech.torravel.walkfit.domain_impl.testania.prefs.TestaniaPrefsManager;
import tech.torravel.walkfit.domain_impl.challenges.prefs.ChallengesPrefsManager;
import tech.torravel.walkfit.domain_impl.integrations.prefs.IntegrationsPrefsManager;
import tech.torravel.walkfit.domain_impl.history.reports.prefs.ReportsPrefsManager;
import tech.torravel.walkfit.domain_impl.widgets.prefs.WidgetsPrefsManager;
import tech.torravel.walkfit.domain_impl.free_walk.prefs.FreeWalkPrefsManager;
import tech.torravel.walkfit.domain_impl.battery.prefs.BatteryPrefsManager;
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager;
import tech.torravel.walkfit.domain_impl.tools.prefs.ToolsPrefsManager;
import tech.torravel.walkfit.domain_impl.awards.prefs.AwardsPrefsManager;
import tech.torravel.walkfit.domain_impl.history.insights.prefs.InsightsPrefsManager;

/**
 * Hilt installs this module into SingletonComponent, the application-wide component. The one
 * PrefsManagerImpl singleton is bound to PrefsManager and to every feature prefs interface.
 */
@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface PrefsManager_SingletonComponent_BindingsModule {
    // Binds the broad PrefsManager type; if PrefsManagerImpl stopped implementing PrefsManager, or
    // any interface below, Dagger would reject this module and the component would not build.
    @Binds
    PrefsManager bindPrefsManager(PrefsManagerImpl implementation);

    // From here down, each method exposes one feature interface from the same singleton; declaring
    // a second binding for any of these types elsewhere in SingletonComponent is a
    // duplicate-binding error.
    @Binds
    UserPrefsManager bindUserPrefsManager(PrefsManagerImpl implementation);

    @Binds
    PersonalPlanPrefsManager bindPersonalPlanPrefsManager(PrefsManagerImpl implementation);

    @Binds
    HistoryDailyGoalsPrefsManager bindHistoryDailyGoalsPrefsManager(PrefsManagerImpl implementation);

    @Binds
    HistoryActivitiesPrefsManager bindHistoryActivitiesPrefsManager(PrefsManagerImpl implementation);

    @Binds
    WorkoutPrefsManager bindWorkoutPrefsManager(PrefsManagerImpl implementation);

    @Binds
    MotivationPrefsManager bindMotivationPrefsManager(PrefsManagerImpl implementation);

    @Binds
    LegalPrefsManager bindLegalPrefsManager(PrefsManagerImpl implementation);

    @Binds
    StreaksPrefsManager bindStreaksPrefsManager(PrefsManagerImpl implementation);

    @Binds
    RemoteConfigPrefsManager bindRemoteConfigPrefsManager(PrefsManagerImpl implementation);

    @Binds
    TestaniaPrefsManager bindTestaniaPrefsManager(PrefsManagerImpl implementation);

    @Binds
    ChallengesPrefsManager bindChallengesPrefsManager(PrefsManagerImpl implementation);

    @Binds
    IntegrationsPrefsManager bindIntegrationsPrefsManager(PrefsManagerImpl implementation);

    @Binds
    ReportsPrefsManager bindReportsPrefsManager(PrefsManagerImpl implementation);

    @Binds
    WidgetsPrefsManager bindWidgetsPrefsManager(PrefsManagerImpl implementation);

    @Binds
    FreeWalkPrefsManager bindFreeWalkPrefsManager(PrefsManagerImpl implementation);

    @Binds
    BatteryPrefsManager bindBatteryPrefsManager(PrefsManagerImpl implementation);

    @Binds
    RateUsPrefsManager bindRateUsPrefsManager(PrefsManagerImpl implementation);

    @Binds
    ToolsPrefsManager bindToolsPrefsManager(PrefsManagerImpl implementation);

    @Binds
    AwardsPrefsManager bindAwardsPrefsManager(PrefsManagerImpl implementation);

    // A new feature prefs interface can be injected only once PrefsManagerImpl implements it and a
    // matching @Binds method is added to this interface.
    @Binds
    InsightsPrefsManager bindInsightsPrefsManager(PrefsManagerImpl implementation);
}
