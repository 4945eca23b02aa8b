/*
 * Shows the main video list with an auto-scrolling banner pager, plus a progress bar while the
 * list request runs. newInstance stores a string id in the arguments, and onCreate reads it and
 * then either parses the banner JSON saved through App or starts loadBanner. onCreateView binds
 * the views, shows any saved banners, shows the progress bar, prepares the RecyclerView and calls
 * loadData. The list request sends an empty category argument and its result is not saved. A
 * fetched banner list is saved under "BannerData", the same key CombineFragment reads, so either
 * fragment can start from banners the other fetched.
 */
package com.torreren.metrotvnetwork.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torreren.metrotvnetwork.App;
import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.adapters.HomeImageAdapter;
import com.torreren.metrotvnetwork.adapters.HomeVerticalAdapter;
import com.torreren.metrotvnetwork.adapters.ImagePagerAdapter;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.api.Const;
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

public class HomeFragment extends Fragment {

    @BindView(R.id.homeFragmentViewPager)
    InfiniteViewPager homeFragmentViewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    /**
     * Made visible in onCreateView and hidden by both loadData callbacks, on success and on
     * failure.
     */
    @BindView(R.id.progressHomeFragment)
    ProgressBar progressHomeFragment;



    @BindView(R.id.homeFragmentRecyclerView)
    RecyclerView homeFragmentRecyclerView;

    Unbinder unbinder;

    private HomeVerticalAdapter homeVerticalAdapter;

    /**
     * Stays empty until onCreate parses saved banners or loadBanner's callback replaces it, so the
     * size check in onCreateView passes only on the saved-data path.
     */
    ArrayList<Banner> bannerList=new ArrayList<>();
    private HomeImageAdapter imageAdapter;
    private ImagePagerAdapter imagePagerAdapter;


    /**
     * Passes the id through the argument Bundle under Const.DATA, and onCreate copies it into the
     * id field.
     */
    public static HomeFragment newInstance(String id)
    {
        HomeFragment f=new HomeFragment();
        Bundle b =new Bundle();
        b.putString(Const.DATA,id);
        f.setArguments(b);
        return f;

    }
    /**
     * Stays "" when no arguments are set.
     */
    private String id="";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null)
        {
            id=getArguments().getString(Const.DATA);
        }

        // An empty saved string sends the fragment to the network, and any other value is parsed
        // as the banner list. loadBanner runs only on this branch, so this class does not fetch
        // saved banners again.
        if(App.getApp().loadString("BannerData").equals(""))
        {
            loadBanner();
        }
        else
        {
            Type t = new TypeToken<ArrayList<Banner>>() {
            }.getType();
            bannerList = new Gson().fromJson(App.getApp().loadString("BannerData"), t);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_home,container,false);

        unbinder=ButterKnife.bind(this,view);

        if(bannerList.size()>0)
            setBannerData(bannerList);


        // Shown before loadData starts, so it covers the wait for the list answer.
        progressHomeFragment.setVisibility(View.VISIBLE);
        setHorizontalLayout();
        setHorizontalAdapter();

        loadData();

        return view;
    }

    /**
     * Maps each banner to its getImages() value in order; for example, two banners give two
     * strings and an indicator count of two. A null or empty list draws nothing.
     */
    private void setBannerData(ArrayList<Banner> bannerList) {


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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void setHorizontalLayout()
    {
        // A LinearLayoutManager built with no orientation argument lays items out vertically.
        homeFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    /**
     * Requests "video_by_cat" with an empty category argument and does not save the answer.
     */
    private void loadData()
    {
        ApiService.ApiCall call =ApiService.createService(ApiService.ApiCall.class);
        call.getHomeData("video_by_cat","").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Hidden first, so any answer, whatever its status code, removes the progress
                    // bar. Exceptions from here on, including parse errors, are printed and
                    // dropped.
                    progressHomeFragment.setVisibility(View.GONE);

                    if (response.code() == 200) {

                        JSONObject obj = new JSONObject(response.body().toString());

                        if (obj.has("data")) {
                            Type t = new TypeToken<ArrayList<HomeData>>() {
                            }.getType();
                            ArrayList<HomeData> dataArray = new Gson().fromJson(obj.getJSONArray("data").toString(), t);

                            homeVerticalAdapter = new HomeVerticalAdapter(dataArray, getActivity());
                            homeFragmentRecyclerView.setAdapter(homeVerticalAdapter);

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The try stops an exception from the visibility call, for example after unbind
                // has set the field to null, from leaving the callback.
                try {
                    progressHomeFragment.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void setHorizontalAdapter()
    {
        ArrayList<HomeData> arr=new ArrayList<>();
        ArrayList<String> st=new ArrayList<>();

    }

    /**
     * Fetches banners only when none were saved, then saves the array, parses it and draws it.
     * Non-200 codes and failed calls leave the pager empty.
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
                            // Saved to "BannerData", which the cache check in onCreate reads.
                            App.getApp().save("BannerData", obj.getJSONArray("data").toString());
                            bannerList = new Gson().fromJson(obj.getJSONArray("data").toString(), t);
                            setBannerData(bannerList);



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

    private void setImageAdapter(ArrayList<String> arr)
    {
        imagePagerAdapter = new ImagePagerAdapter(getActivity());
        // The adapter is attached before its data list is set.
        homeFragmentViewPager.setAdapter(imagePagerAdapter);
        imagePagerAdapter.setDataList(arr);
        homeFragmentViewPager.setAutoScrollTime(3000);
        homeFragmentViewPager.startAutoScroll();
        pageIndicatorView.setCount(arr.size()); // specify total count of indicators
        // Uses SLIDE animation for the indicator, where the other two fragments use FILL.
        pageIndicatorView.setAnimationType(AnimationType.SLIDE);
        homeFragmentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // unbind sets pageIndicatorView to null, so page changes after onDestroyView are
                // skipped.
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
