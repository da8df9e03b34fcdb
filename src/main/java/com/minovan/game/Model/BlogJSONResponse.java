/*
 * Wraps the top-level JSON object, whose "data" array Gson turns into the list of blog entries.
 */
package com.minovan.game.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlogJSONResponse {

    @SerializedName("data")
    private List<BlogJSONDataItem> data;

    public List<BlogJSONDataItem> getData() {
        return data;
    }
}
