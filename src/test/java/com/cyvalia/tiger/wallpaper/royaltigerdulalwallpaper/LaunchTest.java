/*
 * Checks a first launch with no cache: the preferences and cached config it writes, and that the
 * gallery and preview show the right drawables. Bitmaps are compared only by the colour of pixel
 * (1, 1), so two images count as equal when that one pixel matches.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The view must hold a BitmapDrawable, or the cast fails.
     */
    static int colour(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    static int colour(Resources res, String name) {
        // Looks the drawable up by name in the app's package, because the communal array stores
        // names, not ids.
        return BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", "com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper")).getPixel(1, 1);
    }

    @Test
    public void launcherAppliesConfigAndShowsGalleryAndPreview() {
        tries activity = App.launch();
        SharedPreferences prefs = App.prefs();
        assertEquals("admob", prefs.getString("fountains", null));
        assertEquals("market://details?id=", prefs.getString("sweat", null));
        assertEquals(1, prefs.getLong("alba", 0));
        assertEquals(100, prefs.getLong("pudding", 0));
        // The cache is cheat serialized by Gson under occurrence.
        cheat cached = new Gson().fromJson(prefs.getString("occurrence", null), cheat.class);
        assertEquals(100, cached.jeff);
        assertEquals(10, cached.ronald);
        assertEquals("normal", cached.francaise);

        Resources res = activity.getResources();
        Gallery gallery = activity.findViewById(R.id.suggestion);
        String[] thumbs = res.getStringArray(R.array.communal);
        // There is one gallery item per name in communal, in the same order.
        assertEquals(thumbs.length, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbs.length; i++) {
            assertEquals(colour(res, thumbs[i]), colour((ImageView) gallery.getAdapter().getView(i, null, gallery)));
        }
        ImageView preview = activity.findViewById(R.id.kanhaiyalal);
        // Before any selection the preview shows the first wallpaper.
        assertEquals(colour(res, "wallpaper_one"), colour(preview));
        // settle runs the queued main-looper work so the preview shows the third image before it
        // is read.
        gallery.setSelection(2);
        App.settle();
        assertEquals(colour(res, "wallpaper_three"), colour(preview));
    }
}
