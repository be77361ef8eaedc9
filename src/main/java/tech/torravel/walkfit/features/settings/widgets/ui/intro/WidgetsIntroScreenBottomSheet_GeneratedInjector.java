/*
 * Empty entry-point interface in FragmentComponent. The intro bottom sheet's base class casts its
 * component to this type when it first attaches.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WidgetsIntroScreenBottomSheet.class)
public interface WidgetsIntroScreenBottomSheet_GeneratedInjector {
}
