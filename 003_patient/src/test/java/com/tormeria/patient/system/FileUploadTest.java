/*
 * Exercises the upload endpoints end to end. A generated PNG is sent twice in a JSON body, first
 * as a base64 data URI and then as bare base64, and once as a multipart file. Each returned URL is
 * fetched back over HTTP and compared byte for byte with the original. Two further multipart calls
 * check the rejection messages for an executable payload and for an empty file.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import java.util.Base64;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** File upload: base64 images through the gateway's file store, files to Aliyun OSS. */
class FileUploadTest extends SystemTestSupport {

    @Test
    void uploadToFileStoreAndOss() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 RGB image is built in memory, so the test needs no fixture file; its PNG bytes are
        // the reference that every downloaded copy must equal.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] image = png.toByteArray();

        // The first upload keeps the data-URI prefix and the second sends the same bytes without
        // it, so both input forms must decode to identical content.
        String base64 = "data:image/png;base64," + Base64.getEncoder().encodeToString(image);
        JsonNode stored = ok(post("/api/file/v1/upload").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(Collections.singletonMap("base64String", base64))));
        assertTrue(stored.path("url").asText().startsWith("http"), stored.toString());
        // Fetching the URL with a plain RestTemplate, outside the mock servlet, shows that the
        // stored object can really be read back, not only that the upload was acknowledged.
        assertArrayEquals(image, new RestTemplate().getForObject(stored.path("url").asText(), byte[].class), "the image sent with a prefix");
        JsonNode plain = ok(post("/api/file/v1/upload").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(Collections.singletonMap("base64String", Base64.getEncoder().encodeToString(image)))));
        assertArrayEquals(image, new RestTemplate().getForObject(plain.path("url").asText(), byte[].class), "the image sent without a prefix");

        JsonNode file = ok(multipart("/api/file/v1/uploadFile").file(new MockMultipartFile("file", "a.png", "image/png", image)));
        String url = file.path("url").asText();
        // The multipart path must answer a URL on the patient-files bucket that keeps the .png
        // extension of the uploaded name, together with a 32-character viewId.
        assertTrue(url.startsWith("https://patient-files.oss-cn-hangzhou.aliyuncs.com/") && url.endsWith(".png"), file.toString());
        assertEquals(32, file.path("viewId").asText().length(), file.toString());
        assertArrayEquals(image, new RestTemplate().getForObject(url, byte[].class), "the object OSS keeps");

        // These bytes start with the MZ marker of a Windows executable and are sent under an .exe
        // name with a generic content type, so the type check must refuse them; the call after it
        // sends zero bytes under a valid PNG name to reach the empty-file message instead.
        byte[] exe = {'M', 'Z', 0, 0, 1, 2, 3, 4};
        assertEquals("不支持的文件类型！", call(multipart("/api/file/v1/uploadFile")
                .file(new MockMultipartFile("file", "a.exe", "application/octet-stream", exe))).path("msg").asText());
        assertEquals("文件不能为空!", call(multipart("/api/file/v1/uploadFile")
                .file(new MockMultipartFile("file", "a.png", "image/png", new byte[0]))).path("msg").asText());
    }
}
