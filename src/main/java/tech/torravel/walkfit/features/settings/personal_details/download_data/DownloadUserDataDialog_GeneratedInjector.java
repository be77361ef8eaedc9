/*
 * Entry-point interface installed in FragmentComponent; Hilt_DownloadUserDataDialog casts its
 * component to this type and calls inject when the dialog attaches.
 */
package tech.torravel.walkfit.features.settings.personal_details.download_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadUserDataDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadUserDataDialog_GeneratedInjector {
  void inject(DownloadUserDataDialog downloadUserDataDialog);
}
