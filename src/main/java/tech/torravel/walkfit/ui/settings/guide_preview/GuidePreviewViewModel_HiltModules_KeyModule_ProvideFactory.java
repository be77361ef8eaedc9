/*
 * Supplies GuidePreviewViewModel's entry in Hilt's view model key set; every get call returns the
 * same value and needs no dependencies.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuidePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return GuidePreviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
