/*
 * Queued by BitmapLoader2.loadFromDisk through TaskExecutor, it decodes the file that the loader's
 * URL-to-path map gives for key. It passes the bitmap to SuccessNotifier on the main-thread
 * handler, and it reports failures straight to the listener from the thread running doWork.
 */
package app.bitmap.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.y.nativecodec.NativeStringDecoder;

import java.io.File;

import app.task.Task;
import app.common.text.codec.strings.StringDecoder;

import app.http.client.logging.LogUtil;
import ads.mediation.logging.MainThread2;

// Decodes a cached bitmap file and reports it to the callback on the main thread.
public class DiskLoadTask extends Task
{
	public final String key;
	public final BitmapLoader2.LoadCallback listener;
	public final BitmapLoader2 loader;

	public DiskLoadTask(BitmapLoader2 loader, String key, BitmapLoader2.LoadCallback listener)
	{
		this.loader = loader;
		this.key = key;
		this.listener = listener;
	}

	@Override
	public void doWork()
	{
		// The path is read from the map on each use, since the task may run some time after
		// loadFromDisk checked it.
		File file = new File(BitmapLoader2.getMemCache(loader).get(key));
		if (file.exists())
		{
			try
			{
				LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 131), StringDecoder.decodeString(new byte[]{}, 214) + BitmapLoader2.getMemCache(loader).get(key));
				Bitmap bitmap = BitmapFactory.decodeFile(BitmapLoader2.getMemCache(loader).get(key));
				// When decodeFile returned null, getByteCount here throws, and the catch reports a
				// failure instead.
				LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 138), StringDecoder.decodeString(new byte[]{}, 63) + bitmap.getByteCount() + NativeStringDecoder.decodeString(new byte[]{}, 216) + BitmapLoader2.formatSize(bitmap.getByteCount()));
				MainThread2.getHandler().post(new SuccessNotifier(this, bitmap));
			}
			catch (Throwable t)
			{
				this.listener.onLoadFail(this.key, StringDecoder.decodeString(new byte[]{}, 57));
				t.printStackTrace();
			}
		}
		else
		{
			this.listener.onLoadFail(this.key, StringDecoder.decodeString(new byte[]{}, 22));
		}
	}
}
