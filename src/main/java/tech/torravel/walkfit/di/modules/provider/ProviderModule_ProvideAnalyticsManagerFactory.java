/*
 * Supplies the singleton AnalyticsManager. get resolves the application context but passes the
 * GetUserIdInteractor provider itself, not an instance, to the module, matching the module
 * method's Provider parameter. The scope metadata marks the binding as Singleton. The caching that
 * keeps it to one instance is done by the component holding this factory, since get calls the
 * module every time.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.fitapps_analytics.AnalyticsManager;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.walkfit.domain.user.interactors.GetUserIdInteractor;

/**
 * Dagger Factory for the AnalyticsManager that ProviderModule provides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProviderModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final ProviderModule module;
  private final Provider<Context> contextProvider;
  private final Provider<GetUserIdInteractor> getUserIdInteractorProvider;

  public ProviderModule_ProvideAnalyticsManagerFactory(ProviderModule module, Provider<Context> contextProvider, Provider<GetUserIdInteractor> getUserIdInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getUserIdInteractorProvider = getUserIdInteractorProvider;
  }

  @Override
  public final AnalyticsManager get() {
    // Only the context is resolved here. getUserIdInteractorProvider is forwarded unresolved, so
    // the interactor is built only when something calls get on it.
    return provideAnalyticsManager(module, contextProvider.get(), getUserIdInteractorProvider);
  }

  public static ProviderModule_ProvideAnalyticsManagerFactory create(ProviderModule module, Provider<Context> contextProvider, Provider<GetUserIdInteractor> getUserIdInteractorProvider) {
    return new ProviderModule_ProvideAnalyticsManagerFactory(module, contextProvider, getUserIdInteractorProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(ProviderModule instance, Context context, Provider<GetUserIdInteractor> getUserIdInteractor) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(context, getUserIdInteractor));
  }
}
