/*
 * An empty generated entry point installed in FragmentComponent for AccountSettingsNavFragment.
 * Hilt_AccountSettingsNavFragment casts its fragment component to this type in onAttach.
 */
package tech.torravel.walkfit.features.settings.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountSettingsNavFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSettingsNavFragment_GeneratedInjector {
}
