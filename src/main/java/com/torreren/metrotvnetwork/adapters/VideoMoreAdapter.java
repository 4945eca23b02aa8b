/*
 * Shows a list of Videos with a thumbnail, a title and a duration label, and opens a player or
 * detail screen when a thumbnail is tapped. RecyclerView inflates each row from adapter_view_more
 * in onCreateViewHolder and fills it in onBindViewHolder, and ButterKnife finds the holder's
 * views. The adapter holds the caller's list reference, so the count and binds see that list's
 * current content.
 */
package com.torreren.metrotvnetwork.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torreren.metrotvnetwork.App;
import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.VideoDetailActivity;
import com.torreren.metrotvnetwork.YoutubePlayerActivity;
import com.torreren.metrotvnetwork.models.Videos;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoMoreAdapter extends RecyclerView.Adapter<VideoMoreAdapter.ViewHolder> {

    /**
     * Sent whole as data_list to the opened screen, along with the tapped item and its index.
     */
    private ArrayList<Videos> videos;
    private Context context;

    public VideoMoreAdapter(ArrayList<Videos> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_more, parent, false);
        return new VideoMoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The thumbnail name is appended to the fixed upload path, and spaces are replaced with
        // %20. For example, "late show.jpg" becomes .../thumbnail/late%20show.jpg. The logo
        // drawable stays until Picasso loads the image.
        String img_url = "http://cdn.example/app/upload/thumbnail/" + videos.get(position).getThumbnailImage();
        img_url = img_url.replaceAll(" ", "%20");
        Picasso.with(context).load(img_url).placeholder(R.drawable.metro_tv_logo).into(holder.ivHomeAdapterImages);
        holder.tvHomeAdapterTitle.setText(videos.get(position).getTitle());
        // equals is called on getDuration, so it must not return null. Empty hides the label, and
        // the else branch restores VISIBLE because recycled holders may keep GONE from a previous
        // row.
        if (videos.get(position).getDuration().equals("")) {
            holder.tvHomeAdapterDuration.setVisibility(View.GONE);
        } else {
            holder.tvHomeAdapterDuration.setVisibility(View.VISIBLE);
            holder.tvHomeAdapterDuration.setText(videos.get(position).getDuration());
        }
        // Only the thumbnail reacts to taps, not the whole row. The listener is replaced on every
        // bind and captures this bind's final position.
        holder.ivHomeAdapterImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", videos.get(position));
                bundle.putInt("position", position);
                bundle.putParcelableArrayList("data_list", videos);
                // If isYoutube returns true for the video value, YoutubePlayerActivity opens;
                // otherwise VideoDetailActivity opens. The bundle is identical in both cases.
                if (App.getApp().isYoutube(videos.get(position).getVideo())) {
                    context.startActivity(new Intent(context, YoutubePlayerActivity.class).putExtras(bundle));
                } else {
                    context.startActivity(new Intent(context, VideoDetailActivity.class).putExtras(bundle));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivHomeAdapterImages)
        ImageView ivHomeAdapterImages;
        @BindView(R.id.tvHomeAdapterTitle)
        TextView tvHomeAdapterTitle;
        @BindView(R.id.tvHomeAdapterDuration)
        TextView tvHomeAdapterDuration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
