/*
 * Holds only Dagger metadata for RandomiseDefaultRemindersWorker; the empty scope and qualifier
 * annotations record that it is unscoped and unqualified.
 */
package tech.torravel.walkfit.domain_impl.reminder.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RandomiseDefaultRemindersWorker_Factory {
}
