/*
 * Declares the Hilt entry point in FragmentComponent for ConfigFreeWalkFragment.
 * Hilt_ConfigFreeWalkFragment casts its component to this type and calls inject once while
 * attaching.
 */
package tech.torravel.walkfit.ui.free_walk.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConfigFreeWalkFragment.class
)
public interface ConfigFreeWalkFragment_GeneratedInjector {
  void inject();
}
