/*
 * Entry point installed in ActivityComponent; the onboarding activity's context listener casts the
 * component to this interface and calls inject.
 */
package tech.torravel.walkfit.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OnBoardingActivity.class)
public interface OnBoardingActivity_GeneratedInjector {
    void inject(OnBoardingActivity onBoardingActivity);
}
