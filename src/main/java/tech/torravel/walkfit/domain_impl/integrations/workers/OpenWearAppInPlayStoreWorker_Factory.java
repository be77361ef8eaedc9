/*
 * Dagger-marked factory class for the worker with no members; its qualifier and scope metadata
 * annotations carry no values.
 */
package tech.torravel.walkfit.domain_impl.integrations.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenWearAppInPlayStoreWorker_Factory {
}
