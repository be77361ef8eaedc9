/*
 * Maps an award animation to its local zip file path.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations

import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import tech.torravel.walkfit.domain.awards.interactors.animations.GetAwardAnimationFileInteractor
import tech.torravel.walkfit.domain_impl.awards.provider.AwardsFilePathProviderImpl
import tech.torravel.walkfit.models.awards.AwardAnimation

@Bound
class GetAwardAnimationFileInteractorImpl @Inject constructor(
    private val awardsFilePathProvider: AwardsFilePathProviderImpl,
) : GetAwardAnimationFileInteractor {

    override fun getAwardAnimationFile(awardAnimation: AwardAnimation): File {
        // The path is joined by plain string concatenation, so awardsAnimationsPath must end with
        // a separator; an animation keyed k lands at awardsAnimationsPath plus "k.zip".
        val fileName = "${awardAnimation.key}.zip"
        return File("${awardsFilePathProvider.awardsAnimationsPath}$fileName")
    }
}
