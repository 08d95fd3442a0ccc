/*
 * Reads upload.path from a properties file, writes each multipart file there under a fresh random
 * name, and returns their file: URIs in input order.
 */
package com.tormeria.patient.server.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

public class UploadFileUtil {

    /**
     * 把上传的文件存到配置文件(application.properties)中 upload.path 指定的目录
     *
     * @param files  上传的文件
     * @param path   配置文件路径; 在jar包内时从classpath读取
     * @return 存好的文件地址(file: URL)
     */
    public static List<String> upload(List<CommonsMultipartFile> files, String path) {
        Properties properties = new Properties();
        // A real file at path is read; otherwise application.properties is loaded from the
        // classpath, which covers runs from a packaged jar.
        try (InputStream in = new File(path).isFile() ? new FileInputStream(path)
                : UploadFileUtil.class.getClassLoader().getResourceAsStream("application.properties")) {
            properties.load(in);
            File dir = new File(properties.getProperty("upload.path"));
            // Creates the directory and any missing parents; the result is ignored, so an existing
            // directory is fine.
            dir.mkdirs();
            List<String> urls = new ArrayList<>();
            for (CommonsMultipartFile file : files) {
                String name = file.getOriginalFilename();
                // Keeps the extension from the last dot: scan.png gives .png and a.tar.gz gives
                // .gz, while a name without a dot gets none.
                String suffix = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                // A dashless UUID gives 32 hex characters, so two uploads with the same original
                // name do not collide.
                File dest = new File(dir, UUID.randomUUID().toString().replace("-", "") + suffix);
                file.transferTo(dest);
                urls.add(dest.toURI().toString());
            }
            return urls;
        } catch (IOException e) {
            // IO failures become an unchecked exception; files written before the failure stay on
            // disk.
            throw new IllegalStateException("文件上传失败", e);
        }
    }
}
