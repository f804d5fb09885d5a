package app.battery.charge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import app.battery.ui.AdError2;
import app.common.text.codec.strings.StringDecoder;
import app.detail.nav.Playlist;
import app.dialog2.PageRegistry;
import app.dialog2.RepeatingValueAnimator;
import app.download.core.DocumentsHost;
import app.gallery.mediastore.MediaHost;
import app.ui.binding4.BaseDetailBinding;
import com.ads.manager.BatteryLaunchActivity;
import com.android.rich.mean.battery.R;
import com.calvetec.db.JunkDatabase;
import com.y.nativecodec.StringDecryptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The junk clean card (flow page 10) runs its scan step, then the clean page, which lists what
 * the junk rules find on the device (read through the documents tree the app was granted) as groups
 * with the app's name and total; its countdown cleans them off the disk, then the size counts down
 * and the result page follows. With nothing found the page shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepeatingValueAnimator.class)
public class JunkCleanTest {
    private static final String PKG = "com.example.junk";
    private static final String RULE = "/Android/data/" + PKG + "/cache";

    private Application app;
    private File cache;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The documents tree over external storage, with the ids the junk scanner looks for.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        cache = new File(data, PKG + "/cache");
        assertTrue(cache.mkdirs());
        DocumentsHost.install(data);
        DocumentsHost.name(new File(data, PKG), StringDecoder.decodeString(new byte[]{}, 124) + "/" + PKG);
        DocumentsHost.name(cache, StringDecoder.decodeString(new byte[]{}, 0) + RULE);
        MediaHost.install();
        shadowOf(app).grantPermissions(StringDecryptor.decrypt(new byte[]{}, 55));
    }

    /** A junk rule row: the app's folder (stored as Base64: the cipher's hidden transformation names no algorithm). */
    private static void addRule() {
        ContentValues row = new ContentValues();
        row.put("pkg_name", PKG);
        row.put("app_name", "Junk App");
        row.put("junk_type", 1);
        row.put("file_type", 1);
        row.put("desc", "cache");
        row.put("file_path", Base64.encodeToString(RULE.getBytes(), Base64.NO_WRAP));
        row.putNull("root_path");
        row.put("strategy", 1);
        JunkDatabase.getInstance().getOpenHelper().getWritableDatabase().insert("CleanDB", SQLiteDatabase.CONFLICT_NONE, row);
    }

    private static File write(File dir, String name, int size) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting: " + what);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Opens flow page 10 as a card does, from an activity, and starts its host; [shown] gets the pages shown. */
    private BatteryLaunchActivity openCleanPage(List<Class<?>> shown) {
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(PageRegistry.getConfig().openPage(opener, 10));
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(BatteryLaunchActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BatteryLaunchActivity> host = Robolectric.buildActivity(BatteryLaunchActivity.class, intent).create();
        host.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        shown.add(f.getClass());
                    }
                }, false);
        return host.start().resume().visible().get();
    }

    private static ChargeFragment cleanPage(BatteryLaunchActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChargeFragment) return (ChargeFragment) f;
        }
        return null;
    }

    @Test
    public void junkFolderShowsAsAGroupThenTheCleanDeletesIt() throws Exception {
        addRule();
        File a = write(cache, "a.tmp", 1000);
        File b = write(cache, "b.log", 2000);
        // An installer the media store lists that is no package: the scan skips it.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        MediaHost.addFile(write(download, "broken.apk", 100));

        List<Class<?>> shown = new ArrayList<>();
        BatteryLaunchActivity activity = openCleanPage(shown);
        BatteryUsageViewModel scan = new ViewModelProvider(activity, new ViewModelFactory()).get(BatteryUsageViewModel.class);
        waitFor("the clean page lists what the scan found", () -> cleanPage(activity) != null && !scan.getGroupList().isEmpty());
        assertEquals(ScanProgressFragment.class, shown.get(0));

        List<Playlist> groups = scan.getGroupList();
        assertEquals(1, groups.size());
        Playlist group = groups.get(0);
        assertEquals(3000L, group.getCreatedAt());
        assertEquals(1, group.getChildren().size());
        assertEquals("Junk App", group.getChildren().get(0).getMode().getTitle());
        assertEquals(3000L, group.getChildren().get(0).getMode().getTimestamp());
        BaseDetailBinding page = cleanPage(activity).getBinding();
        assertTrue(page.actionButton.isEnabled());

        // The countdown ends and cleans the group: its files are gone, the size counts down, the result follows.
        waitFor("the result page", () -> shown.contains(AdError2.class));
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(shown.indexOf(ChargeFragment.class) < shown.indexOf(SizeAnimationFragment.class));
        assertTrue(shown.indexOf(SizeAnimationFragment.class) < shown.indexOf(AdError2.class));

        // A second scan in the same screen counts from nothing: the cleaned folder adds no size.
        scan.startScan();
        assertEquals(0L, scan.getElapsedTotal());
    }

    @Test
    public void nothingFoundShowsTheEmptyState() throws Exception {
        List<Class<?>> shown = new ArrayList<>();
        BatteryLaunchActivity activity = openCleanPage(shown);
        ChargeFragment[] page = new ChargeFragment[1];
        waitFor("the clean page", () -> (page[0] = cleanPage(activity)) != null);
        // No rule finds anything: the page goes on at once, with its empty state and the button off.
        waitFor("the next step", () -> shown.contains(SizeAnimationFragment.class));
        assertTrue(new ViewModelProvider(activity, new ViewModelFactory()).get(BatteryUsageViewModel.class).getGroupList().isEmpty());
        assertEquals(app.getString(R.string.z8t), page[0].getPageViewModel().pageInfo().getText().toString());
        assertFalse(page[0].getBinding().actionButton.isEnabled());
    }
}
