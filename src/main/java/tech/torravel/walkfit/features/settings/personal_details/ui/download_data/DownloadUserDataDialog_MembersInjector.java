/*
 * MembersInjector for DownloadUserDataDialog. injectMembers has an empty body, so injecting sets
 * no fields on the given instance.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.download_data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadUserDataDialog_MembersInjector implements MembersInjector<DownloadUserDataDialog> {
  @Override
  public void injectMembers(DownloadUserDataDialog instance) {
  }
}
