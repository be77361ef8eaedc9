/*
 * Metadata holder for SyncRemoteConfigsWorker: unscoped, unqualified, and with no members of its
 * own.
 */
package tech.torravel.walkfit.remote_config.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncRemoteConfigsWorker_Factory {
}
