/*
 * Inflates fragment_guide1 through Fragment's layout-id constructor, so no onCreateView override
 * is needed.
 */
package com.jalrelor.crafting.buiding2021.guides;

import androidx.fragment.app.Fragment;

import com.jalrelor.crafting.buiding2021.R;

/**
 * Page 1 of the guide.
 */
public class Fragment1 extends Fragment {

    public Fragment1() {
        super(R.layout.fragment_guide1);
    }
}
