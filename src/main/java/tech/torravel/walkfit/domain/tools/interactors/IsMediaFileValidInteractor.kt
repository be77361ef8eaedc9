package tech.torravel.walkfit.domain.tools.interactors

import java.io.File

interface IsMediaFileValidInteractor {

    /**
     * True when the file exists, can be read and holds a track of the given type.
     */
    operator fun invoke(file: File, type: MediaType): Boolean

    enum class MediaType { VIDEO, AUDIO }
}
