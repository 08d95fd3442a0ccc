/*
 * Stores files for the patient module in two ways. Base64 images are forwarded by HTTP POST to a
 * remote file-store endpoint built from the NodeConfig address, and the JSON reply is turned into
 * an OssFileVO. Multipart files are uploaded through OssManageUtil into a year/month/day folder,
 * and an OssFileEntity is built from the returned path. The two methods share no state apart from
 * the injected NodeConfig and the logger.
 */
package com.tormeria.patient.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.DateTimeUtil;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.config.NodeConfig;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.OssFileVO;
import com.tormeria.patient.pojo.model.OssFileEntity;
import com.tormeria.patient.utils.http.HttpUtil;
import com.tormeria.patient.utils.oss.OssManageUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class OSSManageManage {

    private static final Logger log = LoggerFactory.getLogger(OSSManageManage.class);

    @Autowired
    private NodeConfig nodeConfig;

    /**
     * Key read from the map that OssManageUtil.uploadFile returns. If the map lacks this entry,
     * toString on the null value throws a NullPointerException.
     */
    public static final String URL_PATH = "urlpath";

    /**
     * Null or empty input returns null without a remote call. Any other input either yields an
     * OssFileVO or throws a BusinessException.
     */
    public OssFileVO saveBase64Image(String base64Image) {
        if (StringUtils.isEmpty(base64Image)) {
            return null;
        }

        try {
            // Strips a data-URI prefix such as "data:image/png;base64," by keeping what follows
            // the last ","; plain Base64 has no "," and is kept whole.
            base64Image = base64Image.substring(base64Image.lastIndexOf(",")+1);
        } catch (Exception e) {
            throw new BusinessException("上传图片失败",e);
        }

        log.info(">>>>调用上传BASE64图片参数为:{}", base64Image);

        OssFileVO ossFileVO = null;
        // The address is joined with no separator, so the configured address must end with a slash
        // for the path to form correctly.
        String url = nodeConfig.getAddress() + "cloud/doctoruser/oss/api/file/store/v1/saveBase64Image";
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("base64Image", base64Image);

        log.info("===>调用上传BASE64图片url是:{}", url);
        String s = HttpUtil.doPost(url, requestParam);
        log.info("======>返回结果:{}",s);
        // The reply text is parsed here into a BaseResponse, then parsed a second time below to
        // read its data field.
        BaseResponse baseResponse = JSON.parseObject(s, BaseResponse.class);

        // A null parse result is only logged at this point. Rejection happens in the next check,
        // which then throws.
        if (Objects.isNull(baseResponse)) {
            log.info("===>调用上传BASE64图片url是:{}",url);
        }
        // Success requires the code to equal the string "1" and data to be present. Any other
        // reply, including a null parse result, throws.
        if (baseResponse != null && "1".equals(baseResponse.getCode()) && baseResponse.getData() != null) {
            // The data field is taken from the raw JSON text and bound to OssFileVO, rather than
            // converted from baseResponse.getData().
            ossFileVO = JSONObject.parseObject(JSON.parseObject(s).getString("data"), OssFileVO.class);
        } else {
            throw new BusinessException("上传OSS接口返回数据异常.");
        }
        return ossFileVO;
    }


    /**
     * Builds the folder from the current year, month and day, then uploads under it. The returned
     * entity carries a fresh random viewId, the uploaded path as its url, and status 1.
     */
    public OssFileEntity save(MultipartFile commonsMultipartFile) {
        String rootDir = DateTimeUtil.getYear(new Date()) + "/" + DateTimeUtil.getMonth(new Date()) + "/" + DateTimeUtil.getDayOfMonth(new Date());
        //保存文件
        Map<String, Object> map = OssManageUtil.uploadFile(rootDir, commonsMultipartFile);
        String picDir = map.get(URL_PATH).toString();
        OssFileEntity ossFileEntity = new OssFileEntity();
        String viewId = UUIDUtils.getUUID();
        ossFileEntity.setViewId(viewId);
        ossFileEntity.setUrl(picDir);
        ossFileEntity.setStatus(1);
        return ossFileEntity;
    }
}
