/*
 * Hilt entry point in the fragment component; Hilt_PersonalDetailsFragment casts its generated
 * component to this and calls inject() once on first attach.
 */
package tech.torravel.walkfit.features.settings.personal_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PersonalDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PersonalDetailsFragment_GeneratedInjector {
  void inject(PersonalDetailsFragment personalDetailsFragment);
}
