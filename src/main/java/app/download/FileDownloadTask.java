/*
 * Downloads one URL into a file on a background thread, resuming from the bytes already on disk.
 * doInBackground asks the server for the full length and requests the rest with a Range header. It
 * then writes into a RandomAccessFile and publishes whole-number percentages. Other threads set
 * the cancelled and paused flags, and the loop checks them between reads. On the UI thread,
 * onPostExecute turns the result code into a DownloadNotifier event, deletes the cached file on
 * cancel or on a length mismatch, and clears the cache's task reference.
 */
package app.download;

import android.os.AsyncTask;

import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import app.downloader.DownloadHolder;
import app.downloader.DownloadNotifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载异步任务
 * 第一个参数类型为执行任务时传递的参数（String[]）,这里传递 URL、目录和文件名
 * 第二个参数类型为任务执行中发布的下载进度（Integer[])
 * 第三个参数返回结果类型（Integer）
 * 参数填充值必须为对应类型引用类型名
 */
public class FileDownloadTask extends AsyncTask<String, Integer, Integer> {
    /**
     * Result codes returned by doInBackground and switched on in onPostExecute.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;
    public static final int TYPE_PAUSED = 2;
    public static final int TYPE_CANCELED = 3;
    /**
     * The notify paths cast this to DownloadHolder to reach its notifier.
     */
    public DownloadListener listener;

    /**
     * When set, this is cast to CacheDownloadCallback only to reach its DownloadCache.
     */
    public DownloadCallback callback;

    /**
     * Volatile because another thread writes them while the read loop polls them; a flag is only
     * seen after the next read returns data.
     */
    public volatile boolean cancelled = false;
    public volatile boolean paused = false;

    /**
     * Highest percentage sent so far, so repeats are not dispatched again.
     */
    public int lastProgress;

    /**
     * Set in doInBackground and checked against the file's length in onPostExecute.
     */
    public long totalLength;//下载的文件总大小
    public File file = null;


    public FileDownloadTask(DownloadListener listener) {
        this.listener = listener;
    }


    /**
     * 用于获取待下载文件的长度
     *
     * @param downloadUrl url
     * @return length
     * @throws IOException io
     */
    public final long getContentLength(String downloadUrl) throws IOException {
        // Returns the body length of the response, or 0 when the reply is not successful; identity
        // encoding keeps that length equal to the bytes written to disk.
        OkHttpClient client = new OkHttpClient();
        //Accept-Encoding设为identity表示不压缩文件
        Request request = new Request.Builder().url(downloadUrl).addHeader("Accept-Encoding", "identity").build();
        Response response = client.newCall(request).execute();
        if (response != null && response.isSuccessful()) {
            long contentLength = response.body().contentLength();
            response.close();
            return contentLength;//返回下载的文件的总长度
        }
        if (response != null) {
            response.close();
        }
        return 0;
    }


    @Override
    public Integer doInBackground(String... params) {//在后台线程执行，操作UI请使用publishProgress(Progress...)
        // Sent as Authorization only on the range request; it is an empty string when no token is
        // stored.
        String auth = UserInfoStore.Holder.INSTANCE.preferences.getString("token", "");
        InputStream is = null;
        RandomAccessFile rfile = null;
        try {
            long downloadedLength = 0;//记录已下载的文件长度
            // params must hold the URL, the directory and the file name, in that order.
            String fileUrl = params[0];
            String mediaDir = params[1];
            String fileName = params[2];
            //判断文件是否存在
            file = new File(mediaDir, fileName);
            if (file.exists()) {//如果已经存在，继续下载
                // The existing length is the resume offset; the Range header starts there, and so
                // does the seek unless the server sends the whole file.
                downloadedLength = file.length();
            }

            totalLength = getContentLength(fileUrl);//下载的文件内容总长度
            // A failed length lookup also yields 0, so it ends here as TYPE_FAILED.
            if (totalLength == 0) {//文件总长度为0（不存在）
                return TYPE_FAILED;
            }
            // A file that is already complete returns success without a second request.
            if (totalLength == downloadedLength) {//说明已经下载完成
                return TYPE_SUCCESS;//返回下载完成类型
            }
            // For example, 1200 bytes on disk for a 1000-byte file restarts the download from byte
            // 0.
            if (downloadedLength > totalLength) {//已下载部分超出文件长度，从头下载
                downloadedLength = 0;
            }
            OkHttpClient client = new OkHttpClient();
            //告诉服务器从该位置开始到文件的结尾处下载，断点续传
            Response response = client.newCall(new Request.Builder().addHeader("RANGE", "bytes=" + downloadedLength + "-").addHeader("Accept-Encoding", "identity").addHeader("Authorization", auth).url(fileUrl).build()).execute();


            if (response != null && !response.isSuccessful()) {
                response.close();
                return TYPE_FAILED;
            }
            if (response != null) {//开始下载
                // A 200 reply carries the whole file, so writing restarts at offset 0 even though
                // the Range asked for more.
                if (response.code() != 206) {//服务器未按范围返回，从头写入
                    downloadedLength = 0;
                }
                is = response.body().byteStream();
                rfile = new RandomAccessFile(file, "rw");//随机读取文件
                // Truncating to the resume point drops stale bytes beyond it, and seek places the
                // next write there.
                rfile.setLength(downloadedLength);
                rfile.seek(downloadedLength);//跳过已下载的字节
                byte[] b = new byte[1024];
                int total = 0;
                int len;
                while ((len = is.read(b)) != -1) {//正在下载
                    // Returning from inside the loop still runs finally, which closes both streams
                    // and, on cancel only, deletes the file.
                    if (cancelled) {
                        return TYPE_CANCELED;
                    } else if (paused) {
                        return TYPE_PAUSED;
                    } else {//处理正常下载逻辑
                        total += len;
                        rfile.write(b, 0, len);//将数据写入文件
                        //计算下载进度
                        int progress = (int) ((total + downloadedLength) * 100 / totalLength);
                        publishProgress(progress);//发布进度-->通知progressbar改变下载进度
                    }

                }
                response.body().close();//关闭流
                return TYPE_SUCCESS;//下载成功的标识
            }

        } catch (Exception e) {
            // Any exception falls through to TYPE_FAILED below after the streams are closed.
            e.printStackTrace();
        } finally {//把关闭的操作放在finally里执行
            try {
                if (is != null) {
                    is.close();
                }
                if (rfile != null) {
                    rfile.close();
                }
                //点击取消后，下载文件也将被删除
                if (cancelled && file != null) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return TYPE_FAILED;//返回失败类型

    }

    @Override
    public void onPostExecute(Integer status) {//处理返回结果，在UI线程执行
        // Sends 6 on a length mismatch, 3 with the cached path on success, 4 on failure, and 5 for
        // both pause and cancel.
        switch (status) {
            case TYPE_SUCCESS:
                // Success from the read loop still counts as a mismatch when the bytes on disk
                // differ from the length the server reported.
                if (totalLength != file.length()) {//为了保险，再次比较文件长度
                    if (listener != null) {
                        DownloadNotifier.dispatch(((DownloadHolder) listener).notifier, 6, null);
                    }
                    if (callback != null) {
                        DownloadCache cache = ((CacheDownloadCallback) callback).cache;
                        // Removes the file at the cache's path, which is built from the cache's
                        // own dir and fileName rather than this task's file.
                        cache.deleteFile(cache.getFilePath());
                    }
                } else {
                    if (listener != null) {//下载成功，回调成功方法
                        DownloadNotifier notifier = ((DownloadHolder) listener).notifier;
                        DownloadNotifier.dispatch(notifier, 3, notifier.cache.getFilePath());
                    }
                }
                break;
            case TYPE_FAILED://下载失败时通过listener提供的接口将结果回调出去
                if (listener != null) {
                    DownloadNotifier.dispatch(((DownloadHolder) listener).notifier, 4, null);
                }
                break;
            case TYPE_PAUSED:
                if (listener != null) {//下载暂停时
                    DownloadNotifier.dispatch(((DownloadHolder) listener).notifier, 5, null);
                }
                break;
            case TYPE_CANCELED:
                if (listener != null) {//下载取消时
                    DownloadNotifier.dispatch(((DownloadHolder) listener).notifier, 5, null);
                }
                // On cancel, a file is deleted both here through the cache's path and in
                // doInBackground's finally through this task's file.
                if (callback != null) {
                    DownloadCache cache = ((CacheDownloadCallback) callback).cache;
                    cache.deleteFile(cache.getFilePath());
                }
                break;
            default:
                break;
        }
        //下载完成要清理当前任务
        if (callback != null) {
            ((CacheDownloadCallback) callback).cache.task = null;
        }
    }

    @Override
    public void onProgressUpdate(Integer[] values) {
        int progress = values[0];
        AndroidUtils.logLongInfo("", "onProgress::::" + progress);
        // Only rising values are dispatched, so the same percentage coming from several
        // consecutive 1024-byte chunks is sent once.
        if (progress > lastProgress) {
            DownloadNotifier.dispatch(((DownloadHolder) listener).notifier, 2, progress);
            lastProgress = progress;
        }
    }


    /**
     * 下载回调接口
     */
    public interface DownloadCallback {
    }
}
