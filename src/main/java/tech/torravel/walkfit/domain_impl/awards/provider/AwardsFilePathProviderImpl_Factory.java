/*
 * Supplies AwardsFilePathProviderImpl instances to the Dagger graph through the Factory contract.
 */
package tech.torravel.walkfit.domain_impl.awards.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A dependency of the implementation is qualified with Hilt's ApplicationContext, so it gets the
 * application Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AwardsFilePathProviderImpl_Factory implements Factory<AwardsFilePathProviderImpl> {
  @Override
  public AwardsFilePathProviderImpl get() {
    throw null;
  }
}
