/*
 * Runs an asynchronous OkHttp GET and passes one string to the getString callback: the body of any
 * response, or a fixed failure text if the call fails. The callback runs on an OkHttp background
 * thread.
 */
package ok;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：网络连接类
 */

public class http {

    /**
     * 异步Get请求，结果通过回调返回
     */
    public static void get(String url, final getString callback) {
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建一个Request
        Request request = new Request.Builder().url(url).build();
        //new call
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.mdata("获取失败");
            }

            //收到响应时执行的方法
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // HTTP error statuses such as 404 land here too, not in onFailure.
                callback.mdata(response.body().string());

            }
        });
    }

    public interface getString {
        void mdata(String data);
    }
}
