/*
 * Carries only Dagger's scope and qualifier metadata for SendHistoryActivityWorker and declares no
 * members.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendHistoryActivityWorker_Factory {
}
