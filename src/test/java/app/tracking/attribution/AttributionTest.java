/*
 * Starts the app from its launcher intent after StartHost supplies its hidden values, with a fixed
 * Android id in secure settings. A first loadUser runs before either server address is set, so
 * isLoaded stays false. The config and attribution server addresses are then written into both
 * contexts' default preferences, and the start's config call is flushed. The test polls until the
 * user loads, then checks the query count and the user's status, channel and saved copy.
 */
package app.tracking.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import app.binding.generated.AppSdk;
import app.common.text.codec.strings.StringDecoder;
import app.tracking.attribution.api.model.UserInfo;
import com.android.rich.mean.battery.StartHost;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import serverstub.AttributionServer;
import serverstub.ConfigServer;

/**
 * Attribution: the config answer of the start (trackCounter set) starts the session's services,
 * whose attribution tracker queries the attribution server (stubs/serverstub/AttributionServer) that
 * the setting {@link UserRepository#KEY_SERVER} points at, and stores the attributed user.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    /**
     * Writes the same string to the default preferences file, named after the package, of both the
     * app context and the application, so the setting is found through either context.
     */
    private static void setting(Context application, String key, String value) {
        for (Context context : new Context[]{app.context.AppContextKt.getAppContext(), application}) {
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putString(key, value).commit();
        }
    }

    @Test
    public void attributionQueryIsAnsweredAndItsUserStored() throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        StartHost.answerHiddenValues(application);
        // A fixed Android id gives the device a known, non-empty value before the app starts.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // With no attribution server set, a query only logs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> UserRepository.INSTANCE.loadUser(done));
        assertFalse(UserRepository.INSTANCE.isLoaded());

        setting(application, StringDecoder.decodeString(new byte[]{}, 192), ConfigServer.start());
        setting(application, UserRepository.KEY_SERVER, AttributionServer.start());
        AppSdk.INSTANCE.flushInBackground();
        // Up to 250 rounds of 20 ms sleep and one looper idle, about five seconds, stopping as
        // soon as the user is loaded.
        for (int i = 0; i < 250 && !UserRepository.INSTANCE.isLoaded(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One more idle delivers any value still posted to getUserData.
        ShadowLooper.idleMainLooper();
        UserInfo user = UserRepository.INSTANCE.getUserData().getValue();
        // Exactly one query reached the server, so the earlier loadUser, made with no server set,
        // sent none.
        assertEquals(1, AttributionServer.queries());
        assertEquals(0, user.getStatus());
        assertEquals("ch1", user.getChannel());
        // The saved user is read from the repository's MMKV store under attribution_user; the
        // default is an empty string, so a missing entry fails the contains check.
        assertTrue(UserRepository.INSTANCE.getMmkv().decodeString("attribution_user", "").contains("ch1"));
    }
}
