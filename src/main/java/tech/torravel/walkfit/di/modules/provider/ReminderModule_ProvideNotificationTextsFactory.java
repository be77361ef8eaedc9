package tech.torravel.walkfit.di.modules.provider;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.NotificationTextsProvider;
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalInteractorImpl;
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetDailyQuoteInteractorImpl;
import tech.torravel.walkfit.models.reminder.ReminderType;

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
public final class ReminderModule_ProvideNotificationTextsFactory implements Factory<Map<ReminderType, Provider<NotificationTextsProvider>>> {
  private final ReminderModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<GetDailyQuoteInteractorImpl> getDailyQuoteInteractorProvider;

  private final dagger.internal.Provider<GetProgressDailyGoalInteractorImpl> getProgressDailyGoalInteractorProvider;

  private ReminderModule_ProvideNotificationTextsFactory(ReminderModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<GetDailyQuoteInteractorImpl> getDailyQuoteInteractorProvider,
      dagger.internal.Provider<GetProgressDailyGoalInteractorImpl> getProgressDailyGoalInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getDailyQuoteInteractorProvider = getDailyQuoteInteractorProvider;
    this.getProgressDailyGoalInteractorProvider = getProgressDailyGoalInteractorProvider;
  }

  @Override
  public Map<ReminderType, Provider<NotificationTextsProvider>> get() {
    return provideNotificationTexts(module, contextProvider.get(), getDailyQuoteInteractorProvider, getProgressDailyGoalInteractorProvider);
  }

  public static ReminderModule_ProvideNotificationTextsFactory create(ReminderModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<GetDailyQuoteInteractorImpl> getDailyQuoteInteractorProvider,
      dagger.internal.Provider<GetProgressDailyGoalInteractorImpl> getProgressDailyGoalInteractorProvider) {
    return new ReminderModule_ProvideNotificationTextsFactory(module, contextProvider, getDailyQuoteInteractorProvider, getProgressDailyGoalInteractorProvider);
  }

  public static Map<ReminderType, Provider<NotificationTextsProvider>> provideNotificationTexts(
      ReminderModule instance, Context context,
      Provider<GetDailyQuoteInteractorImpl> getDailyQuoteInteractor,
      Provider<GetProgressDailyGoalInteractorImpl> getProgressDailyGoalInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationTexts(context, getDailyQuoteInteractor, getProgressDailyGoalInteractor));
  }
}
