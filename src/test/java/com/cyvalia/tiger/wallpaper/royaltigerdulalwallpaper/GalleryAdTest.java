/*
 * Pulls gallery views through the adapter and checks two things: the thumbnail views shown lead to
 * the gear22 ad through the vertices waiting screen, and a set number of views must pass before
 * the next ad.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryAdTest {
    @Test
    public void scrollingPastRonaldThenCondemnedThumbnailsRequestsTheGalleryAd() {
        // A delay of 1500 makes the ad wait in vertices, and the test reads it back as the nolan
        // extra.
        App.store(App.cache("", "5,1500,5,0,1,1000,admob,gallery-unit"));
        tries activity = App.launch();
        Gallery gallery = activity.findViewById(R.id.suggestion);
        int shown = 0;
        // Each getView counts as a shown thumbnail. The loop cycles through positions 0 to 2 and
        // stops at the first started activity or after 16 views.
        while (shadowOf(activity).peekNextStartedActivity() == null && shown < 16) {
            gallery.getAdapter().getView(shown++ % 3, null, gallery);
        }
        // The first view alone must not trigger the ad.
        assertTrue(shown > 1);
        Intent wait = shadowOf(activity).getNextStartedActivity();
        assertEquals(vertices.class.getName(), wait.getComponent().getClassName());
        assertEquals(1500, wait.getLongExtra("nolan", 0));
        assertEquals(1, App.prefs().getLong("terrible" + App.today() + "gallery", 0));
        assertEquals(1, App.prefs().getLong("terrible" + App.today() + "allads", 0));

        // After the first ad, 20 more views start nothing and the 21st starts vertices again.
        // cache() sets condemned to 20.
        for (int i = 0; i < 20; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(vertices.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, App.prefs().getLong("terrible" + App.today() + "gallery", 0));
    }
}
