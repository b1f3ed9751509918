/*
 * Exercises the set, save and share actions on the home screen for the image selected at launch.
 * Set and save end by opening samsung, and the helper reads back samsung's stimulate text to
 * confirm the outcome. Images are compared by the pixel at (1, 1) of wallpaper_one, and the saved
 * file is compared byte for byte with the raw resource.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActionsTest {
    /**
     * Reference colour of the image selected at launch.
     */
    static final int ONE = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.wallpaper_one).getPixel(1, 1);

    static String samsungText(Activity activity) {
        // Consumes the next started activity, so each call checks a fresh one, and fails unless it
        // is samsung.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(samsung.class.getName(), next.getComponent().getClassName());
        return App.text(App.open(samsung.class, next), R.id.stimulate);
    }

    @Test
    public void setMakesTheSelectedImageTheWallpaperAndOpensSamsung() {
        tries activity = App.launch();
        activity.findViewById(R.id.prakriti).performClick();
        // The system wallpaper must now be the first image.
        assertEquals(ONE, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
        // After one set, milan and litigation both count 1.
        assertEquals(1, App.prefs().getLong("milan", 0));
        assertEquals(1, App.prefs().getLong("litigation", 0));
        assertEquals("Wallpaper set", samsungText(activity));
    }

    @Test
    public void saveAsksForStorageThenCopiesTheImageIntoDownloads() throws Exception {
        tries activity = App.launch();
        // Expected target: the public Downloads folder, with a file name built from the drawable's
        // name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Tiger_wallpaper_one_hd.png");
        activity.findViewById(R.id.deep).performClick();
        // Without the permission the first click only asks for it, and Robolectric records the
        // request as a started activity with the permission-request action.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing is written before the grant.
        assertFalse(saved.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After granting and delivering the callback directly, a second click does the copy.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.findViewById(R.id.deep).performClick();
        try (InputStream original = activity.getResources().openRawResource(R.drawable.wallpaper_one)) {
            // The file must equal the raw PNG bytes exactly.
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertEquals("Saved to Downloads/Tiger_wallpaper_one_hd.png", samsungText(activity));
    }

    @Test
    public void shareSendsAPngOfTheSelectedImageThroughTheFileProvider() throws Exception {
        // Storage permission is granted before the share click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tries activity = App.launch();
        activity.findViewById(R.id.plants).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the app's package name, so it resolves through the app's
        // own provider.
        assertEquals("com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper", uri.getAuthority());
        // Reading the URI back through the content resolver must decode to the first image.
        try (InputStream png = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(ONE, BitmapFactory.decodeStream(png).getPixel(1, 1));
        }
    }
}
