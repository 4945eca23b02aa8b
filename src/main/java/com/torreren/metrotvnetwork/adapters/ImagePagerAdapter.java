/*
 * Supplies banner images to an infinite-scrolling pager through InfinitePagerAdapter's getView and
 * getItemCount. setDataList must be given a non-empty list before pages are requested: getView
 * reads the list directly, while getItemCount reports zero until then. Each page view is reused
 * through a holder stored in its tag. Its image loads from the banner path, with the small logo as
 * placeholder and error image.
 */
package com.torreren.metrotvnetwork.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.views.viewpagers.InfinitePagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagePagerAdapter extends InfinitePagerAdapter {

    /**
     * 数据源
     */
    private List<String> mList;
    /**
     * Layout Inflater
     */
    private final LayoutInflater mInflater;
    /**
     * Context
     */
    private final Context mContext;

    public ImagePagerAdapter(final Context pContext) {
        this.mContext = pContext;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(final List<String> pList) {
        // Null or empty lists are rejected with IllegalArgumentException, so a stored list always
        // holds at least one entry.
        if (pList == null || pList.size() == 0) {
            throw new IllegalArgumentException("list can not be null or has an empty size");
        }
        this.mList = pList;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int pPosition, View pConvertView, final ViewGroup pParent) {
        final ViewHolder viewHolder;
        // A recycled view already carries its holder as a tag, so the lookup by id happens only
        // when the view is first inflated.
        if (pConvertView != null) {
            viewHolder = (ViewHolder) pConvertView.getTag();
        } else {
            pConvertView = mInflater.inflate(R.layout.adapter_home_fragment_image, pParent, false);
            viewHolder = new ViewHolder(pConvertView);
            pConvertView.setTag(viewHolder);
        }

        viewHolder.position = pPosition;

        // An empty or null name shows the logo directly instead of requesting a URL that ends at
        // the bare folder path.
        if (!TextUtils.isEmpty(mList.get(pPosition)))
            Picasso.with(mContext).load("http://video-host.example/tvapp/upload/banner/" + mList.get(pPosition)).placeholder(R.drawable.metro_logo_s1).error(R.drawable.metro_logo_s1).into(viewHolder.image);
        else
            viewHolder.image.setImageResource(R.drawable.metro_logo_s1);


        return pConvertView;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private static class ViewHolder {

        public ViewHolder(final View pView) {
            this.image = pView.findViewById(R.id.ivHomeAdapterImages);
        }
        public int position;
//        image of the page
        ImageView image;
    }
}
