package tech.torravel.walkfit.di.modules.provider;

import android.content.Context;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver;
import tech.torravel.walkfit.domain.interactor.session.GetLastSessionDateInteractor;
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider;
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAtTimeRangeInteractorImpl;
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.IsTodayDailyGoalAchievedInteractorImpl;
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractorImpl;
import tech.torravel.walkfit.models.reminder.ReminderConditionType;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ReminderModule_ProvideReminderConditionsFactory implements Factory<ImmutableMap<ReminderConditionType, Provider<ReminderConditionProvider>>> {
  private final ReminderModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<ActiveActivityObserver> activeActivityObserverProvider;

  private final dagger.internal.Provider<GetLastSessionDateInteractor> getLastSessionDateInteractorProvider;

  private final dagger.internal.Provider<IsTodayDailyGoalAchievedInteractorImpl> isTodayDailyGoalAchievedInteractorProvider;

  private final dagger.internal.Provider<GetLastMotivationShownDateInteractorImpl> getLastMotivationShownDateInteractorProvider;

  private final dagger.internal.Provider<GetCompletesAtTimeRangeInteractorImpl> getCompletesAtTimeRangeInteractorProvider;

  private ReminderModule_ProvideReminderConditionsFactory(ReminderModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<ActiveActivityObserver> activeActivityObserverProvider,
      dagger.internal.Provider<GetLastSessionDateInteractor> getLastSessionDateInteractorProvider,
      dagger.internal.Provider<IsTodayDailyGoalAchievedInteractorImpl> isTodayDailyGoalAchievedInteractorProvider,
      dagger.internal.Provider<GetLastMotivationShownDateInteractorImpl> getLastMotivationShownDateInteractorProvider,
      dagger.internal.Provider<GetCompletesAtTimeRangeInteractorImpl> getCompletesAtTimeRangeInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activeActivityObserverProvider = activeActivityObserverProvider;
    this.getLastSessionDateInteractorProvider = getLastSessionDateInteractorProvider;
    this.isTodayDailyGoalAchievedInteractorProvider = isTodayDailyGoalAchievedInteractorProvider;
    this.getLastMotivationShownDateInteractorProvider = getLastMotivationShownDateInteractorProvider;
    this.getCompletesAtTimeRangeInteractorProvider = getCompletesAtTimeRangeInteractorProvider;
  }

  @Override
  public ImmutableMap<ReminderConditionType, Provider<ReminderConditionProvider>> get() {
    return provideReminderConditions(module, contextProvider.get(), activeActivityObserverProvider, getLastSessionDateInteractorProvider, isTodayDailyGoalAchievedInteractorProvider, getLastMotivationShownDateInteractorProvider, getCompletesAtTimeRangeInteractorProvider);
  }

  public static ReminderModule_ProvideReminderConditionsFactory create(ReminderModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<ActiveActivityObserver> activeActivityObserverProvider,
      dagger.internal.Provider<GetLastSessionDateInteractor> getLastSessionDateInteractorProvider,
      dagger.internal.Provider<IsTodayDailyGoalAchievedInteractorImpl> isTodayDailyGoalAchievedInteractorProvider,
      dagger.internal.Provider<GetLastMotivationShownDateInteractorImpl> getLastMotivationShownDateInteractorProvider,
      dagger.internal.Provider<GetCompletesAtTimeRangeInteractorImpl> getCompletesAtTimeRangeInteractorProvider) {
    return new ReminderModule_ProvideReminderConditionsFactory(module, contextProvider, activeActivityObserverProvider, getLastSessionDateInteractorProvider, isTodayDailyGoalAchievedInteractorProvider, getLastMotivationShownDateInteractorProvider, getCompletesAtTimeRangeInteractorProvider);
  }

  public static ImmutableMap<ReminderConditionType, Provider<ReminderConditionProvider>> provideReminderConditions(
      ReminderModule instance, Context context,
      Provider<ActiveActivityObserver> activeActivityObserver,
      Provider<GetLastSessionDateInteractor> getLastSessionDateInteractor,
      Provider<IsTodayDailyGoalAchievedInteractorImpl> isTodayDailyGoalAchievedInteractor,
      Provider<GetLastMotivationShownDateInteractorImpl> getLastMotivationShownDateInteractor,
      Provider<GetCompletesAtTimeRangeInteractorImpl> getCompletesAtTimeRangeInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideReminderConditions(context, activeActivityObserver, getLastSessionDateInteractor, isTodayDailyGoalAchievedInteractor, getLastMotivationShownDateInteractor, getCompletesAtTimeRangeInteractor));
  }
}
