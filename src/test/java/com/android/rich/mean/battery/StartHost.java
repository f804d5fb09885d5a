package com.android.rich.mean.battery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;
import app.tracking.attribution.UserRepository;
import serverstub.NetworkServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start (the README's start command): Robolectric creates the Application
 * named in the manifest, this launches the launcher activity, prints what the screen shows and saves
 * a screenshot as target/start.png. It walks no further.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Test
    public void start() throws Exception {
        // The ad networks' creative server stand-in (stubs/serverstub): the stand-in ads' images.
        serverstub.AdCreativeServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        answerHiddenValues(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The network jobs' servers (stubs/serverstub/NetworkServer) and the settings that point the
        // app at them: weather (AppSdk.getSetting), geo (AppSdk.getExtraSetting), speed downloads.
        // Config and attribution servers too (ConfigServer under the same setting, AttributionServer).
        String servers = NetworkServer.start();
        serverstub.ConfigServer.start();
        serverstub.AttributionServer.start();
        app.getSharedPreferences(app.getPackageName() + "_preferences", android.content.Context.MODE_PRIVATE).edit()
                .putString(UserRepository.KEY_SERVER, servers)
                .putString(StringDecoder.decodeString(new byte[]{}, 192), servers)
                .putString(NativeStringDecoder.decodeString(new byte[]{}, 162), servers)
                .putString(NativeStringDecoder.decode(new byte[]{}, 59), servers).apply();
        System.out.println("network servers: " + servers);
        View root = activity.getWindow().getDecorView();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("screen: " + activity.getClass().getName());
        print(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * The host's answers to the platform values that the code compares with a token (README,
     * "Hidden strings"): the external storage state is "mounted" and the font-scale setting holds
     * the device's scale, each under the token that the shared helpers ask for
     * (app.storage.util.FileUtils, app.model.callback.FontScaleHelper), and the battery broadcast
     * comes under the action the USB-charge receiver registers for (app.file.io.ConnectionReceiver),
     * charging (2) over USB (2). Tests call it too.
     */
    public static void answerHiddenValues(android.content.Context context) {
        context.sendStickyBroadcast(new Intent(StringDecoder.decode(new byte[]{}, 127))
                .putExtra(StringDecoder.decode(new byte[]{}, 123), 2)
                .putExtra(NativeStringDecoder.decodeString(new byte[]{}, 44), 2));
        ShadowEnvironment.setExternalStorageState(
                app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 175));
        Settings.System.putFloat(context.getContentResolver(),
                app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 87),
                context.getResources().getConfiguration().fontScale);
        // The usage-access check (app.model.callback.BatteryCleanupTask.hasUsageAccess) names its
        // app op by a token: the host knows that name as the usage-stats op.
        try {
            java.lang.reflect.Field ops = android.app.AppOpsManager.class.getDeclaredField("sOpStrToOp");
            ops.setAccessible(true);
            @SuppressWarnings("unchecked")
            java.util.Map<String, Integer> byName = (java.util.Map<String, Integer>) ops.get(null);
            byName.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 13),
                    android.app.AppOpsManager.strOpToOp(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
