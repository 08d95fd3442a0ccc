// Stand-in for the maker's OSS file-service client library (not served by any registry): only the members this project calls.
package com.tormeria.feign;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.oss.common.model.OssFileEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * OSS file service "byh-oss-service". Paths:
 *   POST /oss-file/api/v1/file/savelist                       body: JSON array of URLs ["http://..",..]
 *        -> {"code":200,"message":..,"result":[{"id":<Long>,"url":".."},..]} one record per URL, in order
 *   GET  /oss-file/api/v1/file/getlistbyids?ossFileIds=1,2    comma-joined ids
 *        -> {"code":200,"message":..,"result":[{"id":1,"url":".."},..]} the records found
 */
@FeignClient(name = "byh-oss-service", contextId = "ossFeignClient")
public interface OssFeignClient {

    @PostMapping("/oss-file/api/v1/file/savelist")
    ResultInfo<List<OssFileEntity>> saveFileList(@RequestBody List<String> urls);

    @GetMapping("/oss-file/api/v1/file/getlistbyids")
    ResultInfo<List<OssFileEntity>> getListByOssFileIds(@RequestParam("ossFileIds") String ossFileIds);
}
