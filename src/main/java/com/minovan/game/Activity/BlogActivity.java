/*
 * Shows blog entries parsed from a JSON file in the app's assets and opens a tapped entry in
 * DetailPage. onCreate sets up the toolbar and an optional banner, then binds the parsed data to
 * the list through BlogAdapter. A tap goes through ShowAdsandMoveDetailActivity, which either
 * shows an interstitial and navigates once it closes, or navigates at once, depending on a flag in
 * TopActivity.
 */
package com.minovan.game.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minovan.game.Adapter.BlogAdapter;
import com.minovan.game.Model.BlogJSONDataItem;
import com.minovan.game.Model.BlogJSONResponse;
import com.minovan.game.R;
import com.minovan.game.Service.FBAdsManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class BlogActivity extends AppCompatActivity {

    private RecyclerView rvBlogs;
    private BlogAdapter adapter;
    public static int SelectedBlog;

    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        Toolbar toolbar = findViewById(R.id.toolbarblog);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rvBlogs = findViewById(R.id.rvBlogs);

        adContainer = findViewById(R.id.banner_container);
        // Banner2 comes from the remote config in TopActivity and starts at 1, so the banner also
        // loads before that config has arrived.
        if (TopActivity.Banner2 != 0) {
            FBAdsManager.getInstance().loadBanner(adContainer, getApplicationContext());
        }

        BlogJSONResponse serverResponse = loadJSONFromAsset();
        // loadJSONFromAsset returns null when the read fails; then no adapter is set and the list
        // stays empty.
        if (serverResponse != null) {
            rvBlogs.setLayoutManager(new LinearLayoutManager(BlogActivity.this));
            adapter = new BlogAdapter(BlogActivity.this, serverResponse.getData(), new BlogAdapter.BlogViewListener() {
                @Override
                public void onViewBlogClick(BlogJSONDataItem selectedBlog) {
                    ShowAdsandMoveDetailActivity(selectedBlog);
                }
            });
            rvBlogs.setAdapter(adapter);
        }
    }

    public BlogJSONResponse loadJSONFromAsset() {
        try {
            InputStream is = getAssets().open("blog_data.json");
            // available() is taken as the whole asset length, and a single read fills the buffer
            // before the bytes are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");

            Type json_type = new TypeToken<BlogJSONResponse>() {
            }.getType();
            // Only IOException is caught; Gson parse errors are unchecked and pass to the caller.
            return new Gson().fromJson(json, json_type);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private void ShowAdsandMoveDetailActivity(BlogJSONDataItem item) {
        // With Interstitial2 nonzero, the detail screen opens only from onAdsClose. Both branches
        // pass the item as the serializable extra "BlogData", which DetailPage reads.
        if (TopActivity.Interstitial2 != 0) {
            FBAdsManager.getInstance().showInterstitial(new FBAdsManager.OnShowAdsListener() {
                @Override
                public void onAdsClose() {
                    Intent it = new Intent(BlogActivity.this, DetailPage.class);
                    it.putExtra("BlogData", item);
                    startActivity(it);
                }
            });
        } else {
            Intent it = new Intent(BlogActivity.this, DetailPage.class);
            it.putExtra("BlogData", item);
            startActivity(it);
        }
    }
}
