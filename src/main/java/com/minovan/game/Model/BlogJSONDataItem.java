/*
 * Holds one blog entry as Gson maps it from JSON, each field filled from the snake_case key named
 * in its annotation, with read-only getters; it is Serializable so the whole entry can be written
 * and read back.
 */
package com.minovan.game.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlogJSONDataItem implements Serializable {


    @SerializedName("blog_id")
    private String blogId;

    @SerializedName("blog_time")
    private String blogTime;

    @SerializedName("blog_description")
    private String blogDescription;

    /**
     * Kept as a String like every other field; Gson leaves it null when the key is absent.
     */
    @SerializedName("blog_image")
    private String blogImage;

    @SerializedName("blog_date")
    private String blogDate;

    @SerializedName("blog_title")
    private String blogTitle;

    public String getBlogId() {
        return blogId;
    }

    public String getBlogTime() {
        return blogTime;
    }

    public String getBlogDescription() {
        return blogDescription;
    }

    public String getBlogImage() {
        return blogImage;
    }

    public String getBlogDate() {
        return blogDate;
    }

    public String getBlogTitle() {
        return blogTitle;
    }
}
