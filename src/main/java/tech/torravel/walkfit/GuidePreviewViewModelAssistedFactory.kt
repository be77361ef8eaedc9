/*
 * Builds GuidePreviewViewModel for a given guide id and SavedStateHandle. It supplies one
 * interactor that stores a guide's last-seen page and one that reads it. Both interactors are
 * backed by the PrefsManager reached through the activity component's link to the singleton
 * component.
 */
package tech.torravel.walkfit

import androidx.lifecycle.SavedStateHandle
import tech.torravel.walkfit.data.main.prefs.PrefsManager
import tech.torravel.walkfit.domain.interactor.guides.GetGuideLastSeenPageInteractor
import tech.torravel.walkfit.domain.interactor.guides.SetGuideLastSeenPageInteractor
import tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewViewModel

internal class GuidePreviewViewModelAssistedFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.ActivityCImpl.SwitchingProvider<*>
) : GuidePreviewViewModel.AssistedFactory {
  override fun create(
    guideId: String,
    handle: SavedStateHandle
  ): GuidePreviewViewModel = GuidePreviewViewModel(
      guideId,
      handle,
      SetGuideLastSeenPageInteractor(
          provider.activityCImpl.singletonCImpl.prefsManagerProvider.get() as PrefsManager,),
      GetGuideLastSeenPageInteractor(
          provider.activityCImpl.singletonCImpl.prefsManagerProvider.get() as PrefsManager,),
  )
}
