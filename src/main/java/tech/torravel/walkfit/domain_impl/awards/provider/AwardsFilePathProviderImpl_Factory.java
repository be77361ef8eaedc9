package tech.torravel.walkfit.domain_impl.awards.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for AwardsFilePathProviderImpl. The empty metadata means it is unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AwardsFilePathProviderImpl_Factory implements Factory<AwardsFilePathProviderImpl> {
  @Override
  public AwardsFilePathProviderImpl get() {
    throw null;
  }
}
