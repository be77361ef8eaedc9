/*
 * Sets MainActivity's injected fields in a fixed order: first the debug-menu initializer inherited
 * from the base activity, then the ten fields MainActivity declares itself. Providers are captured
 * once, through create() or the constructor, and each one is asked for a value once per
 * injectMembers call. Each static inject method writes one field, so any of them can also be
 * called on its own.
 */
package tech.torravel.walkfit.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer;
import tech.torravel.walkfit.components.base.BaseWalkFitActivity_MembersInjector;
import tech.torravel.fitapps_core_android.utils.PermissionsManager;
import tech.torravel.fitapps_notification.NotificationScheduler;
import tech.torravel.walkfit.domain.providers.AppUpdateProvider;
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder;
import tech.torravel.walkfit.domain_impl.awards.helper.AwardNotificationHelperImpl;
import tech.torravel.walkfit.navigation.CancelFlowNavigator;
import tech.torravel.walkfit.navigation.RateUsNavigator;
import tech.torravel.walkfit.ui.pedometer.controllers.daily_goal.DailyGoalNotificationHelper;
import tech.torravel.walkfit.ui.pedometer.controllers.daily_goal.StreakNotificationHelper;
import tech.torravel.walkfit.utils.UpgradePlanHelper;

/**
 * Dagger members-injector for MainActivity: sets each of its @Inject fields from its provider.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // One provider per injected field, eleven in all. Each is final and assigned only in the
  // constructor.
  private final Provider<BaseDebugMenuInitializer> debugMenuInitializerProvider;
  private final Provider<NotificationScheduler> notificationSchedulerProvider;
  private final Provider<DailyGoalNotificationHelper> dailyGoalNotificationHelperProvider;
  private final Provider<PermissionsManager> permissionsManagerProvider;
  private final Provider<UpgradePlanHelper> upgradePlanHelperProvider;
  private final Provider<AppUpdateProvider> appUpdateProviderProvider;
  private final Provider<PedometerServiceHolder> pedometerServiceHolderProvider;
  private final Provider<CancelFlowNavigator> cancelFlowNavigatorProvider;
  private final Provider<StreakNotificationHelper> streakNotificationHelperProvider;
  private final Provider<AwardNotificationHelperImpl> awardNotificationHelperProvider;
  private final Provider<RateUsNavigator> rateUsNavigatorProvider;

  // Providers are stored without null checks, so a null provider only fails later, when
  // injectMembers calls get() on it.
  public MainActivity_MembersInjector(Provider<BaseDebugMenuInitializer> debugMenuInitializerProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<DailyGoalNotificationHelper> dailyGoalNotificationHelperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UpgradePlanHelper> upgradePlanHelperProvider,
      Provider<AppUpdateProvider> appUpdateProviderProvider,
      Provider<PedometerServiceHolder> pedometerServiceHolderProvider,
      Provider<CancelFlowNavigator> cancelFlowNavigatorProvider,
      Provider<StreakNotificationHelper> streakNotificationHelperProvider,
      Provider<AwardNotificationHelperImpl> awardNotificationHelperProvider,
      Provider<RateUsNavigator> rateUsNavigatorProvider) {
    this.debugMenuInitializerProvider = debugMenuInitializerProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.dailyGoalNotificationHelperProvider = dailyGoalNotificationHelperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.upgradePlanHelperProvider = upgradePlanHelperProvider;
    this.appUpdateProviderProvider = appUpdateProviderProvider;
    this.pedometerServiceHolderProvider = pedometerServiceHolderProvider;
    this.cancelFlowNavigatorProvider = cancelFlowNavigatorProvider;
    this.streakNotificationHelperProvider = streakNotificationHelperProvider;
    this.awardNotificationHelperProvider = awardNotificationHelperProvider;
    this.rateUsNavigatorProvider = rateUsNavigatorProvider;
  }

  // Returns a new injector on every call. Arguments keep the constructor's order, and because
  // every provider has a distinct type, mixing two of them up fails to compile.
  public static MembersInjector<MainActivity> create(Provider<BaseDebugMenuInitializer> debugMenuInitializerProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<DailyGoalNotificationHelper> dailyGoalNotificationHelperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UpgradePlanHelper> upgradePlanHelperProvider,
      Provider<AppUpdateProvider> appUpdateProviderProvider,
      Provider<PedometerServiceHolder> pedometerServiceHolderProvider,
      Provider<CancelFlowNavigator> cancelFlowNavigatorProvider,
      Provider<StreakNotificationHelper> streakNotificationHelperProvider,
      Provider<AwardNotificationHelperImpl> awardNotificationHelperProvider,
      Provider<RateUsNavigator> rateUsNavigatorProvider) {
    return new MainActivity_MembersInjector(debugMenuInitializerProvider, notificationSchedulerProvider, dailyGoalNotificationHelperProvider, permissionsManagerProvider, upgradePlanHelperProvider, appUpdateProviderProvider, pedometerServiceHolderProvider, cancelFlowNavigatorProvider, streakNotificationHelperProvider, awardNotificationHelperProvider, rateUsNavigatorProvider);
  }

  // Each get() is called right before its field is written, so if one throws, the fields after it
  // are not set by this call. Whether get() returns a new or a shared object depends on the
  // binding's scope in the component.
  @Override
  public void injectMembers(MainActivity instance) {
    // The inherited field goes through the base class's injector and is set before any of
    // MainActivity's own fields.
    BaseWalkFitActivity_MembersInjector.injectDebugMenuInitializer(instance, debugMenuInitializerProvider.get());
    injectNotificationScheduler(instance, notificationSchedulerProvider.get());
    injectDailyGoalNotificationHelper(instance, dailyGoalNotificationHelperProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectUpgradePlanHelper(instance, upgradePlanHelperProvider.get());
    injectAppUpdateProvider(instance, appUpdateProviderProvider.get());
    injectPedometerServiceHolder(instance, pedometerServiceHolderProvider.get());
    injectCancelFlowNavigator(instance, cancelFlowNavigatorProvider.get());
    injectStreakNotificationHelper(instance, streakNotificationHelperProvider.get());
    // The field is typed as the concrete AwardNotificationHelperImpl, so the provider must yield
    // that class and not an interface.
    injectAwardNotificationHelper(instance, awardNotificationHelperProvider.get());
    injectRateUsNavigator(instance, rateUsNavigatorProvider.get());
  }

  // A plain field write from another class, so MainActivity.notificationScheduler must not be
  // private. The annotation records the field's full name for Dagger.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.notificationScheduler")
  public static void injectNotificationScheduler(MainActivity instance, NotificationScheduler notificationScheduler) {
    instance.notificationScheduler = notificationScheduler;
  }

  // No null check: a null argument is written as is into dailyGoalNotificationHelper.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.dailyGoalNotificationHelper")
  public static void injectDailyGoalNotificationHelper(MainActivity instance, DailyGoalNotificationHelper dailyGoalNotificationHelper) {
    instance.dailyGoalNotificationHelper = dailyGoalNotificationHelper;
  }

  // Can be called apart from injectMembers; each call overwrites the previous permissionsManager.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.permissionsManager")
  public static void injectPermissionsManager(MainActivity instance, PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  // The annotation string must name MainActivity.upgradePlanHelper exactly, with its full package.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.upgradePlanHelper")
  public static void injectUpgradePlanHelper(MainActivity instance, UpgradePlanHelper upgradePlanHelper) {
    instance.upgradePlanHelper = upgradePlanHelper;
  }

  // Renaming MainActivity.appUpdateProvider means changing both this assignment and the annotation
  // string, because the compiler does not check the string.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.appUpdateProvider")
  public static void injectAppUpdateProvider(MainActivity instance, AppUpdateProvider appUpdateProvider) {
    instance.appUpdateProvider = appUpdateProvider;
  }

  // Stores the reference it is passed without copying it.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.pedometerServiceHolder")
  public static void injectPedometerServiceHolder(MainActivity instance, PedometerServiceHolder pedometerServiceHolder) {
    instance.pedometerServiceHolder = pedometerServiceHolder;
  }

  // Like every setter here, it returns nothing and touches only one field, cancelFlowNavigator.
  // The order of calls in injectMembers is therefore the only ordering between fields.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.cancelFlowNavigator")
  public static void injectCancelFlowNavigator(MainActivity instance, CancelFlowNavigator cancelFlowNavigator) {
    instance.cancelFlowNavigator = cancelFlowNavigator;
  }

  // Writes streakNotificationHelper; the annotation string must match that field's full name.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.streakNotificationHelper")
  public static void injectStreakNotificationHelper(MainActivity instance, StreakNotificationHelper streakNotificationHelper) {
    instance.streakNotificationHelper = streakNotificationHelper;
  }

  // Takes AwardNotificationHelperImpl, which matches the field's concrete type.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.awardNotificationHelper")
  public static void injectAwardNotificationHelper(MainActivity instance, AwardNotificationHelperImpl awardNotificationHelper) {
    instance.awardNotificationHelper = awardNotificationHelper;
  }

  // This is the last setter injectMembers calls, so rateUsNavigator is set only after every
  // earlier provider has returned.
  @InjectedFieldSignature("tech.torravel.walkfit.ui.main.MainActivity.rateUsNavigator")
  public static void injectRateUsNavigator(MainActivity instance, RateUsNavigator rateUsNavigator) {
    instance.rateUsNavigator = rateUsNavigator;
  }
}
