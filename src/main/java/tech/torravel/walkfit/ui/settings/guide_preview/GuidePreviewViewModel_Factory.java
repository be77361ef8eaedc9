/*
 * Final class with no members, carrying only empty scope and qualifier metadata annotations.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuidePreviewViewModel_Factory {
}
