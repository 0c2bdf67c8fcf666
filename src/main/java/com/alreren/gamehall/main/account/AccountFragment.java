/*
 * Hosts three mutually exclusive panels in one layout (a login form, a registration form and a
 * signed-in user panel) and switches between them with showPage. onCreateView binds all three
 * groups of views and starts on the login form. onResume moves to the user panel when LoginResult
 * holds a non-empty uid. The package-private fields are shared state: the listener classes read
 * the form fields, RegistTask stores the server reply in registResult, and the login and
 * registration callbacks call showPage to move between panels.
 */
package com.alreren.gamehall.main.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.entity.RegistResult;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.WebImageView;

import org.apache.commons.io.FilenameUtils;

import java.io.File;

public final class AccountFragment extends Fragment {
    private RelativeLayout registLayout;
    private RelativeLayout loginLayout;
    private RelativeLayout userInfoLayout;

    /**
     * Login form inputs, read directly by LoginClickListener and RegistClickListener.
     */
    EditText userNameText;
    EditText userPsdText;
    private Button loginButton;
    private Button registButton;
    /**
     * Both login-form listeners pass these checkbox states to saveLoginInfo.
     */
    CheckBox rememberPsdCheck;
    CheckBox autoLoginCheck;

    ScrollView loginScrollView;
    ScrollView registScrollView;

    /**
     * Registration form inputs, read by RegistSubmitListener when the sure button is tapped.
     */
    EditText userText;
    EditText psdText;
    EditText psdConfirmText;
    EditText emailText;
    CheckBox readedCheck;
    Button sureButton;
    Button exitButton;
    TextView readBtn;
    TextView hasAccountText;
    /**
     * Set by RegistTask.doInBackground and read in its onFinished; it is null until the first
     * registration attempt.
     */
    RegistResult registResult;

    WebImageView userIcon;
    TextView userNick;
    TextView userUid;
    TextView userMoney;
    Button changeAccountButton;
    Button addMoneyButton;

    // 1: login form, 2: user info, 3: registration form
    final void showPage(int state) {
        // Every case sets all five containers, so nothing from the previous page stays shown; any
        // other state leaves the views unchanged.
        switch (state) {
            case 1:
                registLayout.setVisibility(View.GONE);
                registScrollView.setVisibility(View.GONE);
                loginScrollView.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.VISIBLE);
                userInfoLayout.setVisibility(View.GONE);
                break;

            case 2:
                registLayout.setVisibility(View.GONE);
                registScrollView.setVisibility(View.GONE);
                loginScrollView.setVisibility(View.GONE);
                loginLayout.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.VISIBLE);
                // The user panel is refilled from LoginResult each time it is shown, so it
                // reflects the latest login.
                showUserInfo();
                break;

            case 3:
                registLayout.setVisibility(View.VISIBLE);
                registScrollView.setVisibility(View.VISIBLE);
                loginScrollView.setVisibility(View.GONE);
                loginLayout.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void bindLoginViews(View view) {
        userNameText = (EditText) view.findViewById(R.id.user_name_text);
        userPsdText = (EditText) view.findViewById(R.id.user_psd_text);
        registButton = (Button) view.findViewById(R.id.regist);
        loginButton = (Button) view.findViewById(R.id.sure_login);
        rememberPsdCheck = (CheckBox) view.findViewById(R.id.remember_psd);
        autoLoginCheck = (CheckBox) view.findViewById(R.id.auto_login);
        // Prefills the form from the values held by MainHallActivity.instance; the password is
        // filled only when remember-password is on.
        rememberPsdCheck.setChecked(MainHallActivity.instance.rememberPassword);
        autoLoginCheck.setChecked(MainHallActivity.instance.autoLogin);
        userNameText.setText(MainHallActivity.instance.name);
        if (MainHallActivity.instance.rememberPassword)
            userPsdText.setText(MainHallActivity.instance.password);
        loginButton.setOnClickListener(new LoginClickListener(this));
        registButton.setOnClickListener(new RegistClickListener(this));
    }

    private void bindRegistViews(View view) {
        userText = (EditText) view.findViewById(R.id.user_text);
        psdText = (EditText) view.findViewById(R.id.psd_text);
        psdConfirmText = (EditText) view.findViewById(R.id.psd_confirm_text);
        emailText = (EditText) view.findViewById(R.id.email_text);
        readedCheck = (CheckBox) view.findViewById(R.id.readed);
        sureButton = (Button) view.findViewById(R.id.sure);
        exitButton = (Button) view.findViewById(R.id.exit);
        readBtn = (TextView) view.findViewById(R.id.read_btn);
        hasAccountText = (TextView) view.findViewById(R.id.has_account);
        readBtn.setText("服务条款");
        sureButton.setOnClickListener(new RegistSubmitListener(this));
        exitButton.setOnClickListener(new BackToLoginListener(this));
        hasAccountText.setOnClickListener(new ShowLoginListener(this));
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    private void bindUserViews(View view) {
        userIcon = (WebImageView) view.findViewById(R.id.user_icon);
        userNick = (TextView) view.findViewById(R.id.user_nick);
        userUid = (TextView) view.findViewById(R.id.user_uid);
        userMoney = (TextView) view.findViewById(R.id.user_money);
        addMoneyButton = (Button) view.findViewById(R.id.add_money);
        changeAccountButton = (Button) view.findViewById(R.id.change_account);
    }

    private void showUserInfo() {
        String imageUrl = LoginResult.getInstance().getImage();
        // The cache name is the last path segment of the image URL without its extension, if it
        // has one: "img/abc.png" and "img/abc" both give CACHE_DIR + "abc.timg".
        String cachePath = AppConfig.CACHE_DIR + FilenameUtils.getBaseName(imageUrl) + ".timg";
        userIcon.load(imageUrl, new File(cachePath));
        userNick.setText(getString(R.string.account_nick, new Object[]{
                LoginResult.getInstance().getUsername()
        }));
        userUid.setText(getString(R.string.account_uid, new Object[]{
                LoginResult.getInstance().getUid()
        }));
        userMoney.setText(getString(R.string.account_money, new Object[]{
                new StringBuilder(String.valueOf(LoginResult.getInstance().getMoney())).toString()
        }));
        // These click listeners are set again each time the panel is shown, replacing the earlier
        // ones.
        addMoneyButton.setOnClickListener(new PaymentClickListener(this));
        changeAccountButton.setOnClickListener(new LogoutClickListener(this));
    }

    public void refreshUserInfo() {
        // A null or empty uid means no one is signed in, and the current panel is kept.
        if (LoginResult.getInstance().getUid() != null && !"".equals(LoginResult.getInstance().getUid())) {
            showPage(2);
            userMoney.setText(getString(R.string.account_money, new Object[]{
                    new StringBuilder(String.valueOf(LoginResult.getInstance().getMoney())).toString()
            }));
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.game_account_user, null);
        registLayout = (RelativeLayout) view.findViewById(R.id.regist_layout);
        loginLayout = (RelativeLayout) view.findViewById(R.id.login_layout);
        userInfoLayout = (RelativeLayout) view.findViewById(R.id.user_info_layout);
        registScrollView = (ScrollView) view.findViewById(R.id.regist_layout_view);
        loginScrollView = (ScrollView) view.findViewById(R.id.login_layout_view);
        // All three groups are bound up front, since the panels share one inflated view and
        // showPage only toggles visibility.
        bindLoginViews(view);
        bindRegistViews(view);
        bindUserViews(view);
        showPage(1);
        return view;
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user panel and its money text are refreshed each time the
        // fragment comes back into view.
        refreshUserInfo();
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }
}
