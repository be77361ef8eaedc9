/*
 * Declares a Hilt entry point installed in the ViewModel component that extends
 * ViewModelFactoryEntryPoint, so its bindings can be fetched from that component.
 */
package tech.torravel.walkfit.di.entry_points;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn({ViewModelComponent.class})
@OriginatingElement(
    topLevelClass = ViewModelFactoryEntryPoint.class
)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {
}
