// Stand-in for the measurement service as the services app runs it.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.dispatch.DispatchRunnable;
import measurement.BatchUploader;
import measurement.EventService;
import measurement.PackageInfo;
import measurement.UploadCallback;

public class zzjp implements BatchUploader {
    public final EventService a = new EventService();
    // Package name to the row ids recorded as uploaded, and to its app instance id.
    public final Map<String, List<Long>> uploaded = new HashMap<>();
    private final Map<String, String> ids = new HashMap<>();

    @Override
    public void uploadBatch(final PackageInfo info, final UploadCallback callback) {
        new DispatchRunnable(callback, this, info, 12).run();
    }

    @Override
    public String getAppInstanceId(final PackageInfo info) {
        return this.ids.computeIfAbsent(info.packageName, name -> UUID.randomUUID().toString());
    }

    public static void zzF(final zzjp service, final PackageInfo info, final UploadCallback callback) {
        service.uploaded.computeIfAbsent(info.packageName, name -> new ArrayList<>()).add(callback.rowId);
    }
}
