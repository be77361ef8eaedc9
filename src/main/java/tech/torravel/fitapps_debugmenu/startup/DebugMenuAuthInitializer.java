/*
 * Sends an authorization request at app startup through the AndroidX App Startup initializer and
 * exposes no component to other initializers. When DebugUtils does not already report the app as
 * authorized, it looks up the authenticator package. If that package is installed, it broadcasts a
 * token request to it that carries this app's package name.
 */
package tech.torravel.fitapps_debugmenu.startup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.startup.Initializer;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import tech.torravel.fitapps_debugmenu.utils.DebugUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DebugMenuAuthInitializer implements Initializer {
    @Override // appstartup.Initializer
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // With an empty dependency list, App Startup can run this initializer without first
        // running any other initializer.
        return EmptyList.INSTANCE;
    }

    @Override // appstartup.Initializer
    public final Object create(Context context) {
        ApplicationInfo applicationInfo;
        Intrinsics.checkNotNullParameter(context, "context");
        // An app that is already authorized skips the lookup and the broadcast entirely.
        if (!DebugUtils.isAuthorized(context)) {
            // Ask the authenticator app, when it is installed, for a debug menu token
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo("tech.torravel.fitapps_debugmenu_authentificator", 128);
            } catch (PackageManager.NameNotFoundException ignored) {
                // A package that is not installed ends up here, and the null then stops the
                // broadcast below.
                applicationInfo = null;
            }
            if (applicationInfo != null) {
                Intent intent = new Intent("tech.torravel.fitapps_debugmenu_auth.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_REQUEST");
                // Restricting the intent to one package keeps other receivers of the same action
                // from getting the request.
                intent.setPackage("tech.torravel.fitapps_debugmenu_authentificator");
                intent.putExtra("tech.torravel.fitapps_debugmenu_auth.EXTRA_AUTHORIZATION_REQUEST_SENDER", context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
        // Unit is the created value, because nothing here is meant for other initializers to
        // consume.
        return Unit.INSTANCE;
    }
}
