/*
 * Steps the user through five guide pages, one fragment per page, swapping them in a single
 * container with Next and Previous buttons. pos holds the current page from 1 to 5. nextClick and
 * preClick change it, call hideshowButton to update the buttons and the "n/5" label, and then
 * replace the container's fragment. pos is saved in onSaveInstanceState and read back in onCreate,
 * where the fragment manager's own restore brings the page back without a new transaction.
 */
package com.jalrelor.crafting.buiding2021.guides;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrelor.crafting.buiding2021.R;

public class GuidesActivity extends AppCompatActivity implements View.OnClickListener {


    Button btnPre, btnNext;
    /**
     * Current page, counted from 1; the button visibility rules keep it within 1..5 as long as it
     * changes only through clicks.
     */
    int pos = 1;
    TextView txt_pos_page;
    FragmentManager fragmentManager;
    ImageView btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guides);
        btnPre = findViewById(R.id.btn_pre);
        btnNext = findViewById(R.id.btn_next);
        txt_pos_page = findViewById(R.id.pos_page);
        btn_close = findViewById(R.id.btn_close);

        btnPre.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btn_close.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        // When recreated, the fragment manager has restored the page shown; pos comes back from
        // the saved state.
        if (savedInstanceState != null) {
            // hideshowButton sets button visibility and the page label for the restored page; for
            // example, pos 5 hides Next and shows "5/5".
            pos = savedInstanceState.getInt("pos");
            hideshowButton(pos);
            // Returning here skips adding Fragment1, which would otherwise place a second page on
            // top of the restored one.
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, new Fragment1());
        fragmentTransaction.commit();
        // The first page starts with Previous hidden; the label keeps the layout's text until the
        // first click.
        btnPre.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Switching on the view id routes all three buttons through this one listener.
        switch (view.getId()) {
            case R.id.btn_next:
                nextClick();
                break;
            case R.id.btn_pre:
                preClick();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }

    private void nextClick() {
        // pos is incremented before the fragment is chosen, so a tap on page 2 yields 3 and shows
        // Fragment3. There is no case for 1, because incrementing from 1 or more never lands
        // there. Next is hidden on page 5, so pos does not pass 5.
        pos++;
        hideshowButton(pos);
        if (pos == 2) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment2());
            // Each page change is pushed onto the back stack, but onBackPressed below does
            // nothing, so the Back button does not pop it.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        if (pos == 3) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment3());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        if (pos == 4) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment4());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        if (pos == 5) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment5());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    private void preClick() {
        // Mirrors nextClick: pos 5 has no case because decrementing never reaches it, and Previous
        // is hidden on page 1, so pos does not drop below 1.
        pos--;
        hideshowButton(pos);
        if (pos == 2) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment2());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        if (pos == 3) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment3());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        if (pos == 4) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment4());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        if (pos == 1) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new Fragment1());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    private void hideshowButton(int page) {
        // Going from page 2 back to page 1 only hides Previous; Next is already visible from page
        // 2.
        if (page == 1) {
            btnPre.setVisibility(View.INVISIBLE);
        }
        // Pages 2 to 4 show both buttons, which also brings Next back after leaving page 5.
        if (page > 1 && page < 5) {
            btnPre.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }
        if (page == 5) {
            btnNext.setVisibility(View.INVISIBLE);
        }
        // The label always counts out of 5; for example, page 3 reads "3/5".
        txt_pos_page.setText(page + "/5");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the page number after the activity is recreated, for
        // example on rotation.
        outState.putInt("pos", pos);
    }

    // Back is disabled; the guide is left through the close button
    @Override
    public void onBackPressed() {
    }
}
