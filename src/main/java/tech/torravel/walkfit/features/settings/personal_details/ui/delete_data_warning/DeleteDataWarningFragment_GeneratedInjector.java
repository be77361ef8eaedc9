/*
 * Empty entry-point interface that Hilt installs in FragmentComponent for
 * DeleteDataWarningFragment. Hilt_DeleteDataWarningFragment casts its fragment component to this
 * type on attach, even though the interface declares no inject method.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteDataWarningFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteDataWarningFragment_GeneratedInjector {
}
