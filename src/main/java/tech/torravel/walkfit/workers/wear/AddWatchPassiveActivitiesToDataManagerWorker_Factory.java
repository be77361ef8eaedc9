/*
 * Class body with no members, tied to AddWatchPassiveActivitiesToDataManagerWorker and carrying
 * only Dagger's qualifier and scope metadata.
 */
package tech.torravel.walkfit.workers.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AddWatchPassiveActivitiesToDataManagerWorker_Factory {
}
