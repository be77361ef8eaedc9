/*
 * Supplies the String bound under the XApiKeyField qualifier, so injection sites select it by that
 * qualifier rather than by type alone. get takes no input beyond the module and returns the
 * module's value after a non-null check.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("tech.torravel.walkfit.data.main.di.qualifier.XApiKeyField")
@DaggerGenerated
public final class DataSourceModule_ProvideXApiKeyFieldFactory implements Factory<String> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideXApiKeyFieldFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideXApiKeyField(module);
  }

  public static DataSourceModule_ProvideXApiKeyFieldFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideXApiKeyFieldFactory(module);
  }

  /**
   * A null module value is turned into NullPointerException.
   */
  public static String provideXApiKeyField(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideXApiKeyField());
  }
}
