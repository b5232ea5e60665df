/*
 * Uploads files to an OSS bucket using temporary credentials fetched from the app's server.
 * initAliOss() must run first: it asks the server for STS keys, builds the shared OSSClient from
 * them, and retries a failed request up to three times. The request is asynchronous, so until it
 * succeeds the upload methods show a toast and return, and doesObjectExist returns false. Each
 * upload renames the file to an MD5-based key under "android/" and reports percent progress and
 * completion through one OssCallbackListener.
 */
package com.zennedor.jobwanted.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zennedor.jobwanted.MyApplication;
import com.zennedor.jobwanted.bean.OssKeyEntity;
import com.zennedor.jobwanted.http.HttpRequest;
import com.zennedor.jobwanted.http.RetrofitUtils;
import com.zennedor.library.http.MyObserver;
import com.zennedor.library.utils.FileUtils;
import com.zennedor.library.utils.IToastUtils;
import com.zennedor.library.utils.MD5Utils;

import java.io.IOException;
import java.util.List;

public class OssUtils {


    /**
     * The endpoint can be overridden by the same system property that RetrofitUtils reads for its
     * base URL.
     */
    private static final String endpoint = System.getProperty("jobwanted.server", "https://oss-cn-chengdu.aliyuncs.com");
    private static final String bucketName = "suixyp";
    private static OssUtils ossUtils = null;
    private static Context mContext;
    /**
     * The client is static and is replaced whenever new credentials arrive, so every caller
     * uploads through the most recent one.
     */
    private static OSSClient ossClient;

    /**
     * Counts consecutive credential-fetch failures. It resets to 0 on success, so a later fetch
     * again gets the full three retries.
     */
    private int linkNum = 0;

    private OssUtils(Context context) {
        mContext = context;
    }

    public static OssUtils getInstance() {
        if (ossUtils == null) ossUtils = new OssUtils(MyApplication.getContext());

        return ossUtils;
    }


    public OssUtils initAliOss() {

        // The server call runs asynchronously. The method returns the instance right away, before
        // ossClient exists.
        HttpRequest.INSTANCE.send(mContext, RetrofitUtils.getApiServer().getOss(), new MyObserver<OssKeyEntity>() {
            @Override
            public void onSuccess(OssKeyEntity response) {
                linkNum = 0;
                initAliOss(response.getAccessKeyId(), response.getAccessKeySecret(), response.getSecurityToken());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // One initial attempt plus three retries gives at most four requests. After the
                // fourth failure, ossClient stays at whatever it was before.
                if (linkNum < 3) {
                    linkNum++;
                    initAliOss();
                }
            }
        });
        return ossUtils;
    }

    private void initAliOss(String accessKeyId, String accessKeySecret, String securityToken) {
        // 使用从服务端获取到的临时AccessKeyId和AccessKeySecret以及SecurityToken。
        OSSStsTokenCredentialProvider stsProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        /*
         * 客户端配置类。
         */
        ClientConfiguration conf = new ClientConfiguration();
        // Connections time out after 3,000 ms and socket reads after 30,000 ms. At most 10
        // requests run at once, and the SDK retries a failed request up to 3 times.
        conf.setConnectionTimeout(3 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // Socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数

        /*
         * 创建OSSClient实例。
         */
        ossClient = new OSSClient(mContext, endpoint, stsProvider, conf);
    }


    /**
     * 判断OSS上是否存在该文件
     *
     * @param objectKey
     */
    public boolean doesObjectExist(String objectKey) {
        // False is returned both when the object is absent and when the client is missing or the
        // check throws, so false does not prove the object is gone.
        if (ossClient == null) return false;
        try {
            // This check is synchronous and makes a network request, so it blocks the calling
            // thread until OSS answers.
            return ossClient.doesObjectExist(bucketName, objectKey);
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void uploadFile(String filePath, final OssCallbackListener<PutObjectRequest, PutObjectResult> callback) {

        if (ossClient == null) {
            IToastUtils.showToast("oss初始化失败");
            return;
        }

        String fileName = FileUtils.getNameWithSuffix(filePath);
        if (!TextUtils.isEmpty(fileName)) {
            // With "photo.v1.jpg", split gives ["photo", "v1", "jpg"]. The key becomes MD5 of
            // "photo" plus the current millis, with ".jpg" added, so only the last extension
            // survives. A name without a dot gets no extension.
            String[] split = fileName.split("\\.");
            fileName = MD5Utils.MD5(split[0] + System.currentTimeMillis());
            if (split.length > 1) fileName = fileName + "." + split[split.length - 1];
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, String.format("android/%s", fileName), filePath);
        // 设置自定义参数
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            // If the file cannot be read for its MD5, the error is only printed and the upload
            // proceeds without a Content-MD5 value.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The sizes are divided as floats and the result is truncated. For example, 512 of
                // 2048 bytes gives 25.
                int progress = (int) (((float) currentSize / (float) totalSize) * 100);
                callback.onProgress(progress);
            }
        });
        // 异步上传时可以设置回调。
        ossClient.asyncPutObject(put, callback);
    }

    public void uploadMultiFile(List<String> list, final OssCallbackListener<PutObjectRequest, PutObjectResult> callback) {
        if (ossClient == null) {
            IToastUtils.showToast("oss初始化失败");
            return;
        }

        // Every file is started immediately without waiting for the others, and all share one
        // callback. Progress and completion calls from different files therefore arrive
        // interleaved, with no indication of which file they belong to.
        for (String filePath : list) {
            String fileName = FileUtils.getNameWithSuffix(filePath);
            if (!TextUtils.isEmpty(fileName)) {
                String[] split = fileName.split("\\.");
                fileName = MD5Utils.MD5(split[0] + System.currentTimeMillis());
                if (split.length > 1) fileName = fileName + "." + split[split.length - 1];
            }
            PutObjectRequest put = new PutObjectRequest(bucketName, String.format("android/%s", fileName), filePath);
            // 设置自定义参数
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("application/octet-stream");
            try {
                metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            put.setMetadata(metadata);
            // 设置上传过程回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    int progress = (int) (((float) currentSize / (float) totalSize) * 100);
                    callback.onProgress(progress);
                }
            });
            // 异步上传时可以设置回调。
            ossClient.asyncPutObject(put, callback);
        }
    }


    /**
     * 上传回调
     */
    public interface OssCallbackListener<T1 extends OSSRequest, T2 extends OSSResult> extends OSSCompletedCallback<T1, T2> {
        /**
         * Receives a whole percentage from 0 to 100, calculated from the byte counts in the
         * progress callback.
         */
        void onProgress(int progress);
    }
}
