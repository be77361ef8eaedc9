/*
 * Dependency-injected class that takes a FilePathProvider and a FileManager but exposes only the
 * provider as a property.
 */
package tech.torravel.walkfit.domain.interactor.guides

import javax.inject.Inject
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain.providers.FilePathProvider

class GetGuideFilePathInteractor @Inject constructor(
    val filePathProvider: FilePathProvider,
    fileManager: FileManager,
)
