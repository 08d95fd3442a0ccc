package com.tormeria.patient.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.utils.HttpUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Pushes follow-up tasks to the HuiRui (辉瑞) partner: JSON POST {host}/followTask/push with the
 * list of tasks; the reply's code "200" means accepted.
 */
@Component
public class HuiRuiManage {

    private static final Logger log = LoggerFactory.getLogger(HuiRuiManage.class);

    private static final String PUSH_PATH = "/followTask/push";

    @Value("${remote.huirui.host}")
    private String host;

    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    /** Pushes the tasks whose ids are listed (comma-separated); false when none is found or refused. */
    public Boolean pushHuiRuiManul(String ids) {
        List<String> idList = Arrays.stream(ids.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .collect(Collectors.toList());
        if (idList.isEmpty()) {
            return false;
        }
        return push(biPatientFollowTaskDao.batchQueryFollowTaskByIds(idList));
    }

    /** Pushes one task after it changed. */
    public void pushHuiRuiManulById(String taskId) {
        PatientFollowTaskBO task = biPatientFollowTaskDao.getPatientFollowTaskByPid(taskId);
        if (task != null) {
            push(Collections.singletonList(task));
        }
    }

    private Boolean push(List<PatientFollowTaskBO> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        String result = HttpUtils.post(host + PUSH_PATH, JSON.toJSONString(tasks));
        log.info("推送辉瑞数据 {} 条, 返回:{}", tasks.size(), result);
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject != null && "200".equals(jsonObject.getString("code"));
    }
}
