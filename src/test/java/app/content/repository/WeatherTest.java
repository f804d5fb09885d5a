package app.content.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import androidx.lifecycle.LiveData;
import app.book.parse.WeatherInfo;
import app.cache.store2.CacheStore;
import app.cache.store2.KvEntity;
import app.common.text.codec.strings.StringDecoder;
import app.geo.model.GeoAddress;
import app.geo.parse.AppEntry;
import app.lifecycle.rx.ValueHolder;
import app.log.LogManager;
import com.y.nativecodec.NativeStringDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import serverstub.NetworkServer;

/**
 * After the start (nothing in the tree shows the weather): the weather view model
 * locates the device, has the geo server name its area and gets the weather of the place from the
 * weather server, keeping it in kvlite; the geo lookup by area code.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /**
     * The run-time settings of the weather and geo servers' base URL, and the device's location, in
     * the app's contexts (the process keeps the first start's; this start's is the current one).
     */
    @Before
    public void setUp() throws Exception {
        String base = NetworkServer.start();
        for (Context context : new Context[]{app.context.AppContextKt.getAppContext(), RuntimeEnvironment.getApplication()}) {
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putString(StringDecoder.decodeString(new byte[]{}, 192), base)
                    .putString(NativeStringDecoder.decodeString(new byte[]{}, 162), base)
                    .commit();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.2);
            here.setLongitude(121.5);
            shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(here);
        }
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250 && value.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return value.get();
    }

    private static <T> T awaitNew(LiveData<T> data, T old) throws InterruptedException {
        return await(() -> data.getValue() == old ? null : data.getValue());
    }

    @Test
    public void weatherOfTheDevicesPlace() throws Exception {
        LogManager.getInstance().setEnabled(true);
        LiveData<WeatherInfo> shown = PageViewModel.INSTANCE.getActionLiveData();
        PageViewModel.INSTANCE.reloadPage();
        WeatherInfo weather = awaitNew(shown, null);
        // The server's answer for latitude 31.2: 30 - 31.2 / 3 degrees.
        assertEquals("20", weather.getTemperature().toString());
        assertEquals(1, NetworkServer.requests("GetGeoAddressbyLocation/v1"));
        // Kept in kvlite under the area code the geo server gave (grid cell 121, 31).
        String key = NativeStringDecoder.decodeString(new byte[]{}, 61) + "301121";
        KvEntity row = await(() -> CacheStore.INSTANCE.getRxCache().getEntryAsync(key).blockingGet());
        assertTrue(row.getText(), row.getText().contains("\"temperature\":20"));
        // With the app's log on, the HTTP client's lines name the geo request, not its answer's body.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("formatted_address")));

        // Asked again within two hours, the weather comes from kvlite.
        int asked = NetworkServer.requests("cy/realtime/v2");
        PageViewModel.INSTANCE.reloadPage();
        assertEquals("20", awaitNew(shown, weather).getTemperature().toString());
        assertEquals(asked, NetworkServer.requests("cy/realtime/v2"));
    }

    @Test
    public void wrongStatusGivesTheErrorState() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        ContentRepository.INSTANCE.fetchItem("0", "95", "north").subscribe(item -> { }, errors::add);
        ValueHolder<?> state = await(() -> errors.isEmpty() ? null : ContentRepository.INSTANCE.getItemsLiveData().getValue());
        assertTrue(state.isNamed());
        assertEquals(1, errors.size());
    }

    @Test
    public void geoLookupByAreaCode() throws Exception {
        List<ValueHolder<GeoAddress>> found = new ArrayList<>();
        AppEntry.INSTANCE.fetchRemoteByCode("301121").subscribe(found::add);
        GeoAddress place = await(() -> found.isEmpty() ? null : found.get(0).getValue());
        assertEquals("301121", place.getAdCode());
        assertEquals("121.5,31.5", place.getLocation());

        int asked = NetworkServer.requests("GetGeoAddressbyName/v2");
        ValueHolder<GeoAddress> none = AppEntry.INSTANCE.fetchRemoteByCode("").blockingFirst();
        assertTrue(none.isAbsent());
        assertEquals(asked, NetworkServer.requests("GetGeoAddressbyName/v2"));
    }
}
