/*
 * Hilt_PersonalPlanInfoBottomSheet casts its component to this entry point and calls inject() on
 * first attach.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface PersonalPlanInfoBottomSheet_GeneratedInjector {
    void inject();
}
