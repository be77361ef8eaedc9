package tech.torravel.walkfit.features.statistics.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no members; onAttach only casts the component to this type.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface ActivityFragment_GeneratedInjector {
}
