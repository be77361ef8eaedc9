/*
 * Declares a Dagger Factory for LegalViewModel whose get method takes no arguments and holds no
 * provider fields.
 */
package tech.torravel.walkfit.ui.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegalViewModel_Factory implements Factory<LegalViewModel> {
  @Override
  public final LegalViewModel get() {
    throw null;
  }
}
