/*
 * Fourth guide page; passing the layout id to super takes the place of onCreateView.
 */
package com.jalrelor.crafting.buiding2021.guides;

import androidx.fragment.app.Fragment;

import com.jalrelor.crafting.buiding2021.R;

/**
 * Page 4 of the guide.
 */
public class Fragment4 extends Fragment {

    public Fragment4() {
        super(R.layout.fragment_guide4);
    }
}
