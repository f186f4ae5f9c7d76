/*
 * Prints a text outline of the splash and of whichever screen it opened. start builds the splash,
 * advances the looper past the delay, reads the intent it fired and builds that activity from the
 * class name in it. print then walks each view tree depth-first.
 */
package com.jalrelor.crafting.buiding2021;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): opens the app as its launcher would, under Robolectric, lets the
 * 4 s splash pass and prints the screen that opened. Surefire's default run skips this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // SplashActivityTest shows the splash fires its intent by 4 s, so this is the screen it
        // chose.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Passing the captured intent keeps any extras the splash put on it. asSubclass fails at
        // once if the named class is not an Activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            System.out.println(indent + "ImageView " + view.getResources().getResourceEntryName(view.getId()));
        } else if (view instanceof RecyclerView) {
            System.out.println(indent + "RecyclerView with " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        // RecyclerView children are not walked; the item count already sums them up, and which
        // children exist depends on layout and scrolling.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            // Each level adds two spaces; for example, a view three groups below the decor view
            // prints after six spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
