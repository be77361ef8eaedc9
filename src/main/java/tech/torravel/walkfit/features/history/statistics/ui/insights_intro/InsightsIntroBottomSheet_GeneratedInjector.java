/*
 * Entry point in FragmentComponent for InsightsIntroBottomSheet. Hilt_InsightsIntroBottomSheet
 * casts its component object to this interface and calls inject() only once.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = InsightsIntroBottomSheet.class
)
@InstallIn(FragmentComponent.class)
public interface InsightsIntroBottomSheet_GeneratedInjector {
  void inject();
}
