/*
 * Dagger-generated Factory for PlanDetailsNavigatorImpl, with no scope or qualifier recorded; get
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
public final class PlanDetailsNavigatorImpl_Factory implements Factory<PlanDetailsNavigatorImpl> {
  @Override
  public PlanDetailsNavigatorImpl get() {
    throw null;
  }
}
