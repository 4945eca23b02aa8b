/*
 * Shows a category's video list beside an auto-scrolling banner pager, starting from JSON saved
 * through App and then from network answers. newInstance packs a Category into the arguments, and
 * onCreate unpacks it and either parses the saved banner JSON or starts loadBanner. onCreateView
 * binds the views, shows any saved list for the category and any saved banners, then calls
 * loadData. Both network callbacks save the fresh JSON array through App before drawing it, so a
 * later instance can start from those values. setBannerData reduces banners to image strings, and
 * setImageAdapter ties the pager to the indicator.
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
import com.torreren.metrotvnetwork.App;
import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.adapters.HomeImageAdapter;
import com.torreren.metrotvnetwork.adapters.HomeVerticalAdapter;
import com.torreren.metrotvnetwork.adapters.ImagePagerAdapter;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.api.Const;
import com.torreren.metrotvnetwork.models.Banner;
import com.torreren.metrotvnetwork.models.Category;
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

public class CombineFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView, as
     * are the other two bound views.
     */
    @BindView(R.id.homeFragmentViewPager)
    InfiniteViewPager homeFragmentViewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;


    @BindView(R.id.homeFragmentRecyclerView)
    RecyclerView homeFragmentRecyclerView;

    Unbinder unbinder;

    private HomeVerticalAdapter homeVerticalAdapter;

    /**
     * Starts as an empty list, so the size check in onCreateView passes only when onCreate found
     * saved banners. It is replaced by the parsed saved JSON or by loadBanner's result.
     */
    ArrayList<Banner> bannerList=new ArrayList<>();
    private HomeImageAdapter imageAdapter;
    private ImagePagerAdapter imagePagerAdapter;

    /**
     * Stays null unless the arguments hold a Parcelable under Const.DATA. Both onCreateView and
     * loadData call getId on it.
     */
    private Category category=null;

    public static CombineFragment newInstance(Category c)
    {
        CombineFragment f=new CombineFragment();
        Bundle b=new Bundle();
        b.putParcelable(Const.DATA,c);
        f.setArguments(b);


        return  f;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null)
        {
            category=getArguments().getParcelable(Const.DATA);
        }

        // An empty saved string sends the fragment to the network, and any other value is parsed
        // as the banner list. Because loadBanner runs only on this branch, this class does not
        // fetch a saved banner list again.
        if(App.getApp().loadString("BannerData").equals(""))
        {
            loadBanner();
        }
        else {
            Type t = new TypeToken<ArrayList<Banner>>() {
            }.getType();
            bannerList = new Gson().fromJson(App.getApp().loadString("BannerData"), t);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_events,container,false);

        unbinder=ButterKnife.bind(this,view);

        homeFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        try {


            // Reads the list that an earlier loadData saved under the category id, so that list
            // shows at once while the new request is still out.
            Type t = new TypeToken<ArrayList<HomeData>>() {
            }.getType();
            dataArray= new Gson().fromJson(App.getApp().loadString(category.getId()), t);

            // A null result or an empty list leaves the RecyclerView without an adapter until
            // loadData answers.
            if (dataArray!=null&&dataArray.size()>0) {
                homeVerticalAdapter = new HomeVerticalAdapter(dataArray, getActivity(),category);
                homeFragmentRecyclerView.setAdapter(homeVerticalAdapter);

            }

        }catch (Exception e){
            e.printStackTrace();
        }

        if (bannerList.size()>0)
        {
            setBannerData(bannerList);
        }

        // Runs on every view creation, even after a saved list was shown. It replaces that adapter
        // when a 200 answer with a "data" key arrives.
        loadData();


        return view;
    }

    /**
     * Receives only the saved list from onCreateView; the list inside loadData's callback is a
     * separate local with the same name.
     */
    ArrayList<HomeData> dataArray = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }




    /**
     * Requests "video_by_cat" for this category's id. Only a 200 answer with a "data" key changes
     * anything: other codes, a missing key and a failed call leave the current list, and parse
     * errors are printed and dropped.
     */
    private void loadData()
    {
        ApiService.ApiCall call =ApiService.createService(ApiService.ApiCall.class);
        call.getHomeData("video_by_cat",category.getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.code()==200)
                {
                    try
                    {
                        JSONObject obj=new JSONObject(response.body().toString());

                        if (obj.has("data"))
                        {
                            Type t = new TypeToken<ArrayList<HomeData>>() {
                            }.getType();
                            ArrayList<HomeData> dataArray = new Gson().fromJson(obj.getJSONArray("data").toString(), t);
                            // Saves the raw array string under the category id, which is the key
                            // onCreateView reads on the next view creation.
                            App.getApp().save(category.getId(),obj.getJSONArray("data").toString());


                            homeVerticalAdapter = new HomeVerticalAdapter(dataArray, getActivity(),category);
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

    /**
     * Maps each banner to its getImages() value in list order; for example, three banners give
     * three strings and an indicator count of three. A null or empty list draws nothing.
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
                // unbind sets pageIndicatorView to null, so a page change that arrives after
                // onDestroyView is skipped instead of throwing.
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
