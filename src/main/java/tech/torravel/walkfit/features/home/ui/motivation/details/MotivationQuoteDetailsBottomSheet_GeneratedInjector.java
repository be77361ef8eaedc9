/*
 * Entry point installed in FragmentComponent, so the share sheet's fragment component can be cast
 * to it during attach.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MotivationQuoteDetailsBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MotivationQuoteDetailsBottomSheet_GeneratedInjector {
}
