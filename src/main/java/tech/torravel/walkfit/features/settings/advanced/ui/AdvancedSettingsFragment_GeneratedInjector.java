/*
 * Entry point in FragmentComponent for AdvancedSettingsFragment. Hilt_AdvancedSettingsFragment
 * casts its component to this type and calls inject, guarded so that it runs once.
 */
package tech.torravel.walkfit.features.settings.advanced.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AdvancedSettingsFragment.class)
@InstallIn({ FragmentComponent.class })
@GeneratedEntryPoint
public interface AdvancedSettingsFragment_GeneratedInjector {
    public void inject();
}
