/*
 * Entry point installed in ActivityComponent whose inject method lets the activity's component
 * inject a GuidePreviewActivity. Hilt_GuidePreviewActivity$1 calls it after casting
 * generatedComponent() to this interface.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuidePreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GuidePreviewActivity_GeneratedInjector {
  void inject(GuidePreviewActivity guidePreviewActivity);
}
