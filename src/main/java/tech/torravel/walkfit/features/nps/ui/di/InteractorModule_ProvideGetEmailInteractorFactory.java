/*
 * Dagger factory that returns a GetEmailInteractor by taking a NpsDiFactory from its provider and
 * passing it to InteractorModule.provideGetEmailInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.GetEmailInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetEmailInteractorFactory implements Factory<GetEmailInteractor> {
  private final InteractorModule module;
  /**
   * The NpsDiFactory is resolved through this provider on each get() call, not when the factory is
   * built.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideGetEmailInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final GetEmailInteractor get() {
    // No memoisation here: every call reaches the module again, so sharing of one interactor
    // depends on an outer scope.
    return provideGetEmailInteractor(module, npsDiFactoryProvider.get());
  }

  public static InteractorModule_ProvideGetEmailInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideGetEmailInteractorFactory(module, npsDiFactoryProvider);
  }

  public static GetEmailInteractor provideGetEmailInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    // Rejects a null interactor from the module by throwing, so a null never reaches an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEmailInteractor(npsDiFactory));
  }
}
