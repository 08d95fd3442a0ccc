// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.web.multipart.MultipartFile;

/** Checks a file's leading bytes against the signatures of the accepted upload types. */
public class HexFileHeaderUtil {

    private static final String[] HEADERS = {
            "FFD8FF",   // jpg, jpeg
            "89504E47", // png
            "47494638", // gif
            "424D",     // bmp
            "25504446", // pdf
            "D0CF11E0", // doc, xls
            "504B0304"  // docx, xlsx
    };

    public static boolean verifyHexFileHeader(MultipartFile file) {
        byte[] head = new byte[8];
        int n;
        try (InputStream in = file.getInputStream()) {
            n = in.read(head);
        } catch (IOException e) {
            return false;
        }
        if (n <= 0) {
            return false;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < n; i++) {
            hex.append(String.format("%02X", head[i] & 0xff));
        }
        for (String h : HEADERS) {
            if (hex.toString().startsWith(h)) {
                return true;
            }
        }
        return false;
    }
}
