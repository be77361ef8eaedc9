/*
 * Carries only scope and qualifier metadata annotations for
 * DownloadWorkoutExerciseAudioFilesWorker; it has no members.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DownloadWorkoutExerciseAudioFilesWorker_Factory {
}
