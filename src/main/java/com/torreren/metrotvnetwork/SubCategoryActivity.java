/*
 * Lists a category's subcategories. onCreate requests them for the "cat_id" extra once the list
 * screen exists, and loadList parses the answer's data into SubCategory items for
 * SubCategoryAdapter.
 */
package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torreren.metrotvnetwork.adapters.SubCategoryAdapter;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.models.SubCategory;

import java.util.ArrayList;

/** The subcategories of the category "cat_id", from the server. */
public class SubCategoryActivity extends BaseListActivity<SubCategory> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true status without a data array fails in loadList's parse, and ApiCallback shows its
        // error toast instead of a list.
        loadList(ApiService.createService(ApiService.ApiCall.class).getSubCategory("sub_category", getIntent().getStringExtra("cat_id")),
                new TypeToken<ArrayList<SubCategory>>() {
                }.getType());
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<SubCategory> list) {
        return new SubCategoryAdapter(list, this);
    }
}
