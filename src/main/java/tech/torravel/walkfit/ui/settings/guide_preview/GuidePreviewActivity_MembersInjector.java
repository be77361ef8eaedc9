package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Injector type for GuidePreviewActivity; it carries empty qualifier metadata and declares no
 * members.
 */
@QualifierMetadata
@DaggerGenerated
public final class GuidePreviewActivity_MembersInjector implements MembersInjector<GuidePreviewActivity> {
}
