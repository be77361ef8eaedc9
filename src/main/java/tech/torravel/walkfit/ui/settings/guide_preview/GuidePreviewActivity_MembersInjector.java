package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Injector type for GuidePreviewActivity; it carries empty qualifier metadata and its
 * injectMembers method injects nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class GuidePreviewActivity_MembersInjector implements MembersInjector<GuidePreviewActivity> {
  @Override
  public void injectMembers(GuidePreviewActivity instance) {
  }
}
