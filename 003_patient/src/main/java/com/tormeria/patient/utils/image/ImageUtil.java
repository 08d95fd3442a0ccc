package com.tormeria.patient.utils.image;

import com.tormeria.patient.utils.Base64Util;

import java.util.ArrayList;
import java.util.List;

public class ImageUtil {

    /** The image at the URL as standard Base64; null when it cannot be fetched. */
    public static String imageUrlToBase64(String url) {
        byte[] data = Base64Util.getImageFromNetByUrl(url);
        return data == null ? null : Base64Util.encodeBase64(data);
    }

    /** Base64 of each URL in a comma-separated list, in order. */
    public static List<String> getStrings(String urls) {
        List<String> list = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(imageUrlToBase64(url.trim()));
            }
        }
        return list;
    }
}
