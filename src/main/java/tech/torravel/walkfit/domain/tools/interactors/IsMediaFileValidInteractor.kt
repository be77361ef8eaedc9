package tech.torravel.walkfit.domain.tools.interactors

interface IsMediaFileValidInteractor {

    /**
     * Declares no functions; its only member is this nested enum.
     */
    enum class MediaType { VIDEO, AUDIO }
}
