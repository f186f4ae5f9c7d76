package com.jalrelor.crafting.buiding2021;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.jalrelor.crafting.buiding2021.adapter.SkinsDetailAdapter;
import com.jalrelor.crafting.buiding2021.ads.UnityHelp;
import com.jalrelor.crafting.buiding2021.inapp.BaseInappPurchase;
import com.jalrelor.crafting.buiding2021.inapp.DialogInAppSkins;
import com.jalrelor.crafting.buiding2021.inapp.MySharedPre;
import com.jalrelor.crafting.buiding2021.model.Article;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pranavpandey.android.dynamic.toasts.DynamicToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailSkinsActivity extends AppCompatActivity implements DialogInAppSkins.Listener{

    int clickDown = 0;
    BaseInappPurchase purchase;
    DialogInAppSkins dialogContinue;

    ImageView img_detail, btn_close_detail;
    TextView txt_title, txt_price;
    private RecyclerView recycler;
    private ArrayList<String> listitemInclued;
    private SkinsDetailAdapter skinsDetailAdapter;
    Button btn_unlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_article);
        purchase = new BaseInappPurchase(this);
        Article article = (Article) getIntent().getSerializableExtra("Article");
        listitemInclued = new ArrayList<>();

        img_detail = findViewById(R.id.img_detail);
        btn_close_detail = findViewById(R.id.btn_close_detail);
        txt_title = findViewById(R.id.txt_title);
        txt_price = findViewById(R.id.txt_price);

        recycler = findViewById(R.id.rcy_inclued);
        btn_unlock = findViewById(R.id.btn_unlock);
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/" + article.getId() + "/avata.png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_detail);
        txt_title.setText(article.getTitle());
        txt_price.setText(article.getPrice());

        btn_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDown++;
                if (btn_unlock.getText().equals("HACK NOW"))
                {
                    SweetAlertDialog pDialog = new SweetAlertDialog(DetailSkinsActivity.this, SweetAlertDialog.PROGRESS_TYPE)
                            .setTitleText("Loading");
                    pDialog.show();
                    pDialog.setCancelable(false);
                    new CountDownTimer(4000, 800) {
                        public void onTick(long millisUntilFinished) {
                            // you can change the progress bar color by ProgressHelper every 800 millis
                            colorStep++;
                            switch (colorStep){
                                case 0:
                                    pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.blue_btn_bg_color));
                                    break;
                                case 1:
                                    pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_deep_teal_50));
                                    break;
                                case 2:
                                    pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.success_stroke_color));
                                    break;
                                case 3:
                                    pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_deep_teal_20));
                                    break;
                                case 4:
                                    pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_blue_grey_80));
                                    break;
                            }
                        }
                        public void onFinish() {
                            colorStep = -1;
                            pDialog.setTitleText("Hack Skin Done!")
                                    .setConfirmText("Download Now")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            pDialog.dismiss();
                                            showInapp();
                                            txt_price.setPaintFlags(txt_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                            btn_unlock.setText("DOWNLOAD");
                                        }
                                    })
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        }
                    }.start();
                }
                if (btn_unlock.getText().equals("DOWNLOAD") && clickDown > 1)
                {
                    showInapp();
                }
            }
        });

        ArrayList<String> items = new ArrayList<String>(Arrays.asList(article.getIncludeItem().split(",")));

        for (int i = 0; i < items.size(); i++) {
            String link = article.getId() + "/" + items.get(i);
            listitemInclued.add(link);
        }

        configView();
    }


    private int colorStep = -1;
    private void configView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.hasFixedSize();
        recycler.setLayoutManager(linearLayoutManager);
        skinsDetailAdapter = new SkinsDetailAdapter(this, listitemInclued);
        recycler.setAdapter(skinsDetailAdapter);

        btn_close_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showInapp() {
        boolean p1 = MySharedPre.getPurchaseItemValueFromPref(this, "iap.robloxbux.1");
        boolean p2 = MySharedPre.getPurchaseItemValueFromPref(this, "iap.robloxbux.2");
        boolean p3 = MySharedPre.getPurchaseItemValueFromPref(this, "iap.robloxbux.3");
        if (!(p1) && !(p2) && !(p3)) {
            showDialog();
            Log.d("SDK_TEST" , "Diaglogggg");
        } else {
            checkPermission();
        }
    }

    public Uri saveImage(Bitmap image, String folderName, String fileName) {
        try {
            Uri path;
            OutputStream fos;
            File file = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = this.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + folderName);

                path = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = resolver.openOutputStream(path);
            } else {
                String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderName;
                file = new File(imagePath);

                if (!file.exists()) {
                    file.mkdir();
                }

                file = new File(imagePath, fileName);
                fos = new FileOutputStream(file);

                path = null;
            }

            try {
                image.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();
            } finally {
                fos.close();
            }
            if (file != null) {
                MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, null);
                path = Uri.fromFile(file);
            }

            DynamicToast.makeSuccess(this, "Saved to photos successfully.", Toast.LENGTH_SHORT).show();
            return path;
        } catch (Exception e) {
            Toast.makeText(DetailSkinsActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }

        return null;
    }



    private void checkPermission() {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Bitmap bitmap = ((BitmapDrawable)img_detail.getDrawable()).getBitmap();
                            saveImage(bitmap, getString(R.string.app_name), System.currentTimeMillis() + ".png");
                        }

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    @Override
    public void onBackPressed() {
    }


    private void showDialog() {
        dialogContinue = new DialogInAppSkins(this);
        dialogContinue.setCanceledOnTouchOutside(false);
        dialogContinue.setListener(this);
        dialogContinue.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogContinue.getWindow().getAttributes().windowAnimations = android.R.anim.cycle_interpolator;
        dialogContinue.show();
    }

    @Override
    public void close() {
        UnityHelp.getInstance().showInterstitialAd(this, new UnityHelp.AdInterstitialListener() {
            @Override
            public void onAdClosed() {
                dialogContinue.dismiss();
            }
        });
    }

    @Override
    public void buy1() {
        purchase.paymentInapp(1);
    }

    @Override
    public void buy2() {
        purchase.paymentInapp(2);
    }

    @Override
    public void buy3() {
        purchase.paymentInapp(3);
    }
}
