/*
 * Dagger Factory for DownloadUserDataViewModel; its get method is the Provider call through which
 * the graph asks for an instance.
 */
package tech.torravel.walkfit.features.settings.personal_details.download_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadUserDataViewModel_Factory implements Factory<DownloadUserDataViewModel> {
  @Override
  public final DownloadUserDataViewModel get() {
    throw null;
  }
}
