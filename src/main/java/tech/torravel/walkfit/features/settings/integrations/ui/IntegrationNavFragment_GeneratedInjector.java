/*
 * Hilt entry point for IntegrationNavFragment, installed in FragmentComponent; with no methods it
 * only lets Hilt_IntegrationNavFragment cast the fragment component to it.
 */
package tech.torravel.walkfit.features.settings.integrations.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = IntegrationNavFragment.class)
public interface IntegrationNavFragment_GeneratedInjector {
}
