/*
 * Routes many unrelated library callback interfaces through one class, whose integer variant picks
 * which branch each override runs. A caller builds an instance with a variant and gives it to the
 * library that expects one of these interfaces, so only the method that library calls matters for
 * that instance. Most overrides switch on variant with a when, and any unlisted value falls
 * through to its else branch. The only instance state is the variant field, while the onCompleted
 * branches change static state in the crash, error-report and ANR helpers under locks.
 */
package com.google.firebase.sessions

import android.app.ActivityManager
import android.content.Context
import android.provider.Settings
import android.util.Log

import androidx.core.splashscreen.SplashScreen

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.f
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar

import instrument.reports.InstrumentReportUploadCallback

import io.ktor.server.netty.cio.ShouldFlush
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteReadChannelOperationsKt
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryUUID
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.util.AndroidLazyEvaluator
import io.sentry.protocol.SentryId
import io.sentry.transport.ICurrentDateProvider
import io.sentry.util.LazyEvaluator

import java.io.File
import java.util.concurrent.TimeUnit

import org.fusesource.jansi.io.AnsiOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

/**
 * Shared callback implementation; [variant] selects which behaviour each callback runs.
 */
class CallbackRouter(
    @JvmField val variant: Int
) : ComponentFactory<Any>, ShouldFlush, ICurrentDateProvider,
    AndroidLazyEvaluator.AndroidEvaluator<Any?>, LazyEvaluator.Evaluator<Any?>,
    Sentry.OptionsConfiguration<SentryAndroidOptions>, ScopeCallback, FeatureManager.Callback,
    AnsiOutputStream.IoRunnable, AnsiOutputStream.WidthSupplier, OnFailureListener,
    SplashScreen.KeepOnScreenCondition, GoogleMap.OnMarkerClickListener {

    /**
     * Discards both arguments and always uses variant 20. No when lists 20, so every switching
     * callback on such an instance takes its else branch.
     */
    constructor(value: Long, values: IntArray) : this(20)

    override fun onFailure(exception: Exception) {
        // Every failure goes to the global logger, whatever the variant, and the exception is not
        // rethrown.
        GlobalExceptionLogger.log(exception)
    }

    // Flushes once 64 KiB are pending; the default variant also flushes when nothing more is readable.
    override fun b(channel: ByteReadChannel, unflushedBytes: Int): Boolean {
        // Only variant 3 ignores the channel. For example, with 100 unflushed bytes, variant 3
        // returns false, while any other variant returns true only when the channel call yields 0.
        return when (variant) {
            3 -> unflushedBytes >= 65536
            else -> unflushedBytes >= 65536 || ByteReadChannelOperationsKt.d(channel) == 0
        }
    }

    override fun evaluate(context: Context): Any? {
        // Every lookup branch catches Throwable and returns null, so a missing package or a failed
        // query yields null instead of an exception. Callers must accept null, and variant 6 can
        // also return null when the setting is absent.
        return when (variant) {
            6 -> Settings.Global.getString(context.contentResolver, "device_name")
            8 -> try {
                context.packageManager
                    .getPackageInfo(context.packageName, androidx.media3.exoplayer.audio.a_2.e())
            } catch (e: Throwable) {
                null
            }
            9 -> try {
                // Passing 0 as the flags asks for package info without any optional sections.
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: Throwable) {
                null
            }
            10 -> try {
                val applicationInfo = context.applicationInfo
                val labelRes = applicationInfo.labelRes
                // The label is resolved in this order: the string resource when labelRes is
                // nonzero, then nonLocalizedLabel, then the package manager's label. For example,
                // labelRes 0 with nonLocalizedLabel "Fit" returns "Fit" without calling the
                // package manager.
                if (labelRes == 0) {
                    val nonLocalizedLabel = applicationInfo.nonLocalizedLabel
                    if (nonLocalizedLabel != null) {
                        nonLocalizedLabel.toString()
                    } else {
                        context.packageManager.getApplicationLabel(applicationInfo).toString()
                    }
                } else {
                    context.getString(labelRes)
                }
            } catch (e: Throwable) {
                null
            }
            11 -> try {
                context.packageManager
                    .getApplicationInfo(context.packageName, androidx.media3.exoplayer.audio.a_2.c())
            } catch (e: Throwable) {
                null
            }
            // 128 requests the application meta-data
            else -> try {
                context.packageManager.getApplicationInfo(context.packageName, 128)
            } catch (e: Throwable) {
                null
            }
        }
    }

    override fun create(container: ComponentContainer): Any {
        // Variants 0 to 2 pick FirebaseSessionsRegistrar methods, 22 picks AbtRegistrar, and 26 to
        // 28 pick TransportRegistrar. Any other value, including 20 from the secondary
        // constructor, goes to FirebasePerfRegistrar.
        return when (variant) {
            0 -> FirebaseSessionsRegistrar.c(container)
            1 -> FirebaseSessionsRegistrar.a(container)
            2 -> FirebaseSessionsRegistrar.b(container)
            22 -> AbtRegistrar.a(container)
            26 -> TransportRegistrar.c(container)
            27 -> TransportRegistrar.b(container)
            28 -> TransportRegistrar.a(container)
            else -> FirebasePerfRegistrar.a(container)
        }
    }

    override fun configure(options: SentryAndroidOptions) {
        // No options to change.
    }

    override fun shouldKeepOnScreen(): Boolean {
        // Always true whatever the variant, so a splash screen using this condition is kept on
        // screen.
        return true
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true marks the click as consumed, so the map skips its default marker
        // handling.
        return true
    }

    override fun onCompleted(enabled: Boolean) {
        // Each branch acts only when enabled is true, so a false result does nothing.
        when (variant) {
            17 -> if (enabled) {
                // The check of CrashHandler.f and the install run under the CrashHandler.e lock. A
                // second call only logs a warning instead of wrapping the handler again, and the
                // earlier default handler is passed into the new CrashHandler.
                synchronized(CrashHandler.e) {
                    if (UserSettingsManager.c()) {
                        CrashHandler.Companion.a()
                    }
                    if (CrashHandler.f != null) {
                        Log.w("com.facebook.internal.instrument.crashreport.CrashHandler", "Already enabled!")
                    } else {
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val crashHandler = CrashHandler(previousHandler)
                        CrashHandler.f = crashHandler
                        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                    }
                }
                // Both the ExceptionAnalyzer.a and CrashShieldHandler.b flags are set whenever
                // this feature is on, even when the settings and utility check below skips the
                // upload.
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    ExceptionAnalyzer.a = true
                    if (UserSettingsManager.c() && !Utility.y()) {
                        val reportDir = InstrumentUtility.b()
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            // A null directory or a null listFiles result becomes an empty array,
                            // so nothing is uploaded.
                            reportDir.listFiles(f(7)) ?: emptyArray()
                        }
                        val requests = ArrayList<GraphRequest>()
                        for (file in files) {
                            val data = InstrumentData.Builder.c(file)
                            // Files whose built data fails its a() check are skipped without a
                            // request.
                            if (data.a()) {
                                val params = JSONObject()
                                try {
                                    params.put("crash_shield", data.toString())
                                    // The graph path is the value of FacebookSdk.b() followed by
                                    // "/instruments".
                                    val graphPath = String.format("%s/instruments", FacebookSdk.b())
                                    requests.add(
                                        GraphRequest.newPostRequest(
                                            null, graphPath, params, InstrumentReportUploadCallback(0, data)
                                        )
                                    )
                                } catch (e: JSONException) {
                                    // A report that cannot be serialized is skipped.
                                }
                            }
                        }
                        // The batch runs asynchronously on the FacebookSdk.e() executor only when
                        // at least one request was built. Each request carries its own report in a
                        // variant-0 upload callback.
                        if (requests.isNotEmpty()) {
                            val batch = GraphRequestBatch(requests)
                            Validate.e(batch)
                            GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.e())
                        }
                    }
                    CrashShieldHandler.b = true
                }
                FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
            }
            18 -> if (enabled) {
                if (UserSettingsManager.c() && !Utility.y()) {
                    val reportDir = InstrumentUtility.b()
                    val files: Array<File> = if (reportDir == null) {
                        emptyArray()
                    } else {
                        reportDir.listFiles(f(8))
                    }
                    val reports = ArrayList<ErrorReportData>()
                    for (file in files) {
                        val data = ErrorReportData()
                        val name = file.name
                        data.a = name
                        val report = InstrumentUtility.e(name)
                        if (report != null) {
                            data.c = report.optLong("timestamp", 0L)
                            data.b = report.optString("error_message", null)
                        }
                        // When a report parses, optLong supplies 0 for a missing timestamp, so c
                        // is never null there. What decides is whether the file parsed and has an
                        // error_message.
                        if (data.b != null && data.c != null) {
                            reports.add(data)
                        }
                    }
                    // Sorting happens before truncation, so this comparator's order decides which
                    // reports fill the array.
                    reports.sortWith(androidx.compose.ui.node.a_2(8))
                    // At most 1000 reports are sent.
                    val array = JSONArray()
                    var i = 0
                    // For example, with 1500 reports only indices 0 to 999 are put. The variant-1
                    // callback still receives the whole sorted list.
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    InstrumentUtility.f("error_reports", array, InstrumentReportUploadCallback(1, reports))
                }
            }
            else -> if (enabled) {
                val handlerClass = ANRHandler::class.java
                // The class lock serialises concurrent starts. Any Throwable is handed to
                // CrashShieldHandler.a for ANRHandler instead of propagating.
                synchronized(handlerClass) {
                    if (!CrashShieldHandler.b(handlerClass)) {
                        try {
                            // getAndSet makes the start one-time: the first caller sees false and
                            // proceeds, and every later caller sees true and skips it.
                            if (!ANRHandler.a.getAndSet(true)) {
                                if (UserSettingsManager.c()) {
                                    ANRHandler.a()
                                }
                                if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                    try {
                                        // Runs ANRDetector.d on the ANRDetector.b executor
                                        // immediately and then every 500 ms after each run ends. A
                                        // scheduling failure is reported for ANRDetector, not for
                                        // ANRHandler.
                                        ANRDetector.b.scheduleWithFixedDelay(
                                            ANRDetector.d, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        CrashShieldHandler.a(ANRDetector::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(handlerClass, e)
                        }
                    }
                }
            }
        }
    }

    override fun evaluate(): Any? {
        // Variant 7 reports whether this process currently has the foreground importance level,
        // and any exception gives false. Every other variant returns SentryUUID.a().
        return when (variant) {
            // 100 is the foreground importance level
            7 -> try {
                val info = ActivityManager.RunningAppProcessInfo()
                // getMyMemoryState fills the info object passed in, so importance is read from
                // that object afterward.
                ActivityManager.getMyMemoryState(info)
                info.importance == 100
            } catch (e: Throwable) {
                false
            }
            else -> SentryUUID.a()
        }
    }

    override fun run(scope: IScope) {
        // Variant 14 passes SentryId.e to scope.j. Any other variant gives scope.C an object built
        // from 26 and this same scope.
        when (variant) {
            14 -> scope.j(SentryId.e)
            else -> scope.C(androidx.activity.compose.a_2(26, scope))
        }
    }
}
