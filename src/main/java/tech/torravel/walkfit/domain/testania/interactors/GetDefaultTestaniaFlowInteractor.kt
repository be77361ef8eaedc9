package tech.torravel.walkfit.domain.testania.interactors

/**
 * Being a fun interface, a suspending lambda can implement it directly.
 */
fun interface GetDefaultTestaniaFlowInteractor {

    suspend operator fun invoke()

}
