// Stand-in for Aliyun OSS (http(s)://oss-cn-hangzhou.aliyuncs.com and <bucket>.oss-cn-hangzhou.aliyuncs.com, reached
// through the Host route -> /aliyun-oss; the bucket is the Host's first label, or the first path segment when the
// stand-in is called at 127.0.0.1:18080/aliyun-oss/<bucket>/<key>). Answers the requests aliyun-sdk-oss makes for
// PutObject, GET ?objectMeta (doesObjectExist), GetObject and multipart upload (initiate, part, complete), with
// objects kept in memory per bucket+key. Writes need the SDK's "Authorization: OSS <AccessKeyId>:<signature>" with
// the AccessKeyId of standin.aliyun-oss.access-key-id (the programs' oss.accessKeyId); reads are public (a
// public-read bucket). Error replies are OSS's <Error> XML, which the SDK reads with JAXB (needs a JAXB runtime).
package standin.aliyunoss;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.DigestUtils;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.UriUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RestController
public class AliyunOssHandler {

    private static final String PREFIX = "/aliyun-oss";

    private final String accessKeyId;
    /** bucket + "/" + key -> object. */
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    /** uploadId -> multipart upload in progress. */
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    public AliyunOssHandler(@Value("${standin.aliyun-oss.access-key-id}") String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    private static final class StoredObject {
        final byte[] bytes;
        final String etag;
        final String contentType;
        final String cacheControl;
        final long lastModified = System.currentTimeMillis() / 1000 * 1000;

        StoredObject(byte[] bytes, String etag, String contentType, String cacheControl) {
            this.bytes = bytes;
            this.etag = etag;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.cacheControl = cacheControl;
        }
    }

    private static final class Upload {
        final String bucket;
        final String key;
        final Map<Integer, StoredObject> parts = new ConcurrentHashMap<>();

        Upload(String bucket, String key) {
            this.bucket = bucket;
            this.key = key;
        }
    }

    @RequestMapping(PREFIX + "/**")
    public void handle(HttpServletRequest request, HttpServletResponse response) throws Exception {
        byte[] body = StreamUtils.copyToByteArray(request.getInputStream());
        Map<String, String> query = query(request.getQueryString());
        String method = request.getMethod();
        String host = request.getServerName();
        String path = request.getRequestURI().substring(request.getContextPath().length() + PREFIX.length());
        String origin = request.getScheme() + "://" + request.getHeader("Host");
        String bucket;
        String key;
        String base;
        if (host.contains(".oss-")) {
            bucket = host.substring(0, host.indexOf(".oss-"));
            key = UriUtils.decode(path.isEmpty() ? "" : path.substring(1), StandardCharsets.UTF_8);
            base = origin + "/";
        } else {
            String[] parts = path.replaceFirst("^/", "").split("/", 2);
            bucket = parts[0];
            key = UriUtils.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8);
            base = origin + PREFIX + "/" + bucket + "/";
        }
        response.setHeader("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        String authorization = request.getHeader("Authorization");
        boolean read = "GET".equals(method) || "HEAD".equals(method);
        // Only the AccessKeyId prefix of the header is compared. The signature after the colon is
        // not checked, unlike OSS, which rejects a wrong one with SignatureDoesNotMatch.
        if ((authorization != null || !read) && !String.valueOf(authorization).startsWith("OSS " + accessKeyId + ":")) {
            error(response, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", host);
            return;
        }
        // Bucket-level requests, such as listing a bucket's objects, get a 400 here, unlike OSS,
        // which answers them.
        if (bucket.isEmpty() || key.isEmpty()) {
            error(response, 400, "InvalidArgument", "This stand-in answers object requests only.", host);
            return;
        }
        String name = bucket + "/" + key;
        if (read) {
            StoredObject object = objects.get(name);
            if (object == null) {
                error(response, 404, "NoSuchKey", "The specified key does not exist.", host);
                return;
            }
            response.setContentType(object.contentType);
            response.setContentLength(object.bytes.length);
            response.setHeader("ETag", object.etag);
            response.setDateHeader("Last-Modified", object.lastModified);
            if (object.cacheControl != null) {
                response.setHeader("Cache-Control", object.cacheControl);
            }
            // The Range header is not read, so a GET always returns the whole object with status
            // 200, unlike OSS, which answers a satisfiable range with 206 and only those bytes.
            if ("GET".equals(method)) {
                response.getOutputStream().write(object.bytes);
            }
            return;
        }
        String md5 = request.getHeader("Content-MD5");
        if ("PUT".equals(method) && md5 != null
                && !md5.equals(Base64.getEncoder().encodeToString(DigestUtils.md5Digest(body)))) {
            error(response, 400, "InvalidDigest", "The Content-MD5 you specified did not match what was received.", host);
            return;
        }
        if ("PUT".equals(method) && query.containsKey("uploadId")) {
            Upload upload = uploads.get(query.get("uploadId"));
            if (upload == null || !upload.key.equals(key)) {
                error(response, 404, "NoSuchUpload", "The specified upload does not exist.", host);
                return;
            }
            StoredObject part = stored(body, null, null);
            upload.parts.put(Integer.valueOf(query.get("partNumber")), part);
            response.setHeader("ETag", part.etag);
        } else if ("PUT".equals(method)) {
            // User metadata sent in x-oss-meta-* headers is neither stored nor returned, unlike
            // OSS, which keeps it with the object and sends it back on reads.
            StoredObject object = stored(body, request.getContentType(), request.getHeader("Cache-Control"));
            objects.put(name, object);
            response.setHeader("ETag", object.etag);
        } else if ("POST".equals(method) && query.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            uploads.put(uploadId, new Upload(bucket, key));
            xml(response, "InitiateMultipartUploadResult", "Bucket", bucket, "Key", key, "UploadId", uploadId);
        } else if ("POST".equals(method) && query.containsKey("uploadId")) {
            complete(response, query.get("uploadId"), key, body, base, host);
        } else {
            // DELETE falls through to here and gets 405 MethodNotAllowed, unlike OSS, where DELETE
            // removes the object and answers 204.
            error(response, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", host);
        }
    }

    /** Joins the listed parts (each ETag must match what was uploaded) into the object; ETag as OSS makes it. */
    private void complete(HttpServletResponse response, String uploadId, String key, byte[] body, String base, String host)
            throws Exception {
        Upload upload = uploads.get(uploadId);
        if (upload == null || !upload.key.equals(key)) {
            error(response, 404, "NoSuchUpload", "The specified upload does not exist.", host);
            return;
        }
        NodeList listed = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body))
                .getElementsByTagName("Part");
        Map<Integer, StoredObject> parts = new TreeMap<>();
        // Parts may be listed in any order, since the TreeMap sorts them by number. OSS instead
        // rejects a list that is not in ascending part order with InvalidPartOrder.
        for (int i = 0; i < listed.getLength(); i++) {
            Element element = (Element) listed.item(i);
            int number = Integer.parseInt(element.getElementsByTagName("PartNumber").item(0).getTextContent().trim());
            StoredObject part = upload.parts.get(number);
            String etag = element.getElementsByTagName("ETag").item(0).getTextContent().trim().replace("\"", "");
            if (part == null || !part.etag.equals("\"" + etag + "\"")) {
                error(response, 400, "InvalidPart", "One or more of the specified parts could not be found.", host);
                return;
            }
            parts.put(number, part);
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        ByteArrayOutputStream md5s = new ByteArrayOutputStream();
        for (StoredObject part : parts.values()) {
            joined.write(part.bytes);
            md5s.write(DigestUtils.md5Digest(part.bytes));
        }
        String etag = "\"" + DigestUtils.md5DigestAsHex(md5s.toByteArray()).toUpperCase() + "-" + parts.size() + "\"";
        // The initiate request's Content-Type and Cache-Control are not kept, so the joined object
        // is served as application/octet-stream with no Cache-Control. OSS instead applies those
        // headers to the completed object.
        objects.put(upload.bucket + "/" + key, new StoredObject(joined.toByteArray(), etag, null, null));
        uploads.remove(uploadId);
        xml(response, "CompleteMultipartUploadResult", "Location", base + UriUtils.encodePath(key, StandardCharsets.UTF_8),
                "Bucket", upload.bucket, "Key", key, "ETag", etag);
    }

    private static StoredObject stored(byte[] bytes, String contentType, String cacheControl) {
        return new StoredObject(bytes, "\"" + DigestUtils.md5DigestAsHex(bytes).toUpperCase() + "\"", contentType, cacheControl);
    }

    private static Map<String, String> query(String queryString) {
        Map<String, String> query = new TreeMap<>();
        for (String pair : queryString == null ? new String[0] : queryString.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                query.put(UriUtils.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : UriUtils.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void error(HttpServletResponse response, int status, String code, String message, String host)
            throws IOException {
        response.setStatus(status);
        String requestId = response.getHeader("x-oss-request-id");
        xml(response, "Error", "Code", code, "Message", message, "RequestId", requestId, "HostId", host);
    }

    /** Writes <root><name>value</name>...</root> from name/value pairs. */
    private static void xml(HttpServletResponse response, String root, String... pairs) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<").append(root).append('>');
        for (int i = 0; i < pairs.length; i += 2) {
            String value = pairs[i + 1].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
            xml.append('<').append(pairs[i]).append('>').append(value).append("</").append(pairs[i]).append('>');
        }
        byte[] bytes = xml.append("</").append(root).append('>').toString().getBytes(StandardCharsets.UTF_8);
        response.setContentType("application/xml");
        response.setContentLength(bytes.length);
        response.getOutputStream().write(bytes);
    }
}
