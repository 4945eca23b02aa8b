/*
 * Pages a list of image URLs in a ViewPager, inflating one card per page and loading its image
 * with Picasso. The logo is shown both while loading and on failure. Pages are added to the
 * container in instantiateItem and removed in destroyItem. isViewFromObject matches them by
 * identity, which works because instantiateItem returns the inflated view itself as the page key.
 */
package com.torreren.metrotvnetwork.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torreren.metrotvnetwork.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeImageAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private List<String> mList;


    public HomeImageAdapter(Context context, List<String> images) {
        this.mContext = context;
        this.mList = images;
        // The inflater is fetched once here and reused for every page.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((CardView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.adapter_home_fragment_image, container, false);

        ImageView imageView = itemView.findViewById(R.id.ivHomeAdapterImages);
        Picasso.with(mContext).load(mList.get(position)).placeholder(R.drawable.metro_tv_logo).error(R.drawable.metro_tv_logo).into(imageView);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((CardView) object);
    }
}
