/*
 * Builds the home screen's vertical list of sections. Each section has a title, a "more" link and
 * a nested horizontal RecyclerView of videos driven by HomeHorizontalAdapter. Every bind creates a
 * fresh horizontal LinearLayoutManager and adapter for the row's videos. The "more" link opens
 * either a sub-category screen or a full-list screen, depending on the optional category passed to
 * the second constructor.
 */
package com.torreren.metrotvnetwork.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.SubCategoryActivity;
import com.torreren.metrotvnetwork.ViewMoreActivity;
import com.torreren.metrotvnetwork.models.Category;
import com.torreren.metrotvnetwork.models.HomeData;

import java.util.ArrayList;

public class HomeVerticalAdapter extends RecyclerView.Adapter<HomeVerticalAdapter.ViewHolder> {
    private ArrayList<HomeData> homeData;
    private Context context;
    /**
     * Stays null with the two-argument constructor; in that case every "more" tap goes to
     * ViewMoreActivity.
     */
    private Category category = null;

    public HomeVerticalAdapter(ArrayList<HomeData> homeData, Context context) {
        this.homeData = homeData;
        this.context = context;
    }

    public HomeVerticalAdapter(ArrayList<HomeData> homeData, Context context, Category category) {
        this.homeData = homeData;
        this.context = context;
        this.category = category;
    }

    @NonNull
    @Override
    public HomeVerticalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_vertical, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeVerticalAdapter.ViewHolder holder, int position) {
        holder.tvVerticalAdapterTitle.setText(homeData.get(position).getName());
        // A RecyclerView shows nothing without a layout manager. Horizontal orientation lays the
        // row's videos side by side, and the row's adapter receives the section's own video list.
        holder.rvVerticalAdapterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvVerticalAdapterList.setAdapter(new HomeHorizontalAdapter(homeData.get(position).getVideos(), context));
        holder.tvVerticalAdapterMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link opens SubCategoryActivity with the category name and id only when a
                // category was supplied and its name is exactly "Ent'ment" or "Events". For a
                // category named, say, "News", the else branch runs just as it does with no
                // category.
                if (category != null && (category.getName().equals("Ent'ment") || category.getName().equals("Events"))) {
                    context.startActivity(new Intent(context, SubCategoryActivity.class).putExtra("title", category.getName()).putExtra("cat_id",category.getId()));
                } else {
                    // The full-list screen gets the section index, the section name as its title
                    // and the section's videos under "data_list".
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("title", homeData.get(position).getName());
                    bundle.putParcelableArrayList("data_list", homeData.get(position).getVideos());
                    context.startActivity(new Intent(context, ViewMoreActivity.class).putExtras(bundle));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvVerticalAdapterTitle)
        TextView tvVerticalAdapterTitle;
        @BindView(R.id.tvVerticalAdapterMore)
        TextView tvVerticalAdapterMore;
        @BindView(R.id.rvVerticalAdapterList)
        RecyclerView rvVerticalAdapterList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
