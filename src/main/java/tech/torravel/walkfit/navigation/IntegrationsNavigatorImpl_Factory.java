/*
 * Dagger-generated Factory for IntegrationsNavigatorImpl, with no scope or qualifier recorded; get
 * takes no provider inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntegrationsNavigatorImpl_Factory implements Factory<IntegrationsNavigatorImpl> {
  @Override
  public IntegrationsNavigatorImpl get() {
    throw null;
  }
}
