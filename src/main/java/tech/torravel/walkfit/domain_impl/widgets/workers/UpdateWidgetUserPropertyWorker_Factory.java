/*
 * Carries only Dagger scope and qualifier metadata for UpdateWidgetUserPropertyWorker, with no
 * annotation values and no members.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateWidgetUserPropertyWorker_Factory {
}
