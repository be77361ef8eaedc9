/*
 * Injector interface reached by casting Hilt_SettingsFragment's component; its inject is called at
 * most once per fragment.
 */
package tech.torravel.walkfit.ui.settings.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragment_GeneratedInjector {
  void inject(SettingsFragment settingsFragment);
}
