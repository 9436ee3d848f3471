/*
 * Supplies RecyclerView pages for a slider. Each page shows a large image, a header, a subtext and
 * a thumbnail, all taken from four parallel arrays at the same index. onCreateViewHolder inflates
 * the page layout, and onBindViewHolder fills the cached views for a position.
 */
package com.app.manfire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {
    /**
     * The four arrays are parallel: index i of each describes page i.
     */
    private final int[] images;
    private final String[] headers;
    private final String[] subTexts;
    private final int[] thumbnails;
    private final Context context;

    public SliderAdapter(Context context, int[] images, String[] headers, String[] subTexts, int[] thumbnails) {
        this.context = context;
        this.images = images;
        this.headers = headers;
        this.subTexts = subTexts;
        this.thumbnails = thumbnails;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        holder.imageView.setImageResource(images[position]);
        holder.headerText.setText(headers[position]);
        holder.subText.setText(subTexts[position]);
        holder.thumbnail.setImageResource(thumbnails[position]);
    }

    @Override
    public int getItemCount() {
        // The page count comes from images alone, so each of the other three arrays must be at
        // least as long. A shorter one throws ArrayIndexOutOfBoundsException when that page binds.
        return images.length;
    }

    /**
     * Looks up the four child views once per inflated page, so binding does no findViewById calls.
     */
    public static class SliderViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, thumbnail;
        TextView headerText, subText;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            headerText = itemView.findViewById(R.id.headerText);
            subText = itemView.findViewById(R.id.subText);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }
}
