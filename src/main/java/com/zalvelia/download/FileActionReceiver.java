/*
 * Handles a notification action broadcast for a downloaded file, inside a Runnable handed to
 * MainThread2.post2. It reads a package name and an open flag from the intent and asks
 * NotificationHelper for the file kept under that package name. When a file exists and the action
 * matches, it may open the file, then cancels the notification and the scheduled tasks tagged with
 * that package name.
 */
package com.zalvelia.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.y.nativecodec.NativeStringDecoder;

import java.io.File;

import app.download.work.TaskScheduler;
import app.notification.NotificationHelper;
import ads.mediation.logging.FileOpener;
import ads.mediation.logging.MainThread2;
import app.common.text.codec.strings.StringDecoder;

public class FileActionReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        MainThread2.post2(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                String package_name = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 134));
                // Defaults to -1 when absent; only 1 opens the file.
                int open_file = intent.getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 126), -1);
                File file = NotificationHelper.getInstance(context).getFile(package_name);
                // With no file for the package, or with any other action, nothing is done.
                if (file != null)
                {
                    if (action.equals(StringDecoder.decode(new byte[]{}, 123)))
                    {
                        // A missing notification id defaults to 0.
                        int notify_id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 239), 0);
                        if (open_file == 1)
                        {
                            FileOpener.openFile(context, file);
                        }
                        // Runs whether or not the file was opened.
                        NotificationHelper.getInstance(context).cancel(notify_id);
                        TaskScheduler.getInstance(context).cancelByTag(package_name);
                    }
                }
            }
        });

    }
}
