package ads.mediation.logging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;

import com.y.nativecodec.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import app.http.client.logging.LogUtil;
import com.y.b.PlatformValues;

/**
 * 图片处理工具类
 */
public final class BitmapUtils {
    private static Bitmap cachedBitmap;

    private BitmapUtils() {}

    /**
     * 压缩图片到32KB以内
     * @param bitmap 原始Bitmap
     * @return 压缩后的Bitmap
     */
    public static Bitmap compressToSizeLimit(Bitmap bitmap) {

        ByteArrayOutputStream compressedStream = new ByteArrayOutputStream();

        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{},219), StringDecoder.decodeString(new byte[]{},4));

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        compressedStream.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, compressedStream);

        Bitmap resultBitmap = bitmap;
        float scaleRatio = (float) Math.sqrt(32 * 1024.0 / compressedStream.toByteArray().length);

        while (compressedStream.toByteArray().length > 32768 && scaleRatio > 0) {
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale(scaleRatio, scaleRatio);

            resultBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    originalWidth, originalHeight, scaleMatrix, true);

            // 格式化输出
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decodeString(new byte[]{},254)).append(scaleRatio);

            TextBuilder.decodeAndAppend(new byte[]{},210,sb,originalWidth);

            TextBuilder.decodeAndAppend(new byte[]{},110,sb,originalHeight);

            sb.append(StringDecoder.decodeString(new byte[]{},248));

            String info = sb.append(compressedStream.toByteArray().length).toString();
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{},86), info);

            compressedStream.reset();
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, compressedStream);

            if (scaleRatio > 0.1f) {
                scaleRatio -= 0.1f;
            } else {
                scaleRatio *= 0.5f;
            }
        }

        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{},200), NativeStringDecoder.decodeString(new byte[]{},179));

        return resultBitmap;
    }

    /**
     * 从文件路径解码Bitmap
     */
    public static Bitmap decodeFile(String path) {
        if (path == null) return null;

        Bitmap result = null;
        FileInputStream input = null;

        try {
            input = new FileInputStream(path);
            result = BitmapFactory.decodeStream(input);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try { input.close(); } catch (IOException ignored) {}
            }
        }

        return result;
    }

    /**
     * 按指定尺寸缩放Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap source, int targetWidth, int targetHeight) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        Matrix matrix = new Matrix();
        float scaleX = (float) targetWidth / sourceWidth;
        float scaleY = (float) targetHeight / sourceHeight;
        matrix.postScale(scaleX, scaleY);

        Bitmap scaled = Bitmap.createBitmap(source, 0, 0,
                sourceWidth, sourceHeight, matrix, true);

        scaled.getWidth();
        scaled.getHeight();

        return scaled;
    }

    /**
     * 从资源中解码Bitmap
     */
    public static Bitmap decodeResource(Resources res, int resId) {
        InputStream inputStream = null;
        TypedValue typedValue = new TypedValue();
        Bitmap result = null;

        try {
            inputStream = res.openRawResource(resId, typedValue);
            result = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            // 忽略异常，返回当前结果
        } finally {
            if (inputStream != null) {
                try { inputStream.close(); } catch (IOException ignored) {}
            }
        }
        return result;
    }

    /**
     * 下载图片到文件
     */
    public static String downloadToFile(final String url, String filePath) {
        CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final File file = new File(filePath);
        final boolean[] downloaded = new boolean[1];

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream in = null;
                FileOutputStream out = null;

                try {
                    out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    URL imageUrl = new URL(url);
                    conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.setReadTimeout(10000);
                    conn.setConnectTimeout(10000);
                    conn.setRequestMethod(PlatformValues.httpMethod(NativeStringDecoder.decodeString(new byte[]{},46)));

                    if (conn.getResponseCode() == 200) {
                        in = conn.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                        downloaded[0] = true;
                    }
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) conn.disconnect();
                    if (in != null) {
                        try { in.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                    if (out != null) {
                        try { out.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                }
            }
        });

        executor.shutdown();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return downloaded[0] ? file.getAbsolutePath() : null;
    }

    /**
     * 缓存Bitmap到内存
     */
    public static Bitmap cacheBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
        return bitmap;
    }

    /**
     * 下载网络图片
     */
    public static Bitmap downloadBitmap(final String url) {
        CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Bitmap[] result = new Bitmap[1];
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream in = null;
                try {
                    URL imageUrl = new URL(url);
                    conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.setReadTimeout(10000);
                    conn.setConnectTimeout(10000);
                    conn.setRequestMethod(PlatformValues.httpMethod(NativeStringDecoder.decodeString(new byte[]{},251)));

                    if (conn.getResponseCode() == 200) {
                        in = conn.getInputStream();
                        result[0] = cacheBitmap(BitmapFactory.decodeStream(in));
                    }
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) conn.disconnect();
                    if (in != null) {
                        try { in.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                }
            }
        });

        executor.shutdown();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean shouldRecycle) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        if (shouldRecycle) {
            bitmap.recycle();
        }
        byte[] result = byteStream.toByteArray();
        try {
            byteStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
