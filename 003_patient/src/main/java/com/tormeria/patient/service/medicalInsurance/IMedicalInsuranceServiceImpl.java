/*
 * Serves medical insurance data from two sources. List and export requests are forwarded as JSON
 * to a remote data-integration service, and both share one helper that widens the pay-time range
 * to whole days first. Detail and per-patient records are read and written through two DAOs. On
 * save or update, ICD and drug entries are flattened into parallel comma-joined id and name
 * strings. On read, those strings are split back into paired entries by position.
 */
package com.tormeria.patient.service.medicalInsurance;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiMedicalInsuranceDao;
import com.tormeria.patient.pojo.dto.medicalInsurance.MedicalInsuranceDto;
import com.tormeria.patient.pojo.model.medicalInsurance.MedicalInsuranceDo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceDetailQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceDrugQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceIcdRegQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceListQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceQo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceDetailVo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceListVo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceVo;
import com.tormeria.patient.utils.ExcelUtils;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class IMedicalInsuranceServiceImpl implements IMedicalInsuranceService {
    private static final Logger log = LoggerFactory.getLogger(IMedicalInsuranceServiceImpl.class);
    private static final String EMPTY_STRING = "";
    /**
     * Base URL for the remote integration service; getJsonObject appends the endpoint path to it.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;
    @Resource
    private BiDrugOrderDao biDrugOrderDao;
    @Resource
    private BiMedicalInsuranceDao biMedicalInsuranceDao;

    @Override
    public Object queryMedicalInsuranceList(MedicalInsuranceListQo conditionDto) {
        JSONObject jsonObject = getJsonObject(conditionDto);
        return jsonObject;
    }

    /**
     * Mutates the passed query object. Calling this twice on the same object appends the time
     * suffix twice, so each request must use a fresh object.
     */
    private JSONObject getJsonObject(MedicalInsuranceListQo conditionDto) {
        // A bare day value D becomes "D 00:00:00" and the end value becomes "D 23:59:59", so the
        // range covers both whole days. Empty or null values are left as they are.
        if (StringUtils.isNotEmpty(conditionDto.getPayStartTime())) {
            conditionDto.setPayStartTime(conditionDto.getPayStartTime() + " 00:00:00");
        }
        if (StringUtils.isNotEmpty(conditionDto.getPayEndTime())) {
            conditionDto.setPayEndTime(conditionDto.getPayEndTime() + " 23:59:59");
        }
        String json = JSON.toJSONString(conditionDto);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getMedicalInsurance").body(json)
                .execute().body();
        // The response body is parsed as a JSON object, and the whole object is returned to both
        // callers.
        return JSON.parseObject(result);
    }

    @Override
    public Boolean exportMedicalInsuranceList(MedicalInsuranceListQo conditionDto, HttpServletResponse response) {
        JSONObject jsonObject = getJsonObject(conditionDto);
        Object data = jsonObject.get("data");
        if (ObjectUtil.isEmpty(data)) {
            return false;
        }
        // Round-trips "data" through a JSON string because get returns a plain Object. This yields
        // a JSONObject whose "list" array can then be bound to MedicalInsuranceListVo rows.
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(data));
        Object list = dataObject.get("list");
        List<MedicalInsuranceListVo> infoBOS = JSON.parseArray(JSON.toJSONString(list), MedicalInsuranceListVo.class);
        try {
            ExcelUtils.exportExcel(infoBOS, null, "导出医保统筹列表数据", MedicalInsuranceListVo.class, "导出医保统筹列表数据", true, response);
        } catch (Exception e) {
            // Only the stack trace array is logged, not the exception message, and the failure is
            // reported to the caller as false.
            log.error("导出医保统筹列表数据" + Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    @Override
    public MedicalInsuranceDetailVo queryMedicalInsuranceDetail(MedicalInsuranceDetailQo conditionDto) {
        MedicalInsuranceDetailVo medicalInsuranceDetailVo = biDrugOrderDao.queryMedicalInsuranceDetail(conditionDto);
        if (ObjectUtil.isEmpty(medicalInsuranceDetailVo)) {
            return new MedicalInsuranceDetailVo();
        }
        return medicalInsuranceDetailVo;
    }

    @Override
    public String saveMedicalInsuranceInfo(MedicalInsuranceQo conditionDto) {
        MedicalInsuranceDo medicalInsuranceDo = new MedicalInsuranceDo();
        String uuid = UUIDUtils.getUUID();
        medicalInsuranceDo.setId(uuid);
        medicalInsuranceDo.setCreateTime(new Date());
        medicalInsuranceDo.setUpdateTime(new Date());
        medicalInsuranceDo.setArchivesCreatePerson(conditionDto.getUserId());
        medicalInsuranceDo.setArchivesCreateTime(new Date());
        medicalInsuranceDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        transMedicalInsurance(conditionDto, medicalInsuranceDo);
        biMedicalInsuranceDao.insert(medicalInsuranceDo);
        return uuid;
    }

    /**
     * Both incoming lists must be non-null, because forEach is called on each one. Codes and names
     * are appended in the same loop, so position i in the id string matches position i in the name
     * string. setIcdInfo and setDrugInfo rely on that pairing when reading. Empty lists give empty
     * strings.
     */
    private void transMedicalInsurance(MedicalInsuranceQo conditionDto, MedicalInsuranceDo medicalInsuranceDo) {
        List<MedicalInsuranceIcdRegQo> medicalInsuranceIcdRegQos = conditionDto.getMedicalInsuranceIcdRegQos();
        List<MedicalInsuranceDrugQo> medicalInsuranceDrugQos = conditionDto.getMedicalInsuranceDrugQos();
        List<String> icdIds = Lists.newArrayList();
        List<String> icdIdNames = Lists.newArrayList();
        List<String> drugIds = Lists.newArrayList();
        List<String> drugNames = Lists.newArrayList();
        medicalInsuranceIcdRegQos.forEach(medicalInsuranceIcdRegQo -> {
            icdIds.add(medicalInsuranceIcdRegQo.getIcdCode());
            icdIdNames.add(medicalInsuranceIcdRegQo.getIcdName());
        });
        medicalInsuranceDrugQos.forEach(medicalInsuranceDrugQo -> {
            drugIds.add(medicalInsuranceDrugQo.getId());
            drugNames.add(medicalInsuranceDrugQo.getProductName());
        });
        String icdIdStr = String.join(",", icdIds);
        String drugIdStr = String.join(",", drugIds);
        String drugNameStr = String.join(",", drugNames);
        String icdNamesStr = String.join(",", icdIdNames);
        medicalInsuranceDo.setPatientId(conditionDto.getPatientId());
        medicalInsuranceDo.setIcdIds(icdIdStr);
        medicalInsuranceDo.setIcdNames(icdNamesStr);
        medicalInsuranceDo.setDrugIds(drugIdStr);
        medicalInsuranceDo.setDrugNames(drugNameStr);
    }

    @Override
    public Boolean updateMedicalInsuranceInfo(MedicalInsuranceQo conditionDto) {
        MedicalInsuranceDo medicalInsuranceDo = new MedicalInsuranceDo();
        transMedicalInsurance(conditionDto, medicalInsuranceDo);
        medicalInsuranceDo.setUpdateTime(new Date());
        medicalInsuranceDo.setArchivesModifyPerson(conditionDto.getUserId());
        medicalInsuranceDo.setArchivesModifyTime(new Date());
        biMedicalInsuranceDao.update(medicalInsuranceDo);
        return true;
    }

    @Override
    public MedicalInsuranceVo queryMedicalInsuranceById(MedicalInsuranceQo conditionDto) {
        MedicalInsuranceDto medicalInsuranceDto = biMedicalInsuranceDao.queryMedicalInsuranceById(conditionDto.getPatientId());
        if (ObjectUtil.isEmpty(medicalInsuranceDto)) {
            MedicalInsuranceVo medicalInsuranceVo1 = new MedicalInsuranceVo();
            medicalInsuranceVo1.setMedicalPrimaryId(EMPTY_STRING);
            medicalInsuranceVo1.setMedicalInsuranceDrugQos(null);
            medicalInsuranceVo1.setMedicalInsuranceIcdRegQos(null);
            medicalInsuranceVo1.setArchivesCreateTime(EMPTY_STRING);
            medicalInsuranceVo1.setArchivesModifyPerson(EMPTY_STRING);
            return medicalInsuranceVo1;
        }
        MedicalInsuranceVo medicalInsuranceVo = new MedicalInsuranceVo();
        medicalInsuranceVo.setArchivesModifyPerson(medicalInsuranceDto.getArchivesModifyPerson());
        medicalInsuranceVo.setMedicalPrimaryId(medicalInsuranceDto.getMedicalPrimaryId());
        medicalInsuranceVo.setArchivesCreateTime(medicalInsuranceDto.getArchivesCreateTime());
        // Allocated here and filled by setIcdInfo, which also attaches it to the result.
        List<MedicalInsuranceIcdRegQo> medicalInsuranceIcdRegQos = Lists.newArrayList();
        //处理ICD数据
        setIcdInfo(medicalInsuranceDto, medicalInsuranceVo, medicalInsuranceIcdRegQos);
        //处理DRUG数据
        setDrugInfo(medicalInsuranceDto, medicalInsuranceVo);
        return medicalInsuranceVo;
    }

    /**
     * Pairs the i-th id with the i-th name. Splitting names with limit -1 keeps trailing empty
     * names, so a row still gets its slot when its name was blank. For example, ids "a,b" and
     * names "x," give (a,x) and (b,""). A stored empty id string splits to one empty element, so
     * one entry with empty id and name is produced.
     */
    private void setDrugInfo(MedicalInsuranceDto medicalInsuranceDto, MedicalInsuranceVo medicalInsuranceVo) {
        List<String> drugIdList = Arrays.asList(medicalInsuranceDto.getDrugIds().split(","));
        List<String> drugNameList = Arrays.asList(medicalInsuranceDto.getDrugNames().split(",", -1));
        List<MedicalInsuranceDrugQo> medicalInsuranceDrugQos = Lists.newArrayList();
        for (int i = 0; i < drugIdList.size(); i++) {
            MedicalInsuranceDrugQo medicalInsuranceIcdRegQo = new MedicalInsuranceDrugQo();
            medicalInsuranceIcdRegQo.setId(drugIdList.get(i));
            medicalInsuranceIcdRegQo.setProductName(drugNameList.get(i));
            medicalInsuranceDrugQos.add(medicalInsuranceIcdRegQo);
        }
        medicalInsuranceVo.setMedicalInsuranceDrugQos(medicalInsuranceDrugQos);
    }

    /**
     * Rebuilds ICD entries from the comma-joined strings by the same position pairing as
     * setDrugInfo. It adds them to the caller-supplied list and stores that list on the result.
     */
    private void setIcdInfo(MedicalInsuranceDto medicalInsuranceDto, MedicalInsuranceVo medicalInsuranceVo, List<MedicalInsuranceIcdRegQo> medicalInsuranceIcdRegQos) {
        List<String> icdIdList = Arrays.asList(medicalInsuranceDto.getIcdIds().split(","));
        List<String> icdNameList = Arrays.asList(medicalInsuranceDto.getIcdNames().split(",", -1));
        for (int i = 0; i < icdIdList.size(); i++) {
            MedicalInsuranceIcdRegQo medicalInsuranceIcdRegQo = new MedicalInsuranceIcdRegQo();
            medicalInsuranceIcdRegQo.setIcdCode(icdIdList.get(i));
            medicalInsuranceIcdRegQo.setIcdName(icdNameList.get(i));
            medicalInsuranceIcdRegQos.add(medicalInsuranceIcdRegQo);
        }
        medicalInsuranceVo.setMedicalInsuranceIcdRegQos(medicalInsuranceIcdRegQos);
    }
}
