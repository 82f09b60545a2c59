// Small replacement for the RxHttp library: form posts sent with OkHttp, replies parsed with Gson,
// delivered as an RxJava 3 Observable.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {

    private static OkHttpClient client = new OkHttpClient();
    private static String baseUrl = "";

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String url) {
        this.url = url.startsWith("http") ? url : baseUrl + url;
    }

    /** Sets the client every request goes through and the base that relative urls are put under. */
    public static void init(OkHttpClient okHttpClient, String base) {
        client = okHttpClient;
        baseUrl = base;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /** Posts the form on an IO thread and parses the reply body as the given class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
