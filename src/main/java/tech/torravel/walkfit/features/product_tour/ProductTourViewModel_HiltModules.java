package tech.torravel.walkfit.features.product_tour;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * BindsModule goes into ViewModelComponent and KeyModule into SingletonComponent. Both modules
 * declare no bindings.
 */
@OriginatingElement(
    topLevelClass = ProductTourViewModel.class
)
public final class ProductTourViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
