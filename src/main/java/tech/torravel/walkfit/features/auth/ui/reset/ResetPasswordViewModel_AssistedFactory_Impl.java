/*
 * Implements ResetPasswordViewModel.AssistedFactory by forwarding the caller's email to
 * ResetPasswordViewModel_Factory.get(email), which adds the injected dependencies. Both static
 * methods wrap one new instance in InstanceFactory, so every get() on the returned provider yields
 * that same object. They differ only in whether the returned provider is typed as javax.inject or
 * dagger.internal.
 */
package tech.torravel.walkfit.features.auth.ui.reset;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class ResetPasswordViewModel_AssistedFactory_Impl implements ResetPasswordViewModel.AssistedFactory {
  private final ResetPasswordViewModel_Factory delegateFactory;

  ResetPasswordViewModel_AssistedFactory_Impl(ResetPasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ResetPasswordViewModel create(String email) {
    return delegateFactory.get(email);
  }

  public static javax.inject.Provider<ResetPasswordViewModel.AssistedFactory> create(
      ResetPasswordViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ResetPasswordViewModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ResetPasswordViewModel.AssistedFactory> createFactoryProvider(
      ResetPasswordViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ResetPasswordViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
