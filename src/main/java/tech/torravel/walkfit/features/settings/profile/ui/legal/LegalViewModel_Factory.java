/*
 * Implements Dagger's Factory for LegalViewModel, with scope and qualifier metadata annotations
 * that name neither a scope nor a qualifier.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal;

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
