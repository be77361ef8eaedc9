/*
 * Dagger MembersInjector for DeleteUserDataDialog; its injectMembers leaves the given instance
 * unchanged and sets no fields.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeleteUserDataDialog_MembersInjector implements MembersInjector<DeleteUserDataDialog> {
  @Override
  public void injectMembers(DeleteUserDataDialog instance) {
    // No members to inject.
  }
}
