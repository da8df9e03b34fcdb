package com.minovan.game;

import com.minovan.game.Activity.TopActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the stand-in database's JSON file for a test and puts TopActivity's static state back to
 * its defaults, which otherwise live on from one test to the next.
 */
public final class TestData {

    private TestData() {
    }

    /** Points the stand-in database at a new file holding the given JSON; single quotes become double. */
    public static void database(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    public static void resetTopActivity() {
        TopActivity.mAllData.clear();
        TopActivity.mCoinArrayList.clear();
        TopActivity.mSpinArrayList.clear();
        TopActivity.AppUrl = "";
        TopActivity.Update = false;
        TopActivity.ServerAppVersion = 1;
        TopActivity.CurrentAppVersion = 1;
        TopActivity.AppUpdateMessage = "";
        TopActivity.Interstitial1 = 1;
        TopActivity.Interstitial2 = 1;
        TopActivity.Interstitial3 = 1;
        TopActivity.Banner1 = 1;
        TopActivity.Banner2 = 1;
        TopActivity.Banner3 = 0;
        TopActivity.GlobalAdCounter = 1;
        TopActivity.AdNetwork = 1;
        TopActivity.StopApp = 1;
        TopActivity.isloadData = false;
        TopActivity.RewardName = "";
        TopActivity.RewardLink = "";
        TopActivity.WebUrl = "";
    }
}
