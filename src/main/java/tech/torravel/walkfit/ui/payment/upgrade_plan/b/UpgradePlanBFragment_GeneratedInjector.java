/*
 * Fragment-component entry point for UpgradePlanBFragment; Hilt_UpgradePlanBFragment casts
 * generatedComponent() to it during its one-time injection on attach.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = UpgradePlanBFragment.class
)
@GeneratedEntryPoint
public interface UpgradePlanBFragment_GeneratedInjector {
}
