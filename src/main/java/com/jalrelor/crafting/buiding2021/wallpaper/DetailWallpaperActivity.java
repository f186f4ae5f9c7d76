/*
 * Full-screen view of one wallpaper. It reads the index from the intent, takes the entry at that
 * index in the same string array the grid shows, and has Glide load it into the image view.
 */
package com.jalrelor.crafting.buiding2021.wallpaper;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalrelor.crafting.buiding2021.R;

/**
 * Shows the wallpaper at index "posss" of R.array.wallpapers, the list that WallpaperActivity
 * shows.
 */
public class DetailWallpaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_wallpaper);

        // Defaults to 0, so an intent without "posss" shows the first wallpaper.
        int pos = getIntent().getIntExtra("posss", 0);
        String[] listWall = getResources().getStringArray(R.array.wallpapers);
        ImageView imgWall = findViewById(R.id.img_detail_wall);
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so opening
        // the same wallpaper again can reuse them.
        Glide.with(this).load(listWall[pos])
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgWall);
    }
}
