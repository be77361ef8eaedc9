/*
 * Entry point in FragmentComponent for ActivityFragment. Hilt_ActivityFragment casts its component
 * object to this type and calls inject() at most once per instance.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ActivityFragment.class
)
@InstallIn(FragmentComponent.class)
public interface ActivityFragment_GeneratedInjector {
  void inject();
}
