/*
 * Shows one blog entry that BlogActivity passes as the serializable extra "BlogData", filling the
 * title, date, time and description views; the back image closes the screen.
 */
package com.minovan.game.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.minovan.game.Model.BlogJSONDataItem;
import com.minovan.game.R;

public class DetailPage extends AppCompatActivity {

    // Data
    private BlogJSONDataItem blogData;

    // Views
    private ImageView imgBack;
    private TextView txtBlogTitle, txtBlogDate, txtBlogTime, txtBlogDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blogdetail);

        txtBlogTitle = findViewById(R.id.txtBlogTitle);
        txtBlogDate = findViewById(R.id.txtBlogDate);
        txtBlogTime = findViewById(R.id.txtBlogTime);
        txtBlogDetails = findViewById(R.id.txtBlogDetails);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without the extra, or with a null one, the views keep their layout text. The cast relies
        // on BlogActivity putting a BlogJSONDataItem under this key.
        if (getIntent().hasExtra("BlogData") && getIntent().getSerializableExtra("BlogData") != null) {
            blogData = (BlogJSONDataItem) getIntent().getSerializableExtra("BlogData");

            txtBlogTitle.setText(blogData.getBlogTitle());
            txtBlogDate.setText(blogData.getBlogDate());
            txtBlogTime.setText(blogData.getBlogTime());
            txtBlogDetails.setText(blogData.getBlogDescription());
        }
    }
}
