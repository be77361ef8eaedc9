/*
 * Dagger-generated Factory for FreeWalkNavigatorImpl, with no scope or qualifier recorded; get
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
public final class FreeWalkNavigatorImpl_Factory implements Factory<FreeWalkNavigatorImpl> {
  @Override
  public FreeWalkNavigatorImpl get() {
    throw null;
  }
}
