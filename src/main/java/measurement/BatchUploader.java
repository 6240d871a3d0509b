/*
 * Remote upload contract; both calls may throw RemoteException, which the tests' FailingService
 * uses to act as a dead service.
 */
package measurement;

import android.os.RemoteException;

public interface BatchUploader {
    void uploadBatch(PackageInfo info, UploadCallback callback) throws RemoteException;

    String getAppInstanceId(PackageInfo info) throws RemoteException;
}
