// Shared helper of the ad SDK stand-ins in stubs/ (GDT com.qq.e, Kuaishou com.kwad.sdk, Pangle
// com.bytedance.sdk.openadsdk, Baidu com.baidu.mobads, the content SDK com.bytedance.sdk.dp).
// Not part of any SDK: it posts the stand-ins' callbacks on the main looper and makes the plain
// placeholder creative (a solid colour with the slot id as its title). No network.
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

public final class AdStub {
    /** Colour of the placeholder creative. */
    public static final int COLOR = 0xFF3F7FBF;
    /** The eCPM every stand-in ad bids with (never -1, which callers read as a failed bid). */
    public static final int ECPM = 100;

    private static Handler main;
    /** The bidding notices the SDKs' ads were sent ("win:slot:price", "loss:slot:price"), oldest first. */
    private static final java.util.List<String> notices = new java.util.concurrent.CopyOnWriteArrayList<>();

    private AdStub() {
    }

    private static synchronized Handler main() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    /** Records a bidding notice sent to an ad (the real SDKs send it to their ad server). */
    public static void notice(String result, String slot, int price) {
        notices.add(result + ":" + slot + ":" + price);
    }

    public static java.util.List<String> notices() {
        return notices;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static void post(Runnable r) {
        main().post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        main().postDelayed(r, delayMillis);
    }

    public static void cancel(Runnable r) {
        main().removeCallbacks(r);
    }

    /** A solid placeholder image. */
    public static Bitmap bitmap(int width, int height) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        b.eraseColor(COLOR);
        return b;
    }

    /** Where the creative server stand-in (serverstub.AdCreativeServer) serves the image, when it runs. */
    private static volatile String imageBase;

    public static void setImageBase(String base) {
        imageBase = base;
    }

    /**
     * Address of a solid placeholder PNG: on the creative server stand-in when it runs, else a file
     * in the app's cache folder (written once).
     */
    public static synchronized String imageUrl(Context context) {
        if (imageBase != null) {
            return imageBase + "placeholder.png";
        }
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File f = new File(dir, "ad_stub_placeholder.png");
        if (!f.exists()) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap(320, 180).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception ignored) {
                // the address is still returned; a loader then reports its own failure
            }
        }
        return Uri.fromFile(f).toString();
    }

    /** The plain creative: a solid block with the title centred on it. */
    public static View creative(Context context, String title) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(COLOR);
        TextView text = new TextView(context);
        text.setText(title == null ? "" : title);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return frame;
    }

    /** A small close button for a creative; runs onClose when pressed. */
    public static View closeButton(Context context, final Runnable onClose) {
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose.run();
            }
        });
        return close;
    }

    /** Adds the creative and a close button to a container; clicks on the creative run onClick. */
    public static void fill(ViewGroup container, String title, final Runnable onClick, Runnable onClose) {
        View creative = creative(container.getContext(), title);
        creative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        container.addView(creative, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            container.addView(closeButton(container.getContext(), onClose),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** The plain creative as a view that runs onShown once, when it is first attached to a window. */
    public static FrameLayout view(Context context, String title, final Runnable onShown, Runnable onClick,
                                   Runnable onClose) {
        FrameLayout frame = new FrameLayout(context) {
            private boolean shown;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!shown && onShown != null) {
                    shown = true;
                    post(onShown);
                }
            }
        };
        fill(frame, title, onClick, onClose);
        return frame;
    }

    /**
     * Shows the creative full screen over the activity. Clicks run onClick; closing it (the close
     * button, back, or dismiss()) runs onClose once.
     */
    public static Dialog showFullScreen(Activity activity, String title, Runnable onClick, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        fill(root, title, onClick, new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            private boolean done;

            @Override
            public void onDismiss(DialogInterface d) {
                if (!done) {
                    done = true;
                    onClose.run();
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
