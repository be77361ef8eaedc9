/*
 * Entry point for the consent legal sheet, installed in FragmentComponent so the sheet's component
 * implements it.
 */
package tech.torravel.walkfit.features.legal.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentLegalBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsentLegalBottomSheet_GeneratedInjector {
}
