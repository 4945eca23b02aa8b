/*
 * Lists SubCategory entries as rows with an image and a title, and opens CityActivity for the
 * tapped entry. RecyclerView inflates rows in onCreateViewHolder and fills them in
 * onBindViewHolder, and ButterKnife finds each row's views. The adapter reads the caller's list
 * directly, so the count and each bind follow that list's current content.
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

import com.torreren.metrotvnetwork.CityActivity;
import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.models.SubCategory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    /**
     * Indexed by adapter position in every bind and click, so its order is the on-screen order.
     */
    private ArrayList<SubCategory> subCategories;
    private Context context;

    public SubCategoryAdapter(ArrayList<SubCategory> subCategories, Context context) {
        this.subCategories = subCategories;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The banner image name, not a thumbnail field, is appended to the thumbnail path with
        // spaces turned into %20. For example, "east java.png" becomes
        // .../thumbnail/east%20java.png. The logo drawable shows while Picasso loads it.
        String img_url = "http://cdn.example/app/upload/thumbnail/" + subCategories.get(position).getBannerImage();
        img_url = img_url.replaceAll(" ", "%20");
        Picasso.with(context).load(img_url).placeholder(R.drawable.metro_tv_logo).into(holder.ivCategoryAdapterImage);
        holder.tvCategoryAdapterTitle.setText(subCategories.get(position).getName());


        // Each bind installs a new row listener, so a recycled holder opens the entry at the
        // position it was most recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The next screen gets three strings: the subcategory id, its parent category id
                // and the display name. No model object or list is passed, unlike the video
                // adapters.
                bundle.putString("subcategory", subCategories.get(position).getId());
                bundle.putString("category", subCategories.get(position).getCategoryId());
                bundle.putString("title", subCategories.get(position).getName());
                context.startActivity(new Intent(context, CityActivity.class).putExtras(bundle));
            }
        });

    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCategoryAdapterImage)
        ImageView ivCategoryAdapterImage;
        @BindView(R.id.tvCategoryAdapterTitle)
        TextView tvCategoryAdapterTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
