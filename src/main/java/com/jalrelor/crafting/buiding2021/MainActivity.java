package com.jalrelor.crafting.buiding2021;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelor.crafting.buiding2021.adapter.ArticleAdapter;
import com.jalrelor.crafting.buiding2021.ads.UnityHelp;
import com.jalrelor.crafting.buiding2021.guides.GuidesActivity;
import com.jalrelor.crafting.buiding2021.model.Article;
import com.jalrelor.crafting.buiding2021.wallpaper.WallpaperActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ArticleAdapter.CalbackClick {

    public static final String MY_URL_GIRL = "data/girl/1.json";
    public static final String MY_URL_MAN = "data/man/1.json";
    private RecyclerView recycler;
    private ArticleAdapter articleAdapter;
    RelativeLayout bg_select_boy, bg_select_girl;
    LinearLayout btn_boy_click, btn_girl_click;
    ImageView btn_wallpaper, btn_guides;
    private boolean isBoyActive = false;
    private boolean isGirlActive = false;
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_roblox);

        recycler = findViewById(R.id.recyler_category);
        btn_boy_click = findViewById(R.id.btn_boy_click);
        btn_girl_click = findViewById(R.id.btn_girl_click);
        bg_select_boy = findViewById(R.id.bg_select_boy);
        bg_select_girl = findViewById(R.id.bg_select_girl);
        btn_guides = findViewById(R.id.btn_guides);
        btn_wallpaper = findViewById(R.id.btn_wallpaper);

        configView();
        initDataRecy(MY_URL_MAN);
        isBoyActive = true;
        isGirlActive = false;
    }

    private void configView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler.hasFixedSize();
        recycler.setLayoutManager(gridLayoutManager);

        btn_guides.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GuidesActivity.class);
                startActivity(intent);
            }
        });
        btn_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WallpaperActivity.class);
                startActivity(intent);
            }
        });

        btn_boy_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGirlActive = false;
                if (isBoyActive) return;

                isBoyActive = true;
                initDataRecy(MY_URL_MAN);
                bg_select_boy.setBackgroundResource(R.drawable.boy_bg);
                bg_select_girl.setBackgroundResource(R.drawable.girl_bg);
            }
        });

        btn_girl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBoyActive = false;
                if (isGirlActive) return;

                isGirlActive = true;

                initDataRecy(MY_URL_GIRL);
                bg_select_girl.setBackgroundResource(R.drawable.boy_bg);
                bg_select_boy.setBackgroundResource(R.drawable.girl_bg);
            }
        });
    }



    private void initDataRecy(String dir) {
        ArrayList<Article> list = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(dir);

            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder total = new StringBuilder();
            for (String line; (line = r.readLine()) != null; ) {
                total.append(line).append('\n');
            }
            r.close();

            String json = total.toString();
            JSONObject jsonRootObject = new JSONObject(json);
            if (jsonRootObject.has("listSkin")) {
                JSONArray array = jsonRootObject.getJSONArray("listSkin");
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject info = array.getJSONObject(i);

                        Article article = new Article();
                        if (info.has("id")) {
                            article.setID(info.getString("id"));
                        }

                        if (info.has("title")) {
                            article.setTitle(info.getString("title"));
                        }

                        if (info.has("price")) {
                            article.setPrice(info.getString("price"));
                        }

                        if (info.has("included_items")) {
                            article.setIncludeItem(info.getString("included_items"));
                        }
                        list.add(article);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Log.d("SDK_TEST" , list.size() + "");
            articleAdapter = new ArticleAdapter(this, list);
            articleAdapter.setCalbackClick(MainActivity.this);
            recycler.setAdapter(articleAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void itemClick() {
        count++;
        if (count % 3 == 0)
        {
            UnityHelp.getInstance().showInterstitialAd(this, new UnityHelp.AdInterstitialListener() {
                @Override
                public void onAdClosed() {

                }
            });
        }
    }
}
