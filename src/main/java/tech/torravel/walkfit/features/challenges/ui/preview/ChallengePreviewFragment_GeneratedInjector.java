/*
 * Entry point installed in FragmentComponent for ChallengePreviewFragment; it declares no methods,
 * and the fragment component implements it so the Hilt base fragment can cast to it.
 */
package tech.torravel.walkfit.features.challenges.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChallengePreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChallengePreviewFragment_GeneratedInjector {
}
