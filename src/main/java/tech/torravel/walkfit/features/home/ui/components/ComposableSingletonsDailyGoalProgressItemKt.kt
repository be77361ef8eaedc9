/*
 * Gathers eight content lambdas, each read from its own numbered holder object, under one object
 * so callers reach them by a single name.
 */
package tech.torravel.walkfit.features.home.ui.components

object ComposableSingletonsDailyGoalProgressItemKt {

    /**
     * Reading any field initializes this object and with it all eight holders.
     */
    val contentLambda1 = DailyGoalProgressItemContent1.INSTANCE

    val contentLambda2 = DailyGoalProgressItemContent2.INSTANCE

    val contentLambda3 = DailyGoalProgressItemContent3.INSTANCE

    val contentLambda4 = DailyGoalProgressItemContent4.INSTANCE

    val contentLambda5 = DailyGoalProgressItemContent5.INSTANCE

    val contentLambda6 = DailyGoalProgressItemContent6.INSTANCE

    val contentLambda7 = DailyGoalProgressItemContent7.INSTANCE

    val contentLambda8 = DailyGoalProgressItemContent8.INSTANCE
}
