/*
 * Shows a list of blog entries in a RecyclerView, one row per BlogJSONDataItem with its title and
 * a view button. The adapter inflates item_blog rows, fills them from the list by position and
 * hands the tapped item to the BlogViewListener supplied by the caller, which decides what viewing
 * an entry means.
 */
package com.minovan.game.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.minovan.game.Model.BlogJSONDataItem;
import com.minovan.game.R;

import java.util.List;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogHolder> {

    private Context mContext;
    private List<BlogJSONDataItem> blogList;
    private BlogViewListener listener;
    /**
     * Callback the host implements; the adapter does no navigation itself and only passes the
     * bound item out.
     */
    public interface BlogViewListener
    {
        void onViewBlogClick(BlogJSONDataItem mBlogJSONDataItem);
    }


    public BlogAdapter(Context mContext, List<BlogJSONDataItem> blogList, BlogViewListener listener)
    {
        this.mContext=mContext;
        // The list is kept by reference, so changes made to it later show only after the caller
        // notifies the adapter.
        this.blogList=blogList;
        this.listener=listener;
    }

    @NonNull
    @Override
    public BlogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_blog, parent, false);
        return new BlogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogHolder holder, int position) {
        // The item is read by position at bind time and captured by the click listener below, so a
        // tap reports the item this row showed when it was last bound.
        final BlogJSONDataItem blogJSONDataItem=blogList.get(position);

        holder.tvBlogName.setText(blogJSONDataItem.getBlogTitle());

        // A new listener is set on each bind so that a recycled row reports the item now at its
        // position, not the one it showed before.
        holder.btnViewBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onViewBlogClick(blogJSONDataItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return blogList.size();
    }

    public class BlogHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvBlogName;
        private AppCompatButton btnViewBlog;


        /**
         * Both views are looked up once per holder, so binding can reuse them each time the row is
         * recycled.
         */
        public BlogHolder(@NonNull View itemView) {
            super(itemView);
            tvBlogName=itemView.findViewById(R.id.tvBloagName);
            btnViewBlog=itemView.findViewById(R.id.btnViewBlog);
        }
    }
}
