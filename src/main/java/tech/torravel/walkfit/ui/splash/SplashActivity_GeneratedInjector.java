/*
 * Entry point installed in ActivityComponent for SplashActivity. It declares no methods and serves
 * only as the cast target in Hilt_SplashActivity$1.
 */
package tech.torravel.walkfit.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
}
