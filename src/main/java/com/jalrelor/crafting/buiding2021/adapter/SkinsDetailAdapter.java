/*
 * Shows images, one per string, where each string is a path inside the app's assets. The holder
 * caches the one ImageView from skins_item_item, and onBindViewHolder loads the image for its
 * position with Glide. Items have no click handling.
 */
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

public class SkinsDetailAdapter extends RecyclerView.Adapter<SkinsDetailAdapter.ItemHolder> {

    private Activity activity;
    private ArrayList<String> listItem;

    public SkinsDetailAdapter(Activity activity, ArrayList<String> listItem) {
        this.activity = activity;
        this.listItem = listItem;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skins_item_item,
                parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        String url = listItem.get(position);
        // Logs each bound path under the "SDK_TEST" tag.
        Log.d("SDK_TEST", "" + listItem.get(position));
        Glide.with(activity).load(Uri.parse("file:///android_asset/" + url))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_inclued_item);
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView img_inclued_item;

        public ItemHolder(View itemView) {
            super(itemView);
            img_inclued_item = itemView.findViewById(R.id.img_inclued_item);
        }
    }
}
