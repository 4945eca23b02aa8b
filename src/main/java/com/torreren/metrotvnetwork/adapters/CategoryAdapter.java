/*
 * Shows a list of videos as thumbnail cards in a RecyclerView and opens a player screen when a
 * thumbnail is tapped. Each bound row builds a thumbnail URL from the video's image name and loads
 * it with Picasso. It also sets the title and shows the duration only when one is present. A tap
 * packs the tapped video, its index and the whole list into a Bundle. App's check of the video
 * link then picks either the YouTube player or the detail screen.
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * The adapter keeps this list by reference: getItemCount reads its size on each call, and the
     * click handler hands it to the next screen.
     */
    private ArrayList<Videos> videos;
    private Context context;

    public CategoryAdapter(ArrayList<Videos> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, int position) {
        // Spaces are replaced with %20, so a file name such as "a b.jpg" becomes "a%20b.jpg" in
        // the URL; other characters are left unchanged.
        String img = ("http://video-host.example/tvapp/upload/thumbnail/" + videos.get(position).getThumbnailImage()).replaceAll(" ","%20");
        Picasso.with(context).load(img).placeholder(R.drawable.metro_tv_logo).into(holder.ivHomeAdapterImages);
        holder.tvHomeAdapterTitle.setText(videos.get(position).getTitle());
        // An empty duration hides the label with GONE so it takes no space. The else branch sets
        // VISIBLE again because a recycled holder may still be GONE from an earlier row.
        if (videos.get(position).getDuration().equals(""))
            holder.tvHomeAdapterDuration.setVisibility(View.GONE);
        else {
            holder.tvHomeAdapterDuration.setVisibility(View.VISIBLE);
            holder.tvHomeAdapterDuration.setText(videos.get(position).getDuration());
        }

        holder.ivHomeAdapterImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", videos.get(position));
                bundle.putInt("position", position);
                bundle.putParcelableArrayList("data_list", videos);
                if (App.getApp().isYoutube(videos.get(position).getVideo()))
                    context.startActivity(new Intent(context, YoutubePlayerActivity.class).putExtras(bundle));
                else
                    context.startActivity(new Intent(context, VideoDetailActivity.class).putExtras(bundle));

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
