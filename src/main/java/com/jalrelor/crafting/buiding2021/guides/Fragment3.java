/*
 * Third guide page, whose fragment_guide3 layout is inflated by Fragment's layout-id constructor.
 */
package com.jalrelor.crafting.buiding2021.guides;

import androidx.fragment.app.Fragment;

import com.jalrelor.crafting.buiding2021.R;

/**
 * Page 3 of the guide.
 */
public class Fragment3 extends Fragment {

    public Fragment3() {
        super(R.layout.fragment_guide3);
    }
}
