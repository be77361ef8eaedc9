/*
 * Supplies IsNeedToShowIdentifiersFlowInteractor by calling InteractorModule, which takes no
 * arguments for it. The result is checked for null and returned on each get, with nothing cached
 * in between.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifiersFlowInteractor;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideIsNeedToShowIdentifiersFlowInteractorFactory implements Factory<IsNeedToShowIdentifiersFlowInteractor> {
  /**
   * This is the only field, and every get goes through it.
   */
  private final InteractorModule module;

  public InteractorModule_ProvideIsNeedToShowIdentifiersFlowInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public final IsNeedToShowIdentifiersFlowInteractor get() {
    return provideIsNeedToShowIdentifiersFlowInteractor(module);
  }

  public static InteractorModule_ProvideIsNeedToShowIdentifiersFlowInteractorFactory create(InteractorModule module) {
    return new InteractorModule_ProvideIsNeedToShowIdentifiersFlowInteractorFactory(module);
  }

  /**
   * A null from the module ends in NullPointerException.
   */
  public static IsNeedToShowIdentifiersFlowInteractor provideIsNeedToShowIdentifiersFlowInteractor(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsNeedToShowIdentifiersFlowInteractor());
  }
}
