/*
 * Implements Dagger's Factory interface for DeleteDataWarningViewModel. The class holds no
 * providers or state, so get takes no dependencies and is its only member.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning;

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
public final class DeleteDataWarningViewModel_Factory implements Factory<DeleteDataWarningViewModel> {
  @Override
  public final DeleteDataWarningViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
