/*
 * Shows FAQ text from string resources under a toolbar whose back arrow closes the screen.
 */
package com.minovan.game.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.minovan.game.R;

public class FaqActivity extends AppCompatActivity {

    TextView tvFaqs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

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

        // The text view reuses the layout id txtBlogDetails. Both branches of the SDK check set
        // the same plain string, so the result is the same on every version.
        tvFaqs = findViewById(R.id.txtBlogDetails);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvFaqs.setText(getString(R.string.faq_details));
        } else {
            tvFaqs.setText(getString(R.string.faq_details));
        }
    }
}
