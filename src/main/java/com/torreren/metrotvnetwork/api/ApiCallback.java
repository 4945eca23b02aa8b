package com.torreren.metrotvnetwork.api;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.torreren.metrotvnetwork.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a {status, message, data} answer: onSuccess gets it when its status is true, and a toast
 * shows its message when false, error_message when it can't be read, no_network without answer.
 */
public abstract class ApiCallback implements Callback<JsonObject> {

    /**
     * Used only to read strings and show toasts.
     */
    private final Context context;

    protected ApiCallback(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(JSONObject object) throws Exception;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            // Only a 200 answer is read; any other code shows nothing.
            if (response.code() == 200) {
                JSONObject object = new JSONObject(response.body().toString());
                // A missing or non-boolean "status" throws, and error_message is shown.
                if (object.getBoolean("status")) {
                    onSuccess(object);
                } else {
                    showToast(object.getString("message"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context.getString(R.string.error_message));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Any failure with no answer at all shows no_network.
        showToast(context.getString(R.string.no_network));
    }

    protected void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
