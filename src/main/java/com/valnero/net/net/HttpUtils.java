/*
 * Turns calls on an API interface into blocking JSON POST requests. The proxy from getService
 * hands each call to post, which sends the first argument to the base URL plus api/ plus the
 * method name. post then parses the reply with Gson into the method's declared return type. Every
 * error comes back as a failed DataResponse rather than an exception, and InterfaceManager runs
 * these calls on AppExecutors.runNetworkIO.
 */
package com.valnero.net.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnero.net.net.util.PublicUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();
    private final Gson gson = new Gson();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            // Only the first argument is sent; a method with no arguments sends an empty BaseDto.
            Object body = args != null && args.length > 0 ? args[0] : null;
            // The generic return type, e.g. DataResponse<List<ProductVO>>, steers Gson, so every
            // declared return type must be a DataResponse.
            return post(method.getName(), body, method.getGenericReturnType());
        });
    }

    /** The server's address is the manifest meta-data API_BASE_URL. */
    private String baseUrl() {
        String base = PublicUtil.metadata(NetApplication.getAppContext(), "API_BASE_URL");
        // Adds a missing trailing slash; with no meta-data or no context yet, the base is a bare
        // slash and building the URL fails.
        return base.endsWith("/") ? base : base + "/";
    }

    private <T> DataResponse<T> post(String name, Object body, Type type) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(baseUrl() + "api/" + name).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The token header is sent only when a token is cached.
            String token = CacheUtils.getToken();
            if (!TextUtils.isEmpty(token)) {
                conn.setRequestProperty("token", token);
            }
            byte[] json = gson.toJson(body != null ? body : new BaseDto()).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json);
            }
            int code = conn.getResponseCode();
            // Codes 400 and up put the body on the error stream, which may be null and then reads
            // as empty.
            String text = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
            DataResponse<T> response = null;
            try {
                response = gson.fromJson(text, type);
            } catch (Exception e) {
                // Parse errors surface only for 200; for other codes the HTTP code is reported, so
                // an HTML 502 page yields HTTP 502.
                if (code == 200) {
                    throw e;
                }
            }
            if (response == null) {
                return DataResponse.fail(code == 200 ? "服务器无响应" : "HTTP " + code);
            }
            return response;
        } catch (Exception e) {
            // Timeouts and network errors end here too; a null message falls back to toString.
            return DataResponse.fail(e.getMessage() != null ? e.getMessage() : e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Decodes as UTF-8 whatever charset the server names, and closes the stream.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
