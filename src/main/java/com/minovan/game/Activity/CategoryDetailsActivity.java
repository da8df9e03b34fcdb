/*
 * Lists reward links of one kind, coin or spin, chosen by MainActivity.SelectedCategory, and shows
 * an interstitial whenever the adapter asks for one. The lists are static fields of TopActivity
 * shared across the process. onCreate binds the adapter to one of them at once, and when a fetch
 * is needed getDatas later refills that same list object and notifies the adapter. The entries
 * come from the "users" node, plus an optional entry built from TopActivity's remote config.
 */
package com.minovan.game.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.minovan.game.Adapter.CategoryDetailAdapter;
import com.minovan.game.Model.User;
import com.minovan.game.R;
import com.minovan.game.Service.FBAdsManager;

import java.util.Collections;
import java.util.Iterator;

public class CategoryDetailsActivity extends AppCompatActivity {
    private String TAG = CategoryDetailsActivity.class.getSimpleName();

    private RecyclerView rvCategoryDetails;
    private CategoryDetailAdapter categoryDetailAdapter;

    private Context mContext;
    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;

    private ProgressBar progressBar;
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorydetails);
        mContext = CategoryDetailsActivity.this;
        // initView must run first because it finds the progress bar, list and banner container
        // that the rest of onCreate uses.
        initView();

        // Banner3 starts at 0, so this banner shows only after the remote config has set it
        // nonzero.
        if (TopActivity.Banner3 != 0) {
            FBAdsManager.getInstance().loadBanner(adContainer, this);
        }

        mFirebaseInstance = FirebaseDatabase.getInstance();
        mFirebaseDatabase = mFirebaseInstance.getReference("users");
        // The data is fetched only while mAllData is empty. Once filled, the static lists are
        // reused for the rest of the process; an answer replaces what an earlier one added.
        if (TopActivity.mAllData.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            getDatas();
        }

        // The adapter is handed the shared static list; getDatas refills that list in place, which
        // is how fetched entries reach the screen.
        rvCategoryDetails.setLayoutManager(new LinearLayoutManager(mContext));
        // Any category other than "coin", ignoring case, shows the spin list.
        if (MainActivity.SelectedCategory.equalsIgnoreCase("coin")) {
            getSupportActionBar().setTitle("Coin Links");
            categoryDetailAdapter = new CategoryDetailAdapter(mContext, TopActivity.mCoinArrayList, new CategoryDetailAdapter.openDialog() {
                @Override
                public void showAd() {
                    // The close callback is empty, so showing the ad is the only effect of the
                    // adapter's request.
                    if (TopActivity.Interstitial3 != 0) {
                        FBAdsManager.getInstance().showInterstitial(new FBAdsManager.OnShowAdsListener() {
                            @Override
                            public void onAdsClose() {

                            }
                        });
                    }
                }
            });
        } else {
            getSupportActionBar().setTitle("Spin Links");
            categoryDetailAdapter = new CategoryDetailAdapter(mContext, TopActivity.mSpinArrayList, new CategoryDetailAdapter.openDialog() {
                @Override
                public void showAd() {
                    if (TopActivity.Interstitial3 != 0) {
                        FBAdsManager.getInstance().showInterstitial(new FBAdsManager.OnShowAdsListener() {
                            @Override
                            public void onAdsClose() {

                            }
                        });
                    }
                }
            });
        }
        rvCategoryDetails.setAdapter(categoryDetailAdapter);
    }

    private void initView() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        rvCategoryDetails = findViewById(R.id.rvCategoryDetails);
        rvCategoryDetails.setHasFixedSize(false);
        adContainer = findViewById(R.id.banner_container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // There is no break, but this is the last case, so after onBackPressed the call still
            // reaches super and its result is returned.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the last 30 children of "users" once, then filters and reverses them and splits them
     * into the coin and spin lists. On failure the progress bar is hidden, a message is shown and
     * the lists stay as they were.
     */
    void getDatas() {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // With no orderBy, limitToLast(30) takes the last 30 children in key order. A single-value
        // listener reads once and then stops listening.
        ref.child("users").limitToLast(30).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A screen recreated before the first answer fetches again; clearing keeps each
                // entry once when both answers arrive.
                TopActivity.mAllData.clear();
                TopActivity.mCoinArrayList.clear();
                TopActivity.mSpinArrayList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    User userinfo = snapshot.getValue(User.class);
                    // UserName is replaced with randomUserName's result for every fetched entry.
                    userinfo.UserName = userinfo.randomUserName(CategoryDetailsActivity.this);
                    TopActivity.mAllData.add(userinfo);
                }

                Iterator<User> it = TopActivity.mAllData.iterator();
                // An entry is dropped only when its RewardName contains "#000" without also
                // containing this app's app_type string. For example, with type T, "a#000T" stays,
                // "a#000" is removed, and "a" stays.
                String type = getResources().getString(R.string.app_type);
                while (it.hasNext()) {
                    User user = it.next();
                    if (user.RewardName.contains("#000") && !user.RewardName.contains(type)) {
                        it.remove();
                    }
                }

                // Reversing turns ascending key order into descending, so the last fetched child
                // comes first.
                Collections.reverse(TopActivity.mAllData);

                // The extra entry is added only when the config's RewardName is longer than five
                // characters, which excludes the empty default used before the config arrives.
                // Because it is added before the split loop, it sits at index 0 of both lists with
                // ID "0".
                if (TopActivity.RewardName.length() > 5) {
                    User coinUser = new User();
                    coinUser.RewardName = TopActivity.RewardName;
                    coinUser.RewardLink = TopActivity.RewardLink;
                    coinUser.RewardType = "coin";
                    coinUser.ID = "0";
                    coinUser.UserName = coinUser.randomUserName(CategoryDetailsActivity.this);
                    TopActivity.mCoinArrayList.add(coinUser);

                    User spinUser = new User();
                    spinUser.RewardName = TopActivity.RewardName;
                    spinUser.RewardLink = TopActivity.RewardLink;
                    spinUser.RewardType = "spin";
                    spinUser.ID = "0";
                    spinUser.UserName = coinUser.randomUserName(CategoryDetailsActivity.this);
                    TopActivity.mSpinArrayList.add(spinUser);
                }

                // Every RewardType other than "spin", ignoring case, goes to the coin list, so
                // each remaining entry lands in exactly one of the two lists.
                for (int i = 0; i < TopActivity.mAllData.size(); i++) {
                    User userinfo = TopActivity.mAllData.get(i);
                    if (userinfo.RewardType.equalsIgnoreCase("spin")) {
                        TopActivity.mSpinArrayList.add(TopActivity.mAllData.get(i));
                    } else {
                        TopActivity.mCoinArrayList.add(TopActivity.mAllData.get(i));
                    }
                }

                progressBar.setVisibility(View.GONE);
                // A full-set notification is used because the list was both cleared and refilled.
                categoryDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, "Could not load the rewards", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
