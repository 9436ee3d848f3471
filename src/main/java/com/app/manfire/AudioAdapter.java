/*
 * Shows a scrolling list of audio tracks and plays them one at a time through a single MediaPlayer
 * owned by the adapter. Tapping a row resets the player, streams that track's file path appended
 * to a fixed base URL, and once the track is prepared starts playback, begins a once-per-second
 * seek bar refresh and posts an ongoing notification. The player, the playing row index and a
 * preparing flag are shared by the click listeners, the player callbacks and the public stop and
 * release methods. Rows also offer a download to the public Downloads folder and link sharing.
 */
package com.app.manfire;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    /**
     * Not copied: loadMoreItems appends to the caller's own list, so the list passed in must be
     * mutable.
     */
    private List<AudioItem> audioList;
    /**
     * One player serves every row; switching tracks resets it and sets a new data source rather
     * than creating another player.
     */
    private final MediaPlayer mediaPlayer;
    /**
     * Adapter position of the row whose track is loaded, or -1 when none; it drives the row
     * highlight and the seek bar refresh loop.
     */
    private int currentlyPlayingPosition = -1;
    /**
     * True from prepareAsync until the prepared listener runs.
     */
    private boolean preparing = false;
    private final Context context;
    private static final String TAG = "AudioAdapter";
    private static final String CHANNEL_ID = "audio_playback_channel";
    /**
     * Every playback notification uses this one ID, so a new track replaces the previous notice
     * and cancel removes whichever is shown.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final int PAGE_SIZE = 6;

    public AudioAdapter(List<AudioItem> audioList, Context context) {
        this.audioList = audioList;
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
        // On API 26 and up the channel must exist before showPlayingNotification posts to it.
        createNotificationChannel();
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_item, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        if (position >= audioList.size()) {
            return; // Guard against invalid position
        }

        AudioItem audioItem = audioList.get(position);
        holder.title.setText(audioItem.getTitle());
        holder.album.setText(audioItem.getAlbum());
        holder.duration.setText(audioItem.getDuration());

        // Load image with Picasso
        Picasso.get().load(audioItem.getImage())
                .placeholder(R.drawable.ic_icon)
                .error(R.drawable.play)
                .into(holder.image);

        // Initialize SeekBar
        holder.seekBar.setMax(100); // Max is set to 100, so we can calculate progress percentage
        // Reset on every bind because holders are recycled and may still show another track's
        // progress.
        holder.seekBar.setProgress(0);

        // Hide loading indicator
        holder.progressBar.setVisibility(View.GONE);

        // Setup SeekBar
        setupSeekBar(holder);

        // Setup Play/Pause
        setupPlayPause(holder, audioItem, position);

        // Setup Download
        setupDownload(holder, audioItem);

        // Setup Share
        setupShare(holder, audioItem);

        // Highlight currently playing item
        if (position == currentlyPlayingPosition) {
            // Rebinding after notifyItemChanged is what moves this highlight when the playing row
            // changes.
            holder.itemView.setBackgroundResource(R.drawable.side_nav_bar1);
        } else {
            // Default background when not playing
            holder.itemView.setBackgroundResource(R.drawable.side_nav_bar2);
        }
    }

    private void setupSeekBar(@NonNull AudioViewHolder holder) {
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags while playing cause a seek, and progress is a percent: with a
                // 200000 ms track, 25 seeks to 200000 * 25 / 100 = 50000 ms. Drags while paused or
                // preparing move only the bar.
                if (fromUser && mediaPlayer.isPlaying()) {
                    int seekPosition = (mediaPlayer.getDuration() * progress) / 100;
                    mediaPlayer.seekTo(seekPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void updateSeekBar(@NonNull AudioViewHolder holder) {
        // A recycled holder or another started row ends this loop, so only the playing row's
        // holder is updated.
        if (mediaPlayer.isPlaying() && holder.getBindingAdapterPosition() == currentlyPlayingPosition) {
            // Percent of the track played: 30000 ms into a 120000 ms track gives 30000 * 100 /
            // 120000 = 25.
            int progress = (mediaPlayer.getCurrentPosition() * 100) / mediaPlayer.getDuration();
            holder.seekBar.setProgress(progress);
            // Reschedules itself on the bar's own view every second until the check above fails,
            // as on pause, stop, completion or a change of playing row.
            holder.seekBar.postDelayed(() -> updateSeekBar(holder), 1000);
        }
    }

    private void setupPlayPause(@NonNull AudioViewHolder holder, @NonNull AudioItem audioItem, int position) {
        // position is captured at bind time, so this listener stays tied to that index until the
        // holder is bound again.
        holder.itemView.setOnClickListener(v -> {
            try {
                // Pauses only when this row is the loaded one and is audibly playing; tapping the
                // loaded row while it is paused falls through and restarts it from the beginning.
                if (currentlyPlayingPosition == position && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    Picasso.get().load(audioItem.getImage())
                            .placeholder(R.drawable.ic_icon)
                            .error(R.drawable.pause)
                            .into(holder.image);
                    Toast.makeText(context, "Audio paused", Toast.LENGTH_SHORT).show();
                    removePlayingNotification(); // Remove notification when paused
                } else {
                    // The old row is rebound first to clear its highlight, then the new one to set
                    // it, since onBindViewHolder compares each position with
                    // currentlyPlayingPosition.
                    if (currentlyPlayingPosition != -1) {
                        notifyItemChanged(currentlyPlayingPosition);
                    }
                    currentlyPlayingPosition = position;
                    notifyItemChanged(currentlyPlayingPosition);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // reset returns the player to its idle state, which setDataSource needs
                    // whatever the previous track was doing.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource("https://media.example/" + audioItem.getFilePath());
                    mediaPlayer.prepareAsync();
                    // Lets stopAudioPlayback cancel a track that is still loading, while isPlaying
                    // is still false.
                    preparing = true;
                    mediaPlayer.setOnPreparedListener(mp -> {
                        preparing = false;
                        holder.progressBar.setVisibility(View.GONE);
                        mp.start();
                        updateSeekBar(holder); // Start updating SeekBar
                        Toast.makeText(context, "Playing audio", Toast.LENGTH_SHORT).show();
                        showPlayingNotification(audioItem); // Show notification when audio is playing
                    });
                    mediaPlayer.setOnCompletionListener(mp -> {
                        // Clearing the index also ends the seek bar loop and removes the highlight
                        // when the row is rebound.
                        currentlyPlayingPosition = -1;
                        notifyItemChanged(position);
                        removePlayingNotification(); // Remove notification when playback completes
                        Toast.makeText(context, "Completed this audio session. \n Click on the next session or use filter", Toast.LENGTH_LONG).show();
                    });
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        Log.e(TAG, "MediaPlayer error - What: " + what + ", Extra: " + extra);
                        Toast.makeText(context, "Error playing audio", Toast.LENGTH_SHORT).show();
                        holder.progressBar.setVisibility(View.GONE);
                        removePlayingNotification(); // Remove notification on error
                        // Returning true marks the error as handled, so the player does not also
                        // call the completion listener.
                        return true;
                    });
                }
            } catch (IOException e) {
                // setDataSource can throw IOException; the spinner shown above is hidden again and
                // any notification is cancelled.
                Log.e(TAG, "Error playing audio", e);
                Toast.makeText(context, "Failed to play audio", Toast.LENGTH_SHORT).show();
                holder.progressBar.setVisibility(View.GONE);
                removePlayingNotification(); // Remove notification on exception
            }
        });
    }

    private void playNext() {
        // Moves to the row after the loaded one; from -1 that is row 0, and past the last row
        // nothing happens.
        int nextPosition = currentlyPlayingPosition + 1;
        if (nextPosition < audioList.size()) {
            AudioItem nextAudioItem = audioList.get(nextPosition);
            // The old index is notified before it changes so that both rows rebind, as in the
            // click path.
            notifyItemChanged(currentlyPlayingPosition);
            currentlyPlayingPosition = nextPosition;
            notifyItemChanged(currentlyPlayingPosition);
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource("https://media.example/" + nextAudioItem.getFilePath());
                mediaPlayer.prepareAsync();
                Toast.makeText(context, "Next audio playing", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Log.e(TAG, "Error playing next audio", e);
                Toast.makeText(context, "Failed to play next audio", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setupDownload(@NonNull AudioViewHolder holder, @NonNull AudioItem audioItem) {
        holder.download.setOnClickListener(v -> {
            try {
                // The streaming URL is also the download source; a title such as Live: A/B is
                // saved as Live_ A_B.mp3 in Downloads.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://media.example/" + audioItem.getFilePath()));
                request.setTitle(audioItem.getTitle());
                request.setDescription("Downloading...");

                // Set destination folder in public Downloads directory; separators and characters
                // that file names cannot hold become "_", so the file stays in that folder.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, audioItem.getTitle().replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp3");

                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // Get the download manager service and enqueue the request
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Without the service nothing is enqueued and no message is shown.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                    Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // The broad catch also covers runtime failures, such as external storage being
                // unavailable when the destination is set.
                Log.e(TAG, "Error downloading file", e);
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupShare(@NonNull AudioViewHolder holder, @NonNull AudioItem audioItem) {
        holder.share.setOnClickListener(v -> {
            try {
                // Create the share intent
                String audioUrl = "https://media.example/" + audioItem.getFilePath();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Manfire Audio");
                // Only the streaming link is shared, not the audio file itself.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Listen to this audio from the Manfire App: " + audioUrl);

                context.startActivity(Intent.createChooser(shareIntent, "Manfire | Share audio via"));
            } catch (Exception e) {
                Log.e(TAG, "Error sharing audio URL", e);
                Toast.makeText(context, "Sharing failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; older versions post without one and take their priority
        // from the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Audio Playback";
            String description = "Notifications for currently playing audio";
            // Low importance keeps the playback notice silent.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private void showPlayingNotification(@NonNull AudioItem audioItem) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted only from the prepared listener, so it appears once the track has actually
        // started.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_icon)
                .setContentTitle("Playing: " + audioItem.getTitle())
                .setContentText("Album: " + audioItem.getAlbum())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true) // This makes the notification non-dismissible
                .build();

        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void removePlayingNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Releases the shared player when the screen holding this adapter is destroyed.
     */
    public void releasePlayer() {
        // After release the shared player is unusable, so this must be the last call made on the
        // adapter.
        mediaPlayer.release();
        removePlayingNotification();
    }

    /**
     * Acts while the player is playing or still preparing; a paused player is left as it is, and
     * so is the highlight.
     */
    public void stopAudioPlayback() {
        // Handled first because a preparing player reports isPlaying as false; after reset the
        // second check is false too, so at most one branch acts. No notification is removed here
        // because one is posted only once preparation finishes.
        if (mediaPlayer != null && preparing) {
            // reset drops the track being prepared, so its prepared listener never starts it.
            mediaPlayer.reset();
            preparing = false;
            currentlyPlayingPosition = -1;
            // The whole list is rebound because the old index has just been cleared.
            notifyDataSetChanged();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // stop then reset returns the player to idle, so the next tap can set a new source.
            mediaPlayer.stop();
            mediaPlayer.reset();
            currentlyPlayingPosition = -1;
            notifyDataSetChanged();
            removePlayingNotification(); // Remove notification when playback stops
        }
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    public void loadMoreItems(List<AudioItem> newItems) {
        // Read before addAll: with 6 rows and 6 new items, rows 6 through 11 are reported as
        // inserted.
        int positionStart = audioList.size();
        audioList.addAll(newItems);
        notifyItemRangeInserted(positionStart, newItems.size());
    }

    /**
     * Looks up each child view once per inflated row, so every later bind reuses them.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView album;
        TextView duration;
        ImageView image;
        SeekBar seekBar;
        ImageView download;
        ImageView share;
        ProgressBar progressBar;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            album = itemView.findViewById(R.id.album);
            duration = itemView.findViewById(R.id.duration);
            image = itemView.findViewById(R.id.image);
            seekBar = itemView.findViewById(R.id.seekBar);
            download = itemView.findViewById(R.id.download);
            share = itemView.findViewById(R.id.share);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
