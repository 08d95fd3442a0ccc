package com.tormeria.patient.server.service;

import com.tormeria.patient.server.exception.PatientException;
import com.tormeria.patient.server.vo.DeletePatientMedicalTagReqVo;
import com.tormeria.patient.server.vo.PatientMedicalTagReqVO;
import com.tormeria.patient.server.vo.PatientMedicalTagResVO;
import com.tormeria.patient.server.vo.SavePatientMedicalTagReqVo;

import java.util.List;

/**
 * @Description: 患者病历标签相关接口
 */
public interface PatientMedicalTagService {


    /***
     * @Description: 根据机构ID及标签类别查询当前机构下的标签列表信息。
    */
    List<PatientMedicalTagResVO> getPatientMedicalTagList(PatientMedicalTagReqVO patientMedicalTagReqVO);


    /****
     * 根据机构ID、标签名称及类别：
     * 判断标签名称是否已存在，存在则提示：标签已存在，不存在，则保存最新的标签信息到数据库。
     ***/
    void savePatientMedicalTag(SavePatientMedicalTagReqVo savePatientMedicalTagReqVo) throws PatientException;


    /****
     * @Description: 根据标签ID删除标签信息。
     */
    void deletePatientMedicalTagById(DeletePatientMedicalTagReqVo deletePatientMedicalTagReqVo);
}
