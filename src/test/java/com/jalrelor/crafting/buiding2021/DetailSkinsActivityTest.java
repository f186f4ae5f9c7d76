/*
 * Drives the skin detail screen under Robolectric with one fixed Article, which setUp passes as
 * the "Article" extra. Both tests go through hackAndConfirm. Without a bought product, the flow
 * strikes the price through and ends in DialogInAppSkins. With a product flag set, it saves the
 * avatar through MediaStore, and a later press saves again. tearDown resets the Glide and Dexter
 * singletons so one test's state does not leak into the next.
 */
package com.jalrelor.crafting.buiding2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.jalrelor.crafting.buiding2021.inapp.BaseInappPurchase;
import com.jalrelor.crafting.buiding2021.inapp.DialogInAppSkins;
import com.jalrelor.crafting.buiding2021.inapp.MySharedPre;
import com.jalrelor.crafting.buiding2021.model.Article;
import com.karumi.dexter.Dexter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailSkinsActivityTest {

    private DetailSkinsActivity activity;

    @Before
    public void setUp() {
        Article article = new Article();
        article.setID("boy_2");
        article.setTitle("Space Ranger");
        article.setPrice("900 coins");
        article.setIncludeItem("shirt.png,pants.png");
        // setup() runs create, start and resume, so the views and the included list exist before
        // each test body.
        activity = Robolectric.buildActivity(DetailSkinsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailSkinsActivity.class).putExtra("Article", article))
                .setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Glide keeps a process-wide instance; tearing it down stops one test's requests and
        // caches from carrying into the next.
        Glide.tearDown();
        // Dexter holds a static instance field. Clearing it by reflection lets the next test's
        // activity get a fresh one.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void unpaidHackEndsInThePurchaseDialog() {
        assertEquals("Space Ranger", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        // Two entries, because includeItem lists shirt.png and pants.png.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcy_inclued)).getAdapter().getItemCount());
        hackAndConfirm();
        TextView price = activity.findViewById(R.id.txt_price);
        assertEquals("900 coins", price.getText().toString());
        // ANDing with STRIKE_THRU_TEXT_FLAG is non-zero only when the strike-through bit is set.
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("DOWNLOAD", ((TextView) activity.findViewById(R.id.btn_unlock)).getText().toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogInAppSkins);
        final List<Integer> bought = new ArrayList<>();
        // The helper is swapped after the dialog already exists. The buttons still reach the
        // recorder, so the dialog listener must read activity.purchase at click time.
        activity.purchase = new BaseInappPurchase(activity) {
            @Override
            public void paymentInapp(int n) {
                bought.add(n);
            }
        };
        dialog.findViewById(R.id.btn_buy1).performClick();
        dialog.findViewById(R.id.btn_buy2).performClick();
        dialog.findViewById(R.id.btn_buy3).performClick();
        assertEquals(List.of(1, 2, 3), bought);
        // Close goes through the listener, which must dismiss the dialog.
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void boughtDownloadSavesTheAvatar() throws Exception {
        // A bought flag for this product id is enough to take the saving path instead of the
        // purchase dialog.
        MySharedPre.setPurchaseItemValueToPref(activity, "iap.robloxbux.2", true);
        // Granting storage permissions up front lets Dexter's permission check pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageView avatar = activity.findViewById(R.id.img_detail);
        // Waits up to 100 × 50 ms = 5 s of real time for Glide to fill the avatar. The main looper
        // is idled on each pass so Glide's result is delivered before the save.
        for (int i = 0; i < 100 && avatar.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        hackAndConfirm();
        // Exactly one MediaStore insert, with a PNG type and a DCIM relative path, shows that a
        // single save happened.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("DCIM/Skins Studio", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("Saved to photos successfully.", ShadowToast.getTextOfLatestToast());

        // Once the skin is unlocked, a plain press saves directly, with no progress dialog to
        // confirm, and adds a second insert.
        activity.findViewById(R.id.btn_unlock).performClick();
        assertEquals(2, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    /**
     * Presses unlock, advances the looper four seconds so the progress dialog's timed step
     * completes, then presses its positive button and checks that it closed.
     */
    private void hackAndConfirm() {
        activity.findViewById(R.id.btn_unlock).performClick();
        SweetAlertDialog progress = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        progress.findViewById(android.R.id.button1).performClick();
        assertFalse(progress.isShowing());
    }
}
