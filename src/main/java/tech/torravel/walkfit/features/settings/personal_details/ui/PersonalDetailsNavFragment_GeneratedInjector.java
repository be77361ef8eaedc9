/*
 * Hilt entry point in FragmentComponent through which PersonalDetailsNavFragment is injected; it
 * declares no methods, so no members get injected.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PersonalDetailsNavFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PersonalDetailsNavFragment_GeneratedInjector {
}
