/*
 * Hilt entry point for the share preview sheet in FragmentComponent; the sheet's base class casts
 * its component to this type.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareMotivationQuotePreviewBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareMotivationQuotePreviewBottomSheet_GeneratedInjector {
}
