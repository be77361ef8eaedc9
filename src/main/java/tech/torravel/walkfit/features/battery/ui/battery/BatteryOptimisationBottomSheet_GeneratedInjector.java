/*
 * Empty entry-point interface installed in FragmentComponent for BatteryOptimisationBottomSheet.
 * Hilt_BatteryOptimisationBottomSheet casts its fragment component to this type on attach.
 */
package tech.torravel.walkfit.features.battery.ui.battery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BatteryOptimisationBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BatteryOptimisationBottomSheet_GeneratedInjector {
}
