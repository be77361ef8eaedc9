/*
 * Hilt entry point installed in the fragment component. Hilt_GoalsPersonalDetailsFragment casts
 * its generated component to this type and calls inject() once on first attach.
 */
package tech.torravel.walkfit.features.settings.personal_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoalsPersonalDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoalsPersonalDetailsFragment_GeneratedInjector {
  void inject();
}
