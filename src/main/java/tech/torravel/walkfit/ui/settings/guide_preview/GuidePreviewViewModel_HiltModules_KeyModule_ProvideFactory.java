/*
 * Supplies the fully qualified GuidePreviewViewModel class name as a String; every get call
 * returns the same constant and needs no dependencies.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuidePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewViewModel";
  }

  public static final class InstanceHolder {
  }
}
