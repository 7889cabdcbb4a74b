/*
 * Uploads local files to an OSS bucket, one at a time or as a sequential chain. initCredentials
 * copies the bucket, endpoint and temporary token out of an OSSKey and builds the client, so it
 * must run on the shared instance before any put call. Each put can carry an upload callback body,
 * which is the caller's parameter string followed by DEFAULT_VAR. generateKey and getSuffix build
 * object names of the form dir/md5 plus the file extension, and the array form of putObject
 * uploads entries in order, then reports the outcome through AHandler.
 */
package com.obritor.code.common.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obritor.code.common.quest.Config;
import com.google.gson.annotations.SerializedName;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.log.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OSSHelper {
    /**
     * Gson maps the server's JSON fields onto these by their SerializedName. initCredentials reads
     * only AccessKey, SecretKey, STSToken, Expiration, EndPoint and Bucket.
     */
    public class OSSKey {
        @SerializedName("AccessKey")
        public String AccessKey;

        @SerializedName("EndPoint")
        public String EndPoint;

        @SerializedName("STSToken")
        public String STSToken;

        @SerializedName("RoleArn")
        public String RoleArn;

        @SerializedName("Expiration")
        public String Expiration;

        @SerializedName("STS_EndPoint")
        public String STSEndPoint;

        @SerializedName("STS_Region")
        public String STSRegion;

        @SerializedName("SecretKey")
        public String SecretKey;

        @SerializedName("Semi_AccessKey")
        public String SemiAccessKey;

        @SerializedName("Semi_SecretKey")
        public String SemiSecretKey;

        @SerializedName("Bucket")
        public String Bucket;

        @SerializedName("Region")
        public String Region;

        @SerializedName("ServerType")
        public String ServerType;
    }

    /**
     * Read by the credential provider each time the SDK asks for a token, not captured once.
     */
    String AccessKeyId;
    String AccessKeySecret;
    String SecurityToken;
    String Expiration;
    private OSS oss;
    private String ENDPOINT = "";
    private String BUCKET_NAME = "";
    Context context;
    OSSKey ossKey;

    /**
     * oss is assigned only here, so putObject before this call has no client to use. Calling it
     * again replaces the client and the token fields.
     */
    public OSSHelper initCredentials(Context context, OSSKey ossKey) {

        this.context = context;
        this.ossKey = ossKey;
        AccessKeyId = ossKey.AccessKey;
        AccessKeySecret = ossKey.SecretKey;
        SecurityToken = ossKey.STSToken;
        Expiration = ossKey.Expiration;
        ENDPOINT = ossKey.EndPoint;
        BUCKET_NAME = ossKey.Bucket;
        OSSCredentialProvider credetialProvider = initProvider();
        ClientConfiguration conf = new ClientConfiguration();

        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒

        conf.setSocketTimeout(15 * 1000); // socket超时15秒

        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个

        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();
        // The client gets 15-second connection and socket timeouts, at most 5 parallel requests
        // and 2 retries after a failure.
        oss = new OSSClient(context, ENDPOINT, credetialProvider, conf);
        return this;
    }

    private OSSCredentialProvider initProvider() {
        // Builds a fresh OSSFederationToken from the current fields on each request.
        OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                return new OSSFederationToken(AccessKeyId, AccessKeySecret, SecurityToken, Expiration);
            }
        };
        return credetialProvider;
    }

    private static OSSHelper _static;

    /**
     * Lazily creates one shared instance, so credentials set by one caller are used by all later
     * callers.
     */
    public static OSSHelper getInstance() {
        if (_static == null) {
            _static = new OSSHelper();
        }
        return _static;
    }

    /**
     * Example: generateKey("img", "/sdcard/a.jpg") keeps ".jpg", hashes the device number plus the
     * path plus the current millis, and returns "img/<md5>.jpg".
     */
    public static String generateKey(String DIR, String id) {
        String suffix = getSuffix(id);
        try {
            id = Config.getDeviceNo() + id;
            // The random pause of up to 50 ms makes two quick calls with the same id less likely
            // to hash the same millisecond. If the pause is interrupted, the trace is printed and
            // the key is still built.
            Thread.sleep((long) (Math.random() * 50));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return String.format("%s/%s", DIR, Utils.getMD5(id + System.currentTimeMillis())) + suffix;
    }

    public static String generateKey(String id) {
        return generateKey("temporary", id);
    }

    public static String getSuffix(String filapath) {
        // The suffix runs from the last dot of the whole string, dot included, so "a.tar.gz" gives
        // ".gz", a name with no dot gives "", and "/dir.v2/file" gives ".v2/file".
        int index = filapath.lastIndexOf(".");
        return index == -1 ? "" : filapath.substring(index);
    }

    public static String getSuffix(File filepath) {
        return filepath == null ? "" : getSuffix(filepath.getAbsolutePath());
    }

    /**
     * OSS fills these ${...} variables in before it posts the callback body, so the server gets
     * the bucket, object, etag, size and image info after the caller's own parameters.
     */
    public String DEFAULT_VAR = "&bucket=${bucket}&object=${object}&etag=${etag}&size=${size}&mimeType=${mimeType}&height=${imageInfo.height}&width=${imageInfo.width}&format=${imageInfo.format}";

    public void putObjectForStr(String uploadFilePath, String ossKey, String param,
                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {

        // A null param means no callback body, and putObject then sends no callback.
        Map params = null;
        if (param != null) {
            params = new HashMap();
            params.put("callbackBody", param + DEFAULT_VAR);
        }
        putObject(uploadFilePath, ossKey, params, callback);
    }

    public void putObject(String uploadFilePath, String ossKey, Map<String, String> params,
                          OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {

        // The caller's callback is passed straight to the SDK here, so unlike the array form it is
        // not posted through AHandler.
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, String.format("%s", ossKey), uploadFilePath);
        if (params != null && !params.isEmpty()) {
            put.setCallbackParam(params);
        }
        oss.asyncPutObject(put, callback);
    }

    public void putObjectForArr(String[] uploadFilePath, String[] ossKey, String[] params,
                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback, int index) {
        Map[] maps = null;
        if (params != null) {
            maps = new HashMap[params.length];
            for (int i = 0; i < params.length; i++) {
                if (params[i] != null) {
                    maps[i] = new HashMap();
                    maps[i].put("callbackBody", params[i] + DEFAULT_VAR);
                }
            }
        }
        putObject(uploadFilePath, ossKey, maps, callback, index);
    }

    public void putObjectForArr(String[] uploadFilePath, String[] ossKey,
                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback, int index) {
        putObject(uploadFilePath, ossKey, null, callback, index);
    }

    /**
     * Uploads the entries from index onward, one after another, each starting only after the
     * previous one succeeds. ossKey and any params must have an entry at every index of
     * uploadFilePath that gets uploaded. The first failure ends the chain, and the final onSuccess
     * gets the last upload's request and result.
     */
    public void putObject(String[] uploadFilePath, String[] ossKey, Map<String, String>[] params,
                          final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback, final int index) {
        // A null path is skipped. If every entry from index to the end is null, onSuccess(null,
        // null) runs at once on the calling thread.
        if (uploadFilePath[index] == null) {
            if (index + 1 < uploadFilePath.length) {
                putObject(uploadFilePath, ossKey, params, callback, index + 1);
            } else {
                callback.onSuccess(null, null);
            }
        } else {
            final PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, ossKey[index], uploadFilePath[index]);
            // An entry with a null or empty map is uploaded without a server callback.
            if (params != null && params[index] != null && !params[index].isEmpty()) {
                put.setCallbackParam(params[index]);
            }
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(final PutObjectRequest request, final ClientException clientException,
                                      final ServiceException serviceException) {
                    // Failure is handed on through AHandler.runTask, and no later entry is
                    // attempted.
                    AHandler.runTask(new AHandler.Task() {

                        @Override
                        public void update() {
                            callback.onFailure(request, clientException, serviceException);
                        }
                    });
                }

                @Override
                public void onSuccess(final PutObjectRequest request, final PutObjectResult putResult) {
                    // Example: for paths {a, null, b} starting at 0, a finishes, the scan skips
                    // index 1, b is uploaded, and only after b does the caller hear onSuccess.
                    Logger.E("UploadSuccess: " + putResult.getServerCallbackReturnBody());// 这是服务器返回来的
                    // Null entries after a finished upload are skipped; the chain goes on with
                    // the next file.
                    int next = index + 1;
                    while (next < uploadFilePath.length && uploadFilePath[next] == null) {
                        next++;
                    }
                    if (next < uploadFilePath.length) {
                        putObject(uploadFilePath, ossKey, params, callback, next);
                    } else {
                        AHandler.runTask(new AHandler.Task() {

                            @Override
                            public void update() {
                                callback.onSuccess(request, putResult);
                            }
                        });
                    }
                }
            });
        }
    }
}
