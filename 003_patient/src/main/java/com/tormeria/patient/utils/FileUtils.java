package com.tormeria.patient.utils;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * The folder holding `base` (a file path) joined with `sub`, e.g. ("/app/classes/bootstrap.yml",
     * "zip/1/") gives "/app/classes/zip/1/".
     */
    public static String getPath(String base, String sub) {
        return new File(base).getParent() + "/" + sub;
    }

    /** URL-encodes a file name for a Content-Disposition header. */
    public static String processDownloadFilename(String fileName) {
        return URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
