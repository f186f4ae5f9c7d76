/*
 * Second guide page; its public no-argument constructor lets FragmentManager re-create it after
 * recreation.
 */
package com.jalrelor.crafting.buiding2021.guides;

import androidx.fragment.app.Fragment;

import com.jalrelor.crafting.buiding2021.R;

/**
 * Page 2 of the guide.
 */
public class Fragment2 extends Fragment {

    public Fragment2() {
        super(R.layout.fragment_guide2);
    }
}
