/*
 * Acts as a zero-argument function that builds one of two results from the untyped arg it was
 * given, chosen by switchId. With switchId 0, arg must be a GetUserAuthTokenInteractorImpl, and
 * the call blocks until that interactor's suspend invoke returns. With any other id, arg must be a
 * TestaniaConfigImpl, and the call builds a fixed flow model named "default". Nothing is stored
 * between calls, so each invoke repeats the work. Callers receive Any? and must cast it to the
 * type they expect.
 */
package tech.torravel.walkfit.di.modules.provider

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import tech.torravel.fitapps_testania.data.model.TestaniaFlowApiModel
import tech.torravel.walkfit.domain_impl.testania.TestaniaConfigImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserAuthTokenInteractorImpl
import tech.torravel.walkfit.models.testania.InnerProductId
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.TestaniaGuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen

/**
 * Case 0 blocks for the user's auth token; any other case builds the default testania flow.
 */
class LazyProvider(
    val switchId: Int,
    val arg: Any?,
) : () -> Any? {

    /**
     * Only 0 is matched explicitly, so every other value, negatives included, builds the testania
     * flow; changing an id changes which branch runs.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            // The cast is unchecked against switchId, so an arg of any other type throws
            // ClassCastException here instead of returning null.
            val getUserAuthTokenInteractor = arg as GetUserAuthTokenInteractorImpl
            // runBlocking bridges this plain function to the suspending interactor call by holding
            // the calling thread until the call completes; its result becomes this method's return
            // value.
            runBlocking(EmptyCoroutineContext) {
                getUserAuthTokenInteractor()
            }
        }

        else -> {
            // As in the token branch, a mismatched arg type fails with ClassCastException before
            // any screen is created.
            val testaniaConfig = arg as TestaniaConfigImpl
            // Screens are passed in list order: the onboarding questions first, then the creating
            // and plan screens, then the unlock payment screen and the guides payment screen last.
            // Inserting, removing or reordering an entry changes the flow that this model
            // describes.
            TestaniaFlowApiModel(
                "default", listOf(
                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.GENDER_A_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.GOALS_A_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.ACTUAL_BODY_TYPE_G_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.TARGET_BODY_G_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.TARGET_ZONES_G_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.HAPPY_WEIGHT_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.NAME_A_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_A_Q2_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_A_Q4_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.MEALS_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.SLEEP_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.WATER_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.STEP_GOAL_A_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.BAD_HABITS_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.UNFORTUNATELY_NEW.id),
                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.FORTUNATELY_NEW.id),
                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.HEIGHT_D_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.WEIGHT_D_NEW.id),
                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.TARGET_WEIGHT_D_NEW.id),
                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.AGE_D_NEW.id),

                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.CREATING_NEW.id),
                    testaniaConfig.createScreenApiModel(OnBoardingTestaniaFlowScreen.PLAN_G_NEW.id),

                    testaniaConfig.createScreenApiModel(
                        UnlockTestaniaFlowScreen.UNLOCK_C_33_NEW.id,
                        1,
                        paymentSubscriptionOptionsIntroductions = run {
                            InnerProductId.chooseEnvironmentId(
                                "wf.android.tp.ip.month.0.99.month.15.99",
                                "test.wf.tp.ip.month.0.99.month.15.99",
                            )
                            // The run block evaluates to this last expression, so these three
                            // product ids become the unlock screen's introduction options, in the
                            // order listed.
                            listOf(
                                InnerProductId("wf.android.tp.ip.month.0.99.month.15.99"),
                                InnerProductId("wf.android.tp.3.year.26.99"),
                                InnerProductId("wf.android.tp.3.months.19.99")
                            )
                        }
                    ),
                    testaniaConfig.createScreenApiModel(
                        TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_A_NEW.id,
                        1,
                        paymentSubscriptionOptionsIntroductions = listOf(
                            InnerProductId("wf.android.lifetime.5.99.guides"),
                            InnerProductId("wf.android.lifetime.10.guides"),
                            InnerProductId("wf.android.lifetime.100.guides")
                        )
                    ),
                )
            )
        }
    }
}
