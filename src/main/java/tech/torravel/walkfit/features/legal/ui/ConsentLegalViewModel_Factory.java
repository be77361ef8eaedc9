/*
 * Dagger Factory type for ConsentLegalViewModel; get() is the method Dagger calls on request, and
 * the metadata records no qualifiers and no scope.
 */
package tech.torravel.walkfit.features.legal.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConsentLegalViewModel_Factory implements Factory<ConsentLegalViewModel> {
  @Override
  public final ConsentLegalViewModel get() {
    throw null;
  }
}
