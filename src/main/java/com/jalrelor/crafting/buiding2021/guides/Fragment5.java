/*
 * Fifth and last guide page, built from fragment_guide5 through Fragment's layout constructor.
 */
package com.jalrelor.crafting.buiding2021.guides;

import androidx.fragment.app.Fragment;

import com.jalrelor.crafting.buiding2021.R;

/**
 * Page 5 of the guide.
 */
public class Fragment5 extends Fragment {

    public Fragment5() {
        super(R.layout.fragment_guide5);
    }
}
