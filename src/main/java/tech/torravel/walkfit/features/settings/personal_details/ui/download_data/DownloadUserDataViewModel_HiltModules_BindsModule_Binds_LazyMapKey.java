/*
 * Keeps DownloadUserDataViewModel's fully qualified name as the lazy class key string for
 * BindsModule.binds. The annotated static field keeps the class referenced by type when shrinking.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.download_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DownloadUserDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DownloadUserDataViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.personal_details.ui.download_data.DownloadUserDataViewModel";
}
