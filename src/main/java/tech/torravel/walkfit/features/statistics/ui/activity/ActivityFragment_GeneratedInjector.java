/*
 * Empty Hilt entry point in FragmentComponent; Hilt_ActivityFragment casts its component to this
 * type on first attach, and the interface requests nothing.
 */
package tech.torravel.walkfit.features.statistics.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ActivityFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActivityFragment_GeneratedInjector {
}
