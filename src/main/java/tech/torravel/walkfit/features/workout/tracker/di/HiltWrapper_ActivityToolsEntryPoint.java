/*
 * Hilt wrapper that installs ActivityToolsEntryPoint as an entry point and adds no members of its
 * own.
 */
package tech.torravel.walkfit.features.workout.tracker.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ActivityToolsEntryPoint.class)
public interface HiltWrapper_ActivityToolsEntryPoint extends ActivityToolsEntryPoint {

}
