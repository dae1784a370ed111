/*
 * Keeps the logged-in user in memory and in MMKV: the single instance loads the saved login result
 * when the class is first used, and login, update and logout change memory and storage together.
 * isLogin, isVip and getSex read the in-memory copy.
 */
package com.example.health.common;

import android.content.Context;
import android.content.Intent;

import com.example.health.data.entity.LoginResult;
import com.example.health.data.entity.UserInfo;
import com.example.health.data.event.LoginEvent;
import com.example.health.data.mmkv.MMKVUtil;
import com.example.health.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前登录用户，登录结果保存在 MMKV 的 login_result 中
 */
public class UserManager {

    /**
     * Created eagerly on class load, so MMKV must already be initialised, as
     * MyApplication.onCreate does, before UserManager is first touched.
     */
    public static final UserManager instance = new UserManager();

    private LoginResult currentUser;

    private UserManager() {
        currentUser = MMKVUtil.Companion.getInstance().getLoginResult();
    }

    public static UserManager getInstance() {
        return instance;
    }

    public LoginResult getCurrentUser() {
        return currentUser;
    }

    public boolean isLogin() {
        return currentUser != null;
    }

    /**
     * role_type "2" 会员，"3" 永久会员
     */
    public boolean isVip() {
        UserInfo user = currentUser == null ? null : currentUser.getUser();
        return user != null && ("2".equals(user.getRole_type()) || "3".equals(user.getRole_type()));
    }

    /**
     * 登录后取用户的性别，未登录时取引导页保存的性别
     */
    public int getSex() {
        if (currentUser != null && currentUser.getUser() != null) {
            return currentUser.getUser().getSex();
        }
        // Used when logged out or when the login result carries no user.
        return MMKVUtil.Companion.getInstance().getSex();
    }

    public void loginSuccess(Context context, LoginResult result) {
        MMKVUtil.Companion.getInstance().storeLoginResult(result);
        currentUser = result;
        // Posted after storing and assigning, so LoginEvent subscribers already see the new user
        // through getCurrentUser.
        EventBus.getDefault().post(new LoginEvent());
    }

    /**
     * Unlike loginSuccess, posts no LoginEvent.
     */
    public void updateUser(LoginResult result) {
        currentUser = result;
        MMKVUtil.Companion.getInstance().storeLoginResult(result);
    }

    public void logout() {
        currentUser = null;
        MMKVUtil.Companion.getInstance().removeLoginResult();
    }

    public void toLoginActivity(Context context) {
        toLoginActivity(context, true);
    }

    public void toLoginActivity(Context context, boolean showGuest) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The one-argument form passes true for showGuest.
        intent.putExtra("showGuest", showGuest);
        context.startActivity(intent);
    }
}
