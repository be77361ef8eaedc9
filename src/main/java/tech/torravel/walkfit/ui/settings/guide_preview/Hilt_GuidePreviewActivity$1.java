/*
 * Context-available listener that injects a GuidePreviewActivity once, through the component
 * returned by its generatedComponent().
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_GuidePreviewActivity$1 implements OnContextAvailableListener {
  public Hilt_GuidePreviewActivity$1(GuidePreviewActivity activity) {
    this.activity = activity;
  }

  public final GuidePreviewActivity activity;

  @Override
  public final void onContextAvailable(Context componentActivity) {
    GuidePreviewActivity guidePreviewActivity = this.activity;
    // The shared injected flag is set before inject runs, so a second context-available callback
    // for the same activity skips injection.
    if (!guidePreviewActivity.injected) {
      guidePreviewActivity.injected = true;
      ((GuidePreviewActivity_GeneratedInjector) guidePreviewActivity.generatedComponent()).inject(guidePreviewActivity);
    }
  }
}
