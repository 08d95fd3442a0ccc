/*
 * Moves binary data to and from Base64 text. convertFile and encodeBase64 use the standard encoder
 * with no line breaks, while getPDFBinary uses the shared MIME encoder, which breaks lines.
 * getImageFromNetByUrl downloads a URL's bytes through readInputStream. A read failure in
 * convertFile is rethrown unchecked, while getPDFBinary and getImageFromNetByUrl log it and return
 * null.
 */
package com.tormeria.patient.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Base64Util {

    private static final Logger log = LoggerFactory.getLogger(Base64Util.class);
    /**
     * MIME encoder with 76-character lines separated by a single '\n' instead of the default CRLF;
     * only getPDFBinary uses it.
     */
    static  Base64.Encoder encoder = Base64.getMimeEncoder(76, new byte[]{'\n'});

    public static String convertFile(File file) {
        byte[] bs;
        try (FileInputStream fis = new FileInputStream(file)) {
            // The whole file goes into one array sized from file.length(), cast to int.
            int len = (int) file.length();
            bs = new byte[len];
            fis.read(bs);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // This local plain encoder shadows the static MIME one, so the output is a single line.
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(bs);
    }

    public static byte[] decodeBase64(String b64) {
        return Base64.getDecoder().decode(b64);
    }

    public static String encodeBase64(byte[] bs) {
        return Base64.getEncoder().encodeToString(bs);
    }

    /**
     * The MIME encoder splits its output into 76-character lines, so unlike convertFile the
     * result can contain inner line breaks. Returns null on IOException.
     */
    public static String getPDFBinary(File file) {
        String image;
        try (FileInputStream fin =new FileInputStream(file);
             BufferedInputStream bin =new BufferedInputStream(fin);
             ByteArrayOutputStream baos = new ByteArrayOutputStream();
             BufferedOutputStream bout =new BufferedOutputStream(baos);
        ) {
            byte[] buffer = new byte[1024];
            int len = bin.read(buffer);
            while (len != -1) {
                bout.write(buffer, 0, len);
                len = bin.read(buffer);
            }
            // Pushes bytes still held in BufferedOutputStream's buffer into baos; without it,
            // toByteArray could miss the tail of the file.
            bout.flush();
            byte[] bytes = baos.toByteArray();
            image = encoder.encodeToString(bytes).trim();
            return image;
        } catch (IOException e) {
            log.info("出现异常",e);
            return null;
        }
    }

    public static  byte[] readInputStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024*10];
        int len = 0;
        while( (len=inStream.read(buffer)) != -1 ){
            outStream.write(buffer, 0, len);
        }
        // Closes the caller's stream before returning; the 10 KB buffer only sets the chunk size.
        inStream.close();
        return outStream.toByteArray();
    }

    public static byte[] getImageFromNetByUrl(String strUrl){
        try {
            URL url = new URL(strUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("GET");
            // Only connection setup is bounded, at 5 * 1000 = 5000 ms.
            conn.setConnectTimeout(5 * 1000);
            try (InputStream inStream = conn.getInputStream()) {
                byte[] data = readInputStream(inStream);
                return data;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            log.info("出现异常",e);
            return null;
        }
    }



}
