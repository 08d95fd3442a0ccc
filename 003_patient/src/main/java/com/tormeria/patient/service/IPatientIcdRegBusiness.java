package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.qo.PatientIcdRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 患者端：患者ICD注册信息表：业务层
 *
 */
public interface IPatientIcdRegBusiness {

    /**
     * 更新或插入患者ICD注册信息表
     *
     * @param patientIcdRegBO
     * @return
     */
    Integer insertOrUpdatePatientIcdReg(PatientIcdRegBO patientIcdRegBO);

    /**
     * 删除患者ICD注册信息表
     *
     * @param id
     * @return
     */
    Integer deletePatientIcdRegById(Integer id);

    /**
     * 获取患者ICD注册信息表
     *
     * @param id
     * @return
     */
    PatientIcdRegBO getPatientIcdRegById(Long id);

    /**
     * 获取患者ICD注册信息表分页数据
     *
     * @param pageVO
     * @return
     */
    PageInfo<PatientIcdRegBO> getPatientIcdRegList(PageVO pageVO, PatientIcdRegQO patientIcdRegQO);


    /**
     * 增量患者疾病关联表
     *
     * @param patientInfoId 成员id
     * @param diseaseCodeAll 所有的疾病编码
     */
    void increasePatientDiseaseAssociations(String patientInfoId, List<String> diseaseCodeAll);


    /**
     * 分组参与和非参与疾病类型
     * @param patientInfoId 成员id
     * @param diseaseCodeAll 所有的疾病编码
     */
    void increasePatientSplitDiseaseAssociations(String patientInfoId, List<String> diseaseCodeAll);

    /**
     * 获取成员下所有疾病
     * @return 所有疾病
     */
    List<PatientIcdDto> getListOfPatients(String patientInfoId);
}
