/*
 * Sends the given file paths to the OSS Feign client's saveFileList call and joins the ids of the
 * returned file entities into one comma-separated string. It returns an empty string when the call
 * does not report code 200 or returns no entities.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.feign.OssFeignClient;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.oss.common.model.OssFileEntity;
import com.tormeria.patient.server.service.OssService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OssServiceImpl implements OssService {
    private static final Logger log = LoggerFactory.getLogger(OssServiceImpl.class);

    @Autowired
    OssFeignClient ossFeignClient;

    /**
     * 根据路径获取文件id
     * @param urls
     * @return
     */
    @Override
    public String getFileIds(List<String> urls) {
        // 根据路径获取文件id
        ResultInfo<List<OssFileEntity>> listResultInfo = ossFeignClient.saveFileList(urls);
        String path = "";
        if (listResultInfo.getCode() == 200 && listResultInfo.getResult().size() != 0){
            for (OssFileEntity ossFileEntity :listResultInfo.getResult()) {
                path += ossFileEntity.getId()+",";
            }
            // Drops the trailing comma added after the last id; e.g. ids 5 and 9 build "5,9," and
            // become "5,9".
            path = path.substring(0,path.length()-1);
        }
        return path;
    }
}
