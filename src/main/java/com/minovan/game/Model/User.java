/*
 * Holds a user's id, name and reward name, link and type for Firebase Realtime Database, and can
 * pick a random display name from the app's name array.
 */
package com.minovan.game.Model;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.firebase.database.IgnoreExtraProperties;
import com.minovan.game.R;

import java.util.Random;

@IgnoreExtraProperties
public class User {

    public String ID, UserName, RewardName, RewardLink, RewardType;

    ArrayAdapter<String> mUserNameAdapter;
    String[] mUserNames;

    public User() {
        ID = "";
        RewardName = "";
        RewardLink = "";
        RewardType = "";
        UserName = "";
    }

    /**
     * Leaves ID and UserName null, unlike the no-argument constructor, which sets every field to
     * an empty string.
     */
    public User(String rewardName, String rewardLink, String rewardType ) {
        this.RewardName = rewardName;
        this.RewardLink = rewardLink;
        this.RewardType = rewardType;
    }

    /**
     * nextInt(79) picks an index from 0 to 78, so the name array must hold at least 79 entries;
     * the adapter only wraps the array and returns that item.
     */
    public String randomUserName(Context context) {
        Random r = new Random();
        int number = r.nextInt(79);

        mUserNames = context.getResources().getStringArray(R.array.name);
        mUserNameAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mUserNames);

        return mUserNameAdapter.getItem(number);
    }
}
