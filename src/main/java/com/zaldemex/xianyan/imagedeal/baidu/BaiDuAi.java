/*
 * Talks to Baidu AI through one lazily built Retrofit interface and keeps a single access token
 * for every call. The token comes from init, which requests it asynchronously and reports through
 * BaiDuInitListener. It can also come from getAccessToken, which requests it synchronously the
 * first time a call needs it. After that the kept value is reused and never refreshed here.
 * tokenOf always yields a Token, so callers only check accessToken.
 */
package com.zaldemex.xianyan.imagedeal.baidu;

import android.content.Context;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.Token;
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.BusinessLicenseRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import storage.RemoteConfig;

/**
 * Client of Baidu AI (base URL: the baidu_url setting). init fetches the access token with the
 * baidu_api_key / baidu_secret_key settings and keeps it; the calls fetch it themselves when init
 * has not got it yet.
 */
public class BaiDuAi {
    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built instance. The
     * second check inside the lock stops two racing threads from building two.
     */
    private static volatile BaiDuAi instance;
    private BaiDuAiApi api;
    /**
     * Written by init's callback and by getAccessToken, and read by every call. Volatile makes a
     * token stored by one thread visible to the others.
     */
    private volatile String accessToken;

    public static BaiDuAi getInstance() {
        if (instance == null) {
            synchronized (BaiDuAi.class) {
                if (instance == null) {
                    instance = new BaiDuAi();
                }
            }
        }
        return instance;
    }

    public synchronized BaiDuAiApi getApi() {
        if (api == null) {
            // Built once and kept, so the baidu_url setting is read only on the first call; a
            // later change to it is not seen.
            api = new Retrofit.Builder()
                    .baseUrl(RemoteConfig.get().getString("baidu_url"))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(BaiDuAiApi.class);
        }
        return api;
    }

    public void init(Context context, BaiDuInitListener listener) {
        getApi().getToken(tokenParams()).enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                // onResponse also runs for HTTP errors such as 401, which is why the reply goes
                // through tokenOf instead of response.body().
                Token token = tokenOf(response);
                if (token.accessToken != null) {
                    accessToken = token.accessToken;
                    listener.onSuccess();
                } else {
                    listener.onError(String.valueOf(token.errorDescription));
                }
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                listener.onError(String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The kept access token, fetched now (blocking) if there is none yet.
     */
    public synchronized String getAccessToken() throws IOException {
        // Holding the lock while the request blocks means concurrent callers without a token wait
        // for a single request instead of each sending their own.
        if (accessToken == null) {
            Token token = tokenOf(getApi().getToken(tokenParams()).execute());
            if (token.accessToken == null) {
                throw new IOException(String.valueOf(token.errorDescription));
            }
            accessToken = token.accessToken;
        }
        return accessToken;
    }

    public void businessLicense(String filePath, BusinessLicenseListener listener) {
        listener.onStart();
        try {
            Response<BusinessLicenseRes> response =
                    getApi().businessLicense(imageBase64(filePath), getAccessToken()).execute();
            // Retrofit gives a null body for a non-2xx status, which is reported as, for example,
            // "HTTP 500".
            BusinessLicenseRes result = response.body();
            if (result == null) {
                listener.onError("HTTP " + response.code());
            } else if (result.errorCode != null && result.errorCode != 0) {
                listener.onError(result.errorMsg);
            } else {
                listener.onSuccess(result);
            }
        } catch (IOException e) {
            listener.onError(e.getMessage());
        }
    }

    /**
     * The image file as Baidu's "image" field wants it: base64 of the file's bytes.
     */
    public static String imageBase64(String filePath) throws IOException {
        // NO_WRAP keeps the base64 on one line with no line breaks. The whole file is read into
        // memory first.
        return Base64.encodeToString(Files.readAllBytes(new File(filePath).toPath()), Base64.NO_WRAP);
    }

    /**
     * Writes a base64 image from a Baidu answer to a new file in the app's cache dir; returns its path.
     */
    public static String saveImage(String base64) throws IOException {
        // createTempFile adds a random part to the name, so saved results never overwrite each
        // other; nothing here deletes them.
        File file = File.createTempFile("baidu_", ".jpg", Utils.getApp().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            // On malformed input Base64.decode throws IllegalArgumentException, not IOException.
            out.write(Base64.decode(base64, Base64.DEFAULT));
        }
        return file.getAbsolutePath();
    }

    private static Map<String, String> tokenParams() {
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "client_credentials");
        map.put("client_id", RemoteConfig.get().getString("baidu_api_key"));
        map.put("client_secret", RemoteConfig.get().getString("baidu_secret_key"));
        return map;
    }

    /**
     * The token answer; a refused request (HTTP 401) carries its error in the error body.
     */
    private static Token tokenOf(Response<Token> response) {
        if (response.body() != null) {
            return response.body();
        }
        Token token = null;
        try {
            // An error body that is not JSON throws JsonParseException, and an empty one makes
            // Gson return null. Both leave token null and fall through to the "HTTP <code>" reason
            // below.
            token = new Gson().fromJson(response.errorBody().charStream(), Token.class);
        } catch (JsonParseException ignored) {
        }
        if (token == null) {
            token = new Token();
            token.errorDescription = "HTTP " + response.code();
        }
        return token;
    }
}
