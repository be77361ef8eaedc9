/*
 * Joins the in-app navigation and Testania flow screen roles under one type for guides payment
 * screens, without adding members of its own.
 */
package tech.torravel.walkfit.models.testania.testania_screen.payment.guides

import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.InAppNavigationScreen

interface GuidesPaymentTestaniaFlowScreen : InAppNavigationScreen, TestaniaFlowScreen
