/*
 * Implements Dagger's Factory for DataSourceDetailsViewModel. The bare ScopeMetadata and
 * QualifierMetadata annotations record that this binding carries neither a scope nor a qualifier.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataSourceDetailsViewModel_Factory implements Factory<DataSourceDetailsViewModel> {
  @Override
  public final DataSourceDetailsViewModel get() {
    throw new NullPointerException();
  }
}
