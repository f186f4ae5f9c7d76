package com.jalrelor.crafting.buiding2021.adapter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalrelor.crafting.buiding2021.R;

import java.util.ArrayList;

/**
 * Shows one image per row from paths relative to the assets folder. Rows have no click handling.
 */
public class SkinsDetailAdapter extends RecyclerView.Adapter<SkinsDetailAdapter.WallHolder> {

    private Activity activity;
    private ArrayList<String> listWall;

    public SkinsDetailAdapter(Activity activity, ArrayList<String> listWall) {
        this.activity = activity;
        this.listWall = listWall;
    }

    @Override
    public WallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skins_item_item,
                parent, false);
        return new WallHolder(view);
    }

    @Override
    public void onBindViewHolder(final WallHolder holder, int position) {
        String url = listWall.get(position);
        Log.d("SDK_TEST", "" + listWall.get(position));
        Glide.with(activity).load(Uri.parse("file:///android_asset/" + url))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_inclued_item);
    }

    @Override
    public int getItemCount() {
        return listWall.size();
    }

    class WallHolder extends RecyclerView.ViewHolder {
        private ImageView img_inclued_item;

        public WallHolder(View itemView) {
            super(itemView);
            img_inclued_item = itemView.findViewById(R.id.img_inclued_item);
        }
    }
}
