/*
 * Entry point installed in FragmentComponent; Hilt_AwardsIntroScreenBottomSheet casts its fragment
 * component to this interface and calls inject() once, on the first onAttach.
 */
package tech.torravel.walkfit.features.achievements.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AwardsIntroScreenBottomSheet.class
)
@GeneratedEntryPoint
@SuppressWarnings("unchecked")
public interface AwardsIntroScreenBottomSheet_GeneratedInjector {
  void injectAwardsIntroScreenBottomSheet(AwardsIntroScreenBottomSheet awardsIntroScreenBottomSheet);
}
