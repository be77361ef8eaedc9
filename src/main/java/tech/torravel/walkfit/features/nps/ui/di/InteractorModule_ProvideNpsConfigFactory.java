/*
 * Supplies NpsConfig to Dagger. The factory keeps the module and a UserRepository provider. Each
 * get() asks that provider for a repository and passes it to the module's provideNpsConfig. The
 * static provideNpsConfig makes the same call without a factory instance, and
 * checkNotNullFromProvides throws if the module returns null. create stands in for the
 * constructor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.model.NpsConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository;

/**
 * Dagger Factory for the NpsConfig that InteractorModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideNpsConfigFactory implements Factory<NpsConfig> {
  private final InteractorModule module;
  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideNpsConfigFactory(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public final NpsConfig get() {
    return provideNpsConfig(module, userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideNpsConfigFactory create(InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideNpsConfigFactory(module, userRepositoryProvider);
  }

  public static NpsConfig provideNpsConfig(InteractorModule instance, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNpsConfig(userRepository));
  }
}
