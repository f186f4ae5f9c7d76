/*
 * Robolectric tests for the wallpaper list and detail screens: a list image opens the detail
 * screen only after it has drawn, passing its index in the "posss" extra, and the detail screen
 * shows the bitmap for that index. Glide loads on background threads, so waitForImage polls and
 * drains the main looper between sleeps.
 */
package com.jalrelor.crafting.buiding2021.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrelor.crafting.buiding2021.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton; tearing it down after each test keeps one test's
        // loaders and cached images out of the next.
        Glide.tearDown();
    }

    @Test
    public void loadedWallpaperOpensItsDetail() throws Exception {
        WallpaperActivity activity = Robolectric.setupActivity(WallpaperActivity.class);
        RecyclerView recycler = activity.findViewById(R.id.rcy_wallpaper);
        assertEquals(3, recycler.getAdapter().getItemCount());
        // Position 2 is the third item; findViewHolderForAdapterPosition gives null for rows not
        // laid out, so this relies on all three being bound by setup.
        ImageView third = recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_wall);

        third.performClick();
        assertEquals("Data is being loaded please wait!!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        waitForImage(third);
        third.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("posss", -1));
    }

    @Test
    public void detailShowsTheWallpaperAtItsIndex() throws Exception {
        DetailWallpaperActivity activity = Robolectric.buildActivity(DetailWallpaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailWallpaperActivity.class).putExtra("posss", 2))
                .setup().get();
        ImageView image = activity.findViewById(R.id.img_detail_wall);
        waitForImage(image);
        // wallpaper/3.png is solid 0xAD1457
        assertEquals(0xFFAD1457, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    private static void waitForImage(ImageView image) throws InterruptedException {
        // Stops after 100 rounds of 50 ms, about 5 seconds, without failing; a drawable still null
        // then fails the caller's later assertions.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            // Glide delivers the finished image through the main thread; idling the paused
            // Robolectric looper runs that delivery.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
