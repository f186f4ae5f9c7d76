/*
 * Walks the catalogue screen. The boy list shows 3 skins and the girl button switches to 4.
 * Tapping the second girl skin three times opens DetailSkinsActivity with that Article each time.
 * The guides and wallpaper buttons start their screens without finishing the catalogue.
 */
package com.jalrelor.crafting.buiding2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelor.crafting.buiding2021.ads.UnityHelp;
import com.jalrelor.crafting.buiding2021.guides.GuidesActivity;
import com.jalrelor.crafting.buiding2021.model.Article;
import com.jalrelor.crafting.buiding2021.wallpaper.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void catalogueSwitchesListsAndOpensScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recycler = activity.findViewById(R.id.recyler_category);
        assertEquals(3, recycler.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_girl_click).performClick();
        // The girl switch is applied through the main looper, so the looper is idled before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, recycler.getAdapter().getItemCount());

        // Initialising ads and zeroing timeLoad lets the third tap's interstitial run and stamp
        // timeLoad, which the loop reads.
        UnityHelp.getInstance().init(activity);
        UnityHelp.timeLoad = 0;
        for (int tap = 1; tap <= 3; tap++) {
            // Position 1 of the girl list holds the "Pop Star" article.
            recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailSkinsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Pop Star", ((Article) intent.getSerializableExtra("Article")).getTitle());
            // the interstitial runs on every third tap only
            assertEquals(tap == 3, UnityHelp.timeLoad != 0);
        }

        // Switching back to boys restores the 3-item list, and no idle is needed here.
        activity.findViewById(R.id.btn_boy_click).performClick();
        assertEquals(3, recycler.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_guides).performClick();
        assertEquals(GuidesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_wallpaper).performClick();
        assertEquals(WallpaperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!activity.isFinishing());
    }
}
