/*
 * Hilt entry point in FragmentComponent through which DeleteUserDataBottomSheet is injected; it
 * declares no methods, so no members get injected.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteUserDataBottomSheet.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DeleteUserDataBottomSheet_GeneratedInjector {
}
