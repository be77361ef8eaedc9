/*
 * Dagger Factory typed to IntegrationsPromoViewModel, annotated DaggerGenerated and carrying
 * QualifierMetadata and ScopeMetadata annotations with no values.
 */
package tech.torravel.walkfit.ui.integrations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IntegrationsPromoViewModel_Factory implements Factory<IntegrationsPromoViewModel> {
  @Override
  public final IntegrationsPromoViewModel get() {
    throw null;
  }
}
