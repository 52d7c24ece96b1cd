/*
 * Login result that Gson fills from the data of login, which InterfaceManager saves through
 * CacheUtils.setLoginData; it carries the token, the server configs and the user's features.
 */
package com.valnero.net.net.common.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginVO {

    private long userId;
    private String userName;
    private String token;
    /**
     * Empty defaults cover JSON that omits these keys, but Gson can still set an explicit null,
     * hence the null check in getConfig.
     */
    private Map<String, String> configs = new HashMap<>();
    private List<UserFeatureVO> userFeatures = new ArrayList<>();

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs != null ? configs : new HashMap<String, String>();
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures != null ? userFeatures : new ArrayList<UserFeatureVO>();
    }

    public String getConfig(String key, String defaultValue) {
        String value = configs != null ? configs.get(key) : null;
        return value != null ? value : defaultValue;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        // Trims, then parses: true with a trailing space or TRUE gives true, any other text such
        // as 1 gives false, and a missing key gives the default.
        return value != null ? Boolean.parseBoolean(value.trim()) : defaultValue;
    }
}
