/*
 * Exposes LoginEntryPoint's methods from Hilt's activity component by extending it as an entry
 * point installed in ActivityComponent.
 */
package tech.torravel.walkfit.features.auth.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginEntryPoint.class)
public interface HiltWrapper_LoginEntryPoint extends LoginEntryPoint {
}
