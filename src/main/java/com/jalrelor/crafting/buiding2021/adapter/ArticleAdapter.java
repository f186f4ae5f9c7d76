/*
 * Shows a list of Article objects as cards with a title, a price and a thumbnail read from the
 * app's assets, and opens DetailSkinsActivity for the tapped article. RecyclerView calls
 * onCreateViewHolder to inflate article_item and cache its three views in an ArticleHolder, then
 * onBindViewHolder to fill them for a position. An optional CalbackClick, set through
 * setCalbackClick, is told after each detail screen is started.
 */
package com.jalrelor.crafting.buiding2021.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalrelor.crafting.buiding2021.DetailSkinsActivity;
import com.jalrelor.crafting.buiding2021.R;
import com.jalrelor.crafting.buiding2021.model.Article;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleHolder> {

    private Activity activity;
    private ArrayList<Article> listAticle;
    /**
     * Optional listener; while it is null, a tap only opens the detail screen.
     */
    CalbackClick calbackClick;

    public ArticleAdapter(Activity activity, ArrayList<Article> listAticle) {
        this.activity = activity;
        this.listAticle = listAticle;
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item,
                parent, false);
        return new ArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(final ArticleHolder holder, int position) {
        final Article article = listAticle.get(position);
        holder.tvTitle.setText(article.getTitle());
        holder.tvPrice.setText(article.getPrice());

        Glide.with(activity)
                .load(Uri.parse("file:///android_asset/" + article.getId() + "/avata.png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgThumnal);

        // The listener captures this bind's article, so a recycled holder gets a new listener
        // pointing at its new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article goes to the detail screen under the key "Article"; the callback runs
                // only after the start request has been made.
                activity.startActivity(new Intent(activity, DetailSkinsActivity.class)
                        .putExtra("Article", article));
                if (calbackClick != null)
                    calbackClick.itemClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listAticle.size();
    }

    class ArticleHolder extends RecyclerView.ViewHolder {
        private ImageView imgThumnal;
        private TextView tvTitle;
        private TextView tvPrice;

        public ArticleHolder(View itemView) {
            super(itemView);
            imgThumnal = itemView.findViewById(R.id.img_thumbnail);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.txt_price);
        }
    }

    public void setCalbackClick(CalbackClick calbackClick) {
        this.calbackClick = calbackClick;
    }

    public interface CalbackClick {
        public void itemClick();
    }
}
