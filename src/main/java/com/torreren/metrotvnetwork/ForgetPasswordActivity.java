package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.torreren.metrotvnetwork.api.ApiService;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the server to reset the password of the typed user id and shows its answer. */
public class ForgetPasswordActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtLoginUserId)
    EditText edtLoginUserId;
    @BindView(R.id.btnLoginSubmit)
    Button btnLoginSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        btnLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        if (edtLoginUserId.getText().toString().equals("")) {
            showToast("Please Enter User Id");
            return;
        }
        ApiService.createService(ApiService.ApiCall.class).forgotPassword("forgot_password", edtLoginUserId.getText().toString())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                showToast(new JSONObject(response.body().toString()).getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        showToast(getString(R.string.no_network));
                    }
                });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
