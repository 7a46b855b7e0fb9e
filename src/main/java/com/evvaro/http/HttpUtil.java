/*
 * Sends asynchronous HTTP POST requests through one shared OkHttp client and hands each result
 * back on the Android main thread. The static post, postFile, postFiles and postText methods get
 * the lazily created singleton. They build a form body, a single-file multipart body, a multi-file
 * multipart body or a text body, and enqueue the call so it runs off the caller's thread. OkHttp's
 * outcome is routed through notifySuccess or notifyFailure, which post to a main-looper Handler
 * before calling the ResultCallback, so callbacks may touch views. Every request uses 10-second
 * connect, read and write timeouts.
 */
package com.evvaro.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evvaro.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

public class HttpUtil {
    /**
     * This content type is applied to every uploaded file part, whatever the file actually
     * contains.
     */
    private static final MediaType IMAGE_PNG = MediaType.parse("image/png");
    private OkHttpClient client = new OkHttpClient();
    private Handler handler;
    private static HttpUtil instance;
    /**
     * Creates the instance on first use and returns the same one afterwards. Every static post
     * method goes through here.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    private HttpUtil() {
        // newBuilder starts from the default client's settings, so only the three timeouts change.
        // The rebuilt client then replaces the field.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        client = builder.build();
        // Results arrive on OkHttp worker threads, so they are posted to this main-looper handler
        // to run the callbacks on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 请求有回调的接口
     */
    public interface ResultCallback {
        /**
         * Receives the raw response body. The declared exceptions, and any others thrown here, are
         * caught in notifySuccess.
         */
        void onSuccess(String backStr) throws ParseException, JSONException;

        void onFailure(Request res, IOException e);
    }

    /**
     * A null callback is allowed: the runnable is still posted but calls nothing.
     */
    private void notifyFailure(final Request res, final IOException e, final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback!=null)
                    callback.onFailure(res, e);
            }
        });
    }

    private void notifySuccess(final String str, final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback!=null){
                    try {
                        callback.onSuccess(str);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //================================  post方法 ==========================================================================================

    /**
     * @param url      post请求地址
     * @param parms    post请求的参数
     * @param callback 回调方法 onSuccess()是成功回调,返回服务端数据;onFailure()是失败回调,返回请求和异常
     */
    public static void post(String url, Map<String, String> parms, ResultCallback callback) {
        getInstance().sendForm(url, parms, callback);
    }
    /**
     * @param url      post请求地址
     * @param file     上传的文件
     * @param parms    post请求的参数  如果用户需要其他的数据 保存在map里面 传到服务器
     * @param callback 回调方法 onSuccess()是成功回调,返回服务端数据;onFailure()是失败回调,返回请求和异常
     */
    public static void postFile(String url, Map<String, String> parms, File file, ResultCallback callback) {
        getInstance().sendFile(url, file, parms, callback);
    }

    /**
     * @param url      post请求地址
     * @param key      文件的表单字段名
     * @param parms    post请求的参数
     * @param list     多文件文件列表
     * @param callback 回调方法 onSuccess()是成功回调,返回服务端数据;onFailure()是失败回调,返回请求和异常
     */
    public static void postFiles(String url, String key, Map<String, String> parms, List<File> list,
                                 ResultCallback callback) {
        getInstance().sendFiles(url, key, list, parms, callback);
    }
    /**
     * The json string is sent as given, labelled text/x-markdown with UTF-8. Unlike the other
     * entry points, this one takes no parameter map.
     */
    public static void postText(String url,String json ,ResultCallback callback) {
     getInstance().sendText(url,json, callback);
    }
    /**
     * 表单请求
     */
    private void sendForm(String url, Map<String, String> parms, ResultCallback callback) {
        // Null parameters produce an empty form body instead of an exception.
        if (parms == null) {
            parms = new HashMap();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : parms.entrySet()) {
            // Null values are sent as empty strings, in the map's iteration order. For example,
            // {a=null, b=1} sends a= and b=1.
            builder.add(entry.getKey().toString(), entry.getValue() == null ? "" : entry.getValue());
        }
        RequestBody body = builder.build();

        final Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(request, e, callback);

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Any response that arrives goes to onSuccess as text, whatever its HTTP status;
                // only failures OkHttp reports itself reach onFailure. string() reads the whole
                // body into memory.
                String str = response.body().string();
                notifySuccess(str, callback);

            }
        });
    }
    private void sendText(String url,String json, final ResultCallback callback){
        MediaType markdownType =  MediaType.parse("text/x-markdown;charset=utf-8");
        RequestBody body = RequestBody.create(markdownType,json);
        final Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG","联网错误了"+e.getMessage());
                notifyFailure(request, e, callback);

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String str = response.body().string();
                notifySuccess(str, callback);

            }
        });
    }
    /**
     * 单文件上传
     */
    private void sendFile(String url, File file, Map<String, String> parms, final ResultCallback callback) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Without parameters the body holds only the file part. With parameters, the text fields
        // come first and the file follows under the field name file.
        if (parms == null) {
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(IMAGE_PNG, file));
        } else {// 如果用户有其他的参数 需要传参的话
            for (String keyValue : parms.keySet()) {
                builder.addFormDataPart(keyValue, parms.get(keyValue));
            }
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(IMAGE_PNG, file));
        }

        RequestBody requestBody = builder.build();
        final Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(request, e, callback);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String str = response.body().string();
                notifySuccess(str, callback);
            }
        });
    }

    /**
     * 多文件上传
     */
    private void sendFiles(String url, String key, List<File> pictures, Map<String, String> parms,
                           final ResultCallback callback) {
        // Every file is added under the same field name key, so they arrive as repeated fields. A
        // null or empty list sends no file parts at all.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (parms == null) {
            if (pictures != null) {
                for (int i = 0; i < pictures.size(); i++) {
                    builder.addFormDataPart(key, pictures.get(i).getName(),
                            RequestBody.create(IMAGE_PNG, pictures.get(i)));
                }
            }
        } else {// 如果用户有其他的参数 需要传参的话
            for (String keyValue : parms.keySet()) {
                builder.addFormDataPart(keyValue, parms.get(keyValue));
            }
            // The null check sits in the loop condition, so a null list is skipped on this path
            // too.
            for (int i = 0; pictures != null && i < pictures.size(); i++) {
                builder.addFormDataPart(key, pictures.get(i).getName(),
                        RequestBody.create(IMAGE_PNG, pictures.get(i)));
                // Logs each file name with its index at error level; for the first file the
                // message is " 0".
                LogUtils.error(pictures.get(i).getName(), " " + i);
            }
        }

        MultipartBody requestBody = builder.build();
        final Request request = new Request.Builder().url(url).post(requestBody).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(request, e, callback);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String str = response.body().string();
                notifySuccess(str, callback);
            }
        });

    }

}
