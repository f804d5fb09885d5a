/*
 * Each test clears the bin's repository and the shared selection and points ARouter's static
 * context at the current Application. It then fills the MediaHost fake media store, enqueues a
 * move presenter for each listed item on TaskQueue, and drives SelectionTabActivity and
 * ItemPagerActivity built from the Intents they start. waitFor polls a condition while idling the
 * main looper, since repository rows, files and started activities arrive after the triggering
 * call. MediaHost.deleted and MediaHost.inserted record the media-store calls that the tests
 * assert on.
 */
package com.torrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.battery.common.ViewModelFactory;
import app.cache.items.ItemRepository;
import app.cache.task.PresenterFactory;
import app.databinding.mapper2.AppListLoader;
import app.databinding.mapper2.BookDetailFragment;
import app.gallery.mediastore.MediaHost;
import app.recycle.model.RecycledItem;
import app.selection.command.SelectionManager;
import app.selection.command.TaskQueue;
import app.sync.model.SyncRecord;
import app.ui.battery.BatteryInfoSheet;
import app.ui.battery.VideoPlayerDialog;
import app.ui.battery.databinding.BatterySheetBinding;
import app.ui.feature.databinding.BindingImageItemHolder;
import com.zalreren.pager.ItemPagerActivity;
import feature.list.databinding.RecordBinding;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * The recycle bin, from the app's start: a photo the media store lists is moved into
 * the bin (copied to the bin folder, deleted through the media store, recorded in recycled_table);
 * the bin lists it in its photo tab and its grid opens the pager, whose save restores the photo and
 * whose sheet then deletes the bin's copy; a video opens the player; opening the bin purges what
 * stayed there more than seven days; a missing source moves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    private Application app;
    /**
     * The recycled-item repository the app's own code writes to; tests read its rows back with
     * getItemsNow.
     */
    private ItemRepository bin;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaHost.install();
        bin = ViewModelFactory.ViewModelFactoryProvider.itemRepository();
        // Rows are deleted one by one so that rows left by an earlier test don't break counts such
        // as the single expected row.
        for (RecycledItem item : bin.getItemsNow()) bin.delete(item);
        // Starting from an empty selection means a size of 2 in the selection test can only come
        // from its two taps.
        SelectionManager.Companion.getInstance().getSelected().setValue(new java.util.ArrayList<>());
        // ARouter keeps the Application it was first started with; each test has its own.
        try {
            // The field is static, so it is set with a null target. If the class or field can't be
            // found, setUp fails with an AssertionError instead of letting tests run against
            // another Application.
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Checks the condition first, so a condition that is already true returns without idling.
     * Otherwise it idles the main looper and sleeps 20 ms per round, and throws an AssertionError
     * naming what it waited for once 10 seconds have passed.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting: " + what);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Moves the media-store items of the app's photo (or video) list into the bin, as the move command does. */
    private List<SyncRecord> moveAll(boolean video) {
        AppListLoader loader = AppListLoader.getInstance();
        // The same decoded argument and the same 1 and Integer.MAX_VALUE arguments go to both
        // loader calls, and the last test reuses them for its direct query.
        String all = com.y.nativecodec.NativeStringDecoder.decode(new byte[]{}, 53);
        List<SyncRecord> items = video
                ? loader.loadItemsPagedAsync(app, all, 1, Integer.MAX_VALUE)
                : loader.queryItemsPaged(app, all, 1, Integer.MAX_VALUE);
        for (SyncRecord item : items) {
            // Each item gets its own presenter. Callers read the bin straight after this returns,
            // without waiting, so they expect each move to be done by then.
            TaskQueue.getInstance().enqueue(new PresenterFactory(item, app, null).createPresenter());
        }
        return items;
    }

    /**
     * Runs setup and one main-looper idle; it does not wait for the grids to fill.
     */
    private SelectionTabActivity openBin() {
        SelectionTabActivity activity = Robolectric.buildActivity(SelectionTabActivity.class,
                new Intent(app, SelectionTabActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the recycler of the BookDetailFragment whose argument under the decoded key equals
     * kind. Fragments without a view are skipped, and null comes back when no tab of that kind has
     * one, which the video case checks with assertNotNull.
     */
    private static RecyclerView grid(SelectionTabActivity activity, String kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookDetailFragment && f.getView() != null
                    && kind.equals(f.requireArguments().getString(com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 244)))) {
                return ((BookDetailFragment) f).binding.recyclerView;
            }
        }
        return null;
    }

    private ItemPagerActivity openPager(RecyclerView grid) throws InterruptedException {
        // Requires exactly one item: a grid with two items never meets this condition and times
        // out after 10 seconds.
        waitFor("the grid lists the item", () -> grid.getAdapter().getItemCount() == 1
                && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the first non-null read is kept
        // in a one-slot array, since the lambda can only capture effectively final locals.
        waitFor("the grid opens the pager", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ItemPagerActivity.class.getName(), started[0].getComponent().getClassName());
        ItemPagerActivity pager = Robolectric.buildActivity(ItemPagerActivity.class, started[0]).setup().get();
        // "1/1" shows the pager opened on its only item; contentEquals compares it with the
        // CharSequence from getText without converting it.
        waitFor("the pager shows its index", () -> "1/1".contentEquals(pager.binding.indexText.getText()));
        return pager;
    }

    @Test
    public void movedPhotoShowsInBinRestoresAndDeletesAndVideoPlays() throws Exception {
        File photo = MediaHost.addImage(11, "photo.jpg", 2048);
        List<SyncRecord> moved = moveAll(false);
        assertEquals(1, moved.size());

        List<RecycledItem> rows = bin.getItemsNow();
        assertEquals(1, rows.size());
        RecycledItem row = rows.get(0);
        assertEquals(RecycledItem.KIND_IMAGE, row.getMimeType());
        // The row's original path holds the bin copy's path, so the copy must be a file in a
        // folder named cache with the same 2048 bytes as the source.
        File copy = new File(row.getOriginalPath());
        assertTrue("no copy in the bin folder", copy.isFile());
        assertEquals(2048, copy.length());
        assertEquals("the copy is not in the app's cache folder", "cache", copy.getParentFile().getName());
        assertEquals(1, MediaHost.deleted.size());
        // The single media-store delete must target the moved item, whose URI ends in its id 11.
        assertEquals("11", MediaHost.deleted.get(0).getLastPathSegment());

        SelectionTabActivity activity = openBin();
        // The second tab is the one selected later for the video.
        assertEquals(2, activity.binding.tabLayout.getTabCount());
        ItemPagerActivity pager = openPager(grid(activity, RecycledItem.KIND_IMAGE));

        // Save puts the photo back: copied to the camera folder, inserted and scanned.
        pager.binding.saveButton.performClick();
        // The restore is expected in the public DCIM folder under the photo's original name.
        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photo.jpg");
        waitFor("the restore sheet shows", () -> pager.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BatteryInfoSheet && f.getView() != null));
        // The file is checked only once the sheet is showing, so the copy must be written by the
        // time the sheet appears.
        assertTrue("the photo was not put back", restored.isFile());
        assertEquals(1, MediaHost.inserted.size());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(restored.getPath()));

        // The sheet's delete removes the bin's copy and its row; the emptied pager closes.
        BatteryInfoSheet sheet = (BatteryInfoSheet) pager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BatteryInfoSheet).findFirst().get();
        BatterySheetBinding sheetBinding = DataBindingUtil.getBinding(sheet.requireView());
        sheetBinding.deleteButton.performClick();
        // Both the copy's file and its row must be gone; the condition is polled because both are
        // removed after the click.
        waitFor("the bin's copy and row are deleted", () -> !copy.exists() && bin.getItemsNow().isEmpty());
        waitFor("the emptied pager closes", pager::isFinishing);
        // The source file MediaHost created is still there: the sheet's delete removes only the
        // bin's copy.
        assertTrue(photo.isFile());

        // A video in the bin opens the player from its page.
        MediaHost.addVideo(12, "clip.mp4", 4096);
        moveAll(true);
        // The photo's row was deleted above, so the first row can only be the video's.
        assertEquals(RecycledItem.KIND_VIDEO, bin.getItemsNow().get(0).getMimeType());
        // Selecting tab 1 and idling lets the video fragment get its view before grid looks it up;
        // grid skips fragments without one.
        activity.binding.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView videos = grid(activity, RecycledItem.KIND_VIDEO);
        assertNotNull("no video tab", videos);
        ItemPagerActivity videoPager = openPager(videos);
        // The pager's first child is cast to RecyclerView, as ViewPager2 hosts its pages in an
        // inner RecyclerView, so page holders are looked up by adapter position.
        RecyclerView pages = (RecyclerView) videoPager.binding.viewPager.getChildAt(0);
        waitFor("the page is laid out", () -> pages.findViewHolderForAdapterPosition(0) != null);
        BindingImageItemHolder page = DataBindingUtil.getBinding(pages.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, page.actionButton.getVisibility());
        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        // The player must be a fragment of the pager activity itself, present after one idle.
        assertTrue("the video does not open the player", videoPager.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof VideoPlayerDialog));
    }

    @Test
    public void binRestoresTheSelectedPhoto() throws Exception {
        // Two photos of the same size are moved, so the two rows differ only by their ids 31 and
        // 32 and their names.
        MediaHost.addImage(31, "picked.jpg", 300);
        MediaHost.addImage(32, "other.jpg", 300);
        moveAll(false);
        SelectionTabActivity activity = openBin();
        RecyclerView photos = grid(activity, RecycledItem.KIND_IMAGE);
        // A holder at position 1 means both rows are laid out and both can be tapped.
        waitFor("the grid lists the photos", () -> photos.findViewHolderForAdapterPosition(1) != null);

        // Two taps before the main thread runs again: both photos are selected.
        RecordBinding first = DataBindingUtil.getBinding(photos.findViewHolderForAdapterPosition(0).itemView);
        RecordBinding second = DataBindingUtil.getBinding(photos.findViewHolderForAdapterPosition(1).itemView);
        first.actionLayout.performClick();
        second.actionLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, SelectionManager.Companion.getInstance().getSelected().getValue().size());
        // A delta of 0 requires the delete button's alpha to be exactly 1 once something is
        // selected.
        assertEquals(1f, activity.binding.deleteButton.getAlpha(), 0f);
        activity.binding.deleteButton.performClick();
        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "picked.jpg");
        // Only picked.jpg is checked in DCIM, so the test requires the restore to put at least
        // that photo back.
        waitFor("the selected photo is put back", restored::isFile);
        waitFor("the sheet offers to delete the bin's copy", () -> activity.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof BatteryInfoSheet));
    }

    @Test
    public void openingTheBinPurgesOldItemsAndMissingSourceMovesNothing() throws Exception {
        // Computed as a long: 24 * 60 * 60 * 1000 = 86,400,000 ms, and 8 * day = 691,200,000 ms.
        long day = 24L * 60 * 60 * 1000;
        File old = new File(app.getCacheDir(), "old.jpg");
        File fresh = new File(app.getCacheDir(), "fresh.jpg");
        assertTrue(old.createNewFile() && fresh.createNewFile());
        // The old row is eight days back, past the seven-day limit; the fresh row is one day back,
        // inside it. Both rows are inserted directly with file ids 1 and 2.
        bin.insert(new RecycledItem(1, old.getPath(), 1L, RecycledItem.KIND_IMAGE, System.currentTimeMillis() - 8 * day));
        bin.insert(new RecycledItem(2, fresh.getPath(), 1L, RecycledItem.KIND_IMAGE, System.currentTimeMillis() - day));

        openBin();
        waitFor("the old item is purged", () -> bin.getItemsNow().size() == 1 && !old.exists());
        // The row that survives must be the fresh one, id 2, and its file must still exist.
        assertEquals(2, bin.getItemsNow().get(0).getFileId());
        assertTrue(fresh.exists());

        // A photo whose file is gone is neither moved nor deleted from the media store.
        File gone = MediaHost.addImage(13, "gone.jpg", 10);
        // The query runs while the file still exists so the item is listed; deleting the file
        // afterwards leaves the presenter a missing source.
        List<SyncRecord> items = AppListLoader.getInstance()
                .queryItemsPaged(app, com.y.nativecodec.NativeStringDecoder.decode(new byte[]{}, 53), 1, Integer.MAX_VALUE);
        assertTrue(gone.delete());
        TaskQueue.getInstance().enqueue(new PresenterFactory(items.get(0), app, null).createPresenter());
        // The bin still holds only the fresh row, the media store got no delete, and no copy named
        // gone.jpg was made in the cache folder.
        assertEquals(1, bin.getItemsNow().size());
        assertTrue(MediaHost.deleted.isEmpty());
        assertFalse(new File(app.getCacheDir(), "gone.jpg").exists());
    }
}
