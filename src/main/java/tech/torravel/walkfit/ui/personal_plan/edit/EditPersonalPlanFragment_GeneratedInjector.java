/*
 * Hilt entry point in the fragment component that declares no methods;
 * Hilt_EditPersonalPlanFragment casts its generated component to it when first attached.
 */
package tech.torravel.walkfit.ui.personal_plan.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EditPersonalPlanFragment.class
)
@GeneratedEntryPoint
public interface EditPersonalPlanFragment_GeneratedInjector {
}
