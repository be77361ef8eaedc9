/*
 * Dagger Factory type for Freemium, recorded as unscoped and unqualified by its empty metadata
 * annotations.
 */
package tech.torravel.walkfit.ui.payment.freemium;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Freemium_Factory implements Factory<Freemium> {
  @Override
  public Freemium get() {
    throw null;
  }
}
