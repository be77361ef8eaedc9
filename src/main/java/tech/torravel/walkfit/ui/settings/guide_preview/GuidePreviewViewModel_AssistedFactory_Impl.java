/*
 * Implements GuidePreviewViewModel.AssistedFactory, but create returns no view model: throw null
 * raises a NullPointerException for every guide id and SavedStateHandle passed.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GuidePreviewViewModel_AssistedFactory_Impl implements GuidePreviewViewModel.AssistedFactory {
  @Override
  public final GuidePreviewViewModel create(String guideId, SavedStateHandle savedStateHandle) {
    throw null;
  }
}
