/*
 * Decides at start whether to sign in: a user saved under "USERDATA" goes straight to
 * MainActivity, and otherwise the login form is shown. login checks both fields, shows a progress
 * dialog and posts the credentials. On a true status the answer's data object is stored and the
 * main screen opens, while ApiCallback turns a false status or a failure into a toast. The dialog
 * is dismissed whichever of onResponse or onFailure Retrofit calls.
 */
package com.torreren.metrotvnetwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.torreren.metrotvnetwork.api.ApiCallback;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.utils.ProgressDialogUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The launcher: signs the user in and keeps the server's user under "USERDATA". A user who has
 * signed in before goes straight to the main screen.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText edtLoginUserId;
    private EditText edtLoginPassword;
    private ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, so the fields and progressDialogUtils stay null on this
        // instance, which finishes at once.
        if (App.getApp().getUserData() != null) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        progressDialogUtils = new ProgressDialogUtils(this);
        edtLoginUserId = findViewById(R.id.edtLoginUserId);
        edtLoginPassword = findViewById(R.id.edtLoginPassword);
        findViewById(R.id.btnLoginSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        findViewById(R.id.tvLoginForgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });
    }

    private void login() {
        if (edtLoginUserId.getText().toString().equals("")) {
            showToast("Please Enter User Id");
            return;
        } else if (edtLoginPassword.getText().toString().equals("")) {
            showToast("Please Enter Password");
            return;
        }
        // Shown only after both checks pass, so an early return leaves no dialog to dismiss.
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).login("login", edtLoginUserId.getText().toString(),
                edtLoginPassword.getText().toString())
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Dismisses before super handles the answer, so the dialog is gone before
                        // onSuccess opens the main screen or a toast shows.
                        progressDialogUtils.dismiss();
                        super.onResponse(call, response);
                    }

                    @Override
                    protected void onSuccess(JSONObject object) throws Exception {
                        // Stores the raw data object; App.getUserData parses it back into
                        // UserData, and its presence is what skips this screen on the next launch.
                        App.getApp().save("USERDATA", object.getJSONObject("data").toString());
                        openMain();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progressDialogUtils.dismiss();
                        super.onFailure(call, t);
                    }
                });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the login screen off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
