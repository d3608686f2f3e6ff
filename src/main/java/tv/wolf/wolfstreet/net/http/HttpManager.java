/*
 * Lazily builds one Retrofit-backed HttpService with Gson conversion and RxJava call adapters.
 * doHttpDeal asks an entity for its Observable from that service and runs the request on the IO
 * scheduler. The result goes to the entity's own Subscriber on the Android main thread, so each
 * request type supplies both the call and its handling.
 */
package tv.wolf.wolfstreet.net.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.wolf.wolfstreet.net.base.BaseEntity;
import tv.wolf.wolfstreet.net.url.AppUrl;

/**
 * 网络请求管理：Retrofit + Gson + RxJava，结果在主线程回调。
 * 系统属性 wolfstreet.baseUrl 可把请求指向另一台服务器（如本机的后台替身）。
 */
public class HttpManager {
    private static HttpManager instance;
    private HttpService httpService;

    private HttpManager() {
        // The base URL is read once here. Changing the system property after the first getInstance
        // call has no effect, and Retrofit 2 rejects a base URL that does not end with "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("wolfstreet.baseUrl", AppUrl.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        httpService = retrofit.create(HttpService.class);
    }

    /**
     * synchronized so that two threads making the first call at once still share a single instance
     * and a single Retrofit.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void doHttpDeal(BaseEntity entity) {
        // The network call runs on an IO thread. observeOn moves delivery to the main thread, so
        // the subscriber may update views directly.
        entity.getObservable(httpService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity.getSubscriber());
    }
}
