/*
 * Signs a member in, either with account and password through MemberConnect or with Facebook. Both
 * paths end in a LOGIN_DATA event on EventBus: a non-zero member id goes into Login.memberId, is
 * saved only when remember is checked, and the screen closes with RESULT_OK, while a not-found
 * account leads to registration. For Facebook, the SDK's result comes back through
 * onActivityResult into the CallbackManager, onSuccess fetches the profile from the Graph API, and
 * its email and id go to loginFB.
 */
package net.fensatro.designer.controller.member.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.sylezo.complextoolkit.util.json.JSONParser;

import java.util.Arrays;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.controller.WebViewActivity;
import net.fensatro.designer.controller.member.confirm_email.ResendCertificationActivity;
import net.fensatro.designer.controller.member.password.ForgetPasswordActivity;
import net.fensatro.designer.controller.member.register.RegisterContainerActivity;
import net.fensatro.designer.databinding.ActivityLoginBinding;
import net.fensatro.designer.databinding.ModelLoginBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.member.facebook.FacebookProfile;
import net.fensatro.designer.util.BaseActivity;
import net.fensatro.designer.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, FacebookCallback<LoginResult> {
    private ActivityLoginBinding binding;
    private ModelLoginBinding modelloginBinding;

    private MemberConnect memberConnect;
    private SharedPreferenceUtil sp;
    private FacebookProfile facebookProfile;

    private LoginManager loginManager;
    private CallbackManager callbackManager;

    @Override
    public void init() {
        // The callback manager must be created and registered before any Facebook login starts, or
        // the SDK's result has no listener to reach.
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        LoginManager.getInstance().registerCallback(callbackManager, this);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        modelloginBinding = binding.viewGeneral;
        setContentView(binding.getRoot());

        sp = new SharedPreferenceUtil(this);
        memberConnect = new MemberConnect(this);

        setView();
    }

    private void setView() {
        binding.back.setOnClickListener(this);
        modelloginBinding.login.setOnClickListener(this);
        modelloginBinding.loginFb.setOnClickListener(this);
        binding.pageRegister.setOnClickListener(this);
        binding.pageRegisterDesigner.setOnClickListener(this);
        modelloginBinding.forgetPassword.setOnClickListener(this);
        modelloginBinding.confirmEmail.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> obj) {
        int type = (int) obj.get("type");
        switch (type) {
            case EventCenter.LOGIN_DATA:
                Login login = (Login) obj.get("data");

                // The server's data field is the member id, and 0 means the login failed.
                if(login.getData() != 0) {
                    Login.memberId = login.getData();
                    // Login.memberId is set on every success, but the id is written to preferences
                    // only when remember is checked.
                    if(modelloginBinding.remember.isChecked())
                        sp.setMemberId(login.getData());

                    setResult(RESULT_OK);
                    finish();
                } else {
                    if(login.getResult() != null) {
                            // The server message is compared with the app's own localized string,
                            // so this matches only when both texts are exactly equal; a match is
                            // treated as a first Facebook login that needs registration.
                            if(login.getResult().getMessage().equals(getString(R.string.login_not_find_account))) {
                                goRegisterPage(true);
                            }else {
                                Toast.makeText(this, login.getResult().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                    }else {
                        Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to the callback manager routes the Facebook login screen's result to
        // onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Backing out still reports RESULT_OK if a member id is already set, so the caller
                // learns a member is signed in even without a new login here.
                if(Login.memberId != 0)
                    setResult(RESULT_OK);

                finish();
                break;

            case R.id.login_fb:
                // The email permission matters because onSuccess needs an email to call loginFB.
                loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile","email","user_birthday","user_gender"));
                break;

            case R.id.login:
                memberConnect.login(modelloginBinding.account.getText().toString(), modelloginBinding.password.getText().toString());
                break;

            case R.id.page_register:
                goRegisterPage(false);
                break;

            case R.id.page_register_designer: {
                Intent intent = new Intent();
                intent.putExtra("website", ConnectInfo.QUESTION_MESSAGE);
                intent.putExtra("title", getString(R.string.login_register_designer));
                setIntentActionPermission(intent);
                goToActivity(intent, WebViewActivity.class);
                break;
            }
            case R.id.forget_password:
                goToActivity(ForgetPasswordActivity.class);
                break;

            case R.id.confirm_email:
                goToActivity(ResendCertificationActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // A Graph "me" request fetches the fields set below, and its callback decides what to do
        // with the parsed profile.
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject j, GraphResponse r) {
                // the Graph API hands in null when the request failed
                facebookProfile = j != null ? new JSONParser().getJSONData(j.toString(), FacebookProfile.class) : null;

                // A profile without an email, for example when email permission was not granted,
                // restarts the sign-in and asks again; this repeats until an email comes back or
                // the user cancels or hits an error.
                if (facebookProfile != null && facebookProfile.getEmail() == null) {
                    loginManager.logOut();
                    loginManager.logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile","email","user_birthday","user_gender"));
                } else {
                    // With an email, the email and Facebook id go to loginFB and the reply comes
                    // back as LOGIN_DATA; with no profile at all, the user is asked to log in
                    // again.
                    if (facebookProfile != null) {
                        memberConnect.loginFB(facebookProfile.getEmail(), facebookProfile.getId());
                    } else {
                        Toast.makeText(LoginActivity.this, getString(R.string.login_again), Toast.LENGTH_LONG).show();
                    }

                    // The SDK session is dropped after each attempt, so the next tap on the
                    // Facebook button starts a fresh login.
                    loginManager.logOut();
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("fields", "id,name,email,gender,birthday");
        graphRequest.setParameters(bundle);
        graphRequest.executeAsync();
    }

    @Override
    public void onCancel() {
        // Cancel and error both clear the SDK session; only an error is shown to the user.
        Log.e("FB", "onCancel.");
        loginManager.logOut();
    }

    @Override
    public void onError(FacebookException e) {
        Log.e("FB", e.getMessage());
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        loginManager.logOut();
    }

    /**
     * With isFirstLoginFB set, the intent carries facebookProfile, which is whatever the latest
     * Graph callback stored, or null if none has run yet.
     */
    private void goRegisterPage(boolean isFirstLoginFB) {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, RegisterContainerActivity.class);

        if (isFirstLoginFB) {
            intent.putExtra("facebook_profile", facebookProfile);
        }

        startActivity(intent);
    }
}
