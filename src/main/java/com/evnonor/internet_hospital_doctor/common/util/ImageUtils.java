/*
 * Reads a whole file and returns its bytes as Base64 text with Android's DEFAULT flags, which add
 * line breaks.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

    public static String imageToBase64(String imgFile){
        // Null or empty paths return null, as does any exception while opening or reading.
        if(TextUtils.isEmpty(imgFile)){
            return null;
        }
        FileInputStream inputStream = null;
        byte[] data = null;
        try {
            // The buffer is sized by available() and filled by a single read call. The stream is
            // closed in finally on every path once it has been opened.
            inputStream = new FileInputStream(imgFile);
            //noinspection ConstantConditions
            data = new byte[inputStream.available()];
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(data);
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (inputStream!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
