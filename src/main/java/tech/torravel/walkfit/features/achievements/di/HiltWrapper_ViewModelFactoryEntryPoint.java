/*
 * Hilt entry point installed in the activity-retained component, exposing
 * ViewModelFactoryEntryPoint's accessors from the component that outlives configuration changes.
 */
package tech.torravel.walkfit.features.achievements.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ViewModelFactoryEntryPoint.class
)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {
}
