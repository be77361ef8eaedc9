/*
 * Declares the Dagger Factory type for ActivityFreemiumProviderImpl, marked with scope and
 * qualifier metadata annotations, through which Dagger obtains instances of that class on request.
 */
package tech.torravel.walkfit.ui.payment.freemium.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityFreemiumProviderImpl_Factory implements Factory<ActivityFreemiumProviderImpl> {
  @Override
  public final ActivityFreemiumProviderImpl get() {
    throw null;
  }
}
