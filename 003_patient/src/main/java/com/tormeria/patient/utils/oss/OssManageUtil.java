/*
 * Uploads files to the OSS bucket named in OssConfig and reports the public URL of each stored
 * object. uploadFile does a single put under a timestamp-and-UUID name. uploadArchive and
 * uploadArchiveByUrl keep the original file name behind a generated id and send the content
 * through patchUpload as a multipart upload in 2 MB parts. Each path first writes an empty
 * placeholder object at the directory key if none exists, and picks a content type from the file
 * extension. Caught failures are logged and show up as a result map without URL_PATH.
 */
package com.tormeria.patient.utils.oss;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.CompleteMultipartUploadRequest;
import com.aliyun.oss.model.CompleteMultipartUploadResult;
import com.aliyun.oss.model.InitiateMultipartUploadRequest;
import com.aliyun.oss.model.InitiateMultipartUploadResult;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.PartETag;
import com.aliyun.oss.model.UploadPartRequest;
import com.aliyun.oss.model.UploadPartResult;
import com.tormeria.framework.utils.DateTimeUtil;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.framework.utils.UniqueKeyGenerator;
import com.tormeria.patient.utils.MultipartFileUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文档管理模块 OSS 阿里云管理工具类
 *
 *
 */
public class OssManageUtil {


    private static final Logger log = LoggerFactory.getLogger(OssManageUtil.class);
    public static final String JPEG_IMAGE_JPEG = "image/jpeg";


    //返回参数url地址
    public static final String URL_PATH = "urlpath";
    /**
     * Prefix of every error log line written by the upload methods.
     */
    public static final String FIND_ERROR = "出现异常:";
    private static List<String> images=null;
    private static List<String> videos=null;

    /**
     * Lowercase extensions that uploadFile renames by appending executableFileNewSuffix; the check
     * lowercases the file's extension first, so "SH" matches too.
     */
    private static List<String> executableFile=null;
    private static String executableFileNewSuffix=".重命名";

    //静态代码块儿
    static {
        // Filled once when the class loads; nothing in this class changes the lists afterwards.
        images = new ArrayList<>();
        images.add("jpg");
        images.add("png");
        images.add("gif");
        images.add("JPG");
        images.add("PNG");
        images.add("GIF");

        videos = new ArrayList<>();
        videos.add("mp4");
        videos.add("mov");
        videos.add("avi");
        videos.add("wmv");

        executableFile = new ArrayList<>();
        executableFile.add("exe");
        executableFile.add("sys");
        executableFile.add("com");
        executableFile.add("bat");
        executableFile.add("py");
        executableFile.add("js");
        executableFile.add("sh");



    }


    /**
     * 匹配文件类型 --更全的类型
     *
     * @param FilenameExtension 文件扩展名
     * @return String 文件扩展名所代表的类型
     */
    private static String contentType(String FilenameExtension) {

        // Tries the lookup groups in a fixed order, returns the first match and falls back to
        // application/octet-stream. For example "pdf" misses getString, getStringHead and
        // getStringApp, then getStringAudio matches it case-insensitively and returns
        // application/pdf. Most checks accept only all-lowercase or all-uppercase spellings, so
        // "Png" gets application/octet-stream. A null extension throws NullPointerException at the
        // first equals call.
        String x = getString(FilenameExtension);
        if (x != null) return x;
        String x1 = getStringHead(FilenameExtension);
        if (x1 != null) return x1;
        String x2 = getStringApp(FilenameExtension);
        if (x2 != null) return x2;
        String x3 = getStringAudio(FilenameExtension);
        if (x3 != null) return x3;
        String x4 = getStringVedio(FilenameExtension);
        if (x4 != null) return x4;

        return "application/octet-stream";
    }

    private static String getStringAudio(String FilenameExtension) {
        // Only the PDF check ignores case; XML, MP3 and AMR must be written entirely in lower or
        // upper case.
        if (FilenameExtension.equalsIgnoreCase("PDF")) {
            return "application/pdf";
        }
        if (FilenameExtension.equals("XML") || FilenameExtension.equals("xml")) {
            return "text/xml";
        }
        if (FilenameExtension.equals("mp3") || FilenameExtension.equals("MP3")) {
            return "audio/x-mpeg";
        }
        if (FilenameExtension.equals("amr") || FilenameExtension.equals("AMR")) {
            return "audio/amr";
        }
        return null;
    }


    private static String getStringVedio(String FilenameExtension) {

        // Every check in this group ignores case, so "MP4" and "Mp4" both map to video/mpeg4.
        if (FilenameExtension.equalsIgnoreCase("mp4")) {
            return "video/mpeg4";
        }
        if (FilenameExtension.equalsIgnoreCase("w4a") || FilenameExtension.equalsIgnoreCase("w4v")) {
            return "video/mp4";
        }
        if (FilenameExtension.equalsIgnoreCase("mpeg")) {
            return "video/mpeg";
        }
        if (FilenameExtension.equalsIgnoreCase("avi")) {
            return "video/avi";
        }

        if (FilenameExtension.equalsIgnoreCase("mkv")) {
            return "video/x-matroska";
        }

        return null;
    }


    private static String getStringApp(String FilenameExtension) {
        // New and old office extensions share one type here: pptx and ppt give the presentation
        // type, docx and doc the document type, xlsx and xls the spreadsheet type.
        if (FilenameExtension.equals("PPTX") || FilenameExtension.equals("pptx") || FilenameExtension.equals("PPT") || FilenameExtension.equals("ppt")) {
            return "application/vnd.ms-powerpoint";
        }
        if (FilenameExtension.equals("DOCX") || FilenameExtension.equals("docx") || FilenameExtension.equals("DOC") || FilenameExtension.equals("doc")) {
            return "application/msword";
        }
        if (FilenameExtension.equals("XLS") || FilenameExtension.equals("xls") || FilenameExtension.equals("XLSX") || FilenameExtension.equals("xlsx")) {
            return "application/vnd.ms-excel";
        }
        if (FilenameExtension.equals("PPT") || FilenameExtension.equals("ppt") || FilenameExtension.equals("PPTX") || FilenameExtension.equals("pptx")) {
            return "application/vnd.ms-powerpoint";
        }
        return null;
    }

    private static String getStringHead(String FilenameExtension) {
        // Besides images, this group also covers html, txt and vsd; jpg and jpeg both map to
        // JPEG_IMAGE_JPEG.
        if (FilenameExtension.equals("GIF") || FilenameExtension.equals("gif")) {
            return "image/gif";
        }
        if (FilenameExtension.equals("JPEG") || FilenameExtension.equals("jpeg")||FilenameExtension.equals("JPG") ||FilenameExtension.equals("jpg")) {
            return JPEG_IMAGE_JPEG;
        }
        if (FilenameExtension.equals("PNG") || FilenameExtension.equals("png")) {
            return "image/png";
        }
        if (FilenameExtension.equals("HTML") || FilenameExtension.equals("html")) {
            return "text/html";
        }
        if (FilenameExtension.equals("TXT") || FilenameExtension.equals("txt")) {
            return "text/plain";
        }
        if (FilenameExtension.equals("VSD") || FilenameExtension.equals("vsd")) {
            return "application/vnd.visio";
        }
        return null;
    }

    private static String getString(String FilenameExtension) {
        // Handles zip, rar, dcm and bmp, each in lower or upper case only.
        if (FilenameExtension.equals("zip") || FilenameExtension.equals("ZIP")) {
            return "application/zip";
        }
        if (FilenameExtension.equals("rar") || FilenameExtension.equals("RAR")) {
            return "application/rar";
        }
        if (FilenameExtension.equals("dcm") || FilenameExtension.equals("DCM")) {
            return "x-lml/x-evm";
        }
        if (FilenameExtension.equals("BMP") || FilenameExtension.equals("bmp")) {
            return "image/bmp";
        }
        return null;
    }


    /**
     * 根据mime-type获取内容类型扩展名=="jpg"/"3gp"/"mp3"等
     * @param mimeType
     * @return
     */
    public static String GetMediaFileExtensionByMimeType(String mimeType) {
        //声音类型
        if (mimeType.equals("audio/amr")) {
            // Matching is exact and case-sensitive, and the result carries its leading dot, e.g.
            // "audio/x-mpeg" gives ".mp3".
            return ".amr";
        }else if (mimeType.equals("audio/x-mpeg")) {
            return ".mp3";
        }
        //图片类型：
        else if (mimeType.equals("image/jpg")) {
            return ".jpg";
        } else if (mimeType.equals("image/jpeg")) {
            return ".jpeg";
        }

        // Every other type, including image/png, yields an empty string; a null mimeType throws
        // NullPointerException at the first equals.
        return "";
    }


    /**
     * 上传文件方法
     * 描述
     *
     * @param fileDir         文件路径
     * @param multipartFile 文件
     * @return Map<String, Object>
     */
    public static Map<String, Object> uploadFile(String fileDir, MultipartFile multipartFile) {
        // A new client is created for each call and shut down in the finally block, so no client
        // is shared between uploads.
        OSSClient ossClient = OssClientFactory.createOSSClient();
        //返回结果
        Map<String, Object> map = new HashMap<>();
        ByteArrayInputStream in = null;
        try {
            InputStream inputStream = multipartFile.getInputStream();

            // The directory key is checked as an ordinary object; when it is absent, a zero-length
            // object with exactly that key is written before the file itself.
            boolean fileDirExit = ossClient.doesObjectExist(OssConfig.BUCKETNAME, fileDir);

            //判断文件路径是否存在，如果不存在 创建
            if (!fileDirExit) {
                // 创建上传Object的Metadata
                ObjectMetadata objectMetadata = new ObjectMetadata();
                // 上传内容到指定的存储空间（bucketName）并保存为指定的文件名称（objectName）。
                byte[] buffer = new byte[0];
                in = new ByteArrayInputStream(buffer);
                objectMetadata.setContentLength(0L);
                ossClient.putObject(OssConfig.BUCKETNAME, fileDir, in, objectMetadata);
            }
            // 获取文件原始名称
            String prefix = multipartFile.getOriginalFilename().substring(multipartFile.getOriginalFilename().lastIndexOf(".") + 1);
            //如果符合可执行文件后缀，那么添加前缀，防止可执行文件
            if(executableFile.contains(prefix.toLowerCase())){
                // Example: "run.SH" gives prefix "SH", whose lowercase form is listed, so the
                // prefix becomes "SH.重命名" and contentType, finding no match, returns
                // application/octet-stream. A name without a dot makes the whole name the prefix,
                // since lastIndexOf returns -1.
                prefix=prefix+executableFileNewSuffix;
            }

            // The same timestamp and UUID feed both the object key and the returned URL, e.g.
            // fileDir "a" and prefix "png" give key "a/<millis>_<uuid>.png" and URL ACCESS_URL +
            // "/a/<millis>_<uuid>.png".
            String fileUuid = UUIDUtils.getUUID();
            ObjectMetadata meta = new ObjectMetadata();
            String content_type = contentType(prefix);
            meta.setContentType(content_type);
            // 8640000 seconds is 100 days of client-side caching.
            meta.setCacheControl("max-age=8640000");
            meta.setContentLength(multipartFile.getSize());
            long currentTime = System.currentTimeMillis();

            //上传文件
            ossClient.putObject(OssConfig.BUCKETNAME, fileDir + "/" + currentTime + "_" + fileUuid + "." + prefix,
                    inputStream, meta);
            //文件的url路径
            String returl = OssConfig.ACCESS_URL + "/" + fileDir + "/" + currentTime + "_" + fileUuid + "." + prefix;
            // URL_PATH is put only after putObject returns; on any exception the method logs it
            // and returns an empty map, so callers must check for the key.
            map.put(URL_PATH, returl);
        } catch (Exception e) {
            log.error(FIND_ERROR + e.getMessage(), e);
        } finally {
            ossClient.shutdown();
        }
        return map;
    }
    /**
     * Loads the file at url into a MultipartFile, stores it under a year/month/day directory built
     * from the current date, and uploads it through uploadArchive; the returned map lacks URL_PATH
     * when the upload did not complete.
     */
    public static Map<String, Object> uploadArchiveByUrl(String url) throws IOException {
        log.info("===>上传文件至OOS:{}",url);
        MultipartFile multipartFile = MultipartFileUtil.getMulFileByPath(url);
        String rootDir = DateTimeUtil.getYear(new Date()) + "/" + DateTimeUtil.getMonth(new Date()) + "/" + DateTimeUtil.getDayOfMonth(new Date());
        Map<String, Object> map = uploadArchive(rootDir, multipartFile);
        log.info("===>上传文件成功:{}", JSONObject.toJSONString(map));
        return  map;
    }

    /**
     * 上传档案的方法
     * 描述
     *
     * @param fileDir         文件路径
     * @param multipartFile 文件
     * @return Map<String, Object>
     */
    public static Map<String, Object> uploadArchive(String fileDir, MultipartFile multipartFile) {
        // ret_map gets "filename" once the name is decoded, and URL_PATH only when patchUpload
        // returns a result.
        Map<String, Object> ret_map = new HashMap<>();
        //获取OSSClient连接
        OSSClient ossClient = OssClientFactory.createOSSClient();
        //获取文件名称
        String fileName = new StringBuilder(UniqueKeyGenerator.generateViewId() + "_").append(multipartFile.getOriginalFilename()).toString();
        // The object name is a generated view id, an underscore and the original file name, then
        // URL-decoded, e.g. "a%20b+c.pdf" becomes "a b c.pdf" after the prefix. Only IOException
        // is caught: a malformed percent sequence makes URLDecoder throw IllegalArgumentException,
        // which reaches the caller after finally shuts the client down.
        try {
            //元数据
            ObjectMetadata objectMeta = new ObjectMetadata();
            objectMeta.setContentLength(multipartFile.getSize());

            //通过URLD编码处理显示中文名称
            fileName = URLDecoder.decode(fileName, "UTF-8");
            ret_map.put("filename", fileName);
            //获取后缀名字
            String prefix = fileName.substring(fileName.lastIndexOf(".") + 1);
            //上传的响应头
            String content_type = contentType(prefix);
            objectMeta.setContentType(content_type);

            CompleteMultipartUploadResult completeMultipartUploadResult =
                    patchUpload(ossClient, fileDir, fileName, multipartFile, null);
            // A null result means patchUpload caught and logged an IOException.
            if (completeMultipartUploadResult != null) {
                ret_map.put(OssManageUtil.URL_PATH, completeMultipartUploadResult.getLocation());
            }
        } catch (IOException e) {
            log.error(FIND_ERROR + e.getMessage(), e);
        }finally {
            ossClient.shutdown();
        }

        return ret_map;
    }

    /**
     * Stores the file under fileDir/fileName with the OSS multipart protocol. It makes sure the
     * directory placeholder exists, initiates an upload to get an uploadId, sends each 2 MB slice
     * as a numbered part, then completes the upload with the collected ETags. Returns the
     * completion result, or null when an IOException occurs; other exceptions propagate to the
     * caller.
     */
    public static CompleteMultipartUploadResult patchUpload(OSSClient ossClient, String fileDir,
                                                            String fileName, MultipartFile commonsMultipartFile, InputStream in) {
        InputStream inputStream = null;
        CompleteMultipartUploadResult completeMultipartUploadResult = null;
        try{
            // Same placeholder step as in uploadFile: an empty object is written at the directory
            // key only if that key does not exist yet.
            boolean fileDirExit = ossClient.doesObjectExist(OssConfig.BUCKETNAME, fileDir);

            //判断文件路径是否存在，如果不存在 创建
            if (!fileDirExit) {
                // 创建上传Object的Metadata
                ObjectMetadata objectMetadata = new ObjectMetadata();
                // 上传内容到指定的存储空间（bucketName）并保存为指定的文件名称（objectName）。
                byte[] buffer = new byte[0];
                inputStream = new ByteArrayInputStream(buffer);
                objectMetadata.setContentLength(0L);
                ossClient.putObject(OssConfig.BUCKETNAME, fileDir, inputStream, objectMetadata);

            }
            //创建patch请求
            fileName = fileDir + "/" + fileName;
            // fileName now holds the full object key, and its extension picks the content type
            // sent when the upload is initiated.
            ObjectMetadata uploadMeta = new ObjectMetadata();
            uploadMeta.setContentType(contentType(fileName.substring(fileName.lastIndexOf(".") + 1)));
            InitiateMultipartUploadRequest initiateMultipartUploadRequest = new InitiateMultipartUploadRequest(OssConfig.BUCKETNAME, fileName, uploadMeta);
            //结果
            InitiateMultipartUploadResult result = ossClient.initiateMultipartUpload(initiateMultipartUploadRequest);
            //uploadID
            String uploadId = result.getUploadId();

            //部分标记
            List<PartETag> partETags  =  new ArrayList<PartETag>();
            //部分尺寸
            final long partSize = 2 * 1024 * 1024L;   //2mb

            //上传文件总大小
            long fileLength = commonsMultipartFile.getSize();
            //获取总部分数
            int partCount = (int)(fileLength / partSize);
            // Ceiling division: a 5,242,880-byte file gives 2 whole parts of 2,097,152 bytes plus
            // a remainder, so partCount becomes 3 and the last part is 1,048,576 bytes. A
            // zero-byte file gives partCount 0, so no part is sent and completion is requested
            // with an empty list.
            if (fileLength % partSize != 0){
                partCount++;
            }

            // Each part calls getInputStream again and skips to that part's start offset, so no
            // stream position carries over between parts; only the last part may be shorter than
            // partSize.
            for(int i=0;i<partCount;i++){
                //起始位置
                long startPos = i * partSize;
                //查看是不是最后一部分，如果大与最后一部分就剩多大
                long curPartSize = (i + 1 == partCount) ? (fileLength - startPos) : partSize;
                //获取文件的流
                InputStream instream = commonsMultipartFile.getInputStream();
                //逐部分上传文件
                instream.skip(startPos);
                //创建请求
                final UploadPartRequest uploadPartRequest = new UploadPartRequest();
                //设置储存空间
                uploadPartRequest.setBucketName(OssConfig.BUCKETNAME);
                //key
                uploadPartRequest.setKey(fileName);
                //uploadId
                uploadPartRequest.setUploadId(uploadId);
                //设置流
                uploadPartRequest.setInputStream(instream);
                //设置上传部分的大小
                uploadPartRequest.setPartSize(curPartSize);
                // Part numbers start at 1, so loop index i maps to part i + 1.
                uploadPartRequest.setPartNumber(i + 1);
                //上传部分返回结果
                UploadPartResult uploadPartResult = ossClient.uploadPart(uploadPartRequest);
                //吧返回的结果放在另一个集合中
                partETags.add(uploadPartResult.getPartETag());

            }

            //集合升序排序
            Collections.sort(partETags, new Comparator<PartETag>() {
                @Override
                public int compare(PartETag p1, PartETag p2) {
                    // Orders the ETags ascending by part number for the completion request; the
                    // subtraction cannot overflow because part numbers run from 1 to partCount.
                    return p1.getPartNumber() - p2.getPartNumber();
                }
            });
            //完成请求
            CompleteMultipartUploadRequest completeMultipartUploadRequest = new CompleteMultipartUploadRequest(OssConfig.BUCKETNAME, fileName, uploadId, partETags);
            // 完成上传
            completeMultipartUploadResult = ossClient.completeMultipartUpload(completeMultipartUploadRequest);

        } catch (IOException e) {
            log.error(FIND_ERROR+e.getMessage(),e);
        }
        // Null when an IOException was caught above; uploadArchive then leaves URL_PATH out of its
        // map.
        return completeMultipartUploadResult;
    }






}
