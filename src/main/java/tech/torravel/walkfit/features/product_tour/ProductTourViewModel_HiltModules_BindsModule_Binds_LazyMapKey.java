/*
 * Pairs the BindsModule map key string with a field of type ProductTourViewModel, so a tool that
 * renames classes can update the string to match.
 */
package tech.torravel.walkfit.features.product_tour;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ProductTourViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ProductTourViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.product_tour.ProductTourViewModel";
}
