/*
 * Wraps one lazily built Retrofit client over HttpService and offers a static method per endpoint,
 * each taking a request code `what` and a MyCallBack. Every method gets a Call from
 * getAPIService(), enqueues it, and turns the outcome into a single callback. That callback is
 * onSuccess with the parsed bean, onFail with the bean's own msg, or onFail with one of two fixed
 * texts when the body is missing or the transport fails. All requests share one OkHttpClient,
 * which logs every response body and keeps an on-disk response cache. MyApp.myApplication must be
 * set before the first request, because building that client reads its cache directory.
 */
package com.user.quchelian.qcl.http;

import android.util.Log;

import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.CZ_GZbean;
import com.user.quchelian.qcl.bean.DD_LBbean;
import com.user.quchelian.qcl.bean.DLSPbean;
import com.user.quchelian.qcl.bean.DL_DD_LBbean;
import com.user.quchelian.qcl.bean.DL_SQbean;
import com.user.quchelian.qcl.bean.DL_XDbean;
import com.user.quchelian.qcl.bean.FL_SPbean;
import com.user.quchelian.qcl.bean.FX_EWMbean;
import com.user.quchelian.qcl.bean.GGbean;
import com.user.quchelian.qcl.bean.GWC_LBbean;
import com.user.quchelian.qcl.bean.GWC_SCbean;
import com.user.quchelian.qcl.bean.GWC_SLbean;
import com.user.quchelian.qcl.bean.GWC_XDbean;
import com.user.quchelian.qcl.bean.HQ_CSLB_Citybean;
import com.user.quchelian.qcl.bean.HQ_CSLB_regionbean;
import com.user.quchelian.qcl.bean.HQ_CSLBbean;
import com.user.quchelian.qcl.bean.HQ_DL_LBbean;
import com.user.quchelian.qcl.bean.HQ_MR_DZbean;
import com.user.quchelian.qcl.bean.HQ_PSFbean;
import com.user.quchelian.qcl.bean.HQ_SJ_XQbean;
import com.user.quchelian.qcl.bean.HQ_YHXXbean;
import com.user.quchelian.qcl.bean.HTML_DZbean;
import com.user.quchelian.qcl.bean.JR_GWCbean;
import com.user.quchelian.qcl.bean.LBTBean;
import com.user.quchelian.qcl.bean.LL_LBbean;
import com.user.quchelian.qcl.bean.LOGINbean;
import com.user.quchelian.qcl.bean.PayAliBean;
import com.user.quchelian.qcl.bean.QC_PPbean;
import com.user.quchelian.qcl.bean.QC_XHbean;
import com.user.quchelian.qcl.bean.QC_ZXHbean;
import com.user.quchelian.qcl.bean.QX_DL_DDbean;
import com.user.quchelian.qcl.bean.QX_SC_DDbean;
import com.user.quchelian.qcl.bean.RMQC_PPbean;
import com.user.quchelian.qcl.bean.SC_DD_XQbean;
import com.user.quchelian.qcl.bean.SC_DZbean;
import com.user.quchelian.qcl.bean.SC_LBbean;
import com.user.quchelian.qcl.bean.SCbean;
import com.user.quchelian.qcl.bean.SH_DZbean;
import com.user.quchelian.qcl.bean.SJ_RZbean;
import com.user.quchelian.qcl.bean.SM_RZZTbean;
import com.user.quchelian.qcl.bean.SP_TJbean;
import com.user.quchelian.qcl.bean.SP_XQbean;
import com.user.quchelian.qcl.bean.SQ_CSJMbean;
import com.user.quchelian.qcl.bean.SS_SPbean;
import com.user.quchelian.qcl.bean.SY_SP_HDbean;
import com.user.quchelian.qcl.bean.SZ_MR_DZbean;
import com.user.quchelian.qcl.bean.TJ_SH_DZbean;
import com.user.quchelian.qcl.bean.WC_DDbean;
import com.user.quchelian.qcl.bean.XG_DZbean;
import com.user.quchelian.qcl.bean.XG_XXbean;
import com.user.quchelian.qcl.bean.XH_HQ_SPbean;
import com.user.quchelian.qcl.bean.XQ_DZbean;
import com.user.quchelian.qcl.bean.XQ_XDbean;
import com.user.quchelian.qcl.bean.XX_LBbean;
import com.user.quchelian.qcl.bean.XX_SZYDbean;
import com.user.quchelian.qcl.bean.XX_WDbean;
import com.user.quchelian.qcl.bean.YZMbean;
import com.user.quchelian.qcl.bean.ZBDLbean;
import com.user.quchelian.qcl.bean.ZFLbean;
import com.user.quchelian.qcl.bean.ZIFLbean;
import com.user.quchelian.qcl.bean.ZJZF_DDbean;
import com.user.quchelian.qcl.bean.ZT_CSJMbean;
import com.user.quchelian.qcl.bean.ZX_CZbean;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


/**
 * Holds only static members. The Retrofit field is the only mutable state. NET_FAIL and
 * GET_DATA_FAIL are the fixed texts a caller receives for transport failures and empty bodies, so
 * a caller can compare against them to tell those cases apart from messages sent by the server.
 */
public class BuildApi {
    /**
     * Null until the first getAPIService call builds it. After that, the same instance and its
     * OkHttpClient, connection pool and cache serve every request made through this class.
     */
    private static Retrofit retrofit;
    /**
     * Text handed to onFail by onFailNet whenever Retrofit reports onFailure, for example no
     * connection, a timeout, or an I/O error while writing an upload. The Throwable itself is not
     * passed on.
     */
    public  static final String NET_FAIL = "请求出错";
    /**
     * Text handed to onFail by onFailData when a response arrives but response.body() is null,
     * which includes every non-2xx HTTP status.
     */
    public  static final String GET_DATA_FAIL = "获取数据失败";

    /**
     * @return HttpService
     * <p>
     * 创建retrofit的api实例
     */
    public static HttpService getAPIService() {
        // The first caller builds the instance and every later call skips straight to create, so
        // configuration changes made afterwards to the system property or the client have no
        // effect until the process restarts.
        if (retrofit == null) {
            // The base URL comes from the qcl.base_url system property when set, otherwise from
            // the built-in fallback. Retrofit rejects a base URL whose path does not end in a
            // slash, so an override must keep the trailing slash. The Gson converter maps each
            // JSON body onto the bean type named in the HttpService method.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("qcl.base_url", "http://203.0.113.10:8080/app/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(dedaultOkHttpClient())
                    .build();
        }
        // create returns a fresh proxy on every call. This stays cheap because Retrofit caches the
        // parsed method metadata on the shared instance, so the per-request cost here is only the
        // proxy itself.
        return retrofit.create(HttpService.class);
    }



    /**
     * 日志拦截器
     */
    private static final Interceptor LoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Captured before proceeding so the logged URL is the one this interceptor received;
            // later interceptors or redirects may change what actually goes out.
            Request request = chain.request();
            // nanoTime is monotonic, so the difference with t2 measures elapsed time even if the
            // wall clock is changed during the call.
            long t1 = System.nanoTime();
            // proceed returns once the response headers have arrived, either from the network or
            // from the cache. The body is still unread at this point, so the interval t2 - t1
            // excludes the time taken to download the body below.
            Response response = chain.proceed(chain.request());
            long t2 = System.nanoTime();

            // Saved before the body is consumed so the rebuilt body keeps the same media type and
            // charset, which the Gson converter relies on when decoding the text.
            MediaType contentType = response.body().contentType();
            // string() reads the entire body into memory and closes the underlying source. A
            // response body can be read only once, which is why a new body is built from this
            // string before returning.
            String body = response.body().string();

            // The elapsed time is logged in milliseconds by dividing nanoseconds by 1e6. For
            // example, t2 - t1 = 245,000,000 is logged as 245.0. The whole body text is written to
            // the log on every response, including those served from the cache.
            Log.i("bangme", "---------- " + ":" +
                    "\nrequest url:" + request.url() +
                    "\ntime:" + (t2 - t1) / 1e6d +
                    "\nbody:" + body +
                    "\n");

            // Returns a copy of the response with a fresh body made from the buffered string. If
            // the original response were returned, Retrofit would receive an already-closed body
            // and parsing would fail, landing every request in onFailure.
            return response.newBuilder().body(ResponseBody.create(contentType, body)).build();
        }
    };

    /**
     * @return OkHttpClient
     *
     * 配置OkHttpClient
     */
    public static OkHttpClient dedaultOkHttpClient() {
        // Timeouts are 15 s to connect, 20 s between reads and 30 s between writes.
        // retryOnConnectionFailure lets OkHttp silently retry a request on connection problems
        // before reporting failure. The cache holds up to 10 * 1024 * 1024 = 10,485,760 bytes in a
        // responses folder under the app cache directory; getCacheDir() throws if
        // MyApp.myApplication is still null.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(LoggingInterceptor)
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .cache(new Cache(new File(MyApp.myApplication.getCacheDir(),
                        "responses"), 10 * 1024 * 1024));
        return httpClient.build();
    }

    /**
     * Shared handler for every Retrofit onFailure branch. It drops the Throwable and reports
     * NET_FAIL with the caller's request code, so a timeout and a missing upload file look the
     * same to the caller.
     */
    private static void onFailNet(int what, final MyCallBack callBack) {
        callBack.onFail(what, NET_FAIL);
    }

    /**
     * Shared handler for a response with a null body. Retrofit returns a null body for any non-2xx
     * status, so a 404 or a 500 reaches the caller as GET_DATA_FAIL rather than as NET_FAIL.
     */
    private static void onFailData(int what, final MyCallBack callBack) {
        callBack.onFail(what, GET_DATA_FAIL);
    }

    /**
     * Template for nearly every method below. The Call is created with the given arguments and
     * enqueued so the request runs off the calling thread, and then the outcome is mapped. The
     * `what` value is captured by the anonymous callback and returned unchanged, so one MyCallBack
     * can serve several requests and tell them apart. position goes straight to HttpService.goLBT.
     */
    public static void goLBT(final int what, int position, final MyCallBack callBack) {
        Call<LBTBean> call = getAPIService().goLBT(position);
        // enqueue returns immediately. On Android, Retrofit delivers onResponse and onFailure on
        // the main thread by default, so the MyCallBack methods run there and may update views
        // directly.
        call.enqueue(new Callback<LBTBean>() {
            @Override
            public void onResponse(Call<LBTBean> call, retrofit2.Response<LBTBean> response) {
                // body() is the Gson-parsed bean for a 2xx response and null for any other status
                // code.
                LBTBean bean = response.body();
                if (bean != null) {
                    // The status is compared as a string, and only "0" counts as failure. Any
                    // other value, such as "1" or "2", is reported through onSuccess. With status
                    // "0", the server's own msg becomes the error text given to onFail.
                    if (bean.getStatus().equals("0")) {
                        callBack.onFail(what, bean.getMsg());
                    } else {
                        callBack.onSuccess(what, bean);
                    }
                } else {
                    // A response arrived but had no parsable body, for example HTTP 500; the
                    // caller gets GET_DATA_FAIL with the same request code.
                    onFailData(what, callBack);
                }

            }

            @Override
            public void onFailure(Call<LBTBean> call, Throwable e) {
                // Transport-level failure, so only the fixed NET_FAIL text is reported.
                onFailNet(what, callBack);
            }
        });
    }


    /**
     * type is forwarded to HttpService.goDLSP. goDLSP2 and goDLSP3 below take the same argument
     * and parse into the same DLSPbean, differing only in the HttpService method they call, so one
     * caller-side handler can process all three results.
     */
    public static void goDLSP(final int what, int type,final MyCallBack callBack) {
        Call<DLSPbean> call = getAPIService().goDLSP(type);
        call.enqueue(new Callback<DLSPbean>() {
            @Override
            public void onResponse(Call<DLSPbean> call, retrofit2.Response<DLSPbean> response) {
                DLSPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<DLSPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Second of the three DLSPbean endpoints; it has the same status rule ("0" fails, anything
     * else succeeds) but goes through HttpService.goDLSP2.
     */
    public static void goDLSP2(final int what, int type, final MyCallBack callBack) {
        Call<DLSPbean> call = getAPIService().goDLSP2(type);
        call.enqueue(new Callback<DLSPbean>() {
            @Override
            public void onResponse(Call<DLSPbean> call, retrofit2.Response<DLSPbean> response) {
                DLSPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<DLSPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Third DLSPbean endpoint, routed through HttpService.goDLSP3, with handling identical to
     * goDLSP and goDLSP2.
     */
    public static void goDLSP3(final int what, int type, final MyCallBack callBack) {
        Call<DLSPbean> call = getAPIService().goDLSP3(type);
        call.enqueue(new Callback<DLSPbean>() {
            @Override
            public void onResponse(Call<DLSPbean> call, retrofit2.Response<DLSPbean> response) {
                DLSPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<DLSPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends no request parameters; only the request code and callback are needed, and the result
     * is a ZIFLbean under the usual "0" means failure rule.
     */
    public static void goZIFL(final int what, final MyCallBack callBack) {
        Call<ZIFLbean> call = getAPIService().goZIFL();
        call.enqueue(new Callback<ZIFLbean>() {
            @Override
            public void onResponse(Call<ZIFLbean> call, retrofit2.Response<ZIFLbean> response) {
                ZIFLbean lbean = response.body();
                if (lbean != null) {
                    if (lbean.getStatus().equals("0")) {
                        callBack.onFail(what, lbean.getMsg());
                    } else {
                        callBack.onSuccess(what, lbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<ZIFLbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Parameterless request whose parsed SY_SP_HDbean is handed to onSuccess whenever its status
     * is anything other than "0".
     */
    public static void goSY_SP_HD(final int what, final  MyCallBack callBack) {
        Call<SY_SP_HDbean> call = getAPIService().goSY_SP_HD();
        call.enqueue(new Callback<SY_SP_HDbean>() {
            @Override
            public void onResponse(Call<SY_SP_HDbean> call, retrofit2.Response<SY_SP_HDbean> response) {
                SY_SP_HDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SY_SP_HDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * page and pageSize are sent exactly as given, with no bounds check here, so a page of 0 or a
     * negative pageSize reaches the server unchanged and any correction is the server's.
     */
    public static void goSP_TJ(final int what,int page,int pageSize, final MyCallBack callBack) {
        Call<SP_TJbean> call = getAPIService().goSP_TJ(page,pageSize);
        call.enqueue(new Callback<SP_TJbean>() {
            @Override
            public void onResponse(Call<SP_TJbean> call, retrofit2.Response<SP_TJbean> response) {
                SP_TJbean jbean = response.body();
                if (jbean != null) {
                    if (jbean.getStatus().equals("0")) {
                        callBack.onFail(what, jbean.getMsg());
                    } else {
                        callBack.onSuccess(what, jbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SP_TJbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Parameterless request; the GGbean is passed to onSuccess unless its status string equals
     * "0".
     */
    public static void goGG(final int what, final  MyCallBack callBack) {
        Call<GGbean> call = getAPIService().goGG();
        call.enqueue(new Callback<GGbean>() {
            @Override
            public void onResponse(Call<GGbean> call, retrofit2.Response<GGbean> response) {
                GGbean gbean = response.body();
                if (gbean != null) {
                    if (gbean.getStatus().equals("0")) {
                        callBack.onFail(what, gbean.getMsg());
                    } else {
                        callBack.onSuccess(what, gbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<GGbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token together with goodsId. This class keeps no session state, so the token must come
     * from the caller on every token-taking request below.
     */
    public static void goSP_XQ(final int what, String token, int goodsId, final MyCallBack callBack) {
        Call<SP_XQbean> call = getAPIService().goSP_XQ(token,goodsId);
        call.enqueue(new Callback<SP_XQbean>() {
            @Override
            public void onResponse(Call<SP_XQbean> call, retrofit2.Response<SP_XQbean> response) {
                SP_XQbean qbean = response.body();
                if (qbean != null) {
                    if (qbean.getStatus().equals("0")) {
                        callBack.onFail(what, qbean.getMsg());
                    } else {
                        callBack.onSuccess(what, qbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SP_XQbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * phone, code and invitation_code are forwarded as given. Nothing from the LOGINbean is stored
     * here; any value the app needs later must be kept by the caller, because each later method
     * receives its token as a parameter.
     */
    public static void goLOGIN(final int what, String phone, String code, String invitation_code, final MyCallBack callBack) {
        Call<LOGINbean> call = getAPIService().goLOGIN(phone,code,invitation_code);
        call.enqueue(new Callback<LOGINbean>() {
            @Override
            public void onResponse(Call<LOGINbean> call, retrofit2.Response<LOGINbean> response) {
                LOGINbean nbean = response.body();
                if (nbean != null) {
                    if (nbean.getStatus().equals("0")) {
                        callBack.onFail(what, nbean.getMsg());
                    } else {
                        callBack.onSuccess(what, nbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<LOGINbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Token-only request. An expired or wrong token is reported by the server inside the bean, so
     * it arrives as onFail with the server's msg, not as NET_FAIL.
     */
    public static void goHQ_YHXX(final int what, String token, final MyCallBack callBack) {
        Call<HQ_YHXXbean> call = getAPIService().goHQ_YHXX(token);
        call.enqueue(new Callback<HQ_YHXXbean>() {
            @Override
            public void onResponse(Call<HQ_YHXXbean> call, retrofit2.Response<HQ_YHXXbean> response) {
                HQ_YHXXbean xbean = response.body();
                if (xbean != null) {
                    if (xbean.getStatus().equals("0")) {
                        callBack.onFail(what, xbean.getMsg());
                    } else {
                        callBack.onSuccess(what, xbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_YHXXbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends only the phone number. Success or failure is decided solely by the returned status,
     * where "0" means failure.
     */
    public static void goYZM(final int what, String phone, final MyCallBack callBack) {
        Call<YZMbean> call = getAPIService().goYZM(phone);
        call.enqueue(new Callback<YZMbean>() {
            @Override
            public void onResponse(Call<YZMbean> call, retrofit2.Response<YZMbean> response) {
                YZMbean mbean = response.body();
                if (mbean != null) {
                    if (mbean.getStatus().equals("0")) {
                        callBack.onFail(what, mbean.getMsg());
                    } else {
                        callBack.onSuccess(what, mbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<YZMbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Unlike most methods here, success requires status to equal exactly "1". Any other value,
     * including "2" or "0", goes to onFail with the server's msg.
     */
    public static void goSC(final int what, String token,int goodsId, final MyCallBack callBack) {
        Call<SCbean> call = getAPIService().goSC(token,goodsId);
        call.enqueue(new Callback<SCbean>() {
            @Override
            public void onResponse(Call<SCbean> call, retrofit2.Response<SCbean> response) {
                SCbean cbean = response.body();
                if (cbean != null) {
                    // Examples: status "1" leads to onSuccess(what, bean); status "0" or "2" leads
                    // to onFail(what, msg).
                    if (cbean.getStatus().equals("1")) {
                        callBack.onSuccess(what, cbean);
                    } else {
                        callBack.onFail(what, cbean.getMsg());
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SCbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }


    /**
     * Paged list request using the same inverted rule as goSC: only status "1" is success. page
     * and pageSize pass through untouched.
     */
    public static void goSC_LB(final int what, String token,int page, int pageSize, final MyCallBack callBack) {
        Call<SC_LBbean> call = getAPIService().goSC_LB(token,page,pageSize);
        call.enqueue(new Callback<SC_LBbean>() {
            @Override
            public void onResponse(Call<SC_LBbean> call, retrofit2.Response<SC_LBbean> response) {
                SC_LBbean bbean = response.body();
                if (bbean != null) {
                    // Only "1" reaches onSuccess here, so a server reply carrying any other
                    // non-zero status is treated as an error.
                    if (bbean.getStatus().equals("1")) {
                        callBack.onSuccess(what, bbean);
                    } else {
                        callBack.onFail(what, bbean.getMsg());
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SC_LBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Parameterless request returning a QC_PPbean, under the usual rule that only "0" fails.
     */
    public static void goQC_PP(final int what, final MyCallBack callBack) {
        Call<QC_PPbean> call = getAPIService().goQC_PP();
        call.enqueue(new Callback<QC_PPbean>() {
            @Override
            public void onResponse(Call<QC_PPbean> call, retrofit2.Response<QC_PPbean> response) {
                QC_PPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<QC_PPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Parameterless like goQC_PP, but goes through HttpService.goQC_PPTJ and parses into
     * RMQC_PPbean instead, so callers must not cast the result to QC_PPbean.
     */
    public static void goQC_PPTJ(final int what, final MyCallBack callBack) {
        Call<RMQC_PPbean> call = getAPIService().goQC_PPTJ();
        call.enqueue(new Callback<RMQC_PPbean>() {
            @Override
            public void onResponse(Call<RMQC_PPbean> call, retrofit2.Response<RMQC_PPbean> response) {
                RMQC_PPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<RMQC_PPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends a single int id and parses into QC_XHbean.
     */
    public static void goQC_XH(final int what, int id, final MyCallBack callBack) {
        Call<QC_XHbean> call = getAPIService().goQC_XH(id);
        call.enqueue(new Callback<QC_XHbean>() {
            @Override
            public void onResponse(Call<QC_XHbean> call, retrofit2.Response<QC_XHbean> response) {
                QC_XHbean hbean = response.body();
                if (hbean != null) {
                    if (hbean.getStatus().equals("0")) {
                        callBack.onFail(what, hbean.getMsg());
                    } else {
                        callBack.onSuccess(what, hbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<QC_XHbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Same shape as goQC_XH, with one int id, but goes through HttpService.goQC_ZXH and parses
     * into QC_ZXHbean.
     */
    public static void goQC_ZXH(final int what, int id, final MyCallBack callBack) {
        Call<QC_ZXHbean> call = getAPIService().goQC_ZXH(id);
        call.enqueue(new Callback<QC_ZXHbean>() {
            @Override
            public void onResponse(Call<QC_ZXHbean> call, retrofit2.Response<QC_ZXHbean> response) {
                QC_ZXHbean hbean = response.body();
                if (hbean != null) {
                    if (hbean.getStatus().equals("0")) {
                        callBack.onFail(what, hbean.getMsg());
                    } else {
                        callBack.onSuccess(what, hbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<QC_ZXHbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Token plus page and pageSize, forwarded in that order. The parsed LL_LBbean goes to
     * onSuccess unless its status is "0".
     */
    public static void goLL_LB(final int what,String token,int page, int pageSize, final MyCallBack callBack) {
        Call<LL_LBbean> call = getAPIService().goLL_LB(token,page,pageSize);
        call.enqueue(new Callback<LL_LBbean>() {
            @Override
            public void onResponse(Call<LL_LBbean> call, retrofit2.Response<LL_LBbean> response) {
                LL_LBbean bbean = response.body();
                if (bbean != null) {
                    if (bbean.getStatus().equals("0")) {
                        callBack.onFail(what, bbean.getMsg());
                    } else {
                        callBack.onSuccess(what, bbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<LL_LBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Sends token, p_id and p_count, with p_count as an int here, while goGWC_SL below takes its
     * count as a String.
     */
    public static void goJR_GWC(final int what,String token,int p_id, int p_count, final MyCallBack callBack) {
        Call<JR_GWCbean> call = getAPIService().goJR_GWC(token,p_id,p_count);
        call.enqueue(new Callback<JR_GWCbean>() {
            @Override
            public void onResponse(Call<JR_GWCbean> call, retrofit2.Response<JR_GWCbean> response) {
                JR_GWCbean cbean = response.body();
                if (cbean != null) {
                    if (cbean.getStatus().equals("0")) {
                        callBack.onFail(what, cbean.getMsg());
                    } else {
                        callBack.onSuccess(what, cbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<JR_GWCbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Token-only request returning a GWC_LBbean.
     */
    public static void goGWC_LB(final int what,String token, final MyCallBack callBack) {
        Call<GWC_LBbean> call = getAPIService().goGWC_LB(token);
        call.enqueue(new Callback<GWC_LBbean>() {
            @Override
            public void onResponse(Call<GWC_LBbean> call, retrofit2.Response<GWC_LBbean> response) {
                GWC_LBbean bbean = response.body();
                if (bbean != null) {
                    if (bbean.getStatus().equals("0")) {
                        callBack.onFail(what, bbean.getMsg());
                    } else {
                        callBack.onSuccess(what, bbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<GWC_LBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * p_count is a String in this method, so the caller decides its formatting (for example "3");
     * the value is passed through without parsing or validation.
     */
    public static void goGWC_SL(final int what,String token ,int p_id ,String p_count, final MyCallBack callBack) {
        Call<GWC_SLbean> call = getAPIService().goGWC_SL(token,p_id,p_count);
        call.enqueue(new Callback<GWC_SLbean>() {
            @Override
            public void onResponse(Call<GWC_SLbean> call, retrofit2.Response<GWC_SLbean> response) {
                GWC_SLbean lbean = response.body();
                if (lbean != null) {
                    if (lbean.getStatus().equals("0")) {
                        callBack.onFail(what, lbean.getMsg());
                    } else {
                        callBack.onSuccess(what, lbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<GWC_SLbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token and a single int pid; the result is a GWC_SCbean.
     */
    public static void goGWC_SC(final int what,String token, int pid, final MyCallBack callBack) {
        Call<GWC_SCbean> call = getAPIService().goGWC_SC(token,pid);
        call.enqueue(new Callback<GWC_SCbean>() {
            @Override
            public void onResponse(Call<GWC_SCbean> call, retrofit2.Response<GWC_SCbean> response) {
                GWC_SCbean cbean = response.body();
                if (cbean != null) {
                    if (cbean.getStatus().equals("0")) {
                        callBack.onFail(what, cbean.getMsg());
                    } else {
                        callBack.onSuccess(what, cbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<GWC_SCbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Token-only request returning an SH_DZbean.
     */
    public static void goSH_DZ(final int what, String token, final MyCallBack callBack) {
        Call<SH_DZbean> call = getAPIService().goSH_DZ(token);
        call.enqueue(new Callback<SH_DZbean>() {
            @Override
            public void onResponse(Call<SH_DZbean> call, retrofit2.Response<SH_DZbean> response) {
                SH_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SH_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }


   /**
    * Forwards eleven request values in this exact order. lat and lng are boxed Double here,
    * whereas goXG_DZ takes primitive doubles, so this method accepts null coordinates and passes
    * them on as given.
    */
   public static void goTJ_SH_DZ(final int what,String token, String username, String phone, String province, String city,String district,Double lat
    ,Double lng,String addr_name, String addr_detail, int isDefault, final MyCallBack callBack) {
        Call<TJ_SH_DZbean> call = getAPIService().goTJ_SH_DZ(token,username,phone,province,city,district,lat,lng,addr_name,addr_detail,isDefault);
        call.enqueue(new Callback<TJ_SH_DZbean>() {
            @Override
            public void onResponse(Call<TJ_SH_DZbean> call, retrofit2.Response<TJ_SH_DZbean> response) {
                TJ_SH_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<TJ_SH_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Token-only request whose HQ_MR_DZbean reaches onSuccess when the status is not "0".
     */
    public static void goHQ_MR_DZ(final int what, String token, final MyCallBack callBack) {
        Call<HQ_MR_DZbean> call = getAPIService().goHQ_MR_DZ(token);
        call.enqueue(new Callback<HQ_MR_DZbean>() {
            @Override
            public void onResponse(Call<HQ_MR_DZbean> call, retrofit2.Response<HQ_MR_DZbean> response) {
                HQ_MR_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_MR_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token and addressId. The same pair of arguments is used by goXQ_DZ and goSZ_MR_DZ,
     * each through its own HttpService method and bean.
     */
    public static void goSC_DZ(final int what, String token, int addressId, final MyCallBack callBack) {
        Call<SC_DZbean> call = getAPIService().goSC_DZ(token,addressId);
        call.enqueue(new Callback<SC_DZbean>() {
            @Override
            public void onResponse(Call<SC_DZbean> call, retrofit2.Response<SC_DZbean> response) {
                SC_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SC_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token, orderNo and payType and parses into ZJZF_DDbean. goZJZF_DD_alipay and
     * goZJZF_DD_YuE take the same three values but call different HttpService methods.
     */
    public static void goZJZF_DD(final int what, String token, String orderNo,int payType, final MyCallBack callBack) {
        Call<ZJZF_DDbean> call = getAPIService().goZJZF_DD(token,orderNo,payType);
        call.enqueue(new Callback<ZJZF_DDbean>() {
            @Override
            public void onResponse(Call<ZJZF_DDbean> call, retrofit2.Response<ZJZF_DDbean> response) {
                ZJZF_DDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<ZJZF_DDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Same arguments as goZJZF_DD, but routed through HttpService.goZJZF_DD_alipay. The reply is
     * parsed into PayAliBean, so the success object has a different type from the other two
     * variants.
     */
    public static void goZJZF_DD_alipay(final int what, String token, String orderNo,int payType, final MyCallBack callBack) {
        Call<PayAliBean> call = getAPIService().goZJZF_DD_alipay(token,orderNo,payType);
        call.enqueue(new Callback<PayAliBean>() {
            @Override
            public void onResponse(Call<PayAliBean> call, retrofit2.Response<PayAliBean> response) {
                PayAliBean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<PayAliBean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }




    /**
     * Third variant of the same order call, via HttpService.goZJZF_DD_YuE. It parses into
     * ZJZF_DDbean like goZJZF_DD, so both can share one result handler.
     */
    public static void goZJZF_DD_YuE(final int what, String token, String orderNo,int payType, final MyCallBack callBack) {
        Call<ZJZF_DDbean> call = getAPIService().goZJZF_DD_YuE(token,orderNo,payType);
        call.enqueue(new Callback<ZJZF_DDbean>() {
            @Override
            public void onResponse(Call<ZJZF_DDbean> call, retrofit2.Response<ZJZF_DDbean> response) {
                ZJZF_DDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<ZJZF_DDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token and the orderNo string; the QX_DL_DDbean result follows the usual "0" means
     * failure rule.
     */
    public static void goQX_DL_DD(final int what, String token, String orderNo, final MyCallBack callBack) {
        Call<QX_DL_DDbean> call = getAPIService().goQX_DL_DD(token,orderNo);
        call.enqueue(new Callback<QX_DL_DDbean>() {
            @Override
            public void onResponse(Call<QX_DL_DDbean> call, retrofit2.Response<QX_DL_DDbean> response) {
                QX_DL_DDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<QX_DL_DDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends type and status as ints; goHQ_CSLB_City and goHQ_CSLB_region add a father_id between
     * them.
     */
    public static void goHQ_CSLB(final int what, int type, int status, final MyCallBack callBack) {
        Call<HQ_CSLBbean> call = getAPIService().goHQ_CSLB(type,status);
        call.enqueue(new Callback<HQ_CSLBbean>() {
            @Override
            public void onResponse(Call<HQ_CSLBbean> call, retrofit2.Response<HQ_CSLBbean> response) {
                HQ_CSLBbean bbean = response.body();
                if (bbean != null) {
                    if (bbean.getStatus().equals("0")) {
                        callBack.onFail(what, bbean.getMsg());
                    } else {
                        callBack.onSuccess(what, bbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_CSLBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Same request as goHQ_CSLB with father_id inserted between type and status, parsed into
     * HQ_CSLB_Citybean.
     */
    public static void goHQ_CSLB_City(final int what, int type, int father_id, int status, final MyCallBack callBack) {
        Call<HQ_CSLB_Citybean> call = getAPIService().goHQ_CSLB_City(type,father_id,status);
        call.enqueue(new Callback<HQ_CSLB_Citybean>() {
            @Override
            public void onResponse(Call<HQ_CSLB_Citybean> call, retrofit2.Response<HQ_CSLB_Citybean> response) {
                HQ_CSLB_Citybean citybean = response.body();
                if (citybean != null) {
                    if (citybean.getStatus().equals("0")) {
                        callBack.onFail(what, citybean.getMsg());
                    } else {
                        callBack.onSuccess(what, citybean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_CSLB_Citybean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }


    /**
     * Takes the same type, father_id and status arguments as goHQ_CSLB_City, but goes through
     * HttpService.goHQ_CSLB_region and parses into HQ_CSLB_regionbean.
     */
    public static void goHQ_CSLB_region(final int what, int type,int father_id, int status, final MyCallBack callBack) {
        Call<HQ_CSLB_regionbean> call = getAPIService().goHQ_CSLB_region(type,father_id,status);
        call.enqueue(new Callback<HQ_CSLB_regionbean>() {
            @Override
            public void onResponse(Call<HQ_CSLB_regionbean> call, retrofit2.Response<HQ_CSLB_regionbean> response) {
                HQ_CSLB_regionbean cslb_regionbean = response.body();
                if (cslb_regionbean != null) {
                    if (cslb_regionbean.getStatus().equals("0")) {
                        callBack.onFail(what, cslb_regionbean.getMsg());
                    } else {
                        callBack.onSuccess(what, cslb_regionbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_CSLB_regionbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }


    /**
     * Token plus orderNo; the result type is QX_SC_DDbean.
     */
    public static void goQX_SC_DD(final int what, String token, String orderNo, final MyCallBack callBack) {
        Call<QX_SC_DDbean> call = getAPIService().goQX_SC_DD(token,orderNo);
        call.enqueue(new Callback<QX_SC_DDbean>() {
            @Override
            public void onResponse(Call<QX_SC_DDbean> call, retrofit2.Response<QX_SC_DDbean> response) {
                QX_SC_DDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<QX_SC_DDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Token plus orderNo, the same arguments as goQX_SC_DD, but calling HttpService.goSC_DD_XQ and
     * parsing into SC_DD_XQbean.
     */
    public static void goSC_DD_XQ(final int what, String token, String orderNo, final MyCallBack callBack) {
        Call<SC_DD_XQbean> call = getAPIService().goSC_DD_XQ(token,orderNo);
        call.enqueue(new Callback<SC_DD_XQbean>() {
            @Override
            public void onResponse(Call<SC_DD_XQbean> call, retrofit2.Response<SC_DD_XQbean> response) {
                SC_DD_XQbean qbean = response.body();
                if (qbean != null) {
                    if (qbean.getStatus().equals("0")) {
                        callBack.onFail(what, qbean.getMsg());
                    } else {
                        callBack.onSuccess(what, qbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SC_DD_XQbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }


    /**
     * Takes addressId followed by the same address fields as goTJ_SH_DZ. latitude and longitude
     * are primitive doubles here, so a null coordinate cannot reach this request; unboxing a null
     * Double at the call site would throw first.
     */
    public static void goXG_DZ(final int what, String token, int addressId, String username, String phone, String province
    , String city, String district, double latitude, double longitude, String addr_name, String addr_detail
    , int isDefault, final MyCallBack callBack) {
        Call<XG_DZbean> call = getAPIService().goXG_DZ(token,addressId,username,phone,province,city,district,latitude,longitude,addr_name,addr_detail,isDefault);
        call.enqueue(new Callback<XG_DZbean>() {
            @Override
            public void onResponse(Call<XG_DZbean> call, retrofit2.Response<XG_DZbean> response) {
                XG_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XG_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token and addressId and parses into XQ_DZbean.
     */
    public static void goXQ_DZ(final int what, String token, int addressId, final MyCallBack callBack) {
        Call<XQ_DZbean> call = getAPIService().goXQ_DZ(token,addressId);
        call.enqueue(new Callback<XQ_DZbean>() {
            @Override
            public void onResponse(Call<XQ_DZbean> call, retrofit2.Response<XQ_DZbean> response) {
                XQ_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XQ_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends text, sort, page and pageSize unchanged. An empty text string is forwarded as is;
     * nothing here filters or trims it.
     */
    public static void goSS_SP(final int what, String text, int sort, int page,int pageSize, final MyCallBack callBack) {
        Call<SS_SPbean> call = getAPIService().goSS_SP(text,sort,page,pageSize);
        call.enqueue(new Callback<SS_SPbean>() {
            @Override
            public void onResponse(Call<SS_SPbean> call, retrofit2.Response<SS_SPbean> response) {
                SS_SPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SS_SPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token and an int type; the returned SM_RZZTbean is delivered through onSuccess unless
     * its status is "0".
     */
    public static void goSM_RZZT(final int what, String token, int type, final MyCallBack callBack) {
        Call<SM_RZZTbean> call = getAPIService().goSM_RZZT(token,type);
        call.enqueue(new Callback<SM_RZZTbean>() {
            @Override
            public void onResponse(Call<SM_RZZTbean> call, retrofit2.Response<SM_RZZTbean> response) {
                SM_RZZTbean tbean = response.body();
                if (tbean != null) {
                    if (tbean.getStatus().equals("0")) {
                        callBack.onFail(what, tbean.getMsg());
                    } else {
                        callBack.onSuccess(what, tbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SM_RZZTbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends a single int type with no token.
     */
    public static void goHTML_DZ(final int what, int type, final MyCallBack callBack) {
        Call<HTML_DZbean> call = getAPIService().goHTML_DZ(type);
        call.enqueue(new Callback<HTML_DZbean>() {
            @Override
            public void onResponse(Call<HTML_DZbean> call, retrofit2.Response<HTML_DZbean> response) {
                HTML_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HTML_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Token-only request returning a ZT_CSJMbean.
     */
    public static void goZT_CSJM(final int what, String token, final MyCallBack callBack) {
        Call<ZT_CSJMbean> call = getAPIService().goZT_CSJM(token);
        call.enqueue(new Callback<ZT_CSJMbean>() {
            @Override
            public void onResponse(Call<ZT_CSJMbean> call, retrofit2.Response<ZT_CSJMbean> response) {
                ZT_CSJMbean mbean = response.body();
                if (mbean != null) {
                    if (mbean.getStatus().equals("0")) {
                        callBack.onFail(what, mbean.getMsg());
                    } else {
                        callBack.onSuccess(what, mbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<ZT_CSJMbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Token-only request whose bean exposes status as a number rather than a string, so the check
     * below uses == instead of equals.
     */
    public static void goFX_EWM(final int what, String token, final MyCallBack callBack) {
        Call<FX_EWMbean> call = getAPIService().goFX_EWM(token);
        call.enqueue(new Callback<FX_EWMbean>() {
            @Override
            public void onResponse(Call<FX_EWMbean> call, retrofit2.Response<FX_EWMbean> response) {
                FX_EWMbean mbean = response.body();
                if (mbean != null) {
                    // A numeric comparison: 0 means failure and any other value, such as 1 or -1,
                    // means success.
                    if (mbean.getStatus() ==0) {
                        callBack.onFail(what, mbean.getMsg());
                    } else {
                        callBack.onSuccess(what, mbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<FX_EWMbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * id_str is a String and is sent as given, so the caller must build whatever list or format
     * the server expects.
     */
    public static void goHQ_PSF(final int what, String id_str, final MyCallBack callBack) {
        Call<HQ_PSFbean> call = getAPIService().goHQ_PSF(id_str);
        call.enqueue(new Callback<HQ_PSFbean>() {
            @Override
            public void onResponse(Call<HQ_PSFbean> call, retrofit2.Response<HQ_PSFbean> response) {
                HQ_PSFbean fbean = response.body();
                if (fbean != null) {
                    if (fbean.getStatus().equals("0")) {
                        callBack.onFail(what, fbean.getMsg());
                    } else {
                        callBack.onSuccess(what, fbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_PSFbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends shop_id alone, without a token.
     */
    public static void goHQ_SJ_XQ(final int what, int shop_id, final MyCallBack callBack) {
        Call<HQ_SJ_XQbean> call = getAPIService().goHQ_SJ_XQ(shop_id);
        call.enqueue(new Callback<HQ_SJ_XQbean>() {
            @Override
            public void onResponse(Call<HQ_SJ_XQbean> call, retrofit2.Response<HQ_SJ_XQbean> response) {
                HQ_SJ_XQbean qbean = response.body();
                if (qbean != null) {
                    if (qbean.getStatus().equals("0")) {
                        callBack.onFail(what, qbean.getMsg());
                    } else {
                        callBack.onSuccess(what, qbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_SJ_XQbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Sends token and addressId through HttpService.goSZ_MR_DZ; the reply parses into
     * SZ_MR_DZbean.
     */
    public static void goSZ_MR_DZ(final int what, String token, int addressId, final MyCallBack callBack) {
        Call<SZ_MR_DZbean> call = getAPIService().goSZ_MR_DZ(token,addressId);
        call.enqueue(new Callback<SZ_MR_DZbean>() {
            @Override
            public void onResponse(Call<SZ_MR_DZbean> call, retrofit2.Response<SZ_MR_DZbean> response) {
                SZ_MR_DZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<SZ_MR_DZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Paged request with token, page and pageSize, returning an XX_LBbean.
     */
    public static void goXX_LB(final int what, String token, int page,int pageSize, final MyCallBack callBack) {
        Call<XX_LBbean> call = getAPIService().goXX_LB(token,page,pageSize);
        call.enqueue(new Callback<XX_LBbean>() {
            @Override
            public void onResponse(Call<XX_LBbean> call, retrofit2.Response<XX_LBbean> response) {
                XX_LBbean bbean = response.body();
                if (bbean != null) {
                    if (bbean.getStatus().equals("0")) {
                        callBack.onFail(what, bbean.getMsg());
                    } else {
                        callBack.onSuccess(what, bbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XX_LBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Token-only request returning an XX_WDbean.
     */
    public static void goXX_WD(final int what, String token, final MyCallBack callBack) {
        Call<XX_WDbean> call = getAPIService().goXX_WD(token);
        call.enqueue(new Callback<XX_WDbean>() {
            @Override
            public void onResponse(Call<XX_WDbean> call, retrofit2.Response<XX_WDbean> response) {
                XX_WDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XX_WDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token and an int id; the XX_SZYDbean reaches onSuccess unless its status is "0".
     */
    public static void goXX_SZYD(final int what, String token,int id, final MyCallBack callBack) {
        Call<XX_SZYDbean> call = getAPIService().goXX_SZYD(token,id);
        call.enqueue(new Callback<XX_SZYDbean>() {
            @Override
            public void onResponse(Call<XX_SZYDbean> call, retrofit2.Response<XX_SZYDbean> response) {
                XX_SZYDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XX_SZYDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Parameterless request returning a CZ_GZbean.
     */
    public static void goCZ_GZ(final int what,  final MyCallBack callBack) {
        Call<CZ_GZbean> call = getAPIService().goCZ_GZ();
        call.enqueue(new Callback<CZ_GZbean>() {
            @Override
            public void onResponse(Call<CZ_GZbean> call, retrofit2.Response<CZ_GZbean> response) {
                CZ_GZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<CZ_GZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Sends type_id alone and parses into ZFLbean.
     */
    public static void goZFL(final int what,  int type_id,final MyCallBack callBack) {
        Call<ZFLbean> call = getAPIService().goZFL(type_id);
        call.enqueue(new Callback<ZFLbean>() {
            @Override
            public void onResponse(Call<ZFLbean> call, retrofit2.Response<ZFLbean> response) {
                ZFLbean lbean = response.body();
                if (lbean != null) {
                    if (lbean.getStatus().equals("0")) {
                        callBack.onFail(what, lbean.getMsg());
                    } else {
                        callBack.onSuccess(what, lbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<ZFLbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Sends token, pay_type and recharge_id and parses into ZX_CZbean. goZX_CZ_alipay takes the
     * same three values but returns a PayAliBean.
     */
    public static void goZX_CZ(final int what,  String token, int pay_type, int recharge_id,final MyCallBack callBack) {
        Call<ZX_CZbean> call = getAPIService().goZX_CZ(token,pay_type,recharge_id);
        call.enqueue(new Callback<ZX_CZbean>() {
            @Override
            public void onResponse(Call<ZX_CZbean> call, retrofit2.Response<ZX_CZbean> response) {
                ZX_CZbean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<ZX_CZbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Same arguments as goZX_CZ, routed through HttpService.goZX_CZ_alipay and parsed into
     * PayAliBean.
     */
    public static void goZX_CZ_alipay(final int what,  String token, int pay_type, int recharge_id,final MyCallBack callBack) {
        Call<PayAliBean> call = getAPIService().goZX_CZ_alipay(token,pay_type,recharge_id);
        call.enqueue(new Callback<PayAliBean>() {
            @Override
            public void onResponse(Call<PayAliBean> call, retrofit2.Response<PayAliBean> response) {
                PayAliBean zbean = response.body();
                if (zbean != null) {
                    if (zbean.getStatus().equals("0")) {
                        callBack.onFail(what, zbean.getMsg());
                    } else {
                        callBack.onSuccess(what, zbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<PayAliBean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends categoryId, page and pageSize unchanged and parses into FL_SPbean.
     */
    public static void goFL_SP(final int what, int categoryId,int page,int pageSize,  final MyCallBack callBack) {
        Call<FL_SPbean> call = getAPIService().goFL_SP(categoryId,page,pageSize);
        call.enqueue(new Callback<FL_SPbean>() {
            @Override
            public void onResponse(Call<FL_SPbean> call, retrofit2.Response<FL_SPbean> response) {
                FL_SPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<FL_SPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Forwards token, p_id, count, remark, pay_type and address_id in that order and parses into
     * XQ_XDbean. The alipay and YE variants below send the same six values to different
     * HttpService methods.
     */
    public static void goXQ_XD(final int what, String token, int p_id, int count,String remark,int pay_type,int address_id,  final MyCallBack callBack) {
        Call<XQ_XDbean> call = getAPIService().goXQ_XD(token,p_id,count,remark,pay_type,address_id);
        call.enqueue(new Callback<XQ_XDbean>() {
            @Override
            public void onResponse(Call<XQ_XDbean> call, retrofit2.Response<XQ_XDbean> response) {
                XQ_XDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XQ_XDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });

    }
    /**
     * Same six arguments as goXQ_XD, but calling HttpService.goXQ_XD_alipay and parsing into
     * PayAliBean.
     */
    public static void goXQ_XD_alipay(final int what, String token, int p_id, int count, String remark, int pay_type, int address_id, final MyCallBack callBack) {
        Call<PayAliBean> call = getAPIService().goXQ_XD_alipay(token, p_id, count, remark, pay_type, address_id);
        call.enqueue(new Callback<PayAliBean>() {
            @Override
            public void onResponse(Call<PayAliBean> call, retrofit2.Response<PayAliBean> response) {
                PayAliBean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        callBack.onFail(what, bean.getMsg());
                    } else {
                        callBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<PayAliBean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Same six arguments as goXQ_XD and the same XQ_XDbean result type, but sent through
     * HttpService.goXQ_XD_YE.
     */
    public static void goXQ_XD_YE(final int what, String token, int p_id, int count,String remark,int pay_type,int address_id,  final MyCallBack callBack) {
        Call<XQ_XDbean> call = getAPIService().goXQ_XD_YE(token,p_id,count,remark,pay_type,address_id);
        call.enqueue(new Callback<XQ_XDbean>() {
            @Override
            public void onResponse(Call<XQ_XDbean> call, retrofit2.Response<XQ_XDbean> response) {
                XQ_XDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XQ_XDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });

    }

    /**
     * price, latitude and longitude are floats, which keep about seven significant digits. Near a
     * longitude of 116 the gap between adjacent float values is about 0.0000076, so finer detail
     * is lost before sending. goDL_XD_YE and goDL_XD_alipay take the same nine values.
     */
    public static void goDL_XD(final int what, String token, int goodsId, float price, int pay_type, String remark, String addr_detail, float latitude, float longitude, int send_type,final MyCallBack callBack) {
        Call<DL_XDbean> call = getAPIService().goDL_XD(token,goodsId,price,pay_type,remark,addr_detail,latitude,longitude,send_type);
        call.enqueue(new Callback<DL_XDbean>() {
            @Override
            public void onResponse(Call<DL_XDbean> call, retrofit2.Response<DL_XDbean> response) {
               DL_XDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<DL_XDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Same nine arguments and the same DL_XDbean result type as goDL_XD, routed through
     * HttpService.goDL_XD_YE.
     */
    public static void goDL_XD_YE(final int what, String token, int goodsId,float price,  int pay_type, String remark, String addr_detail, float latitude, float longitude,int send_type,final MyCallBack callBack) {
       Call<DL_XDbean> call = getAPIService().goDL_XD_YE(token,goodsId,price,pay_type,remark,addr_detail,latitude,longitude,send_type);
        call.enqueue(new Callback<DL_XDbean>() {
            @Override
            public void onResponse(Call<DL_XDbean> call, retrofit2.Response<DL_XDbean> response) {
                DL_XDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<DL_XDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Same nine arguments as goDL_XD, routed through HttpService.goDL_XD_alipay; the result parses
     * into PayAliBean.
     */
    public static void goDL_XD_alipay(final int what, String token, int goodsId,float price,  int pay_type, String remark, String addr_detail, float latitude, float longitude,int send_type,final MyCallBack callBack) {
        Call<PayAliBean> call = getAPIService().goDL_XD_alipay(token, goodsId, price, pay_type, remark, addr_detail, latitude, longitude, send_type);
        call.enqueue(new Callback<PayAliBean>() {
            @Override
            public void onResponse(Call<PayAliBean> call, retrofit2.Response<PayAliBean> response) {
                PayAliBean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        callBack.onFail(what, bean.getMsg());
                    } else {
                        callBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<PayAliBean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends float lat and lng with type and goods_id and no token, parsed into ZBDLbean.
     */
    public static void goZBDL(final int what, float lat, float lng, int type, int goods_id, final MyCallBack callBack) {
        Call<ZBDLbean> call = getAPIService().goZBDL(lat,lng,type,goods_id);
        call.enqueue(new Callback<ZBDLbean>() {
            @Override
            public void onResponse(Call<ZBDLbean> call, retrofit2.Response<ZBDLbean> response) {
                ZBDLbean lbean = response.body();
                if (lbean != null) {
                    if (lbean.getStatus().equals("0")) {
                        callBack.onFail(what, lbean.getMsg());
                    } else {
                        callBack.onSuccess(what, lbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<ZBDLbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Forwards car_id, brand_id, sort, page and pageSize in that order and parses into
     * XH_HQ_SPbean.
     */
    public static void goXH_HQ_SP(final int what,  int car_id,int brand_id,int sort, int page, int pageSize, final MyCallBack callBack) {
        Call<XH_HQ_SPbean> call = getAPIService().goXH_HQ_SP(car_id,brand_id,sort,page,pageSize);
        call.enqueue(new Callback<XH_HQ_SPbean>() {
            @Override
            public void onResponse(Call<XH_HQ_SPbean> call, retrofit2.Response<XH_HQ_SPbean> response) {
                XH_HQ_SPbean pbean = response.body();
                if (pbean != null) {
                    if (pbean.getStatus().equals("0")) {
                        callBack.onFail(what, pbean.getMsg());
                    } else {
                        callBack.onSuccess(what, pbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<XH_HQ_SPbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * dataStr is passed through as one String, so the caller is responsible for encoding all the
     * items into it. goGWC_XD_alipay and goGWC_XD_YE take the same four values.
     */
    public static void goGWC_XD(final int what,  String token,String dataStr,int address_id,int pay_type, final MyCallBack callBack) {
        Call<GWC_XDbean> call = getAPIService().goGWC_XD(token,dataStr,address_id,pay_type);
        call.enqueue(new Callback<GWC_XDbean>() {
            @Override
            public void onResponse(Call<GWC_XDbean> call, retrofit2.Response<GWC_XDbean> response) {
                GWC_XDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<GWC_XDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }


    /**
     * Same arguments as goGWC_XD, routed through HttpService.goGWC_XD_Ali and parsed into
     * PayAliBean.
     */
    public static void goGWC_XD_alipay(final int what,  String token,String dataStr,int address_id,int pay_type, final MyCallBack callBack) {
        Call<PayAliBean> call = getAPIService().goGWC_XD_Ali(token,dataStr,address_id,pay_type);
        call.enqueue(new Callback<PayAliBean>() {
            @Override
            public void onResponse(Call<PayAliBean> call, retrofit2.Response<PayAliBean> response) {
                PayAliBean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        callBack.onFail(what, bean.getMsg());
                    } else {
                        callBack.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<PayAliBean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Same four arguments and the same GWC_XDbean result type as goGWC_XD, but sent through
     * HttpService.goGWC_XD_YE.
     */
    public static void goGWC_XD_YE(final int what,  String token,String dataStr,int address_id,int pay_type, final MyCallBack callBack) {
        Call<GWC_XDbean> call = getAPIService().goGWC_XD_YE(token,dataStr,address_id,pay_type);
        call.enqueue(new Callback<GWC_XDbean>() {
            @Override
            public void onResponse(Call<GWC_XDbean> call, retrofit2.Response<GWC_XDbean> response) {
                GWC_XDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<GWC_XDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends token, page, pageSize and status. Here status is a request filter, separate from the
     * status field read from the reply below.
     */
    public static void goDD_LB(final int what, String token,int page, int pageSize, int status, final MyCallBack callBack) {
        Call<DD_LBbean> call = getAPIService().goDD_LB(token,page,pageSize,status);
        call.enqueue(new Callback<DD_LBbean>() {
            @Override
            public void onResponse(Call<DD_LBbean> call, retrofit2.Response<DD_LBbean> response) {
                DD_LBbean bbean = response.body();
                if (bbean != null) {
                    if (bbean.getStatus().equals("0")) {
                        callBack.onFail(what, bbean.getMsg());
                    } else {
                        callBack.onSuccess(what, bbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<DD_LBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Sends only order_id, with no token, and parses into WC_DDbean.
     */
    public static void goWC_DD(final int what, String order_id, final MyCallBack callBack) {
        Call<WC_DDbean> call = getAPIService().goWC_DD(order_id);
        call.enqueue(new Callback<WC_DDbean>() {
            @Override
            public void onResponse(Call<WC_DDbean> call, retrofit2.Response<WC_DDbean> response) {
                WC_DDbean dbean = response.body();
                if (dbean != null) {
                    if (dbean.getStatus().equals("0")) {
                        callBack.onFail(what, dbean.getMsg());
                    } else {
                        callBack.onSuccess(what, dbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<WC_DDbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Takes the same four arguments as goDD_LB but calls HttpService.goDL_DD_LB and parses into
     * DL_DD_LBbean.
     */
    public static void goDL_DD_LB(final int what, String token,int page, int pageSize, int status, final MyCallBack callBack) {
        Call<DL_DD_LBbean> call  = getAPIService().goDL_DD_LB(token, page, pageSize, status);
        call.enqueue(new Callback<DL_DD_LBbean>() {
            @Override
            public void onResponse(Call<DL_DD_LBbean> call, retrofit2.Response<DL_DD_LBbean> response) {
                DL_DD_LBbean bbean = response.body();
                if (bbean != null) {
                    if (bbean.getStatus().equals("0")) {
                        callBack.onFail(what, bbean.getMsg());
                    } else {
                        callBack.onSuccess(what, bbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<DL_DD_LBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }

    /**
     * Sends seller_id alone and parses into HQ_DL_LBbean.
     */
    public static void goHQ_DL_LB(final int what, int seller_id, final MyCallBack callBack) {
        Call<HQ_DL_LBbean> call  = getAPIService().goHQ_DL_LB(seller_id);
        call.enqueue(new Callback<HQ_DL_LBbean>() {
            @Override
            public void onResponse(Call<HQ_DL_LBbean> call, retrofit2.Response<HQ_DL_LBbean> response) {
                HQ_DL_LBbean bbean = response.body();
                if (bbean != null) {
                    if (bbean.getStatus().equals("0")) {
                        callBack.onFail(what, bbean.getMsg());
                    } else {
                        callBack.onSuccess(what, bbean);
                    }
                } else {
                    onFailData(what, callBack);
                }
            }

            @Override
            public void onFailure(Call<HQ_DL_LBbean> call, Throwable e) {
                onFailNet(what, callBack);
            }
        });
    }
    /**
     * Uploads one image file together with token and nickname as a multipart request. The result
     * and status handling match the other methods, with the callback here named back.
     */
    public static void goXG_XX(final int what, String token, String nickname, String headImgPath, MyCallBack back) {
        // new File only wraps the path and does not touch the disk. A missing or unreadable file
        // shows up when OkHttp reads it while sending, which arrives as onFailure and therefore as
        // NET_FAIL. A null headImgPath throws NullPointerException here, before any request is
        // made.
        File file = new File(headImgPath);
        // The media type given here becomes the Content-Type of this part. The file is streamed
        // from disk when the request is written, so it must stay in place until a callback runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sent under the form field headimg, with the file's own name as the filename; a path
        // ending in photo.jpg is uploaded with filename photo.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("headimg", file.getName(), requestBody);
        Call<XG_XXbean> call = getAPIService().goXG_XX(token, nickname, part);
        call.enqueue(new Callback<XG_XXbean>() {
            @Override
            public void onResponse(Call<XG_XXbean> call, retrofit2.Response<XG_XXbean> response) {
                XG_XXbean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        back.onFail(what, bean.getMsg());
                    } else {
                        back.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, back);
                }
            }

            @Override
            public void onFailure(Call<XG_XXbean> call, Throwable t) {
                onFailNet(what, back);
            }
        });
    }

    /**
     * Same XG_XXbean result as goXG_XX, but goes through HttpService.updateName and sends no image
     * part, so no file path is needed.
     */
    public static void updateNickName(final int what, String token, String nickname, MyCallBack back) {
        Call<XG_XXbean> call = getAPIService().updateName(token, nickname);
        call.enqueue(new Callback<XG_XXbean>() {
            @Override
            public void onResponse(Call<XG_XXbean> call, retrofit2.Response<XG_XXbean> response) {
                XG_XXbean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        back.onFail(what, bean.getMsg());
                    } else {
                        back.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, back);
                }
            }

            @Override
            public void onFailure(Call<XG_XXbean> call, Throwable t) {
                onFailNet(what, back);
            }
        });
    }

    /**
     * Uploads four image files alongside text fields in one multipart request. Every path must be
     * non-null, because each is wrapped in a File before the request is built.
     */
    public static void goSJ_RZ(final int what, String token, float latitude, float longitude, String companyName,String imagePath
    , String realname, String idcard, String address,  String legalIdFacePath
            , String legalIdBackPath, String businessLicensePath, MyCallBack back) {
        // Building the Files does not check that they exist. A missing file fails only while the
        // request body is being written, and the caller then receives NET_FAIL.
        File file = new File(imagePath);
        File file1 = new File(legalIdFacePath);
        File file2 = new File(legalIdBackPath);
        File file3 = new File(businessLicensePath);

        // All four bodies share the multipart/form-data part type and are streamed from disk at
        // send time rather than read now.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody reBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        RequestBody reBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        RequestBody reBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);

        // The form field names are fixed here: image, idcard_face, idcard_back and business_image.
        // Each filename is taken from the last segment of its path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("idcard_face", file1.getName(), reBody1);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("idcard_back", file2.getName(), reBody2);
        MultipartBody.Part part3 = MultipartBody.Part.createFormData("business_image", file3.getName(), reBody3);

        // Text values and parts are passed positionally to HttpService.goSJ_RZ, interleaved in the
        // order that method declares, so adding a field means changing both places together.
        Call<SJ_RZbean> call = getAPIService().goSJ_RZ(token, latitude, longitude, companyName
                , part, realname, idcard, address, part1, part2, part3);

        call.enqueue(new Callback<SJ_RZbean>() {
            @Override
            public void onResponse(Call<SJ_RZbean> call, retrofit2.Response<SJ_RZbean> response) {
                SJ_RZbean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        back.onFail(what, bean.getMsg());
                    } else {
                        back.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, back);
                }
            }

            @Override
            public void onFailure(Call<SJ_RZbean> call, Throwable t) {
                onFailNet(what, back);
            }
        });

    }

    /**
     * Uploads six image files plus text fields in one multipart request; type comes first after
     * token and area comes last. All six paths must be non-null.
     */
    public static void goDL_SQ(final int what, String token, int type, float latitude, float longitude, String companyName, String imagePath, String realname
            , String idcard, String address, String legalIdcardFacePath, String legalIdcardBackPath, String businessLicencePath, String dangerLicencePath, String petroleumLicencePath
            , String area, MyCallBack back) {
        // The six Files are only path wrappers. None is opened until the request body is written,
        // and a failure then reaches the caller as NET_FAIL.
        File file = new File(imagePath);
        File file1 = new File(legalIdcardFacePath);
        File file2 = new File(legalIdcardBackPath);
        File file3 = new File(businessLicencePath);
        File file4 = new File(dangerLicencePath);
        File file5 = new File(petroleumLicencePath);

        // Each body streams its file at send time with the same part content type, so the files
        // must not be moved or deleted before a callback fires.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody reBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        RequestBody reBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        RequestBody reBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
        RequestBody reBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
        RequestBody reBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), file5);


        // The field names are image, idcard_face, idcard_back, business_image, danger_card and
        // petroleum_card, and each filename is the last segment of its path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("idcard_face", file1.getName(), reBody1);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("idcard_back", file2.getName(), reBody2);
        MultipartBody.Part part3 = MultipartBody.Part.createFormData("business_image", file3.getName(), reBody3);
        MultipartBody.Part part4 = MultipartBody.Part.createFormData("danger_card", file4.getName(), reBody4);
        MultipartBody.Part part5 = MultipartBody.Part.createFormData("petroleum_card", file5.getName(), reBody5);

        // Passed positionally to HttpService.goDL_SQ with text values and parts interleaved; area
        // is a String here, while goSQ_CSJM takes area as an int.
        Call<DL_SQbean> call = getAPIService().goDL_SQ(token, type, latitude, longitude, companyName, part
                , realname, idcard, address, part1, part2, part3, part4, part5, area);

        call.enqueue(new Callback<DL_SQbean>() {
            @Override
            public void onResponse(Call<DL_SQbean> call, retrofit2.Response<DL_SQbean> response) {
                DL_SQbean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        back.onFail(what, bean.getMsg());
                    } else {
                        back.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, back);
                }
            }

            @Override
            public void onFailure(Call<DL_SQbean> call, Throwable t) {
                onFailNet(what, back);
            }
        });

    }

    /**
     * Uploads two image files with token, an int area, realname, phone and idcard in one multipart
     * request. Both paths must be non-null.
     */
    public static void goSQ_CSJM(final int what, String token, int area, String realname
            , String phone, String idcard, String idcardFacePath, String idcardHandPath, MyCallBack back) {
        // As in the other upload methods, these Files are not opened until the request is written,
        // so a bad path surfaces as NET_FAIL through onFailure.
        File file = new File(idcardFacePath);
        File file1 = new File(idcardHandPath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody reBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);

        // Sent under the fields idcard_face and idcard_hand, each with its file's own name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("idcard_face", file.getName(), requestBody);
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("idcard_hand", file1.getName(), reBody1);

        // The two parts follow the five text values, matching the positional order of
        // HttpService.goSQ_CSJM.
        Call<SQ_CSJMbean> call = getAPIService().goSQ_CSJM(token, area, realname, phone, idcard, part, part1);


        call.enqueue(new Callback<SQ_CSJMbean>() {
            @Override
            public void onResponse(Call<SQ_CSJMbean> call, retrofit2.Response<SQ_CSJMbean> response) {
                SQ_CSJMbean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus().equals("0")) {
                        back.onFail(what, bean.getMsg());
                    } else {
                        back.onSuccess(what, bean);
                    }
                } else {
                    onFailData(what, back);
                }
            }

            @Override
            public void onFailure(Call<SQ_CSJMbean> call, Throwable t) {
                onFailNet(what, back);
            }
        });
    }


}
