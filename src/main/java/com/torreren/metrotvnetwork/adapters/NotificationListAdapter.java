/*
 * Shows a list of Videos as rows with a thumbnail, a title and an optional duration, and opens a
 * player or detail screen for the tapped row. RecyclerView calls onCreateViewHolder to inflate a
 * row and onBindViewHolder to fill it, and ButterKnife finds the holder's views. The adapter keeps
 * the caller's list reference, so getItemCount and each bind read that list as it is when they
 * run.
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
import com.torreren.metrotvnetwork.VideoDetailBActivity;
import com.torreren.metrotvnetwork.YoutubePlayerActivityB;
import com.torreren.metrotvnetwork.models.Videos;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    /**
     * Passed whole to the next screen as data_list, together with the chosen item and its index.
     */
    private ArrayList<Videos> videos;
    private Context context;


    public NotificationListAdapter(ArrayList<Videos> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The thumbnail name is appended to a fixed upload path, and spaces become %20, so "news
        // clip.jpg" loads as .../thumbnail/news%20clip.jpg. The logo drawable shows until Picasso
        // fills the image.
        String img_url = "http://cdn.example/app/upload/thumbnail/" + videos.get(position).getThumbnailImage();
        img_url = img_url.replaceAll(" ", "%20");
        Picasso.with(context).load(img_url).placeholder(R.drawable.metro_tv_logo).into(holder.ivHomeAdapterImages);
        holder.tvHomeAdapterTitle.setText(videos.get(position).getTitle());
        // getDuration must not be null, because equals is called on it. An empty duration hides
        // the label. The else branch sets VISIBLE again because a recycled holder may still be
        // GONE from an earlier row.
        if (videos.get(position).getDuration().equals("")) {
            holder.tvHomeAdapterDuration.setVisibility(View.GONE);
        } else {
            holder.tvHomeAdapterDuration.setVisibility(View.VISIBLE);
            holder.tvHomeAdapterDuration.setText(videos.get(position).getDuration());
        }

        // The whole row is clickable. Each bind replaces the old listener with one that captures
        // this bind's position, so "position" and "data" in the bundle refer to the same entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", videos.get(position));
                bundle.putInt("position", position);
                bundle.putParcelableArrayList("data_list", videos);
                // The video value chooses the screen. If isYoutube returns true,
                // YoutubePlayerActivityB opens; otherwise VideoDetailBActivity opens. Both receive
                // the same bundle.
                if (App.getApp().isYoutube(videos.get(position).getVideo())) {
                    context.startActivity(new Intent(context, YoutubePlayerActivityB.class).putExtras(bundle));
                } else {
                    context.startActivity(new Intent(context, VideoDetailBActivity.class).putExtras(bundle));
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
