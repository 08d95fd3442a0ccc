/*
 * Fetches the bytes through Base64Util and writes them to disk. Failures are logged, not thrown,
 * so callers cannot tell whether the file was saved.
 */
package com.tormeria.patient.utils.http;

import com.tormeria.patient.utils.Base64Util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UrlConnectionFileUtil {

    private static final Logger log = LoggerFactory.getLogger(UrlConnectionFileUtil.class);

    /**
     * Saves the content at urlStr as saveDir/fileName, creating saveDir. A failed download is
     * logged and leaves no file.
     */
    public static void downLoadFromUrl(String urlStr, String fileName, String saveDir) {
        byte[] data = Base64Util.getImageFromNetByUrl(urlStr);
        // Null is treated as a failed download; nothing is written.
        if (data == null) {
            log.warn("下载失败:{}", urlStr);
            return;
        }
        try {
            File dir = new File(saveDir);
            Files.createDirectories(dir.toPath());
            // Files.write replaces an existing file of the same name.
            Files.write(new File(dir, fileName).toPath(), data);
        } catch (IOException e) {
            log.error("保存文件失败:{}", urlStr, e);
        }
    }
}
