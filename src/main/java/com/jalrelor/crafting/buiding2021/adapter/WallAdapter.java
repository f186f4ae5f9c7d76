/*
 * Shows wallpaper images from a string array, with each entry handed to Glide as given, and opens
 * DetailWallpaperActivity for a tapped image. onBindViewHolder both loads the image and attaches
 * the click listener. The detail screen receives only the item's index under "posss", not the
 * string itself.
 */
package com.jalrelor.crafting.buiding2021.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalrelor.crafting.buiding2021.R;
import com.jalrelor.crafting.buiding2021.wallpaper.DetailWallpaperActivity;

public class WallAdapter extends RecyclerView.Adapter<WallAdapter.WallHolder> {

    private Activity activity;
    private String[] listWall;

    public WallAdapter(Activity activity, String[] listWall) {
        this.activity = activity;
        this.listWall = listWall;
    }

    @Override
    public WallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_item,
                parent, false);
        return new WallHolder(view);
    }

    @Override
    public void onBindViewHolder(final WallHolder holder, final int position) {
        String url = listWall[position];
        // Unlike the asset-based adapters, no prefix is added here; the string is loaded exactly
        // as stored.
        Glide.with(activity).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgWall);

        holder.imgWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null drawable means Glide has not yet placed an image, so the tap shows a
                // toast instead of opening the detail screen. For example, tapping item 4 before
                // it loads shows the toast; after it loads, the tap starts the screen with posss =
                // 4.
                if (holder.imgWall.getDrawable() != null) {
                    activity.startActivity(new Intent(activity, DetailWallpaperActivity.class).
                            putExtra("posss", position));
                } else
                    Toast.makeText(activity, "Data is being loaded please wait!!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count follows the array length, so an empty array shows nothing.
        return listWall.length;
    }

    class WallHolder extends RecyclerView.ViewHolder {
        private ImageView imgWall;

        public WallHolder(View itemView) {
            super(itemView);
            imgWall = itemView.findViewById(R.id.img_wall);
        }
    }
}
