/*
 * Hilt_PersonalPlanInfoBottomSheet casts its component to this entry point and calls inject() on
 * first attach.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PersonalPlanInfoBottomSheet.class)
@GeneratedEntryPoint
public interface PersonalPlanInfoBottomSheet_GeneratedInjector {
    void inject(PersonalPlanInfoBottomSheet personalPlanInfoBottomSheet);
}
