/*
 * Injector interface that Hilt_LegalFragment casts its component to, calling inject on it at most
 * once per fragment instance.
 */
package tech.torravel.walkfit.ui.settings.legal;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface LegalFragment_GeneratedInjector {
  void inject();
}
