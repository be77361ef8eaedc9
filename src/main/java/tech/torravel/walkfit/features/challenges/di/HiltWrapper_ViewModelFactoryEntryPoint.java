/*
 * Makes ViewModelFactoryEntryPoint a Hilt entry point in the activity, fragment and view
 * components. Code holding any of those components can cast it to this interface and call its
 * methods.
 */
package tech.torravel.walkfit.features.challenges.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ViewModelFactoryEntryPoint.class
)
@InstallIn({
    ActivityComponent.class,
    FragmentComponent.class,
    ViewComponent.class})
@EntryPoint
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {
}
