package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 患者端：患者随访模板内容表：业务层
 *
 */
public interface IPatientFollowTemplateBusiness {

    /**
     * 更新或插入患者随访模板内容表
     *
     * @param patientFollowTemplateBO
     * @return
    */
    Integer updatePatientFollowTemplate(PatientFollowTemplateBO patientFollowTemplateBO);

    /**
     * 获取患者随访模板内容表分页数据
     *
     * @param pageVO
     * @return
    */
    PageInfo<PatientFollowTemplateBO> getPatientFollowTemplateList(PageVO pageVO);
}
