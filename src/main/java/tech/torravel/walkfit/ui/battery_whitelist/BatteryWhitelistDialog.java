/*
 * Builds a dialog with a title, a message, an update button and a cancel button, and logs
 * analytics when it loads and when its buttons are clicked. The constructor registers
 * whitelistLauncher. It also wires up a BatteryWhitelistViewModel through provider objects that
 * share one ownerLazy, so the store, the creation extras and the factory all come from the same
 * owner, this fragment. onViewCreated logs the load event and launches a WhitelistLaunchBlock on
 * the view model. analyticsManager must be set before onViewCreated or trackClick runs.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.w0_2;

import tech.torravel.fitapps_analytics.AnalyticsManager;

import tech.torravel.fitapps_arch.BaseViewModel;

import batterywhitelist.BaseBatteryWhitelistDialog;
import batterywhitelist.WhitelistLaunchBlock;

import callbacks.SharedResultCallback;

import dialogs.DialogConfig;

import jc.b0_2;

import keys.YesNoKey;

import wb.g_2;
import wb.h_2;
import wb.i_2;
import wb.y_2;

public final class BatteryWhitelistDialog extends BaseBatteryWhitelistDialog {
    public static final int DEFAULT_VALUE = 0;

    public final androidx.activity.result.c_2<Intent> whitelistLauncher;

    public AnalyticsManager analyticsManager;

    public final w0_2 viewModel;

    public BatteryWhitelistDialog() {
        // registerForActivityResult must run while the fragment is being initialised, before it is
        // created, which is why the launcher is registered in the constructor and not in a
        // lifecycle callback.
        androidx.activity.result.c_2<Intent> registerForActivityResult = registerForActivityResult(new f.d_2(), new SharedResultCallback(this, 9));
        jc.k_2.g(registerForActivityResult, "registerForActivityResul…      dismiss()\n        }");
        this.whitelistLauncher = registerForActivityResult;
        OwnerFragmentProvider ownerFragmentProvider = new OwnerFragmentProvider(this);
        // ownerLazy wraps ViewModelStoreOwnerProvider, which in turn returns the fragment itself
        // through OwnerFragmentProvider.
        g_2 ownerLazy = h_2.a(i_2.NONE, new ViewModelStoreOwnerProvider(ownerFragmentProvider));
        this.viewModel = x0_2.c(this, b0_2.a(BatteryWhitelistViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * Records the outcome as the YesNoKey YES or NO key, sends one click event with the action key
     * and that value, then sets the battery_whitelist user property to the same value.
     */
    public final void trackClick(String key, boolean success) {
        YesNoKey.Companion.getClass();
        String successKey = (success ? YesNoKey.YES : YesNoKey.NO).getKey();
        AnalyticsManager analyticsManager = this.analyticsManager;
        // With no analyticsManager set, nothing is logged; the method reaches jc.k_2.p and a
        // throw, so it never returns normally.
        if (analyticsManager != null) {
            analyticsManager.logEventWithParams("battery_whitelist__button__click", new wb.k_2<>("action", key), new wb.k_2<>("success", successKey));
            AnalyticsManager analyticsManager2 = this.analyticsManager;
            if (analyticsManager2 != null) {
                analyticsManager2.setUserProperty(new wb.k_2<>("battery_whitelist", successKey));
                return;
            } else {
                jc.k_2.p("analyticsManager");
                throw null;
            }
        }
        jc.k_2.p("analyticsManager");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        jc.k_2.h(view, "view");
        super.onViewCreated(view, bundle);
        AnalyticsManager analyticsManager = this.analyticsManager;
        if (analyticsManager == null) {
            jc.k_2.p("analyticsManager");
            throw null;
        }
        // The load event is logged on each view creation, before the WhitelistLaunchBlock is
        // launched.
        analyticsManager.logEvent("battery_whitelist__popup__load", null);
        BatteryWhitelistViewModel batteryWhitelistViewModel = (BatteryWhitelistViewModel) this.viewModel.getValue();
        batteryWhitelistViewModel.getClass();
        BaseViewModel.launch(batteryWhitelistViewModel, null, false, null, new WhitelistLaunchBlock(batteryWhitelistViewModel, true, null), 7);
    }

    @Override
    public final ic.l_2<DialogConfig.Builder, y_2> createDialog() {
        // Fills in title, message, buttons and cancel listener of the dialog
        final class DialogBuilderSetup extends jc.l_2 implements ic.l_2 {
            public DialogBuilderSetup() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DialogConfig.Builder builder = (DialogConfig.Builder) o;
                jc.k_2.h(builder, "$this$null");
                DialogConfig.Builder.title(builder, com.walkfit.weightloss.steptracker.pedometer.R.string.dlg_battery_whitelist_title);
                DialogConfig.Builder.message(builder, com.walkfit.weightloss.steptracker.pedometer.R.string.dlg_battery_whitelist_message);
                DialogConfig.Builder.positiveButton(builder, com.walkfit.weightloss.steptracker.pedometer.R.string.action_update,
                        new UpdateClickListener(BatteryWhitelistDialog.this), 2);
                DialogConfig.Builder.negativeButton(builder, com.walkfit.weightloss.steptracker.pedometer.R.string.action_cancel, false,
                        new CancelClickListener(BatteryWhitelistDialog.this), 6);
                // The cancel listener is assigned directly on builder.config, while the buttons
                // are added through builder calls.
                DialogCancelListener cancelListener = new DialogCancelListener(BatteryWhitelistDialog.this);
                builder.config.cancelListener = cancelListener;
                return y_2.a;
            }
        }
        return new DialogBuilderSetup();
    }
}
