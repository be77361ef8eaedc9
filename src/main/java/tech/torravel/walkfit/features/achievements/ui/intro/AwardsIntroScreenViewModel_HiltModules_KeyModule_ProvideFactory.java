/*
 * Supplies a String key for AwardsIntroScreenViewModel to the activity-retained graph; get()
 * always returns the same constant.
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
public final class AwardsIntroScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  // The key is the view model's fully qualified class name, so moving or renaming the class
  // without changing this literal would leave the key pointing at a name that no longer matches.
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.achievements.ui.intro.AwardsIntroScreenViewModel";
  }

  // Empty holder class with no fields or methods.
  @DaggerGenerated
  @SuppressWarnings({
          "unchecked",
          "rawtypes"
  })
  public static final class InstanceHolder {
  }
}
