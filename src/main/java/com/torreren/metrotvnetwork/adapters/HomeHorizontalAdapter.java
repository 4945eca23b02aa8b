/*
 * Binds videos into the horizontal rows of the home screen, one thumbnail card per video, and
 * launches a player when a card is tapped. Binding builds the thumbnail URL from the image name,
 * shows a placeholder logo while loading, sets the title and hides the duration label when it is
 * empty. The tap handler also finishes the current screen when the context is already the kind of
 * screen being launched. Opening another video from inside a player therefore replaces that player
 * instead of stacking a second one.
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

public class HomeHorizontalAdapter extends RecyclerView.Adapter<HomeHorizontalAdapter.ViewHolder> {
    private ArrayList<Videos> videos;
    private Context context;

    public HomeHorizontalAdapter(ArrayList<Videos> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeHorizontalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_horizontal, parent, false);
        return new HomeHorizontalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHorizontalAdapter.ViewHolder viewHolder, int i) {
        // Only spaces are encoded; a name like "x y.png" turns into "x%20y.png" before Picasso
        // loads it.
        String img = ("http://video-host.example/tvapp/upload/thumbnail/" + videos.get(i).getThumbnailImage()).replaceAll(" ", "%20");
        Picasso.with(context).load(img).placeholder(R.drawable.metro_tv_logo).into(viewHolder.ivHomeAdapterImages);
        viewHolder.tvHomeAdapterTitle.setText(videos.get(i).getTitle());
        // Visibility is set in both branches because a recycled holder keeps whatever state the
        // row it last showed left behind.
        if (videos.get(i).getDuration().equals(""))
            viewHolder.tvHomeAdapterDuration.setVisibility(View.GONE);
        else {
            viewHolder.tvHomeAdapterDuration.setVisibility(View.VISIBLE);
            viewHolder.tvHomeAdapterDuration.setText(videos.get(i).getDuration());
        }

        viewHolder.ivHomeAdapterImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", videos.get(i));
                bundle.putInt("position", i);
                // Both target screens receive the same three keys: the tapped video under "data",
                // its index under "position" and the full list under "data_list".
                bundle.putParcelableArrayList("data_list", videos);
                if (App.getApp().isYoutube(videos.get(i).getVideo())) {
                    context.startActivity(new Intent(context, YoutubePlayerActivity.class).putExtras(bundle));
                    // When this adapter runs inside a YoutubePlayerActivity, that activity is
                    // closed right after the new one starts. This leaves one player on the back
                    // stack instead of two.
                    if (context instanceof YoutubePlayerActivity)
                        ((YoutubePlayerActivity) context).finish();
                }
                else {
                    context.startActivity(new Intent(context, VideoDetailActivity.class).putExtras(bundle));
                    if (context instanceof VideoDetailActivity)
                        ((VideoDetailActivity) context).finish();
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
