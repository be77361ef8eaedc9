/*
 * Installs ToolsEntryPoint into Hilt's ActivityComponent, so whatever it declares can be read from
 * an activity's component through Hilt's EntryPoints lookup.
 */
package tech.torravel.walkfit.features.workout_plan.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ToolsEntryPoint.class)
public interface HiltWrapper_ToolsEntryPoint extends ToolsEntryPoint {}
