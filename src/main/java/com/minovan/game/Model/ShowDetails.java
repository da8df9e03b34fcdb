/*
 * Describes one entry to show, with a name, date and reward link, type, name and message, mapped
 * from Firebase Realtime Database and Serializable so it can be stored or passed whole.
 */
package com.minovan.game.Model;

import com.google.firebase.database.IgnoreExtraProperties;

import java.io.Serializable;

@IgnoreExtraProperties
public class ShowDetails implements Serializable {
    /**
     * Every field but RewardName starts as an empty string; RewardName stays null until set or
     * filled from the database.
     */
    public String Name = "", Date  = "", RewardLink = "", RewardType = "",RewardName, RewardMessage="";

    /**
     * Firebase calls this empty constructor, then sets values through the setters or public
     * fields.
     */
    public ShowDetails(){

    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getRewardLink() {
        return RewardLink;
    }

    public void setRewardLink(String rewardLink) {
        RewardLink = rewardLink;
    }

    public String getRewardType() {
        return RewardType;
    }

    public void setRewardType(String rewardType) {
        RewardType = rewardType;
    }

    public String getRewardMessage() {
        return RewardMessage;
    }

    public void setRewardMessage(String rewardMessage) {
        RewardMessage = rewardMessage;
    }

    public String getRewardName() {
        return RewardName;
    }

    public void setRewardName(String rewardName) {
        RewardName = rewardName;
    }
}
