/*
 * Hilt entry point exposing ViewModelFactoryEntryPoint for the workout preview feature, adding no
 * members of its own.
 */
package tech.torravel.walkfit.features.workout.preview.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ViewModelComponent.class)
@OriginatingElement(topLevelClass = ViewModelFactoryEntryPoint.class)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {
}
