/*
 * Dagger-generated Factory for ProductTourNavigatorImpl, with no scope or qualifier recorded; get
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
public final class ProductTourNavigatorImpl_Factory implements Factory<ProductTourNavigatorImpl> {
  @Override
  public ProductTourNavigatorImpl get() {
    throw null;
  }
}
