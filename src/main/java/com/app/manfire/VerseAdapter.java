/*
 * Builds rows for a list of verse JSON objects, each holding a "reference" and a "text", for use
 * inside an AlertDialog. Tapping a row's reference or text writes "reference: text" into the
 * supplied EditText and dismisses the dialog. The star button toggles that same combined string in
 * the "favorites" string set in "FavoritePrefs". Because the combined string is the favorite's
 * key, two entries with the same reference and text share one star. Rows are reused through
 * ViewHolder, so each bind resets the listeners and the star icon.
 */
package com.app.manfire;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class VerseAdapter extends ArrayAdapter<JSONObject> {

    private final Context context;
    private final List<JSONObject> verseList;
    private final EditText etMessageWarfare;
    private final AlertDialog dialog;
    /**
     * Favorites live here as one string set, keyed by the combined text rather than by list
     * position.
     */
    private final SharedPreferences prefs;

    public VerseAdapter(Context context, List<JSONObject> verses, EditText etMessageWarfare, AlertDialog dialog) {
        super(context, 0, verses);
        this.context = context;
        this.verseList = verses;
        this.etMessageWarfare = etMessageWarfare;
        this.dialog = dialog;
        prefs = context.getSharedPreferences("FavoritePrefs", Context.MODE_PRIVATE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject verse = getItem(position);
        ViewHolder holder;

        // A new row is inflated only when there is no recycled view to reuse. Otherwise the cached
        // ViewHolder is taken from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_verse, parent, false);
            holder = new ViewHolder();
            holder.tvReference = convertView.findViewById(R.id.tv_reference);
            holder.tvVerseText = convertView.findViewById(R.id.tv_verse_text);
            holder.btnStar = convertView.findViewById(R.id.btn_star);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // getString throws JSONException when a key is missing, which sends the row to the
            // error branch below.
            String reference = verse.getString("reference");
            String text = verse.getString("text");
            // For example, reference "A 1:2" and text "xyz" give "A 1:2: xyz". This is both the
            // inserted text and the favorites key.
            String fullText = reference + ": " + text;

            holder.tvReference.setText(reference);
            holder.tvVerseText.setText(text);

            // Set star icon based on if this verse is in favorites
            Set<String> favorites = prefs.getStringSet("favorites", new HashSet<>());
            // The star is recomputed on every bind, so a recycled row shows its current verse's
            // state and not the previous one.
            boolean isFavorite = favorites.contains(fullText);
            holder.btnStar.setImageResource(isFavorite
                    ? android.R.drawable.btn_star_big_on
                    : android.R.drawable.btn_star_big_off);

            // Handle insert to EditText
            View.OnClickListener insertListener = v -> {
                etMessageWarfare.setText(fullText);
                Toast.makeText(context, "Verse inserted", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            };
            // Both text views share one listener, so a tap on either part of the row inserts the
            // same string.
            holder.tvReference.setOnClickListener(insertListener);
            holder.tvVerseText.setOnClickListener(insertListener);

            // Handle star click
            holder.btnStar.setOnClickListener(v -> {
                SharedPreferences.Editor editor = prefs.edit();
                // Read the current favorites so repeated taps toggle correctly
                Set<String> updatedFavorites = new HashSet<>(prefs.getStringSet("favorites", new HashSet<>()));

                if (updatedFavorites.contains(fullText)) {
                    updatedFavorites.remove(fullText);
                    holder.btnStar.setImageResource(android.R.drawable.btn_star_big_off);
                    Toast.makeText(context, "Removed from favorites", Toast.LENGTH_SHORT).show();
                } else {
                    updatedFavorites.add(fullText);
                    holder.btnStar.setImageResource(android.R.drawable.btn_star_big_on);
                    Toast.makeText(context, "Added to favorites", Toast.LENGTH_SHORT).show();
                }

                // Writes the whole updated set back. The icon was already changed above, so the
                // row shows the new state before the write finishes.
                editor.putStringSet("favorites", updatedFavorites);
                editor.apply();
            });

        } catch (JSONException e) {
            holder.tvReference.setText("Error");
            holder.tvVerseText.setText("Could not parse verse.");
            // A recycled row drops the previous verse's listeners and star.
            holder.tvReference.setOnClickListener(null);
            holder.tvVerseText.setOnClickListener(null);
            holder.btnStar.setOnClickListener(null);
            holder.btnStar.setImageResource(android.R.drawable.btn_star_big_off);
        }

        return convertView;
    }

    /**
     * Caches the three row views per inflated layout so getView avoids repeated lookups.
     */
    private static class ViewHolder {
        TextView tvReference, tvVerseText;
        ImageButton btnStar;
    }
}
