/*
 * Turns an integer index into one fixed UI event object and hands it to a handler, so one callable
 * class can stand in for many no-argument click callbacks across screens. The class implements the
 * no-argument function type, so an instance can be passed wherever such a callback is expected.
 * Calling it runs invoke, which picks the event by index. Index and handler are fixed at
 * construction, so each instance sends the same event on every call. The handler takes Any, so
 * events from unrelated screens share one type and the receiver must tell them apart by type.
 */
package tech.torravel.walkfit.features.nps.ui

import tech.torravel.walkfit.features.nps.ui.model.NpsEvent
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiEvent
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordEvent
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountEvent
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEvent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsEvent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroEvent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourEvent
import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroEvent

// Sends a fixed UI event, chosen by index, to the given handler.
class EventDispatchAction(
    val index: Int,
    val onNewEvent: (Any) -> Unit,
) : () -> Unit {
    /**
     * Reads no other state and changes none, so calling the same instance twice sends the same
     * event twice.
     */
    override fun invoke() {
        // Each index from 0 through 28 has its own branch. Any other value, such as -1 or 29,
        // falls to the last branch and sends the widgets intro event, so an index outside that
        // range is not rejected.
        when (index) {
            // For example, an instance built with index 0 sends the NPS gratitude event each time
            // it is called.
            0 -> onNewEvent(NpsEvent.GratitudeGotItClick)
            1 -> onNewEvent(ProductTourUiEvent.CloseClick)
            2 -> onNewEvent(RemindersUIEvent.AddReminderClick)
            // Indices 3 through 7 all send change-password events, one per control on that screen.
            3 -> onNewEvent(ChangePasswordEvent.SaveClick)
            4 -> onNewEvent(ChangePasswordEvent.CurrentPasswordVisibilityClick)
            5 -> onNewEvent(ChangePasswordEvent.NewPasswordVisibilityClick)
            6 -> onNewEvent(ChangePasswordEvent.NewConfirmPasswordVisibilityClick)
            7 -> onNewEvent(ChangePasswordEvent.ResetPasswordClick)
            8 -> onNewEvent(CreateAccountEvent.CreateAccountClick)
            9 -> onNewEvent(EditAccountEvent.SaveClick)
            10 -> onNewEvent(EditAccountEvent.PasswordClick)
            11 -> onNewEvent(EditAccountEvent.LogoutClick)
            12 -> onNewEvent(EditAccountEvent.DeleteAccountClick)
            13 -> onNewEvent(DataSourceDetailsEvent.ManageDataSourceClick)
            14 -> onNewEvent(DataSourceDetailsEvent.LearnMoreClick)
            15 -> onNewEvent(HealthDataIntroEvent.GotItClick)
            16 -> onNewEvent(FitbitConnectEvent.ConnectClick)
            17 -> onNewEvent(GoogleFitConnectEvent.ConnectClick)
            18 -> onNewEvent(IntegrationsListEvent.CancelClick)
            19 -> onNewEvent(IntegrationsListEvent.CancelClick)
            20 -> onNewEvent(IntegrationsListEvent.Refresh)
            21 -> onNewEvent(PersonalDetailsEvent.OnHideBottomDialogClick)
            22 -> onNewEvent(DeleteUserDataEvent.CancelClick)
            23 -> onNewEvent(DeleteUserDataEvent.DeleteClick)
            24 -> onNewEvent(DeleteDataWarningEvent.ManageSubscriptionClick)
            25 -> onNewEvent(DeleteDataWarningEvent.DeletePersonalDataClick)
            26 -> onNewEvent(PersonalDetailsEvent.OnSaveClick)
            // Indices 27 and 28 send widget feature tour events, just before the final catch-all
            // branch.
            27 -> onNewEvent(WidgetsFeatureTourEvent.CloseClick)
            28 -> onNewEvent(WidgetsFeatureTourEvent.CheckWidgetsClick)
            else -> onNewEvent(WidgetsIntroEvent.HowAddWidgetsClick)
        }
    }
}
