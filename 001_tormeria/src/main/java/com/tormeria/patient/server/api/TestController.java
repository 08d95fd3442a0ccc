/*
 * Accepts multipart files at POST /upload and hands them to UploadFileUtil together with the
 * filesystem path of application.properties, as resolved by the class loader. It passes the
 * returned strings to OssService and sends back its single String result as success data.
 */
package com.tormeria.patient.server.api;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.server.service.OssService;
import com.tormeria.patient.server.utils.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@RestController
public class TestController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(TestController.class);

    @Autowired
    OssService ossService;


    @PostMapping("upload")
    public ResultInfo uploadBlog(@RequestParam("files") List<CommonsMultipartFile> files) {
        final String path = this.getClass().getClassLoader().getResource("application.properties").getPath();
        log.info("============>文件上传");
        final List<String> urls = UploadFileUtil.upload(files, path);
        //调oos服务 返回fileid
        String paths = ossService.getFileIds(urls);
        return returnSucceed(paths,"sadsad");
    }


}
