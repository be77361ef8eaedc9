/*
 * Injector interface that Hilt_LegalFragment casts its component to, calling inject on it at most
 * once per fragment instance.
 */
package tech.torravel.walkfit.ui.settings.legal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LegalFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LegalFragment_GeneratedInjector {
  void inject();
}
