package tech.torravel.walkfit.ui.integrations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntegrationsPromoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntegrationsPromoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntegrationsPromoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IntegrationsPromoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegrationsPromoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
