/*
 * Carries only Dagger scope and qualifier metadata annotations for NpsViewModel and has no
 * members.
 */
package tech.torravel.walkfit.features.nps.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NpsViewModel_Factory {
}
