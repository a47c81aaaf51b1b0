/*
 * Wraps a file as an octet-stream OkHttp request body that reports upload progress. writeTo routes
 * the bytes through CountingSink, which adds up each written chunk and passes the running total
 * and the file length to FileUploadObserver.onProgressChange.
 */
package com.evnonor.internet_hospital_doctor.common.net.uploadFile;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 将要上传文件的各种信息进行封装为一个对象
 */

public class UploadFileRequestBody extends RequestBody {
    //实际的待包装请求体
    private final RequestBody mRequestBody;
    //回调
    private final FileUploadObserver<ResponseBody> fileUploadObserver;


    public UploadFileRequestBody(File file, FileUploadObserver<ResponseBody> observer) {
        //封装原始的RequestBody
        mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        //保存回调
        this.fileUploadObserver = observer;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    /**
     * 重写调用实际的响应体的 writeTo 方法
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink is made per writeTo, so the count starts at zero each time the body
        // is written.
        CountingSink countingSink = new CountingSink(sink);
        //关键代码，对原输出流进行处理
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        //关键代码，使用处理过后的输出流进行写入
        mRequestBody.writeTo(bufferedSink);
        // Okio.buffer holds bytes back; the flush pushes the last ones through CountingSink so
        // they are counted and sent.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        //当前写入的字节数
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            //增加当前的写入字节数
            bytesWritten += byteCount;
            //回调
            if (fileUploadObserver != null) {
                // contentLength here is the outer body's, the file size, so for a 2048-byte file
                // after 1024 bytes the observer gets 50 percent.
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
