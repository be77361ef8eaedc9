package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.walkfit.domain.model.reminders.GeneralNotificationList;
import tech.torravel.walkfit.notifications.strategy.CheckWearAppScheduleStrategy;
import tech.torravel.walkfit.notifications.strategy.FitBitIntegrationNewUserScheduleStrategy;
import tech.torravel.walkfit.notifications.strategy.StartWorkoutScheduleStrategy;
import tech.torravel.walkfit.notifications.strategy.WeeklyReportsStrategy;
import tech.torravel.walkfit.notifications.strategy.challenges.NewYearChallengeNotificationStrategy;
import tech.torravel.walkfit.notifications.strategy.payment.SpecialPromoScheduleStrategy;
import tech.torravel.walkfit.notifications.strategy.payment.UpgradePlanAfterSignUpScheduleStrategy;
import tech.torravel.walkfit.notifications.strategy.payment.UpgradePlanScheduleStrategy;

@ScopeMetadata
@QualifierMetadata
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
public final class ProviderModule_ProvideGeneralNotificationListFactory implements Factory<GeneralNotificationList> {
  private final ProviderModule module;

  private final Provider<StartWorkoutScheduleStrategy> startWorkoutProvider;

  private final Provider<CheckWearAppScheduleStrategy> checkWearAppProvider;

  private final Provider<FitBitIntegrationNewUserScheduleStrategy> fitBitIntegrationNewUserProvider;

  private final Provider<UpgradePlanScheduleStrategy> upgradePlanProvider;

  private final Provider<UpgradePlanAfterSignUpScheduleStrategy> upgradePlanAfterSignUpProvider;

  private final Provider<SpecialPromoScheduleStrategy> specialPromoProvider;

  private final Provider<WeeklyReportsStrategy> weeklyReportsProvider;

  private final Provider<NewYearChallengeNotificationStrategy> newYearChallengeProvider;

  private ProviderModule_ProvideGeneralNotificationListFactory(ProviderModule module,
      Provider<StartWorkoutScheduleStrategy> startWorkoutProvider,
      Provider<CheckWearAppScheduleStrategy> checkWearAppProvider,
      Provider<FitBitIntegrationNewUserScheduleStrategy> fitBitIntegrationNewUserProvider,
      Provider<UpgradePlanScheduleStrategy> upgradePlanProvider,
      Provider<UpgradePlanAfterSignUpScheduleStrategy> upgradePlanAfterSignUpProvider,
      Provider<SpecialPromoScheduleStrategy> specialPromoProvider,
      Provider<WeeklyReportsStrategy> weeklyReportsProvider,
      Provider<NewYearChallengeNotificationStrategy> newYearChallengeProvider) {
    this.module = module;
    this.startWorkoutProvider = startWorkoutProvider;
    this.checkWearAppProvider = checkWearAppProvider;
    this.fitBitIntegrationNewUserProvider = fitBitIntegrationNewUserProvider;
    this.upgradePlanProvider = upgradePlanProvider;
    this.upgradePlanAfterSignUpProvider = upgradePlanAfterSignUpProvider;
    this.specialPromoProvider = specialPromoProvider;
    this.weeklyReportsProvider = weeklyReportsProvider;
    this.newYearChallengeProvider = newYearChallengeProvider;
  }

  @Override
  public GeneralNotificationList get() {
    return provideGeneralNotificationList(module, startWorkoutProvider.get(), checkWearAppProvider.get(), fitBitIntegrationNewUserProvider.get(), upgradePlanProvider.get(), upgradePlanAfterSignUpProvider.get(), specialPromoProvider.get(), weeklyReportsProvider.get(), newYearChallengeProvider.get());
  }

  public static ProviderModule_ProvideGeneralNotificationListFactory create(ProviderModule module,
      Provider<StartWorkoutScheduleStrategy> startWorkoutProvider,
      Provider<CheckWearAppScheduleStrategy> checkWearAppProvider,
      Provider<FitBitIntegrationNewUserScheduleStrategy> fitBitIntegrationNewUserProvider,
      Provider<UpgradePlanScheduleStrategy> upgradePlanProvider,
      Provider<UpgradePlanAfterSignUpScheduleStrategy> upgradePlanAfterSignUpProvider,
      Provider<SpecialPromoScheduleStrategy> specialPromoProvider,
      Provider<WeeklyReportsStrategy> weeklyReportsProvider,
      Provider<NewYearChallengeNotificationStrategy> newYearChallengeProvider) {
    return new ProviderModule_ProvideGeneralNotificationListFactory(module, startWorkoutProvider, checkWearAppProvider, fitBitIntegrationNewUserProvider, upgradePlanProvider, upgradePlanAfterSignUpProvider, specialPromoProvider, weeklyReportsProvider, newYearChallengeProvider);
  }

  public static GeneralNotificationList provideGeneralNotificationList(ProviderModule instance,
      StartWorkoutScheduleStrategy startWorkout, CheckWearAppScheduleStrategy checkWearApp,
      FitBitIntegrationNewUserScheduleStrategy fitBitIntegrationNewUser,
      UpgradePlanScheduleStrategy upgradePlan,
      UpgradePlanAfterSignUpScheduleStrategy upgradePlanAfterSignUp,
      SpecialPromoScheduleStrategy specialPromo, WeeklyReportsStrategy weeklyReports,
      NewYearChallengeNotificationStrategy newYearChallenge) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralNotificationList(startWorkout, checkWearApp, fitBitIntegrationNewUser, upgradePlan, upgradePlanAfterSignUp, specialPromo, weeklyReports, newYearChallenge));
  }
}
