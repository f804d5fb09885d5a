/*
 * Service that accepts no binding; clients can start it only.
 */
package com.ads.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BackupService extends Service {

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

}
