/*
 * Implements Dagger's Factory for DownloadUserDataViewModel. The class has no constructor
 * arguments or provider fields, so get depends on nothing and is its only member.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.download_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadUserDataViewModel_Factory implements Factory<DownloadUserDataViewModel> {
  @Override
  public final DownloadUserDataViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
