/*
 * Reads a file from the application's AssetManager line by line as UTF-8 and returns the text. A
 * read failure is printed, and the result is whatever was read before it.
 */
package com.bramevan.macro_ic.utils;

import com.bramevan.macro_ic.app.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads text files from src/main/assets.
 */
public class AssetsUtils {

    /**
     * The whole UTF-8 content of the asset, or "" when it cannot be read.
     */
    public static String getJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    BaseApplication.getContext().getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips each line ending, and "\n" is added back, so the result always
                // ends in "\n" when the file has any line.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }
}
