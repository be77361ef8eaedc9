/*
 * Returns the fully qualified LegalViewModel class name as a constant String from get, needing no
 * dependencies; every call yields an equal string.
 */
package tech.torravel.walkfit.ui.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.settings.legal.LegalViewModel";
  }

  public static final class InstanceHolder {
  }
}
