/*
 * Entry point installed in FragmentComponent. Hilt_ShareDailyMotivationBottomSheet casts its
 * component to this type and calls the no-argument inject once on attach.
 */
package tech.torravel.walkfit.features.home.ui.share.quote;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ShareDailyMotivationBottomSheet.class)
@InstallIn({ FragmentComponent.class })
@GeneratedEntryPoint
public interface ShareDailyMotivationBottomSheet_GeneratedInjector {
    public void inject();
}
