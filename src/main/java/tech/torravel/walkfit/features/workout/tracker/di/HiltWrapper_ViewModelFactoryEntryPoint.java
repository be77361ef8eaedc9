/*
 * Hilt wrapper that installs ViewModelFactoryEntryPoint as an entry point and adds no members of
 * its own.
 */
package tech.torravel.walkfit.features.workout.tracker.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn
@OriginatingElement(topLevelClass = ViewModelFactoryEntryPoint.class)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {

}
