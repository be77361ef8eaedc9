/*
 * Declares a synchronous lookup that turns an AwardAnimation into a non-null java.io.File.
 */
package tech.torravel.walkfit.domain.awards.interactors.animations

import java.io.File
import tech.torravel.walkfit.models.awards.AwardAnimation

interface GetAwardAnimationFileInteractor {
    fun getAwardAnimationFile(awardAnimation: AwardAnimation): File
}
