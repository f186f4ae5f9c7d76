/*
 * Drives the five-page guide. Next and previous swap the fragment in R.id.container and update the
 * "n/5" label. Previous is hidden on page 1 and next on page 5, and close finishes the activity.
 * After recreation, the current page, its label and a single fragment survive.
 */
package com.jalrelor.crafting.buiding2021.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrelor.crafting.buiding2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GuidesActivityTest {

    @Test
    public void pagesMoveBetweenOneAndFive() {
        GuidesActivity activity = Robolectric.setupActivity(GuidesActivity.class);
        View next = activity.findViewById(R.id.btn_next);
        View pre = activity.findViewById(R.id.btn_pre);
        TextView label = activity.findViewById(R.id.pos_page);
        assertEquals(Fragment1.class, page(activity));
        assertEquals(View.INVISIBLE, pre.getVisibility());

        // Four presses move from page 1 to page 5; after the second press, for example, the label
        // reads "3/5".
        for (int i = 0; i < 4; i++)
            next.performClick();
        assertEquals(Fragment5.class, page(activity));
        assertEquals("5/5", label.getText().toString());
        assertEquals(View.INVISIBLE, next.getVisibility());

        pre.performClick();
        assertEquals(Fragment4.class, page(activity));
        assertEquals("4/5", label.getText().toString());
        // On page 4, both arrows show again.
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, pre.getVisibility());

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedGuideKeepsItsPage() {
        ActivityController<GuidesActivity> controller = Robolectric.buildActivity(GuidesActivity.class).setup();
        controller.get().findViewById(R.id.btn_next).performClick();
        controller.get().findViewById(R.id.btn_next).performClick();
        // Idles so both page changes are committed before recreating.
        page(controller.get());
        // recreate() destroys and rebuilds the activity, so page 3 can only come back through
        // saved state.
        GuidesActivity activity = controller.recreate().get();
        assertEquals(Fragment3.class, page(activity));
        // A single fragment means the restored page was not stacked on top of a newly added page
        // 1.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("3/5", ((TextView) activity.findViewById(R.id.pos_page)).getText().toString());
        activity.findViewById(R.id.btn_pre).performClick();
        assertEquals(Fragment2.class, page(activity));
    }

    private static Class<?> page(GuidesActivity activity) {
        // Fragment transactions commit asynchronously, so the main looper is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }
}
