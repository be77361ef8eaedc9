package tech.torravel.walkfit;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import tech.torravel.walkfit.data.main.db.AudioTrackDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.AwardDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.ChallengeDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.ContentHashDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.HistoryActivityDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.HistoryDetailDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.HistoryGpsDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.IntegrationDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.RemindersDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.StreakRestDayDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.TrainingPlanDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.UserDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.WorkoutBlockDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.WorkoutDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.db.WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule;
import tech.torravel.walkfit.data.main.di.DataSourceModule;
import tech.torravel.walkfit.di.modules.provider.DataClientModule;
import tech.torravel.walkfit.di.modules.provider.InteractorModule;
import tech.torravel.walkfit.di.modules.provider.MessageClientModule;
import tech.torravel.walkfit.di.modules.provider.PedometerModule;
import tech.torravel.walkfit.di.modules.provider.ProviderModule;
import tech.torravel.walkfit.di.modules.provider.ToolsModule;
import tech.torravel.walkfit.di.modules.provider.ViewModelModule;
import tech.torravel.walkfit.features.widgets.di.WidgetDataStoreModule;

/**
 * Base for App: onCreate casts this to App, so any other subclass throws ClassCastException on its
 * first onCreate.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier builds the singleton component on demand; ApplicationComponentManager keeps the
   * result, so later generatedComponent() calls return that same instance.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
          public final Object get() {
            DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder();
            // The application context module wraps this Application and is always created fresh;
            // unlike the modules below it has no null check.
            ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_App.this);
            // Every module the builder was not given gets a default instance.
            if (builder.audioTrackDaoModule == null) {
              builder.audioTrackDaoModule = new AudioTrackDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.awardDaoModule == null) {
              builder.awardDaoModule = new AwardDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.challengeDaoModule == null) {
              builder.challengeDaoModule = new ChallengeDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.contentHashDaoModule == null) {
              builder.contentHashDaoModule = new ContentHashDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.dailyGoalStreakDaoModule == null) {
              builder.dailyGoalStreakDaoModule = new DailyGoalStreakDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.dataClientModule == null) {
              builder.dataClientModule = new DataClientModule();
            }
            if (builder.dataSourceModule == null) {
              builder.dataSourceModule = new DataSourceModule();
            }
            if (builder.providerDataSourceModule == null) {
              // Three classes share the simple name DataSourceModule; the imported one fills
              // dataSourceModule, so the other two must be written fully qualified.
              builder.providerDataSourceModule = new tech.torravel.walkfit.di.modules.provider.DataSourceModule();
            }
            if (builder.remoteConfigsDataSourceModule == null) {
              builder.remoteConfigsDataSourceModule =
                  new tech.torravel.walkfit.domain_impl.remote_configs.di.DataSourceModule();
            }
            if (builder.historyActivityDaoModule == null) {
              builder.historyActivityDaoModule = new HistoryActivityDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.historyDailyGoalDaoModule == null) {
              builder.historyDailyGoalDaoModule = new HistoryDailyGoalDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.historyDailyGoalIntradayDaoModule == null) {
              builder.historyDailyGoalIntradayDaoModule =
                  new HistoryDailyGoalIntradayDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.historyDetailDaoModule == null) {
              builder.historyDetailDaoModule = new HistoryDetailDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.historyGpsDaoModule == null) {
              builder.historyGpsDaoModule = new HistoryGpsDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.integrationDaoModule == null) {
              builder.integrationDaoModule = new IntegrationDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.interactorModule == null) {
              builder.interactorModule = new InteractorModule();
            }
            if (builder.npsInteractorModule == null) {
              // The imported InteractorModule comes from di.modules.provider; this one shares its
              // simple name and so is written out in full.
              builder.npsInteractorModule = new tech.torravel.walkfit.features.nps.ui.di.InteractorModule();
            }
            if (builder.messageClientModule == null) {
              builder.messageClientModule = new MessageClientModule();
            }
            if (builder.pedometerModule == null) {
              builder.pedometerModule = new PedometerModule();
            }
            if (builder.personalPlanGoalsDaoModule == null) {
              builder.personalPlanGoalsDaoModule = new PersonalPlanGoalsDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.providerModule == null) {
              builder.providerModule = new ProviderModule();
            }
            if (builder.remindersDaoModule == null) {
              builder.remindersDaoModule = new RemindersDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.streakRestDayDaoModule == null) {
              builder.streakRestDayDaoModule = new StreakRestDayDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.toolsModule == null) {
              builder.toolsModule = new ToolsModule();
            }
            if (builder.workoutToolsModule == null) {
              // This ToolsModule shares its simple name with the imported provider ToolsModule,
              // hence the fully qualified name.
              builder.workoutToolsModule = new tech.torravel.walkfit.features.workout.di.ToolsModule();
            }
            if (builder.trainingPlanDaoModule == null) {
              builder.trainingPlanDaoModule = new TrainingPlanDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.trainingPlanToWorkoutDaoModule == null) {
              builder.trainingPlanToWorkoutDaoModule =
                  new TrainingPlanToWorkoutDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.userDaoModule == null) {
              builder.userDaoModule = new UserDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.viewModelModule == null) {
              builder.viewModelModule = new ViewModelModule();
            }
            if (builder.widgetDataStoreModule == null) {
              builder.widgetDataStoreModule = new WidgetDataStoreModule();
            }
            if (builder.workoutBlockDaoModule == null) {
              builder.workoutBlockDaoModule = new WorkoutBlockDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.workoutBlockExerciseDaoModule == null) {
              builder.workoutBlockExerciseDaoModule =
                  new WorkoutBlockExerciseDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.workoutDaoModule == null) {
              builder.workoutDaoModule = new WorkoutDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.workoutExerciseDaoModule == null) {
              builder.workoutExerciseDaoModule = new WorkoutExerciseDao_SingletonComponent_FactoryMethodsModule();
            }
            if (builder.workoutToWorkoutBlockDaoModule == null) {
              builder.workoutToWorkoutBlockDaoModule =
                  new WorkoutToWorkoutBlockDao_SingletonComponent_FactoryMethodsModule();
            }
            // The application context module goes first; a module added to the builder needs both
            // a default above and a slot in this argument list.
            return new DaggerApp_HiltComponents_SingletonC.SingletonCImpl(applicationContextModule,
                builder.audioTrackDaoModule, builder.awardDaoModule, builder.challengeDaoModule,
                builder.contentHashDaoModule, builder.dailyGoalStreakDaoModule, builder.dataClientModule,
                builder.dataSourceModule, builder.providerDataSourceModule, builder.remoteConfigsDataSourceModule,
                builder.historyActivityDaoModule, builder.historyDailyGoalDaoModule,
                builder.historyDailyGoalIntradayDaoModule, builder.historyDetailDaoModule,
                builder.historyGpsDaoModule, builder.integrationDaoModule, builder.interactorModule,
                builder.npsInteractorModule, builder.messageClientModule, builder.pedometerModule,
                builder.personalPlanGoalsDaoModule, builder.providerModule, builder.remindersDaoModule,
                builder.streakRestDayDaoModule, builder.toolsModule, builder.workoutToolsModule,
                builder.trainingPlanDaoModule, builder.trainingPlanToWorkoutDaoModule, builder.userDaoModule,
                builder.viewModelModule, builder.widgetDataStoreModule, builder.workoutBlockDaoModule,
                builder.workoutBlockExerciseDaoModule, builder.workoutDaoModule, builder.workoutExerciseDaoModule,
                builder.workoutToWorkoutBlockDaoModule);
          }
      });

  /**
   * Delegates to the manager, so every caller shares the one component the supplier built.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes the injection block run at most once, even if onCreate is entered again.
    if (!injected) {
      // Set before the casts, so if they throw, the flag stays true and a later onCreate does not
      // retry.
      injected = true;
      // The entry point declares no injection method, so only the component and application types are checked.
      App_GeneratedInjector injector = (App_GeneratedInjector) this.generatedComponent();
      App app = (App) this;
    }
    // Runs after injection, so App code that follows its own super.onCreate() call can already use
    // the component.
    super.onCreate();
  }

  /**
   * Set only by onCreate in this class; Android calls Application.onCreate on the main thread.
   */
  public boolean injected = false;
}
