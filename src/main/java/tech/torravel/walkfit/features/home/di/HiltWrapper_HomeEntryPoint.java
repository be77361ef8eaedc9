/*
 * Makes HomeEntryPoint reachable from ActivityComponent by extending it under @EntryPoint and
 * @InstallIn, adding no methods of its own.
 */
package tech.torravel.walkfit.features.home.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HomeEntryPoint.class)
public interface HiltWrapper_HomeEntryPoint extends HomeEntryPoint {
}
