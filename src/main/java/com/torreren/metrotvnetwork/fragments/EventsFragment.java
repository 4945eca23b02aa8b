/*
 * Shows a video list for a fixed category argument with an auto-scrolling banner pager, fetching
 * both from the network each time the view is created. onCreateView binds the views, sets a linear
 * layout manager and starts loadBanner and loadData. Their callbacks build the pager adapter and
 * the list adapter when a 200 answer carries a "data" array. Nothing is saved or read through App
 * here and no arguments are used, so every new view stays empty until the answers arrive.
 */
package com.torreren.metrotvnetwork.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.adapters.HomeImageAdapter;
import com.torreren.metrotvnetwork.adapters.HomeVerticalAdapter;
import com.torreren.metrotvnetwork.adapters.ImagePagerAdapter;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.models.Banner;
import com.torreren.metrotvnetwork.models.HomeData;
import com.torreren.metrotvnetwork.views.viewpagers.InfiniteViewPager;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsFragment extends Fragment {

    @BindView(R.id.homeFragmentViewPager)
    InfiniteViewPager homeFragmentViewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;


    @BindView(R.id.homeFragmentRecyclerView)
    RecyclerView homeFragmentRecyclerView;

    Unbinder unbinder;

    private HomeVerticalAdapter homeVerticalAdapter;

    /**
     * Holds the last parsed banner list. It is reassigned only in loadBanner's callback and read
     * only there.
     */
    ArrayList<Banner> bannerList=new ArrayList<>();
    private HomeImageAdapter imageAdapter;
    private ImagePagerAdapter imagePagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_events,container,false);

        // Binding has to happen before the next line, which uses a bound field.
        unbinder=ButterKnife.bind(this,view);

        homeFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both requests are asynchronous and start on every view creation, so coming back to this
        // fragment fetches everything again.
        loadBanner();
        loadData();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }




    /**
     * Requests "video_by_cat" with the fixed argument "15" and sets a two-argument
     * HomeVerticalAdapter. Non-200 codes, a missing "data" key and a failed call leave the list
     * empty, and parse errors are printed and dropped.
     */
    private void loadData()
    {
        ApiService.ApiCall call =ApiService.createService(ApiService.ApiCall.class);
        call.getHomeData("video_by_cat","15").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.code()==200)
                {
                    try
                    {
                        // Turns the Gson body into text so org.json can check for "data" and pull
                        // it out as an array.
                        JSONObject obj=new JSONObject(response.body().toString());

                        if (obj.has("data"))
                        {
                            Type t = new TypeToken<ArrayList<HomeData>>() {
                            }.getType();
                            ArrayList<HomeData> dataArray = new Gson().fromJson(obj.getJSONArray("data").toString(), t);

                            homeVerticalAdapter = new HomeVerticalAdapter(dataArray, getActivity());
                            homeFragmentRecyclerView.setAdapter(homeVerticalAdapter);

                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches banners and, for a non-empty parsed list, maps each banner to its getImages() value
     * in order before passing the values to setImageAdapter. For example, four banners give four
     * image strings and an indicator count of four.
     */
    private void loadBanner() {
        ApiService.ApiCall call =ApiService.createService(ApiService.ApiCall.class);
        call.getBanner("banner").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code()==200)
                {
                    try
                    {
                        JSONObject obj=new JSONObject(response.body().toString());
                        if (obj.has("data"))
                        {
                            Type t = new TypeToken<ArrayList<Banner>>() {
                            }.getType();
                            bannerList = new Gson().fromJson(obj.getJSONArray("data").toString(), t);

                            if (bannerList!=null&&bannerList.size()>0)
                            {
                                ArrayList<String> bannerImagesArray=new ArrayList<>();
                                for (int i=0;i<bannerList.size();i++)
                                {
                                    bannerImagesArray.add(bannerList.get(i).getImages());
                                }
                                setImageAdapter(bannerImagesArray);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Creates a new pager adapter and fills it after attaching it. It then starts auto-scroll with
     * an interval value of 3000 and sizes the indicator to the list.
     */
    private void setImageAdapter(ArrayList<String> arr)
    {
        imagePagerAdapter = new ImagePagerAdapter(getActivity());
        homeFragmentViewPager.setAdapter(imagePagerAdapter);
        imagePagerAdapter.setDataList(arr);
        homeFragmentViewPager.setAutoScrollTime(3000);
        homeFragmentViewPager.startAutoScroll();
        pageIndicatorView.setCount(arr.size()); // specify total count of indicators
        pageIndicatorView.setAnimationType(AnimationType.FILL);
        homeFragmentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // unbind sets pageIndicatorView to null, so page changes after onDestroyView are
                // ignored here.
                if (pageIndicatorView!=null) {
                    pageIndicatorView.setSelection(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


}
