/*
 * Hilt entry point in FragmentComponent for ShareMotivationPreviewBottomSheet, which its Hilt base
 * class casts the fragment component to before calling inject() once.
 */
package tech.torravel.walkfit.features.home.ui.share.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShareMotivationPreviewBottomSheet.class
)
public interface ShareMotivationPreviewBottomSheet_GeneratedInjector {
  void inject(ShareMotivationPreviewBottomSheet shareMotivationPreviewBottomSheet);
}
