/*
 * Downloads the content at an http or https address into a commons-fileupload FileItem and wraps
 * it as a Spring MultipartFile, so a remote file can be handed to code that takes uploads.
 * getMulFileByPath delegates to createFileItem. That method names the item after the address's
 * extension, checks the protocol, and then copies the response body into the item.
 */
package com.tormeria.patient.utils;

import com.tormeria.patient.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

public class MultipartFileUtil {


    /**
     * 根据图片地址转换为MultipartFile
     * @param picPath
     * @return
     * @throws IOException
     */
    public static MultipartFile getMulFileByPath(String picPath) throws IOException {
        FileItem fileItem = createFileItem(picPath);
        MultipartFile mfile = new CommonsMultipartFile(fileItem);
        return mfile;
    }

    /**
     * 根据地址下载内容并写入FileItem
     * @param filePath
     * @return
     */
    private static FileItem createFileItem(String filePath) throws IOException {
        // Content up to 16 bytes stays in memory. Anything larger goes to a temporary file in the
        // system temp directory, because the repository is null.
        FileItemFactory factory = new DiskFileItemFactory(16, null);
        String textFieldName = "textField";
        int num = filePath.lastIndexOf(".");
        int numEnd;
        String extFile;
        if (filePath.contains("?")) {
            numEnd = filePath.indexOf("?");
            num = filePath.lastIndexOf(".", numEnd);
            extFile = filePath.substring(num, numEnd);
        } else {
            extFile = filePath.substring(num);
        }
        FileItem item = factory.createItem(textFieldName, "text/plain", true,
                "MyFileName" + extFile);
        int bytesRead = 0;
        URL url = new URL(filePath);
        String protocol = url.getProtocol();
        // Only http and https are accepted, and other schemes are rejected before any connection
        // is opened.
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new MalformedURLException("unsupported protocol: " + protocol);
        }
        URLConnection uc = url.openConnection();
        InputStream inputStream = uc.getInputStream();
        byte[] buffer = new byte[8192];
        try(inputStream; OutputStream os = item.getOutputStream()) {
            while ((bytesRead = inputStream.read(buffer, 0, 8192)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
        }catch (IOException e){
            throw new BusinessException("出现错误");
        }
        return item;
    }

}
