/*
 * Dagger-generated Factory for PlansNavigatorImpl, with no scope or qualifier recorded; get takes
 * no inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlansNavigatorImpl_Factory implements Factory<PlansNavigatorImpl> {
  @Override
  public PlansNavigatorImpl get() {
    throw null;
  }
}
