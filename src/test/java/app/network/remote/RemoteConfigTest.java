package app.network.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.lifecycle.LiveData;
import app.binding.generated.AppSdk;
import app.cache.store2.CacheStore;
import app.common.text.codec.strings.StringDecoder;
import app.config.ActionReport;
import app.config.AppConfig;
import app.net.response.ApiResponse;
import app.network.coroutine.SessionManager;
import com.android.rich.mean.battery.StartHost;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import o0OoO0oo.o0oooo.oooO0000.oo0OO000.livedata.StatusMonitor;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import serverstub.ConfigServer;
import serverstub.LoopbackServer;

/**
 * Remote config: the start's config call ({@code AppSdk.flushInBackground}) and the session
 * timer's status call reach the config server (stubs/serverstub/ConfigServer) that the setting of
 * {@code AppSdk.getSetting()} points at; answers are saved, and the saved copy stands in when the
 * server is down (the last test: it stops the server). The device id the calls carry stays the same.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RemoteConfigTest {

    /** Starts the app from its launcher, then points its config setting at the server. */
    private static void startWithServer(String base) throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        StartHost.answerHiddenValues(application);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Context context : new Context[]{app.context.AppContextKt.getAppContext(), application}) {
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putString(StringDecoder.decodeString(new byte[]{}, 192), base).commit();
        }
    }

    private static ApiResponse<?> awaitAnswer(LiveData<ApiResponse<?>> data, ApiResponse<?> old) throws Exception {
        for (int i = 0; i < 250 && (data.getValue() == old || !data.getValue().isSuccess()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return data.getValue();
    }

    private static boolean refreshStatus() throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> SessionManager.getInstance().refreshStatus(true, done));
    }

    @Test
    public void configCallOfTheStartIsAnsweredByTheServerAndSaved() throws Exception {
        startWithServer(ConfigServer.start());
        LiveData<ApiResponse<?>> answers = SessionManager.getInstance().getResponseLiveData();
        ApiResponse<?> before = answers.getValue();
        AppSdk.INSTANCE.flushInBackground();
        ApiResponse<?> answer = awaitAnswer(answers, before);
        assertTrue(String.valueOf(answer), answer.isSuccess());
        assertEquals(1, ConfigServer.requests("app"));
        // The server answers with the signed query it was asked with: it holds the app's channel.
        String params = ((AppConfig) answer.getData()).getParams();
        assertTrue(params, params.contains(AppSdk.INSTANCE.getChannel()));
        String saved = Executors.newSingleThreadExecutor()
                .submit(() -> CacheStore.INSTANCE.getString(RemoteApi.cachePrefix + "-app")).get();
        assertTrue(saved, saved.contains("trackCounter"));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, StatusMonitor.getStatusLiveData().getValue());
        // The device id the calls carry is made once and read back the same.
        String deviceId = AppSdk.INSTANCE.getDeviceId();
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, AppSdk.INSTANCE.getDeviceId());
    }

    @Test
    public void statusFallsBackToTheSavedCopyWhenTheServerIsDown() throws Exception {
        startWithServer(ConfigServer.start());
        assertTrue(refreshStatus());
        ShadowLooper.idleMainLooper();
        ActionReport fromServer = SessionManager.getInstance().getInfoLiveData().getValue();
        int asked = ConfigServer.requests("active");
        assertTrue(asked > 0);

        LoopbackServer.stop();
        assertTrue(refreshStatus());
        assertEquals(asked, ConfigServer.requests("active"));
        ShadowLooper.idleMainLooper();
        assertEquals(fromServer.getAtTime(), SessionManager.getInstance().getInfoLiveData().getValue().getAtTime());
        // No saved app config and no readable asset: the config call fails and the SDK is not ready.
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> SessionManager.getInstance().checkSession(true, done)));
    }
}
