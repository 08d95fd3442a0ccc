package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.ChronicDiseaseTemplateListDto;
import com.tormeria.patient.pojo.dto.PatientHealthRecordsDto;
import com.tormeria.patient.pojo.vo.PatientDiseaseVo;
import com.tormeria.patient.pojo.vo.PatientHealthRecordsVO;

import java.util.List;

/**
 * 患者端：问卷配置表：业务层
 * 特慢病档案
 *
 */
public interface IPatientHealthRecordsBusiness {

    /**
     * 添加或更新患者健康问卷
     */
    String insertOrUpdatePatientHealthRecords(PatientHealthRecordsVO patientHealthRecordsVO);


    /**
     * 获取患者详情健康问卷 V2
     * @param fileId PatientInfoId
     * @param type 1 就诊人 2 临时就诊人 3 家庭成员
     */
    PatientHealthRecordsDto getPatientHealthRecordsById(String fileId, Integer type);


    /**
     * 根据总分获取对应模板疾病档案
     * @param vo 疾病档案参数
     * @return 疾病档案模板
     */
    List<ChronicDiseaseTemplateListDto> getTemplateList(PatientDiseaseVo vo);

    /**
     * 根据患者档案和类型  获取特慢病档案
     * @param archivesId archivesId
     * @param type 类型 1 就诊人 2 临时就诊人 3 家庭成员
     * @return 返回所有特慢病档案
     */
    List<PatientHealthRecordsDto> queryHealthyList(String archivesId, Integer type);
}
