/*
 * Builds, once at construction, the directory path where award animations are kept: the app cache
 * directory followed by animations and awards, with a trailing separator, for example
 * <cacheDir>/animations/awards/.
 */
package tech.torravel.walkfit.domain_impl.awards.provider

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import java.io.File
import tech.torravel.walkfit.domain.awards.provider.AwardsFilePathProvider

@Bound
class AwardsFilePathProviderImpl @Inject constructor(@ApplicationContext context: Context) : AwardsFilePathProvider {

    /**
     * Computed eagerly, so the Context is read only during construction; the trailing separator
     * lets callers append a file name directly.
     */
    override val awardsAnimationsPath: String = buildString {
        val filesDir = context.cacheDir
        append(filesDir)
        append(File.separator)
        append("animations")
        append(File.separator)
        append("awards")
        append(File.separator)
    }
}
