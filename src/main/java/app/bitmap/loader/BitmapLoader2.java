/*
 * Fetches images with one shared OkHttpClient, shrinks large ones, writes the bytes to an
 * app-private directory under the MD5 of the URL, and keeps a URL-to-path map in an LruCache of
 * 500 entries. loadBitmap picks one of three routes. A mapped URL is decoded from disk by
 * DiskLoadTask. A URL already downloading only adds its callback to pendingCallbacks. Any other
 * URL registers a callback set and enqueues a request. The download callback samples the image,
 * may recompress it, and saves it; notifySuccess or notifyFailure then posts to the main thread,
 * serves every waiting callback and removes the pending entry.
 */
package app.bitmap.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.y.nativecodec.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.singleton.Singleton;
import app.task.TaskExecutor;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import app.http.client.logging.LogUtil;
import ads.mediation.logging.MainThread2;
import ads.mediation.logging.Md5Util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Downloads bitmaps over HTTP, caches them on disk and keeps their file paths in memory.
// Large images are downsampled and recompressed (JPEG from quality 90, or PNG) to stay near 80K before caching.
public class BitmapLoader2 extends Singleton {

	public OkHttpClient client = new OkHttpClient();

	/**
	 * Maps each URL to the absolute path of its saved file; an entry means the file was written,
	 * not that it still exists, and eviction past 500 entries drops only the mapping.
	 */
	private LruCache<String, String> memCache;

	/**
	 * Callbacks waiting on an in-flight download, keyed by URL; a key is present from just before
	 * the request is enqueued until a notify runnable removes it on the main thread, and its
	 * presence is what joins later callers to the same download.
	 */
	private ConcurrentHashMap<String, Set<LoadCallback>> pendingCallbacks;

	@Deprecated
	public BitmapLoader2()
	{
		this.memCache = new LruCache<String, String>(500);
		this.pendingCallbacks = new ConcurrentHashMap<String, Set<LoadCallback>>();
	}

	/**
	 * Creates the directory on first use; if it already exists while the path map is still empty,
	 * every file in it is deleted, so only files written through this instance are ever looked up.
	 */
	private void prepareDiskDir(File cacheDir)
	{
		if (!cacheDir.exists())
		{
			cacheDir.mkdirs();
		}
		else
		{
			if (memCache.size() == 0)
			{
				File[] subFiles = cacheDir.listFiles();
				if (subFiles != null && subFiles.length > 0)
				{
					for (File subFile : subFiles)
					{
						subFile.delete();
					}
				}
			}
		}
	}

	/**
	 * Examples: a raw factor of 3 doubles from 1 to 4, 10 goes to 16 and 17 goes to 24 by the
	 * multiple-of-8 rule, and a raw factor of 0 or 1 stays 1.
	 */
	public static int computeSampleSizePow2(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels)
	{
		int initialSize = calculateSampleSize(options, minSideLength, maxNumOfPixels);

		int computeSize = 1;

		// round up to a power of 2, or to a multiple of 8 above 8.
		if (initialSize <= 8)
		{
			while (computeSize < initialSize)
			{
				computeSize <<= 1;
			}
		}
		else
		{
			computeSize = 8 * ((initialSize + 7) / 8);
		}
		return computeSize;
	}

	// set up the result sample size.
	private static int calculateSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels)
	{
		int initialSize;
		double width = options.outWidth;
		double height = options.outHeight;

		// lowerBound is the smallest factor that brings width times height under maxNumOfPixels: a
		// 2048x1536 image against 64*1024 pixels gives ceil(sqrt(48)) = 7, which
		// computeSampleSizePow2 raises to 8; -1 disables the limit and yields 1.
		double lowerBound = (maxNumOfPixels == -1) ? 1 : Math.ceil(Math.sqrt(width * height / maxNumOfPixels));
		// upperBound is the largest factor that keeps both sides at least minSideLength, or 128
		// when that limit is -1.
		double upperBound = (minSideLength == -1) ? 128 : Math.min(Math.floor(width / minSideLength), Math.floor(height / minSideLength));

		// Callers here pass minSideLength -1, so upperBound is 128 and the result is lowerBound
		// either way: through this branch when it exceeds 128, through the minSideLength branch
		// otherwise.
		if ((int) upperBound < (int) lowerBound)
		{
			// return the larger one when there is no overlapping zone.
			initialSize = (int) lowerBound;
		}
		else if ((maxNumOfPixels == -1) && (minSideLength == -1))
		{
			initialSize = 1;
		}
		else if (minSideLength == -1)
		{
			initialSize = (int) lowerBound;
		}
		else
		{
			initialSize = (int) upperBound;
		}
		return initialSize;
	}

	private void removePending(String key)
	{
		this.pendingCallbacks.remove(key);
	}

	/**
	 * Encodes the bitmap into a buffer aimed at 81920 bytes, then saves the buffer under key
	 * through saveToDisk, which also records the path; returns the bitmap whose bytes were saved,
	 * which after PNG downsampling is a new, smaller one.
	 */
	private Bitmap compressBitmap(Context context, int compressRate, String key, Bitmap bitmap2)
	{
		Bitmap outputBitmap = bitmap2;
		try
		{

			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			// Bitmaps with alpha stay PNG; PNG ignores the quality value, so shrinking one means
			// decoding fewer pixels instead of lowering quality.
			if (bitmap2.hasAlpha())
			{
				LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 74), StringDecoder.decodeString(new byte[]{}, 223));
				bitmap2.compress(Bitmap.CompressFormat.PNG, compressRate, baos);
				// Over 81920 bytes the PNG is decoded again at a sample sized for about 64*1024
				// pixels and in RGB_565, which has no alpha channel, then encoded once more with
				// no further size check.
				if (baos.toByteArray().length > 81920)
				{
					String tn = NativeStringDecoder.decodeString(new byte[]{}, 92);
					LogUtil.logInfo(tn, StringDecoder.decodeString(new byte[]{}, 200) + formatBytes(baos.toByteArray().length));

					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
					options.inSampleSize = computeSampleSizePow2(options, -1, 64 * 1024);

					options.inJustDecodeBounds = false;
					options.inPreferredConfig = Bitmap.Config.RGB_565;

					bitmap2 = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
					// Clearing the buffer makes sure only the smaller encoding is saved.
					baos.reset();

					bitmap2.compress(Bitmap.CompressFormat.PNG, compressRate, baos);
				}

			}
			else
			{
				LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 231), StringDecoder.decodeString(new byte[]{}, 108));

				// && binds tighter than ||, so the first pass runs on the empty buffer only
				// because the rate is 90, and later passes run while the output stays above 81920
				// bytes and the rate is above 5. Qualities tried are 90, 85 and on down to 10 at
				// the lowest, each pass replacing the buffer.
				while (baos.toByteArray().length > 81920 && compressRate > 5 || compressRate == 90)
				{
					baos.reset();
					bitmap2.compress(Bitmap.CompressFormat.JPEG, compressRate, baos);
					compressRate -= 5;
				}

			}

			// Whichever branch ran, this is where the path map entry for key is created.
			saveToDisk(context, key, baos.toByteArray());

			baos.close();

			outputBitmap = bitmap2;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return outputBitmap;
	}

	/**
	 * Picks a unit by threshold and divides before formatting: 1536 bytes is under 1048576, so it
	 * is divided by 1024 to 1.5 before its suffix is added; zero returns a fixed string without
	 * formatting.
	 */
	private static String formatBytes(long bytes)
	{
		DecimalFormat df = new DecimalFormat(NativeStringDecoder.decodeString(new byte[]{}, 95));
		String r = NativeStringDecoder.decodeString(new byte[]{}, 178);
		if (bytes == 0L)
		{
			return r;
		}
		if (bytes < 1024L)
		{
			return df.format((double) bytes) + NativeStringDecoder.decodeString(new byte[]{}, 14);
		}
		if (bytes < 1048576L)
		{
			return (df.format(((double) bytes) / 1024.0) + StringDecoder.decodeString(new byte[]{}, 66));
		}
		if (bytes < 1073741824L)
		{
			return df.format(((double) bytes) / 1048576.0) + StringDecoder.decodeString(new byte[]{}, 97);
		}
		return TextBuilder.decodeValue(new byte[]{}, 101, new StringBuilder().append(df.format(((double) bytes) / 1.073741824E9)));
	}

	/**
	 * True only when the path map has an entry for url; whether the file is still there is checked
	 * later by DiskLoadTask.
	 */
	private boolean isInMemory(String url)
	{
		return this.memCache.get(url) != null;
	}

	/**
	 * Returns at once when nothing waits on url. Otherwise it posts to the main-thread handler,
	 * where each waiting callback gets onLoadFail, the set is cleared and the pending entry is
	 * dropped, so a second notification for the same download finds nothing.
	 */
	private void notifyFailure(final String url, final String exMsg)
	{
		if (!this.pendingCallbacks.containsKey(url)) return;
		MainThread2.getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				Set<LoadCallback> callbacks = BitmapLoader2.this.pendingCallbacks.get(url);
				if (callbacks != null && callbacks.size() > 0)
				{
					for (LoadCallback lc : callbacks)
					{
						lc.onLoadFail(url, exMsg);
					}
					callbacks.clear();
				}

				// AT LAST WE NEED REMOVE THE PENDING RECORD
				BitmapLoader2.this.removePending(url);
			}
		});
	}

	public static BitmapLoader2 getDefault()
	{
		BitmapLoader2 instance = (BitmapLoader2) Singleton.getInstance(BitmapLoader2.class);
		return instance;
	}

	/**
	 * Returns at once on every route; results arrive only through loadCallback.
	 */
	public void loadBitmap(Context context, String url, LoadCallback loadCallback)
	{
		if (isInMemory(url))
		{
			LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 222), TextBuilder.decodeAppend(new byte[]{}, 196, new StringBuilder(), url));
			// A mapped URL skips the network entirely, even if a download for it is also pending.
			loadFromDisk(url, loadCallback);
		}
		else if (this.pendingCallbacks.containsKey(url))
		{
			LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 168), TextBuilder.decodeConcat(new byte[]{}, 92, new StringBuilder(), url));
			// The new callback joins the set that notifySuccess or notifyFailure will drain for
			// the download already running.
			Set<LoadCallback> callbacks = this.pendingCallbacks.get(url);
			if (callbacks == null)
			{
				callbacks = new HashSet<LoadCallback>();
			}
			callbacks.add(loadCallback);
		}
		else
		{
			try
			{
				Request request = new Request.Builder().get().url(url).build();

				final String key = NativeStringDecoder.decodeString(new byte[]{}, 244);
				LogUtil.logInfo(key, NativeStringDecoder.decodeString(new byte[]{}, 114) + url);
				Set<LoadCallback> callbacks = new HashSet<LoadCallback>();
				callbacks.add(loadCallback);
				// The entry is registered before enqueue, so a call for url that arrives while the
				// request runs joins this set instead of starting a second download.
				this.pendingCallbacks.put(url, callbacks);

				// OkHttp runs these callbacks on its own background threads, so the decoding and
				// disk writing below stay off the caller's thread.
				this.client.newCall(request).enqueue(new Callback()
				{

					@Override
					public void onFailure(Call call, IOException e)
					{
						BitmapLoader2.this.notifyFailure(url, NativeStringDecoder.decodeString(new byte[]{}, 219) + e.getMessage());
					}

					@Override
					public void onResponse(Call call, Response response)
					{
						try
						{
							byte[] data = response.body().bytes();
							BitmapFactory.Options options = new BitmapFactory.Options();
							// This first decode only fills the dimensions into options and returns
							// no pixels.
							options.inJustDecodeBounds = true;
							Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);

							// how many 80K blocks the (sampled) data exceeds one block by
							int oversize = (data.length / 81920) - 1;

							// The sample factor aims at about 256*1024 pixels: a 2048x1536 image
							// gives ceil(sqrt(12)) = 4, so it decodes at 512x384.
							options.inSampleSize = computeSampleSizePow2(options, -1, 256 * 1024);

							if (options.inSampleSize > 1)
							{
								// With sampling, the byte count is divided by the square of the
								// factor: 300000 bytes at factor 4 gives 18750 / 81920 - 1 = -1.
								// This value only feeds the log line below, since the branch that
								// follows needs a factor under 2.
								oversize = (data.length / options.inSampleSize / options.inSampleSize) / 81920 - 1;
							}

							LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 177), StringDecoder.decodeString(new byte[]{}, 211) + BitmapLoader2.formatSize(data.length));

							if (oversize > 1)
							{
								LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 120), StringDecoder.decodeString(new byte[]{}, 80) + options.inSampleSize);
							}

							options.inJustDecodeBounds = false;
							// Only an image that needs no sampling and whose body is under 81920
							// bytes, so that oversize is -1, is saved byte for byte; a 50000-byte
							// small image takes this route and a 300000-byte one does not.
							if (options.inSampleSize < 2 && oversize < 0)
							{
								LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 29), NativeStringDecoder.decodeString(new byte[]{}, 205));
								// save to disk before decoding.
								BitmapLoader2.this.saveToDisk(context, url, data);
								// Reading the saved file back serves only to log when it cannot be
								// decoded; the bitmap handed on is decoded from the in-memory
								// bytes.
								Bitmap bitmap2 = BitmapFactory.decodeFile(BitmapLoader2.this.memCache.get(url));
								if (bitmap2 == null) LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 2), NativeStringDecoder.decodeString(new byte[]{}, 166));

								bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, new BitmapFactory.Options());
								if (bitmap != null) BitmapLoader2.this.notifySuccess(url, bitmap);
								else BitmapLoader2.this.notifyFailure(url, NativeStringDecoder.decodeString(new byte[]{}, 226));
							}
							else
							{
								// Decodes at the chosen sample factor; compressBitmap saves a
								// recompressed encoding to disk, while this sampled bitmap is what
								// the callbacks receive copies of.
								bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
								if (bitmap != null)
								{
									int defaultCompressionRate = 90;
									LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 151), StringDecoder.decodeString(new byte[]{}, 29));
									BitmapLoader2.this.compressBitmap(context, defaultCompressionRate, url, bitmap);
									BitmapLoader2.this.notifySuccess(url, bitmap);
								}
								else
								{
									BitmapLoader2.this.notifyFailure(url, NativeStringDecoder.decodeString(new byte[]{}, 226));
								}
							}
						}
						catch (Throwable t)
						{
							// Any throwable, including a body that cannot be read or decoded,
							// becomes a failure for all waiting callbacks.
							t.printStackTrace();
							BitmapLoader2.this.notifyFailure(url, NativeStringDecoder.decodeString(new byte[]{}, 26) + t.getMessage());
						}
					}

				});
			}
			catch (Throwable t)
			{
				// Errors raised while building or enqueuing the request are routed through
				// notifyFailure.
				notifyFailure(url, NativeStringDecoder.decodeString(new byte[]{}, 188) + t.getMessage());
			}
		}
	}

	/**
	 * Posts to the main thread, where each waiting callback gets its own mutable RGB_565 copy; a
	 * copy that fails or throws turns into onLoadFail for that callback only.
	 */
	private void notifySuccess(final String url, final Bitmap bitmap)
	{
		if (!this.pendingCallbacks.containsKey(url)) return;
		MainThread2.getHandler().post(new Runnable()
		{

			@Override
			public void run()
			{
				Set<LoadCallback> callbacks = BitmapLoader2.this.pendingCallbacks.get(url);
				if (callbacks != null && callbacks.size() > 0)
				{
					for (LoadCallback lc : callbacks)
					{
						try
						{
							Bitmap cp = bitmap.copy(Bitmap.Config.RGB_565, true);
							if (cp != null)
							{
								lc.onLoadSuccess(url, cp);
							}
							else
							{
								lc.onLoadFail(url, NativeStringDecoder.decodeString(new byte[]{}, 48));
							}
						}
						catch (Exception e)
						{
							lc.onLoadFail(url, NativeStringDecoder.decodeString(new byte[]{}, 59));
						}
					}
					callbacks.clear();
					// Once every callback has had its copy, the shared decoded bitmap is recycled,
					// so a callback can use only the copy it was given.
					if (bitmap != null && !bitmap.isRecycled())
					{
						bitmap.recycle();
					}
				}

				// AT LAST WE NEED REMOVE THE PENDING RECORD
				BitmapLoader2.this.removePending(url);
			}

		});
	}

	/**
	 * Names the file by the MD5 of place, so each URL maps to one file and a repeat save
	 * overwrites it. The path enters the map only after the bytes are written and the stream
	 * closed; an IOException is logged and leaves no entry, so the next load downloads again.
	 */
	private void saveToDisk(Context context, String place, byte[] input)
	{
		// Mode 0 is Context.MODE_PRIVATE, giving an app-private directory.
		File diskCacheDir = context.getDir(NativeStringDecoder.decodeString(new byte[]{}, 95), 0);
		prepareDiskDir(diskCacheDir);
		try
		{
			File local = new File(diskCacheDir.getAbsolutePath(), Md5Util.md5(place));
			LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 88), NativeStringDecoder.decodeString(new byte[]{}, 166) + local.getAbsolutePath());
			FileOutputStream fos = new FileOutputStream(local);
			fos.write(input);
			LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 24), NativeStringDecoder.decodeString(new byte[]{}, 131) + formatBytes(local.length()));
			fos.flush();
			fos.close();//closing the stream of output
			this.memCache.put(place, local.getAbsolutePath());
		}
		catch (IOException ex)
		{
			String tn = NativeStringDecoder.decodeString(new byte[]{}, 52);
			LogUtil.logInfo(tn, StringDecoder.decodeString(new byte[]{}, 182) + ex.getMessage());
		}
	}

	/**
	 * Checks the map again because the entry can be evicted after isInMemory; if it is gone, the
	 * callback fails right away on the calling thread instead of being queued.
	 */
	private void loadFromDisk(String url, final LoadCallback loadCallback)
	{
		final String text = (url);
		if (this.memCache != null && this.memCache.get(text) != null)
		{
			TaskExecutor.getInstance().executeCached(new DiskLoadTask(this, text, loadCallback));
		}
		else
		{
			loadCallback.onLoadFail(text, StringDecoder.decodeString(new byte[]{}, 4));
		}
	}

	public void load(Context context, String url, LoadCallback loadCallback)
	{
		loadWithSize(context, url, 2, loadCallback);
	}

	public void loadWithSize(Context context, String url, int size, LoadCallback loadCallback)
	{
		loadBitmap(context, url, loadCallback);
	}

	/**
	 * Formats a byte count as a readable size.
	 */
	public static String formatSize(long bytes)
	{
		return formatBytes(bytes);
	}

	/**
	 * Lets DiskLoadTask read a loader's URL-to-path map.
	 */
	public static LruCache<String, String> getMemCache(BitmapLoader2 loader)
	{
		return loader.memCache;
	}

	/**
	 * Network results arrive on the main thread. A disk read reports success on the main thread
	 * and failure on the thread running DiskLoadTask, and loadFromDisk can fail synchronously on
	 * the caller's thread.
	 */
	public static interface LoadCallback
	{

		public abstract void onLoadFail(String url, String exMsg);

		public abstract void onLoadSuccess(String url, Bitmap bitmap);
	}
}
