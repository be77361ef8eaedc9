package tech.torravel.walkfit.domain.user.interactors

interface DownloadPersonalDataInteractor {
    /**
     * The parameter holds the address typed in the download dialog; the export is sent there.
     */
    suspend fun download(password: String)
}
