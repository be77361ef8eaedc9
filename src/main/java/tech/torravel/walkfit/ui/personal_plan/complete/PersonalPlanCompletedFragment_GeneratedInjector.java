/*
 * Hilt entry point installed in the fragment component with no methods;
 * Hilt_PersonalPlanCompletedFragment casts its component to it on first attach.
 */
package tech.torravel.walkfit.ui.personal_plan.complete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PersonalPlanCompletedFragment.class
)
@GeneratedEntryPoint
public interface PersonalPlanCompletedFragment_GeneratedInjector {
}
