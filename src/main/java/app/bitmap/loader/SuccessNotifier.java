/*
 * DiskLoadTask posts this to the main-thread handler; it hands the decoded bitmap and key to the
 * task's listener, printing rather than propagating anything the listener throws.
 */
package app.bitmap.loader;

import android.graphics.Bitmap;

public class SuccessNotifier implements Runnable
{
	public final Bitmap bitmap;
	public final DiskLoadTask task;

	public SuccessNotifier(DiskLoadTask task, Bitmap bitmap)
	{
		this.task = task;
		this.bitmap = bitmap;
	}

	@Override
	public void run()
	{
		try
		{
			this.task.listener.onLoadSuccess(task.key, bitmap);
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}
}
