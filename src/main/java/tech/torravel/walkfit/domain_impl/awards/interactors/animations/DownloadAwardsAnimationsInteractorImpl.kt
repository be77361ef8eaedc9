/*
 * Downloads every award animation with a usable URL into its local file, skipping files that can
 * already be read. It builds the download order from the award type enums, converting each type to
 * its animation. It interleaves the categories so they alternate. Animations no type maps to go
 * first. GetAwardAnimationFileInteractorImpl supplies each target file, and FileManager streams
 * each download.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations

import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain.awards.extensions.getAwardAnimation
import tech.torravel.walkfit.domain.awards.interactors.animations.DownloadAwardsAnimationsInteractor
import tech.torravel.walkfit.models.awards.AwardAnimation
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class DownloadAwardsAnimationsInteractorImpl @Inject constructor(
    private val getAwardAnimationFileInteractor: GetAwardAnimationFileInteractorImpl,
    private val fileManager: FileManager
) : DownloadAwardsAnimationsInteractor {

    override suspend fun downloadAwardsAnimations() {
        // Holds one list of types per sub-group; STEPS and CHALLENGES add several lists each, and
        // the exhaustive when over the enum means a new AwardCategory will not compile without a
        // branch here.
        val awardsTypesForAnimation = buildList {
            for (category in AwardCategory.entries) {
                when (category) {
                    AwardCategory.WORKOUTS -> add(AwardType.WorkoutAwardType.entries)
                    AwardCategory.STREAKS -> add(AwardType.StreakAwardType.entries)
                    AwardCategory.STEPS -> {
                        add(AwardType.StepsAwardType.Amount.entries)
                        add(AwardType.StepsAwardType.Goal.entries)
                    }
                    AwardCategory.CHALLENGES -> {
                        add(AwardType.ChallengeAwardType.Additional.entries)
                        add(AwardType.ChallengeAwardType.Monthly.entries)
                        add(AwardType.ChallengeAwardType.Weekly.entries)
                    }
                }
            }
        }

        // Interleave the award types of all lists so that animations of different categories alternate
        val mixedAwardsTypes = buildSet {
            // Walks index by index across all lists, skipping lists already exhausted; for lists
            // of sizes 3 and 1 the order is A0, B0, A1, A2, and the set keeps only the first
            // occurrence of an animation shared by several types.
            for (i in 0 until awardsTypesForAnimation.maxOf { it.count() }) {
                for (awardTypeList in awardsTypesForAnimation) {
                    awardTypeList.getOrNull(i)?.let { awardType ->
                        add(awardType.getAwardAnimation())
                    }
                }
            }
        }

        // Subtracting the set keeps enum order for animations no award type maps to, and appending
        // the set places the interleaved ones after them.
        val animationsToDownload = (AwardAnimation.entries - mixedAwardsTypes) + mixedAwardsTypes

        animationsToDownload
            .filter { it.url.isNotBlank() }
            .associateWith { getAwardAnimationFileInteractor.getAwardAnimationFile(it) }
            .downloadFiles()
    }

    /**
     * collect() runs each download flow to completion; the first failure is wrapped, logged and
     * rethrown, which stops the remaining downloads in the map.
     */
    private suspend fun Map<AwardAnimation, File>.downloadFiles() {
        filter { !it.value.canRead() }
            .forEach { (animation, file) ->
                try {
                    fileManager.downloadFile(file, animation.url).collect()
                } catch (exception: Exception) {
                    throw UnableToDownloadAnimationFileException(
                        "Unable to download animation file ${animation.url}",
                        exception
                    ).also { GlobalExceptionLogger.log(it) }
                }
            }
    }
}
