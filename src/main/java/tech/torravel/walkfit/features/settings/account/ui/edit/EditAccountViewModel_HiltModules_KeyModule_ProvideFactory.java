package tech.torravel.walkfit.features.settings.account.ui.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always yields the same TRUE; nothing from the component affects the value.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
