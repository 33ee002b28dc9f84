/*
 * Reads a raw resource into memory in 4 KB chunks and decodes it with the charset named by
 * Const.UTF_8. The finally block closes the stream even when a read throws.
 */
package com.syvemex.user.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources.
 */
public class ReadFiles {

    public static String readRawFileAsString(Context context, int rawId) throws IOException {
        InputStream in = context.getResources().openRawResource(rawId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            // Decoding once after every chunk is collected keeps a multi-byte character that was
            // split across two reads intact.
            return out.toString(Const.UTF_8);
        } finally {
            in.close();
        }
    }
}
