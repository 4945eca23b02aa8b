/*
 * Sends a password reset request for the typed user id and shows the server's reply as a toast.
 * onCreate binds the views with ButterKnife after setContentView, and the button runs
 * resetPassword, which checks the field before any request goes out. ApiCallback shows its own
 * toast for a false status, an unreadable answer or a network failure.
 */
package com.torreren.metrotvnetwork;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torreren.metrotvnetwork.api.ApiCallback;
import com.torreren.metrotvnetwork.api.ApiService;

import org.json.JSONObject;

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
        // Binds after setContentView so the ids resolve in the inflated layout; toolbar is bound
        // as a field, while ToolbarActivity has already made that view the action bar.
        ButterKnife.bind(this);
        btnLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        // Only an empty field is refused; a field of spaces passes and is sent as typed.
        if (edtLoginUserId.getText().toString().equals("")) {
            showToast("Please Enter User Id");
            return;
        }
        ApiService.createService(ApiService.ApiCall.class).forgotPassword("forgot_password", edtLoginUserId.getText().toString())
                .enqueue(new ApiCallback(this) {
                    @Override
                    protected void onSuccess(JSONObject object) throws Exception {
                        // Reached only when status is true; the server's message is shown as it
                        // stands.
                        showToast(object.getString("message"));
                    }
                });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
