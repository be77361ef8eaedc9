/*
 * Declares the Dagger Factory for AwardsIntroScreenViewModel, which the view model component calls
 * get() on when the screen's view model is requested.
 */
package tech.torravel.walkfit.features.achievements.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AwardsIntroScreenViewModel_Factory implements Factory<AwardsIntroScreenViewModel> {
  @Override
  public final AwardsIntroScreenViewModel get() {
    throw null;
  }
}
