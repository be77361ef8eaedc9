/*
 * Implements Dagger's Factory interface for ProductTourViewModel, with get as its single member
 * and no provider fields or create method.
 */
package tech.torravel.walkfit.features.product_tour;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductTourViewModel_Factory implements Factory<ProductTourViewModel> {
  // Always fails with a NullPointerException.
  @Override
  public final ProductTourViewModel get() {
    throw null;
  }
}
