package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientDiseaseParameterBO;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.qo.PatientDiseaseParameterQO;
import com.tormeria.patient.pojo.vo.PatientDiseaseParameterVo;
import com.tormeria.patient.pojo.vo.PatientDiseaseVo;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 患者端：患者疾病管理模板参数指标表：业务层
 *
 */
public interface IPatientDiseaseParameterBusiness {

    /**
     * 更新或插入患者模板患者疾病关联表
     *
     * @param patientDiseaseParameterBo
     * @return
     */
    Integer updatePatientDiseaseParameter(PatientDiseaseParameterVo patientDiseaseParameterBo);

    /**
     * 删除患者模板患者疾病关联表
     *
     * @param id
     * @return
     */
    Integer deletePatientDiseaseParameterByTemplateIdId(Long id);

    /**
     * 获取特定患者的所有强关联疾病
     *
     * @param patientDiseaseVo
     * @return
     */
    List<PatientDiseaseListDto> getPatientDisease(PatientDiseaseVo patientDiseaseVo);

    /**
     * @param pageVO
     * @param qo
     * @return
     */
    PageInfo<PatientDiseaseParameterBO> getPatientDiseaseParameterList(PageVO pageVO, PatientDiseaseParameterQO qo);
}
