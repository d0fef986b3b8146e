/*
 * Reads an asset file as text and joins its lines without line breaks, which suits JSON. If
 * opening or reading fails, for example because the asset is missing, it returns whatever was read
 * so far, often an empty string.
 */
package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Closing the reader closes the asset stream, whether reading succeeds or fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips the line terminators, so "a\nb" becomes "ab".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
