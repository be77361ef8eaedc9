package tech.torravel.walkfit.ui.onboarding.intensity.a;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point; Hilt_IntensityAFragment casts its component to this and calls inject.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = IntensityAFragment.class)
public interface IntensityAFragment_GeneratedInjector {
  void inject(IntensityAFragment fragment);
}
