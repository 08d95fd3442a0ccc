package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientDtpBO;
import com.tormeria.patient.pojo.qo.PatientDtpQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 患者端：DTP患者信息表：业务层
 *
 */
public interface IPatientDtpBusiness {

    /**
     * 更新或插入DTP患者信息表
     *
     * @param patientDtpBO
     * @return
    */
    Integer insertOrUpdatePatientDtp(PatientDtpBO patientDtpBO);

    /**
     * 删除DTP患者信息表
     *
     * @param id
     * @return
    */
    Integer deletePatientDtpById(Object id);

    /**
     * 获取DTP患者信息表
     *
     * @param id
     * @return
    */
    PatientDtpBO getPatientDtpById(Long id);

    /**
     * 获取DTP患者信息表分页数据
     *
     * @param pageVO
     * @return
    */
    PageInfo<PatientDtpBO> getPatientDtpList(PageVO pageVO, PatientDtpQO patientDtpQO);
}
