/*
 * Checks that the package exposes LiveWallpaperService to wallpaper-service queries, and that its
 * engine draws the system wallpaper when its surface is created. SystemWallpaper replaces
 * WallpaperManager: getDrawable returns the static current drawable or throws when it is null, and
 * getBuiltInDrawable returns a green bitmap. draw() builds a fresh engine on each call and returns
 * Robolectric's description of the bitmap it painted. The test changes current between three
 * draws, so their order matters.
 */
package com.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system's wallpaper picker finds the live wallpaper; its engine draws the system
 * wallpaper scaled to the screen, skips a recycled bitmap and falls back to the built-in drawable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveWallpaperTest.SystemWallpaper.class)
public class LiveWallpaperTest {

    /** The system's wallpaper as the host gives it (Robolectric's own shadow needs SDK 36 classes). */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaper {
        /**
         * Static so the test can set it before draw(); when it is null, getDrawable throws and the
         * engine must use the built-in drawable.
         */
        static Drawable current;

        @Implementation
        protected Drawable getDrawable() {
            if (current == null) throw new IllegalStateException("no wallpaper");
            return current;
        }

        @Implementation
        protected Drawable getBuiltInDrawable() {
            // Four by four is enough: the engine scales whatever it gets to the surface.
            Bitmap green = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            green.eraseColor(Color.GREEN);
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), green);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Creates the engine as the system does, gives it a 40 x 80 surface, and tells what it drew. */
    private String draw() throws Exception {
        WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
        // Unsafe.allocateInstance builds the engine's wrapper without running any constructor;
        // only the fields set below get values.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Object attached = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe,
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        // With mIsPreview false the engine is treated as the real wallpaper, not a preview.
        ReflectionHelpers.setField(attached, "mIsPreview", false);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", attached);
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        // The engine's drawing goes to this Surface; replacing its shadow's canvas sends that
        // drawing onto the screen bitmap.
        Surface surface = ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "mSurfaceHolder"), "mSurface");
        // The 40 x 80 size is what the description reports after scaling, as in "scaled to 40 x
        // 80".
        Bitmap screen = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        ReflectionHelpers.setField(Shadow.extract(surface), "canvas", new Canvas(screen));
        engine.onSurfaceCreated(null);
        // The description is Robolectric's text record of the drawing calls made on the bitmap.
        return shadowOf(screen).getDescription();
    }

    @Test
    public void engineDrawsTheSystemWallpaperScaled() throws Exception {
        // Restricting the query to the app's own package means the match must come from its
        // manifest.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals(LiveWallpaperService.class.getName(), found.get(0).serviceInfo.name);

        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        SystemWallpaper.current = new BitmapDrawable(app.getResources(), red);
        // The 10 x 10 red bitmap (opaque red, 0xffff0000) is scaled up to fill the 40 x 80
        // surface.
        assertTrue(draw().contains("erased with 0xffff0000 scaled to 40 x 80"));

        red.recycle();
        // After recycle the red bitmap must not be drawn, so red is absent from the description.
        assertFalse(draw().contains("0xffff0000"));

        SystemWallpaper.current = null;
        // With no system wallpaper, getDrawable throws and the green built-in drawable
        // (0xff00ff00) is drawn instead.
        assertTrue(draw().contains("erased with 0xff00ff00"));
    }
}
