/*
 * Runs one of twenty-five unrelated small tasks on whatever thread executes it, chosen by mode,
 * with the three Object fields cast to whatever types that task expects. Callers pick a
 * constructor, fill first, second and third in the slots the chosen case reads, and post the
 * instance to a thread or executor. Some cases chain: mode 2 runs a Callable, then posts a mode 1
 * instance to deliver the result. Modes 18 and 19 both fetch an app instance id under analytics
 * storage consent; 18 hands it back through a shared AtomicReference and a monitor notify, and 19
 * through the session uploader.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import common.ClientCallback;
import common.ClientResult;

import measurement.AppMeasurementHost;
import measurement.BatchUploader;
import measurement.ConfigStore;
import measurement.ConsentType;
import measurement.ErrorLogger;
import measurement.EventBundle;
import measurement.EventFactory;
import measurement.EventParams;
import measurement.EventRecord;
import measurement.EventService;
import measurement.FlagValue;
import measurement.HostHolder;
import measurement.JobService;
import measurement.PackageInfo;
import measurement.PreferenceStore;
import measurement.SessionLogger;
import measurement.SessionUploader;
import measurement.StorageHelper;
import measurement.UploadCallback;
import measurement.UploadTask;
import measurement.ValueEvent;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.m4;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.measurement.internal.zzjp;

import result.ResultSink;

import text.FontRequestHolder;

import service.ServiceCallback;
import service.ServiceClient;
import service.ServiceConnector;
import service.ServiceRequest;
import service.ServiceStatus;
import service.StatusCodes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import work.WorkManagerImpl;
import work.WorkScheduler;
import work.WorkSpec;

import messaging.IntentHolder;
import messaging.RequestQueue;
import messaging.RequestTask;
import messaging.TaskExecutor;

import channel.MethodChannel;
import channel.ResultCallback;

import lifecycle.ComponentCallbacks;

import app.support.LifecycleFragment;
import app.auth.Preconditions;

import binder.RemoteProxy;
import cache.CacheEntry;
import cache.CacheManager;
import callbacks.ResultListener;
import concurrent.FutureResult;
import crash.CrashReporter;
import flags.Flag;
import job.JobHandler;
import navigation.NavigationHost;
import referrer.ReferrerRequest;
import report.CrashReport;
import tasks.Promise;
import tasks.SendResult;
import util.Consumer;

/**
 * Holds no state beyond the four fields, so one instance performs exactly one task; a mismatched
 * mode and field set fails with a ClassCastException inside run().
 */
public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public int mode;
    /**
     * The meaning of first, second and third depends entirely on mode; for example, mode 2 expects
     * a Handler, a Callable and a Consumer, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        boolean bindForeground;
        // Any mode outside 0 to 23 falls to the default branch, so an unexpected value is treated
        // as a cache eviction rather than rejected.
        switch (this.mode) {
            case 0:
                FontRequestHolder fontRequestHolder = (FontRequestHolder) this.second;
                Typeface typeface = (Typeface) this.third;
                LifecycleFragment fragment = (LifecycleFragment) fontRequestHolder.fragment;
                // With no fragment attached the loaded typeface is simply dropped.
                if (fragment != null) {
                    fragment.onTypefaceLoaded(typeface);
                    return;
                }
                return;
            // Delivery step for mode 2: second is the Consumer and third is the computed value,
            // which may be null.
            case 1:
                ((Consumer) this.second).accept(this.third);
                return;
            case 2:
                Object obj = null;
                // If call() throws, the exception is discarded and obj stays null, so the consumer
                // still runs and receives null.
                try {
                    obj = ((Callable) this.second).call();
                } catch (Exception unused) {
                }
                ((Handler) this.first).post(new DispatchRunnable(this, (Consumer) this.third, obj, 1));
                return;
            case 3:
                // Starts as true so that an interrupted or failed future still schedules with
                // true.
                bindForeground = true;
                try {
                    bindForeground = (Boolean) ((FutureResult) this.first).get();
                } catch (InterruptedException | ExecutionException unused2) {
                }
                ((WorkScheduler) this.second).schedule((ClientCallback) this.third, bindForeground);
                return;
            case 4:
                ((WorkManagerImpl) this.second).processor.process((WorkSpec) this.third, (ClientResult) this.first);
                return;
            case 5:
                ServiceClient serviceClient = (ServiceClient) this.second;
                ResultSink resultSink = (ResultSink) this.third;
                ServiceCallback serviceCallback = (ServiceCallback) this.first;
                // These getClass() calls only force a NullPointerException on a null client or
                // callback; their results are unused.
                serviceClient.getClass();
                ServiceStatus serviceStatus = StatusCodes.INTERNAL_ERROR;
                // Reports the fixed INTERNAL_ERROR status before passing the same status to the
                // sink, so both see an identical value.
                serviceClient.reportStatus(24, 4, serviceStatus);
                serviceCallback.getClass();
                resultSink.deliver(serviceStatus);
                return;
            case 6:
                ((ServiceConnector) this.second).bind((ServiceRequest) this.third, (Flag) this.first);
                return;
            case 7:
                ((ServiceConnector) this.second).connect((ServiceCallback) this.third, (ResultSink) this.first);
                return;
            case 8:
                ((ServiceConnector) this.second).disconnect((ServiceCallback) this.third, (ResultSink) this.first);
                return;
            case 9:
                Intent intent = ((IntentHolder) this.third).intent;
                // The prefixed extra key is preferred; the unprefixed key is read only when the
                // prefixed one is absent.
                String stringExtra = intent.getStringExtra("google.message_id");
                if (stringExtra == null) {
                    stringExtra = intent.getStringExtra("message_id");
                }
                SendResult sendResult;
                // An empty or missing message id skips the request entirely and uses an
                // already-built result, so the latch listener is still attached below.
                if (TextUtils.isEmpty(stringExtra)) {
                    sendResult = r5_2.e(null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("google.message_id", stringExtra);
                    // A Boolean-style null check lets an absent product id stay out of the bundle,
                    // while a present id of 0 is still sent.
                    Integer productId = intent.hasExtra("google.product_id") ? intent.getIntExtra("google.product_id", 0) : null;
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    Context context = (Context) this.second;
                    bundle.putBoolean("supports_message_handled", true);
                    RequestQueue requestQueue = RequestQueue.getInstance(context);
                    int requestId;
                    // The id counter is advanced under the queue's monitor so concurrent senders
                    // never share a request id.
                    synchronized (requestQueue) {
                        requestId = requestQueue.nextId++;
                    }
                    sendResult = requestQueue.add(new RequestTask(requestId, 2, bundle, 0));
                }
                CountDownLatch countDownLatch = (CountDownLatch) this.first;
                // The listener is built with the latch from first and attached with the direct
                // executor, so it runs on whichever thread completes the send.
                sendResult.addOnCompleteListener(TaskExecutor.DIRECT, new ResultListener(0, countDownLatch));
                return;
            case 10:
                LifecycleFragment fragment2 = (LifecycleFragment) this.first;
                Object obj2 = this.second;
                // Replays the fragment's lifecycle state onto the new callbacks in order; for
                // example, state 3 calls onCreate, onStart and onResume, while state 5
                // additionally calls onStop.
                if (fragment2.state > 0) {
                    ComponentCallbacks componentCallbacks = (ComponentCallbacks) obj2;
                    Bundle bundle2 = (Bundle) fragment2.extra;
                    // The saved state is the sub-bundle stored under the key in third, or null
                    // when the fragment holds no extra bundle.
                    componentCallbacks.onCreate(bundle2 != null ? bundle2.getBundle((String) this.third) : null);
                }
                if (fragment2.state >= 2) {
                    ((ComponentCallbacks) obj2).onStart();
                }
                if (fragment2.state >= 3) {
                    ((ComponentCallbacks) obj2).onResume();
                }
                if (fragment2.state >= 4) {
                    ((ComponentCallbacks) obj2).onStop();
                }
                if (fragment2.state >= 5) {
                    ((ComponentCallbacks) obj2).getClass();
                    return;
                }
                return;
            case 11:
                ReferrerRequest referrerRequest = (ReferrerRequest) this.first;
                String str = (String) referrerRequest.packageName;
                AppMeasurementHost host = ((HostHolder) referrerRequest.holder).host;
                SessionLogger sessionLogger = host.sessionLogger;
                AppMeasurementHost.requireNonNull(sessionLogger);
                // The session logger is committed both before and after the remote call, so the
                // remote call runs between two commits.
                sessionLogger.commit();
                Bundle bundle3 = new Bundle();
                bundle3.putString("package_name", str);
                try {
                    RemoteProxy referrerService = (y_2) this.second;
                    Parcel obtainData = referrerService.obtainData();
                    // Writes the request bundle containing only package_name into the parcel, then
                    // sends it with transaction code 1 on the proxy from second.
                    x_2.c(obtainData, bundle3);
                    Parcel reply = referrerService.transact(obtainData, 1);
                    Bundle bundle4 = (Bundle) x_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null reply bundle is only logged; no result is stored anywhere in this
                    // branch.
                    if (bundle4 == null) {
                        ErrorLogger errorLogger = host.errorLogger;
                        AppMeasurementHost.requireNonNull(errorLogger);
                        errorLogger.warning.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    ErrorLogger errorLogger2 = host.errorLogger;
                    AppMeasurementHost.requireNonNull(errorLogger2);
                    errorLogger2.warning.log(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                SessionLogger sessionLogger2 = host.sessionLogger;
                AppMeasurementHost.requireNonNull(sessionLogger2);
                sessionLogger2.commit();
                return;
            case 12:
                zzjp.zzF((zzjp) this.second, (PackageInfo) this.third, (UploadCallback) this.first);
                return;
            case 13:
                zzjp zzjpVar = (zzjp) this.first;
                zzjpVar.a.assertMainThread();
                EventBundle eventBundle = (EventBundle) this.second;
                // A bundle with no value goes to dispatch; one that carries a value goes to
                // dispatchDeferred, both on the main thread asserted above.
                if (eventBundle.valueSource.get() == null) {
                    zzjpVar.a.dispatch(eventBundle, (PackageInfo) this.third);
                    return;
                } else {
                    zzjpVar.a.dispatchDeferred(eventBundle, (PackageInfo) this.third);
                    return;
                }
            case 14:
                zzjp zzjpVar2 = (zzjp) this.first;
                EventRecord eventRecord = (EventRecord) this.second;
                PackageInfo packageInfo = (PackageInfo) this.third;
                zzjpVar2.getClass();
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // renamed to _cmpx, keeping its params, origin and timestamp, before any further
                // handling.
                if ("_cmp".equals(eventRecord.name)) {
                    EventParams eventParams = eventRecord.params;
                    if (eventParams != null && eventParams.values.size() != 0) {
                        String string = eventRecord.params.values.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            zzjpVar2.a.getLogger().verbose.log(eventRecord.toString(), "Event has been filtered ");
                            eventRecord = new EventRecord("_cmpx", eventRecord.params, eventRecord.origin, eventRecord.timestamp);
                        }
                    }
                }
                String str2 = eventRecord.name;
                boolean booleanValue = ((Boolean) FlagValue.EES_ENABLED.get(null)).booleanValue();
                EventService eventService = zzjpVar2.a;
                // When the global flag is off, only packages that already have a stored config go
                // on to the config path; all others are processed directly and return.
                if (!booleanValue) {
                    ConfigStore configStore = eventService.configStore;
                    EventService.checkInitialized(configStore);
                    String str3 = packageInfo.packageName;
                    if (!configStore.hasEesConfig(str3)) {
                        EventService eventService2 = zzjpVar2.a;
                        eventService2.assertMainThread();
                        eventService2.processEvent(eventRecord, packageInfo);
                        return;
                    }
                    zzjpVar2.a.getLogger().debug.log(str3, "EES config found for");
                }
                ConfigStore configStore2 = zzjpVar2.a.configStore;
                EventFactory eventFactory = zzjpVar2.a.factory;
                String str4 = packageInfo.packageName;
                EventService.checkInitialized(configStore2);
                // An empty package name is treated like a missing config, so the event is
                // processed unchanged.
                c0_2 eesConfig = TextUtils.isEmpty(str4) ? null : (c0_2) configStore2.eesConfigs.get(str4);
                if (eesConfig == null) {
                    zzjpVar2.a.getLogger().debug.log(packageInfo.packageName, "EES not loaded for");
                    EventService eventService3 = zzjpVar2.a;
                    eventService3.assertMainThread();
                    eventService3.processEvent(eventRecord, packageInfo);
                    return;
                }
                try {
                    EventService.checkInitialized(eventFactory);
                    // Converts the event params to a map and maps the event name through the two
                    // tables; when no mapping exists the original name is kept.
                    HashMap resultMap = EventFactory.toMap(eventRecord.params.getBundle(), true);
                    String eesEventName = r5_2.q(str2, m4.e, m4.c);
                    b_2 eesEvent = new b_2(eesEventName == null ? str2 : eesEventName, eventRecord.timestamp, resultMap);
                    // When the config declines the event, or throws m0_2 while evaluating it, the
                    // original record is processed unchanged and no created events are logged.
                    if (!eesConfig.b(eesEvent)) {
                        zzjpVar2.a.getLogger().debug.log(str2, "EES was not applied to event");
                        EventService eventService4 = zzjpVar2.a;
                        eventService4.assertMainThread();
                        eventService4.processEvent(eventRecord, packageInfo);
                        return;
                    }
                } catch (m0_2 unused3) {
                    zzjpVar2.a.getLogger().warning.log(packageInfo.appId, str2, "EES error. appId, eventName");
                    zzjpVar2.a.getLogger().debug.log(str2, "EES was not applied to event");
                    EventService eventService7 = zzjpVar2.a;
                    eventService7.assertMainThread();
                    eventService7.processEvent(eventRecord, packageInfo);
                    return;
                }
                ClientResult eesResult = eesConfig.c;
                // Only when the config's modified event differs from the original is the record
                // rebuilt from the modified one; otherwise the possibly renamed original is used.
                if (!eesResult.modified.equals(eesResult.original)) {
                    zzjpVar2.a.getLogger().debug.log(str2, "EES edited event");
                    EventService.checkInitialized(eventFactory);
                    eventRecord = EventFactory.toEventRecord((b_2) eesConfig.c.modified);
                }
                EventService eventService5 = zzjpVar2.a;
                eventService5.assertMainThread();
                eventService5.processEvent(eventRecord, packageInfo);
                // Events created by the config are processed after the main event, one at a time
                // and in list order, each against the same package info.
                if (!((List) eesConfig.c.created).isEmpty()) {
                    Iterator it = ((List) eesConfig.c.created).iterator();
                    while (it.hasNext()) {
                        b_2 eesEvent2 = (b_2) it.next();
                        zzjpVar2.a.getLogger().debug.log(eesEvent2.a, "EES logging created event");
                        EventService.checkInitialized(eventFactory);
                        EventRecord eventRecord2 = EventFactory.toEventRecord(eesEvent2);
                        EventService eventService6 = zzjpVar2.a;
                        eventService6.assertMainThread();
                        eventService6.processEvent(eventRecord2, packageInfo);
                    }
                    return;
                }
                return;
            case 15:
                zzjp zzjpVar3 = (zzjp) this.first;
                zzjpVar3.a.assertMainThread();
                // Queues the record under the string from third after confirming the main thread.
                zzjpVar3.a.queue((EventRecord) this.second, (String) this.third);
                return;
            case 16:
                zzjp zzjpVar4 = (zzjp) this.first;
                zzjpVar4.a.assertMainThread();
                ValueEvent valueEvent = (ValueEvent) this.second;
                // A ValueEvent whose value is null deletes its key for the package; any non-null
                // value is stored instead.
                if (valueEvent.get() == null) {
                    zzjpVar4.a.removeValue(valueEvent.key, (PackageInfo) this.third);
                    return;
                } else {
                    zzjpVar4.a.storeValue(valueEvent, (PackageInfo) this.third);
                    return;
                }
            case 17:
                UploadTask uploadTask = (UploadTask) this.second;
                PackageInfo packageInfo2 = (PackageInfo) this.third;
                UploadCallback uploadCallback = (UploadCallback) this.first;
                BatchUploader batchUploader = uploadTask.uploader;
                Object obj3 = uploadTask.a;
                // Without an uploader the batch status cannot be updated, so the data is dropped
                // with a warning and complete() is never called.
                if (batchUploader == null) {
                    ErrorLogger errorLogger3 = ((AppMeasurementHost) obj3).errorLogger;
                    AppMeasurementHost.requireNonNull(errorLogger3);
                    errorLogger3.warning.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    // complete() runs only after uploadBatch returns normally; a RemoteException
                    // logs the callback's rowId and leaves the task incomplete.
                    batchUploader.uploadBatch(packageInfo2, uploadCallback);
                    uploadTask.complete();
                    return;
                } catch (RemoteException e2) {
                    ErrorLogger errorLogger4 = ((AppMeasurementHost) obj3).errorLogger;
                    AppMeasurementHost.requireNonNull(errorLogger4);
                    errorLogger4.warning.log(uploadCallback.rowId, e2, "[sgtm] Failed to update batch upload status, rowId, exception");
                    return;
                }
            case 18:
                AtomicReference atomicReference = (AtomicReference) this.second;
                // The whole lookup holds the reference's monitor, which notify() requires, and a
                // waiting thread can only read the reference after this block releases it.
                synchronized (atomicReference) {
                    try {
                        UploadTask uploadTask2 = (UploadTask) this.first;
                        AppMeasurementHost host2 = (AppMeasurementHost) uploadTask2.a;
                        StorageHelper storageHelper = host2.storage;
                        AppMeasurementHost.checkInitialized(storageHelper);
                        boolean isGranted = storageHelper.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE);
                        StorageHelper storageHelper2 = host2.storage;
                        ErrorLogger errorLogger5 = host2.errorLogger;
                        // With consent granted and an uploader present, the fetched id, even a
                        // null one, is written into the reference, but only a non-null id is
                        // copied into preferences and the consent store.
                        if (isGranted) {
                            BatchUploader batchUploader2 = uploadTask2.uploader;
                            if (batchUploader2 != null) {
                                PackageInfo packageInfo3 = (PackageInfo) this.third;
                                Preconditions.checkNotNull(packageInfo3);
                                atomicReference.set(batchUploader2.getAppInstanceId(packageInfo3));
                                String str5 = (String) atomicReference.get();
                                if (str5 != null) {
                                    PreferenceStore preferenceStore = host2.preferences;
                                    AppMeasurementHost.checkStarted(preferenceStore);
                                    preferenceStore.appInstanceId.set(str5);
                                    AppMeasurementHost.checkInitialized(storageHelper2);
                                    storageHelper2.consentStore.set(str5);
                                }
                                uploadTask2.complete();
                            } else {
                                AppMeasurementHost.requireNonNull(errorLogger5);
                                errorLogger5.warning.log("Failed to get app instance id");
                            }
                        } else {
                            AppMeasurementHost.requireNonNull(errorLogger5);
                            errorLogger5.info.log("Analytics storage consent denied; will not get app instance id");
                            PreferenceStore preferenceStore2 = host2.preferences;
                            AppMeasurementHost.checkStarted(preferenceStore2);
                            preferenceStore2.appInstanceId.set(null);
                            AppMeasurementHost.checkInitialized(storageHelper2);
                            storageHelper2.consentStore.set(null);
                            atomicReference.set(null);
                        }
                    } catch (RemoteException e3) {
                        ErrorLogger errorLogger6 = ((AppMeasurementHost) ((UploadTask) this.first).a).errorLogger;
                        AppMeasurementHost.requireNonNull(errorLogger6);
                        errorLogger6.warning.log(e3, "Failed to get app instance id");
                    } finally {
                        // Wakes the thread waiting for the id.
                        atomicReference.notify();
                    }
                }
                return;
            case 19:
                Object obj5 = this.first;
                Object obj7 = this.third;
                // Starts as null so that denied consent, a missing uploader or a RemoteException
                // all deliver null in the finally block.
                String str6 = null;
                try {
                    AppMeasurementHost host3 = (AppMeasurementHost) ((UploadTask) obj5).a;
                    StorageHelper storageHelper3 = host3.storage;
                    AppMeasurementHost.checkInitialized(storageHelper3);
                    // Same consent and storage rules as mode 18, but the result goes to the
                    // session uploader together with the k0_2 object from third instead of to a
                    // shared reference.
                    if (storageHelper3.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        StorageHelper storageHelper4 = host3.storage;
                        ErrorLogger errorLogger8 = host3.errorLogger;
                        if (((UploadTask) obj5).uploader == null) {
                            AppMeasurementHost.requireNonNull(errorLogger8);
                            errorLogger8.warning.log("Failed to get app instance id");
                        } else {
                            PackageInfo packageInfo4 = (PackageInfo) this.second;
                            Preconditions.checkNotNull(packageInfo4);
                            str6 = ((UploadTask) obj5).uploader.getAppInstanceId(packageInfo4);
                            if (str6 != null) {
                                PreferenceStore preferenceStore3 = host3.preferences;
                                AppMeasurementHost.checkStarted(preferenceStore3);
                                preferenceStore3.appInstanceId.set(str6);
                                AppMeasurementHost.checkInitialized(storageHelper4);
                                storageHelper4.consentStore.set(str6);
                            }
                            ((UploadTask) obj5).complete();
                        }
                    } else {
                        ErrorLogger errorLogger9 = host3.errorLogger;
                        AppMeasurementHost.requireNonNull(errorLogger9);
                        errorLogger9.info.log("Analytics storage consent denied; will not get app instance id");
                        PreferenceStore preferenceStore4 = ((AppMeasurementHost) ((UploadTask) obj5).a).preferences;
                        AppMeasurementHost.checkStarted(preferenceStore4);
                        preferenceStore4.appInstanceId.set(null);
                        StorageHelper storageHelper5 = host3.storage;
                        AppMeasurementHost.checkInitialized(storageHelper5);
                        storageHelper5.consentStore.set(null);
                    }
                } catch (RemoteException e4) {
                    ErrorLogger errorLogger7 = ((AppMeasurementHost) ((UploadTask) obj5).a).errorLogger;
                    AppMeasurementHost.requireNonNull(errorLogger7);
                    errorLogger7.warning.log(e4, "Failed to get app instance id");
                } finally {
                    // The id, possibly null, is always handed back.
                    SessionUploader sessionUploader = ((AppMeasurementHost) ((UploadTask) obj5).a).uploader;
                    AppMeasurementHost.checkInitialized(sessionUploader);
                    sessionUploader.deliverResult(str6, (k0_2) obj7);
                }
                return;
            case 20:
                JobHandler jobHandler = (JobHandler) this.second;
                ErrorLogger logger = (ErrorLogger) this.third;
                JobParameters jobParameters = (JobParameters) this.first;
                // Logs first, then tells the job service that the job from first is finished.
                logger.debug.log("AppMeasurementJobService processed last upload request.");
                ((JobService) jobHandler.service).finish(jobParameters);
                return;
            case 21:
                CrashReporter crashReporter = (CrashReporter) this.first;
                CrashReport crashReport = (CrashReport) this.second;
                crashReporter.report(crashReport, (Promise) this.third);
                ((AtomicInteger) crashReporter.counter.value).set(0);
                // Base delay is one minute divided by rate; for example, rate 2 gives 30000 ms,
                // and with multiplier 2 and an exponent of 3 the delay is 8 × 30000 = 240000 ms,
                // logged as "240.00 s".
                double d = 60000.0d / crashReporter.rate;
                double jitter = crashReporter.getJitter();
                // The delay is capped at 3600000 ms, one hour, however large the power grows.
                double min = Math.min(3600000.0d, Math.pow(crashReporter.multiplier, jitter) * d);
                String str7 = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d)) + " s for report: " + crashReport.name;
                // The message is built but written only when debug logging is enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", str7, null);
                }
                try {
                    // Sleeps on the running thread itself, so the next task on that thread waits
                    // for the full delay; an interrupt ends the sleep early and is not rethrown.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException unused4) {
                    return;
                }
            case 22:
                ((ResultCallback) this.second).success(this.third);
                return;
            case 23:
                ((MethodChannel) ((NavigationHost) this.first).channel).invokeMethod((String) this.second, (HashMap) this.third, null);
                return;
            default:
                // Eviction happens under the shared CacheManager lock, but the callback below is
                // invoked after the lock is released.
                synchronized (CacheManager.LOCK) {
                    CacheManager.evict((CacheManager) this.first, (CacheEntry) this.second);
                }
                ((ResultCallback) this.third).success(null);
                return;
        }
    }

    /**
     * Shorthand for the crash report task, mode 21, with the reporter, report and promise in
     * first, second and third.
     */
    public DispatchRunnable(CrashReporter crashReporter, CrashReport crashReport, Promise promise) {
        this(crashReporter, crashReport, promise, 21);
    }

    public DispatchRunnable(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The arguments are stored in a rotated order (second, third, first), and the last is ignored.
     * Swapping this constructor with the four-argument one silently reassigns every field.
     */
    public DispatchRunnable(Object second, Object third, Object first, int mode, int ignored) {
        this.mode = mode;
        this.second = second;
        this.third = third;
        this.first = first;
    }
}
