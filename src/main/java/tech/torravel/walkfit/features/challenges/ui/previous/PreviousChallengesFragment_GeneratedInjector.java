/*
 * Entry point installed in FragmentComponent for PreviousChallengesFragment; it declares no
 * methods, and the fragment component implements it so the Hilt base fragment can cast to it.
 */
package tech.torravel.walkfit.features.challenges.ui.previous;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreviousChallengesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreviousChallengesFragment_GeneratedInjector {
}
