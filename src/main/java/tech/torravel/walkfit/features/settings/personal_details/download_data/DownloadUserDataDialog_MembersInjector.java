/*
 * Dagger MembersInjector for DownloadUserDataDialog; its injectMembers leaves the given instance
 * unchanged and writes no fields.
 */
package tech.torravel.walkfit.features.settings.personal_details.download_data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadUserDataDialog_MembersInjector implements MembersInjector<DownloadUserDataDialog> {
  @Override
  public void injectMembers(DownloadUserDataDialog instance) {
    // No members to inject.
  }
}
