/*
 * Supplies IsNeedToShowIdentifierPropertyInteractor from InteractorModule with no further inputs.
 * Each get calls the module and returns the result after a non-null check. The factory stores only
 * the module.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifierPropertyInteractor;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideIsNeedToShowIdentifierPropertyInteractorFactory implements Factory<IsNeedToShowIdentifierPropertyInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProvideIsNeedToShowIdentifierPropertyInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public final IsNeedToShowIdentifierPropertyInteractor get() {
    return provideIsNeedToShowIdentifierPropertyInteractor(module);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static InteractorModule_ProvideIsNeedToShowIdentifierPropertyInteractorFactory create(InteractorModule module) {
    return new InteractorModule_ProvideIsNeedToShowIdentifierPropertyInteractorFactory(module);
  }

  /**
   * NullPointerException is thrown if the module returns null.
   */
  public static IsNeedToShowIdentifierPropertyInteractor provideIsNeedToShowIdentifierPropertyInteractor(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsNeedToShowIdentifierPropertyInteractor());
  }
}
