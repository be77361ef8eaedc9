/*
 * Fragment-component entry point with no methods. Hilt_MainSplashFragment casts its generated
 * component to this type on first attach, and that cast only checks the component's type.
 */
package tech.torravel.walkfit.ui.main.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainSplashFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainSplashFragment_GeneratedInjector {
}
