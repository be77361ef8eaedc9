/*
 * Supplies the String bound under the ApiBaseUrlField qualifier, which keeps it apart from any
 * other String in the graph. get asks the module for the value and returns it only if it is not
 * null. It needs no other dependency.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("tech.torravel.walkfit.data.main.di.qualifier.ApiBaseUrlField")
@DaggerGenerated
public final class DataSourceModule_ProvideApiBaseUrlFieldFactory implements Factory<String> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideApiBaseUrlFieldFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideApiBaseUrlField(module);
  }

  public static DataSourceModule_ProvideApiBaseUrlFieldFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideApiBaseUrlFieldFactory(module);
  }

  /**
   * NullPointerException results if the module returns null.
   */
  public static String provideApiBaseUrlField(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiBaseUrlField());
  }
}
