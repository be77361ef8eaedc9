/*
 * Defines what every flow screen shares: a string id, optional related screens and config
 * serializer, and a lookup that resolves an id across several screen enum families.
 */
package tech.torravel.walkfit.models.testania.testania_screen

import android.os.Parcelable
import kotlinx.collections.immutable.PersistentSet
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.TestaniaGuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.upgrade_plan.UpgradePlanTestaniaFlowScreen

/**
 * Represents a generalized scheme of the testania flow screen's behavior.
 */
interface TestaniaFlowScreen : Parcelable {
    val id: String
    /**
     * Defaults to null, so implementers without related screens or config need not override these.
     */
    val relatedScreens: PersistentSet<TestaniaFlowScreen>? get() = null
    val configSerializer: KSerializer<*>? get() = null

    companion object {
        /**
         * Searches the onboarding, unlock, guides payment and upgrade plan enums in that order and
         * returns the first entry whose id matches. The leading null only starts the elvis chain.
         * If two families share an id, the earlier family wins. No match gives null.
         */
        fun findById(id: String): TestaniaFlowScreen? = null
            ?: OnBoardingTestaniaFlowScreen.entries.find { it.id == id }
            ?: UnlockTestaniaFlowScreen.entries.find { it.id == id }
            ?: TestaniaGuidesPaymentTestaniaFlowScreen.entries.find { it.id == id }
            ?: UpgradePlanTestaniaFlowScreen.entries.find { it.id == id }
    }
}
