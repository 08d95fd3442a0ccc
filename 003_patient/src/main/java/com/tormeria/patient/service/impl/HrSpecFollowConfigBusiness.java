/*
 * Stores and reads follow-up task configuration keyed by drug id. A multi-drug request is fanned
 * out into one task row per drug. A detail lookup returns either defaults or the stored config,
 * with its comma-separated store codes resolved into store records. An update by drug id inserts
 * the row first when none exists.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiHrSpecFollowTaskDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.model.HrSpecFollowTask;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.vo.HrSpecFollowTaskVo;
import com.tormeria.patient.service.IHrSpecFollowConfigBusiness;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 随访任务配置表
 */
@Service
public class HrSpecFollowConfigBusiness implements IHrSpecFollowConfigBusiness {

    private static final Logger log = LoggerFactory.getLogger(HrSpecFollowConfigBusiness.class);

    @Autowired
    private BiHrSpecFollowTaskDao biHrSpecFollowTaskDao;

    @Autowired
    private BiDrugItemDao biDrugItemDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Override
    public Integer insertSpecConfig(HrSpecFollowTaskVo hrSpecFollowTaskVo) {

        List<String> drugIds = hrSpecFollowTaskVo.getDrugIds();
        // Each drug gets its own task copied from the request with only the drug id changed; a
        // null list throws, an empty one inserts nothing, and a duplicate id is inserted twice.
        drugIds.stream().forEach(e -> {
            HrSpecFollowTask hrSpecFollowTask = new HrSpecFollowTask();
            BeanUtils.copyProperties(hrSpecFollowTaskVo,hrSpecFollowTask);
            hrSpecFollowTask.setDrugId(e);
            biHrSpecFollowTaskDao.insertSpecConfig(hrSpecFollowTask);
        });

        // Counts the requested drugs, not rows the DAO reports as inserted.
        return drugIds.size();
    }

    @Override
    public HrSpecFollowTaskVo specConfigDetail(String drugId) {

        // 根据药品ID获取到配置
        HrSpecFollowTask hrSpecFollowTaskDetailByDrugId = biHrSpecFollowTaskDao.getHrSpecFollowTaskDetailByDrugId(drugId);
        HrSpecFollowTaskVo hrSpecFollowTaskVo = new HrSpecFollowTaskVo();
        // With no stored config, defaults are returned: both flags "0", store code "," and an
        // empty store list.
        if (Objects.isNull(hrSpecFollowTaskDetailByDrugId)) {
            hrSpecFollowTaskVo.setDrugId(drugId);
            hrSpecFollowTaskVo.setPushFlag("0");
            hrSpecFollowTaskVo.setFollowConfigFlag("0");
            hrSpecFollowTaskVo.setPushStoreCode(",");
            hrSpecFollowTaskVo.setPatientStoreList(new ArrayList<>());
            return hrSpecFollowTaskVo;
        }

        BeanUtils.copyProperties(hrSpecFollowTaskDetailByDrugId,hrSpecFollowTaskVo);

        // 处理一下门店ID
        if (!Objects.isNull(hrSpecFollowTaskDetailByDrugId.getPushStoreCode()) && !"".equals(hrSpecFollowTaskDetailByDrugId.getPushStoreCode())) {
            // Codes "S1,S2" give two lookups; split drops trailing empty pieces, so "S1," gives
            // one and "," gives none.
            String[] split = hrSpecFollowTaskDetailByDrugId.getPushStoreCode().split(",");
            List<PatientStore> patientStoreList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                // 根据门店code获取门店信息
                PatientStoreBO storeByCode = biPatientStoreDao.getStoreByCode(split[i]);
                ((List) patientStoreList).add(storeByCode);
            }
            hrSpecFollowTaskVo.setPatientStoreList(patientStoreList);
        }
        return hrSpecFollowTaskVo;
    }

    @Override
    public Integer updateSpecConfig(HrSpecFollowTask hrSpecFollowTask) {

        Integer ret = biHrSpecFollowTaskDao.updateSpecConfig(hrSpecFollowTask);
        return ret;
    }

    @Override
    public Integer updateSpecConfigByDrugId(HrSpecFollowTask hrSpecFollowTask) {

        HrSpecFollowTask hrSpecFollowTaskDetailByDrugId = biHrSpecFollowTaskDao.getHrSpecFollowTaskDetailByDrugId(hrSpecFollowTask.getDrugId());
        if (Objects.isNull(hrSpecFollowTaskDetailByDrugId)) {
            // When no config exists yet it is inserted, and the update below still runs, so the
            // returned value is always the update's result.
            biHrSpecFollowTaskDao.insertSpecConfig(hrSpecFollowTask);
        }

        Integer ret = biHrSpecFollowTaskDao.updateSpecConfigByDrugId(hrSpecFollowTask);
        return ret;
    }
}
