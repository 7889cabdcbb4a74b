/*
 * Runs GET requests. The action is preprocessed and turned into a URL on the caller's thread,
 * fetched on a daemon pool thread, then converted and delivered on the main thread to the
 * handler's nofityUpdate or loadFaild, followed by requestFinish. Each call is tracked per handler
 * in an identity map: cancelAll marks a handler's calls so their results are dropped, and
 * finishCall removes a call's record when it ends. The preprocessor and converter are static hooks
 * shared by the whole app.
 */
package com.brirevel.sunrunframwork.http;

import android.os.Handler;
import android.os.Looper;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 网络请求管线：预处理 → HTTP GET（后台线程）→ 转换 → 主线程回调。
 * <p>
 * 应用在 Application 中注册自己的预处理和转换：
 * <pre>
 * NetRequestConfig.setRequestPreproccess(new XxxRequestPreproccess());
 * NetRequestConfig.setBeanConvert(new XxxDataConvert());
 * </pre>
 * 系统属性 server.url（如 http://127.0.0.1:8080）存在时，替换每个请求地址的协议、主机和端口。
 */
public class NetRequestConfig {

    /**
     * Replaced only through the setters, which turn null into the default, so these fields are not
     * null.
     */
    private static BaseRequestPreproccess requestPreproccess = new BaseRequestPreproccess();
    private static BaseBeanConvert beanConvert = new BaseBeanConvert();

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Cached pool: threads are created as needed and reused. Daemon threads don't keep the process
     * from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "net-request");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Created lazily, under the class lock, by mainHandler().
     */
    private static Handler mainHandler;

    /** 每个 handler 正在进行的请求 */
    private static final Map<NetRequestHandler, List<Call>> CALLS = new IdentityHashMap<NetRequestHandler, List<Call>>();

    public static void setRequestPreproccess(BaseRequestPreproccess preproccess) {
        requestPreproccess = preproccess == null ? new BaseRequestPreproccess() : preproccess;
    }

    public static void setBeanConvert(BaseBeanConvert convert) {
        beanConvert = convert == null ? new BaseBeanConvert() : convert;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * 异步 GET：结果在主线程交给 handler 的 nofityUpdate / loadFaild，随后 requestFinish
     */
    public static void requestAsynGet(final NetRequestHandler handler, NAction source) {
        // Read before preprocessing, so the code delivered back is the one the caller set even if
        // the preprocessor changes it.
        final int requestCode = source.requestCode;
        final Call call = new Call(handler);
        // The call is registered before anything can fail, so finishCall always has an entry to
        // remove. The map compares handlers by identity, not by equals.
        synchronized (CALLS) {
            List<Call> list = CALLS.get(handler);
            if (list == null) {
                list = new ArrayList<Call>();
                CALLS.put(handler, list);
            }
            list.add(call);
        }
        final NAction action;
        final String url;
        try {
            // Exceptions from the preprocessor or from URL building are delivered as a failure on
            // the main thread, not thrown to the caller.
            action = requestPreproccess.proccess(source);
            url = buildUrl(action);
        } catch (Exception e) {
            e.printStackTrace();
            deliverFailure(call, requestCode, "请求参数错误");
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // A call cancelled before its thread runs makes no network request. finishCall
                // removes its record if one is still there.
                if (call.cancelled) {
                    finishCall(call);
                    return;
                }
                final String body;
                try {
                    body = get(url);
                } catch (final Exception e) {
                    Logger.E("请求失败 " + url + " : " + e);
                    // Any exception here, including a non-200 status that get turns into
                    // IOException, is reported with this message.
                    deliverFailure(call, requestCode, "网络连接失败，请检查网络");
                    return;
                }
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancellation is checked again on the main thread after the download. A
                        // cancelled call drops the body without converting it.
                        if (!finishCall(call)) {
                            return;
                        }
                        BaseBean bean;
                        try {
                            // Conversion runs on the main thread with the preprocessed action. Any
                            // exception it throws is reported as a parse failure.
                            bean = beanConvert.convert(action, body);
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseBean fail = failBean("数据解析失败");
                            handler.loadFaild(requestCode, fail);
                            handler.requestFinish();
                            return;
                        }
                        // A converter may return null, and that is reported as a parse failure
                        // too.
                        if (bean == null) {
                            handler.loadFaild(requestCode, failBean("数据解析失败"));
                        } else {
                            handler.nofityUpdate(requestCode, bean);
                        }
                        handler.requestFinish();
                    }
                });
            }
        });
    }

    /**
     * 丢弃该 handler 所有未完成请求的回调
     */
    public static void cancelAll(NetRequestHandler handler) {
        // Once the list is removed, later finishCall calls find nothing to remove, and the
        // cancelled flag stops delivery.
        synchronized (CALLS) {
            List<Call> list = CALLS.remove(handler);
            if (list != null) {
                for (Call call : list) {
                    call.cancelled = true;
                }
            }
        }
    }

    private static void deliverFailure(final Call call, final int requestCode, final String msg) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Failures found on a pool thread are posted here, so they reach the handler on
                // the main thread like results do.
                if (!finishCall(call)) {
                    return;
                }
                call.handler.loadFaild(requestCode, failBean(msg));
                call.handler.requestFinish();
            }
        });
    }

    /**
     * 移除请求记录，返回请求是否仍然有效（未被取消）
     */
    private static boolean finishCall(Call call) {
        synchronized (CALLS) {
            List<Call> list = CALLS.get(call.handler);
            if (list != null) {
                list.remove(call);
                if (list.isEmpty()) {
                    CALLS.remove(call.handler);
                }
            }
            // Read under the same lock that cancelAll holds when setting the flag, so the two
            // agree.
            return !call.cancelled;
        }
    }

    private static BaseBean failBean(String msg) {
        BaseBean bean = new BaseBean();
        // -1 makes isVaild false, since success needs status > 0.
        bean.status = -1;
        bean.msg = msg;
        return bean;
    }

    /**
     * 设置了 server.url 时替换地址的协议、主机和端口，否则原样返回
     */
    public static String serverUrl(String url) throws IOException {
        String server = System.getProperty("server.url");
        if (server != null && server.length() > 0) {
            // Throws MalformedURLException, which is an IOException, if either URL cannot be
            // parsed.
            URL origin = new URL(url);
            URL target = new URL(server);
            url = target.getProtocol() + "://" + target.getAuthority() + origin.getFile();
        }
        return url;
    }

    /**
     * 地址加上全部参数（UTF-8 编码）；设置了 server.url 时替换协议、主机和端口
     */
    static String buildUrl(NAction action) throws IOException {
        String url = serverUrl(action.url);
        StringBuilder query = new StringBuilder();
        if (action.params != null) {
            for (Map.Entry<String, Object> entry : action.params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(paramValue(entry.getValue()), "UTF-8"));
            }
        }
        if (query.length() == 0) {
            return url;
        }
        // Uses & when the URL already has a query. For example, /list?x=1 plus page=2 gives
        // /list?x=1&page=2.
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
    }

    private static String paramValue(Object value) {
        if (value == null) {
            return "";
        }
        // Collections, maps and arrays are sent as JSON text; for example, a list of 1 and 2
        // becomes [1,2] before URL encoding. A null value becomes an empty value.
        if (value instanceof Collection || value instanceof Map || value.getClass().isArray()) {
            return JsonDeal.object2Json(value);
        }
        return String.valueOf(value);
    }

    static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setUseCaches(false);
            int code = conn.getResponseCode();
            // Any status other than 200 counts as a failure, including other 2xx codes.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                // The body is decoded as UTF-8, whatever charset the response declares.
                return new String(out.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static class Call {
        final NetRequestHandler handler;
        /**
         * volatile because the flag is set under the CALLS lock but read without it on pool
         * threads.
         */
        volatile boolean cancelled;

        Call(NetRequestHandler handler) {
            this.handler = handler;
        }
    }
}
