/*
 * Caches the login data and a string config map in static volatile fields, each mirrored as Gson
 * JSON in SharedPreferences. init must run first: it stores the context that ready checks, and
 * until then saved credentials read as empty and preference writes are skipped. The cached LoginVO
 * always shares the current configs map, re-attached by each setter. Writers synchronize on the
 * class; readers take no lock.
 */
package com.valnero.net.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnero.net.net.common.vo.LoginVO;
import com.valnero.net.net.common.vo.UserFeatureVO;
import com.valnero.net.net.constants.FeatureEnum;
import com.valnero.net.net.constants.SysConfigEnum;
import com.valnero.net.net.util.SharePreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class CacheUtils {

    private static final String KEY_LOGIN = "net_login_data";
    private static final String KEY_CONFIGS = "net_configs";
    private static final String KEY_USER_NAME = "net_user_name";
    private static final String KEY_PASSWORD = "net_password";
    private static final Gson GSON = new Gson();

    private static volatile LoginVO loginData;
    private static volatile Map<String, String> configs = new HashMap<>();

    /**
     * Value pair for saved credentials; only this package can create one.
     */
    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    /** Keeps the application context and (re)loads the cache from SharedPreferences. */
    public static synchronized void init(Context context) {
        NetApplication.setAppContext(context);
        Map<String, String> loaded = null;
        LoginVO login = null;
        try {
            // Gson returns null for empty JSON text; a parse error here also skips the login read,
            // so both fall back below.
            loaded = GSON.fromJson((String) SharePreferenceUtils.get(KEY_CONFIGS, ""),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            login = GSON.fromJson((String) SharePreferenceUtils.get(KEY_LOGIN, ""), LoginVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null parse gives a fresh empty map, and the loaded login shares this exact map.
        configs = loaded != null ? loaded : new HashMap<String, String>();
        if (login != null) {
            login.setConfigs(configs);
        }
        loginData = login;
    }

    /**
     * True once NetApplication holds a context, which init sets; until then SharedPreferences are
     * not touched.
     */
    private static boolean ready() {
        return NetApplication.getAppContext() != null;
    }

    public static UserPassword getUserPassword() {
        if (!ready()) {
            return new UserPassword("", "");
        }
        return new UserPassword((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    static void setUserPassword(String userName, String password) {
        if (!ready()) {
            return;
        }
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
    }

    public static boolean isLogin() {
        LoginVO vo = loginData;
        // A stored login whose token is empty counts as logged out.
        return vo != null && !TextUtils.isEmpty(vo.getToken());
    }

    static String getToken() {
        LoginVO vo = loginData;
        return vo != null && !TextUtils.isEmpty(vo.getToken()) ? vo.getToken() : null;
    }

    /** Never null: when logged out an empty LoginVO holding the loaded configs. */
    public static LoginVO getLoginData() {
        // When logged in the cached object itself is returned, so a caller's changes to it show in
        // later calls.
        LoginVO vo = loginData;
        if (vo == null || TextUtils.isEmpty(vo.getToken())) {
            vo = new LoginVO();
        }
        vo.setConfigs(configs);
        return vo;
    }

    public static synchronized void setLoginData(LoginVO vo) {
        if (vo == null) {
            exitLogin();
            return;
        }
        // Incoming configs replace the cache only when non-empty and not already the cached map; a
        // LoginVO with empty or no configs keeps the loaded ones.
        if (vo.getConfigs() != null && !vo.getConfigs().isEmpty() && vo.getConfigs() != configs) {
            setConfigs(vo.getConfigs());
        }
        vo.setConfigs(configs);
        loginData = vo;
        if (ready()) {
            SharePreferenceUtils.put(KEY_LOGIN, GSON.toJson(vo));
        }
    }

    static synchronized void setConfigs(Map<String, String> newConfigs) {
        // Copied, so later edits to the caller's map do not reach the cache.
        configs = new HashMap<>(newConfigs);
        if (loginData != null) {
            loginData.setConfigs(configs);
        }
        if (ready()) {
            SharePreferenceUtils.put(KEY_CONFIGS, GSON.toJson(configs));
        }
    }

    public static String getConfig(String key, String defaultValue) {
        String value = configs.get(key);
        // A missing key and a key mapped to null both give defaultValue.
        return value != null ? value : defaultValue;
    }

    public static int getConfigInt(SysConfigEnum config) {
        try {
            // Whitespace is trimmed, so " 30 " gives 30; unparsable text such as abc falls back to
            // the enum default, which throws if that is not a number either.
            return Integer.parseInt(getConfig(config.getKey(), config.getDefaultValue()).trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(config.getDefaultValue());
        }
    }

    private static boolean getConfigBoolean(SysConfigEnum config) {
        // parseBoolean accepts only "true", ignoring case; "1", "yes" or an empty value read
        // false.
        return Boolean.parseBoolean(getConfig(config.getKey(), config.getDefaultValue()).trim());
    }

    /** Whether the logged-in user holds the feature, unexpired and with uses left. */
    public static boolean canUse(FeatureEnum feature) {
        if (!isLogin() || loginData.getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO userFeature : loginData.getUserFeatures()) {
            // Null entries are skipped and the first matching valid entry returns true.
            if (userFeature != null && userFeature.getFeature() == feature && userFeature.isValid()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNeedPay() {
        return getConfigBoolean(SysConfigEnum.NEED_PAY);
    }

    public static boolean isNeedLocPermission() {
        return getConfigBoolean(SysConfigEnum.NEED_LOC_PERMISSION);
    }

    static boolean isNeedSmsCode() {
        return getConfigBoolean(SysConfigEnum.NEED_SMS_CODE);
    }

    /** Logs out: forgets the login data and the saved user name and password. */
    public static synchronized void exitLogin() {
        loginData = null;
        // Configs stay in memory and preferences, so getConfig, isNeedPay and the other switches
        // keep working after logout.
        if (ready()) {
            SharePreferenceUtils.put(KEY_LOGIN, null);
            SharePreferenceUtils.put(KEY_USER_NAME, null);
            SharePreferenceUtils.put(KEY_PASSWORD, null);
        }
    }
}
