/*
 * Reads a text file from the app's assets and returns its lines joined with no separators. For
 * example, "{\n}" comes back as "{}". On an IOException the stack trace is printed and whatever
 * was read so far is returned, possibly an empty string.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // The try-with-resources closes the reader and the asset stream, including when
            // readLine throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
