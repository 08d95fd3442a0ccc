package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordBO;
import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordSaveBO;
import com.tormeria.patient.pojo.dto.FollowUpOutboundCalDto;
import com.tormeria.patient.pojo.dto.FollowUpOutboundCalPCDto;
import com.tormeria.patient.pojo.dto.FollowVisitDetailsDto;
import com.tormeria.patient.pojo.qo.PatientFollowVisitRecordQO;
import com.tormeria.patient.pojo.vo.PatientFollowVO;
import com.tormeria.patient.pojo.vo.PatientFollowVisitRecordSaveVO;
import com.tormeria.patient.pojo.vo.PatientFollowVisitRecordVO;
import com.tormeria.patient.pojo.vo.threshold.PatientFollowRecordTextQo;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletResponse;

/**
 * 患者端：患者随访记录表：业务层
 *
 */
public interface IPatientFollowVisitRecordBusiness {

    /**
     * 插入患者随访记录表
     *
     * @param patientFollowVisitRecordSaveBO
     * @return
     */
    BaseResponse insertPatientFollowVisitRecord(PatientFollowVisitRecordSaveBO patientFollowVisitRecordSaveBO);

    /**
     * 更新患者随访记录表
     *
     * @param patientFollowVisitRecordSaveVO
     * @return
     */
    BaseResponse updatePatientFollowVisitRecord(PatientFollowVisitRecordSaveVO patientFollowVisitRecordSaveVO);

    /**
     * 删除患者随访记录表
     *
     * @param id
     * @return
     */
    Integer deletePatientFollowVisitRecordById(Object id);


    /**
     * 获取患者随访记录表分页数据
     *
     * @param patientFollowVisitRecordQO
     * @return
     */
    PageInfo<PatientFollowVisitRecordBO> getPatientFollowVisitRecordList(PatientFollowVisitRecordQO patientFollowVisitRecordQO);

    /**
     * 采集当前用药信息并确认并创建随访记录数据
     *
     * @param patientFollowVisitRecordSaveBO
     * @return
     */
    FollowUpOutboundCalDto insertConfirmReturnVisit(PatientFollowVisitRecordSaveBO patientFollowVisitRecordSaveBO);

    /**
     * 采集当前用药信息并确认
     *
     * @param patientFollowVisitRecordSaveBO
     * @return
     */
    FollowUpOutboundCalDto confirmReturnVisitV2(PatientFollowVisitRecordSaveBO patientFollowVisitRecordSaveBO);

    /**
     * PC端
     * 发起回访
     *
     * @param patientFollowVO
     * @return
     */
    FollowUpOutboundCalPCDto callFollowVisit(PatientFollowVO patientFollowVO);

    /**
     * 根据Id得到随访详情
     *
     * @return
     */
    FollowVisitDetailsDto followVisitDetails(PatientFollowVisitRecordVO patientFollowVisitRecordVO);
    /**
     * 导出随访回访记录列表
     *
     * @param qo 回访记录qo
     * @param response 返回值
     */
    void exportPatientFollowRecordList(PatientFollowVisitRecordQO qo, HttpServletResponse response);

    /**
     * 更新患者随访记录回复记录
     *
     * @param qo qo
     * @return True False
     */
    Boolean updatePatientFollowRecordText(PatientFollowRecordTextQo qo);

}
