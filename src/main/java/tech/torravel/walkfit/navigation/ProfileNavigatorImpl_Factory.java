/*
 * Dagger-generated Factory for ProfileNavigatorImpl, with no scope or qualifier recorded; get
 * takes no inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileNavigatorImpl_Factory implements Factory<ProfileNavigatorImpl> {
  @Override
  public ProfileNavigatorImpl get() {
    throw null;
  }
}
