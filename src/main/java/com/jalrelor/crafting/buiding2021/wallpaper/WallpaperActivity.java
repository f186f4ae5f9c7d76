/*
 * Lists every entry of R.array.wallpapers in a two-column grid. WallAdapter gets this activity and
 * the array, which is the same array DetailWallpaperActivity indexes by position.
 */
package com.jalrelor.crafting.buiding2021.wallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelor.crafting.buiding2021.R;
import com.jalrelor.crafting.buiding2021.adapter.WallAdapter;

/**
 * Grid of the wallpapers in R.array.wallpapers.
 */
public class WallpaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        RecyclerView recycler = findViewById(R.id.rcy_wallpaper);
        // With a span count of 2, position 5 (zero-based), for example, sits in the third row,
        // right column.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(new WallAdapter(this, getResources().getStringArray(R.array.wallpapers)));
    }
}
