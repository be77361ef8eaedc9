/*
 * Carries Dagger's scope and qualifier metadata for ChallengePreviewViewModel; the class declares
 * no members.
 */
package tech.torravel.walkfit.features.challenges.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengePreviewViewModel_Factory  {
}
