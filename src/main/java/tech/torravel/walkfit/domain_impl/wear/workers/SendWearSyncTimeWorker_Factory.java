/*
 * Class with no members that carries only Dagger scope and qualifier metadata for
 * SendWearSyncTimeWorker.
 */
package tech.torravel.walkfit.domain_impl.wear.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendWearSyncTimeWorker_Factory {
}
