/*
 * Puts an InfoFragment into ExpiringCache under a decoded key, then builds FragmentHostActivity
 * from a plain intent and expects the host to show that fragment. The adapter may appear only
 * after queued work, so the test polls up to 200 rounds of 10 ms of looper time plus 10 ms of
 * sleep. It then lays the list out at 1080 by 1920 so the rows exist as children.
 */
package app.asset.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.queue.ExpiringCache;
import app.config.AppConfig;
import com.garrilix.launch.FragmentHostActivity;
import com.y.nativecodec.NativeStringDecoder;
import com.y.nativecodec.StringDecryptor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Debug inspector: the info page, handed to the fragment host, lists its rows with their values. */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    @Test
    public void infoFragmentListsItsRows() throws InterruptedException {
        // The dp id set here is the value the first row must show.
        AppConfig.dpId = "dp-7";
        ExpiringCache.getInstance().put(NativeStringDecoder.decodeString(new byte[]{}, 142), new InfoFragment());
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)).setup().get();
        RecyclerView list = ((InfoFragment) host.getFragment()).getRecyclerView();
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertNotNull(list.getAdapter());
        // 22 rows are expected, so adding or removing a row changes this count.
        assertEquals(22, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // After layout, child 0 is the first row: text1 holds its decoded label and text2 its
        // value.
        View first = list.getChildAt(0);
        assertEquals(StringDecryptor.decodeString(new byte[]{}, 103),
                ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("dp-7", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
    }
}
