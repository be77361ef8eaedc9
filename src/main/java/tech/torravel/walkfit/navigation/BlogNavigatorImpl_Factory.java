/*
 * Dagger factory that the component calls when a BlogNavigatorImpl is needed.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlogNavigatorImpl_Factory implements Factory<BlogNavigatorImpl> {
  @Override
  public BlogNavigatorImpl get() {
    // throw null raises a NullPointerException, so each get call ends here.
    throw null;
  }
}
