/*
 * Fills a RecyclerView with blog rows that show a title, summary, date and an image loaded by
 * Glide. Favorite status lives in the "Favorites" SharedPreferences file as a boolean keyed by the
 * blog id's string form: binding reads it to style the button, and a click flips it and saves it.
 * Tapping a title opens BlogDetailsActivity and passes the blog's fields as intent extras.
 */
package com.app.manfire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {

    private List<Blog> blogList;
    private Context context;
    private SharedPreferences sharedPreferences;

    /**
     * Keeps the given list by reference, so later changes to it show up once the adapter is
     * notified.
     */
    public BlogAdapter(List<Blog> blogList, Context context) {
        this.blogList = blogList;
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("Favorites", Context.MODE_PRIVATE);
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.blog_item, parent, false);
        return new BlogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlogViewHolder holder, int position) {
        Blog blog = blogList.get(position);

        holder.title.setText(blog.getTitle());
        holder.summary.setText(blog.getSummary());
        holder.date.setText(blog.getDate());

        // Load the image using Glide
        Glide.with(context)
                .load(blog.getImageUrl())
                .into(holder.image);

        // Update favorite button state
        boolean isFavorite = sharedPreferences.getBoolean(String.valueOf(blog.getId()), false);
        holder.favoriteButton.setBackgroundResource(isFavorite ? R.drawable.bg_favorite_rounded : R.drawable.bg_favorite_default);

        // Handle favorite button clicks
        holder.favoriteButton.setOnClickListener(v -> {
            // Reads the stored value at click time, not the one captured at bind, so repeated taps
            // keep toggling without a rebind.
            boolean currentFavoriteState = sharedPreferences.getBoolean(String.valueOf(blog.getId()), false);
            // apply writes to disk asynchronously, but later reads see the new value at once.
            sharedPreferences.edit().putBoolean(String.valueOf(blog.getId()), !currentFavoriteState).apply();
            holder.favoriteButton.setBackgroundResource(!currentFavoriteState ? R.drawable.bg_favorite_rounded : R.drawable.bg_favorite_default);
            Toast.makeText(context, !currentFavoriteState ? "Added to Favorites" : "Removed from Favorites", Toast.LENGTH_SHORT).show();
        });

        // Handle title click to navigate to BlogDetailsActivity
        holder.title.setOnClickListener(v -> {
            Intent intent = new Intent(context, BlogDetailsActivity.class);
            intent.putExtra("BLOG_ID", blog.getId());
            intent.putExtra("BLOG_TITLE", blog.getTitle());
            intent.putExtra("BLOG_CONTENT", blog.getContent());
            intent.putExtra("BLOG_IMAGE", blog.getImageUrl());
            intent.putExtra("BLOG_DATE", blog.getDate());
            intent.putExtra("AUDIO_URL", blog.getAudioUrl());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return blogList.size();
    }

    /**
     * Looks up the row's views once, so each rebind only sets their contents.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        TextView title, summary, date;
        ImageView image;
        ImageButton favoriteButton;

        public BlogViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.blogTitle);
            summary = itemView.findViewById(R.id.blogSummary);
            date = itemView.findViewById(R.id.blogDate);
            image = itemView.findViewById(R.id.blogImage);
            favoriteButton = itemView.findViewById(R.id.favoriteButton);
        }
    }
}
