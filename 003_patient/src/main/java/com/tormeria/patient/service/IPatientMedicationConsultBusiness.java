/*
 * Declares the business-layer contract for patient medication consultations, with no behaviour of
 * its own. It offers two kinds of calls: id-based insert-or-update, delete and get on the business
 * object, and request-object calls for saving, deleting, listing, showing detail and exporting.
 * Both list methods return PageHelper PageInfo pages, one taking a PageVO with a query object and
 * the other a single request VO. The export writes its output through the given
 * HttpServletResponse and returns nothing.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientMedicationConsultBO;
import com.tormeria.patient.pojo.dto.PatientMedicationConsultDetailDto;
import com.tormeria.patient.pojo.dto.PatientMedicationConsultListDto;
import com.tormeria.patient.pojo.qo.PatientMedicationConsultQO;
import com.tormeria.patient.pojo.vo.AddPatientMedicationConsultVO;
import com.tormeria.patient.pojo.vo.GetPatientMedicationConsultVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletResponse;

/**
 * 患者端：患者用药咨询表：业务层
 *
 */
public interface IPatientMedicationConsultBusiness {

    /**
     * 更新或插入患者用药咨询表
     *
     * @param patientMedicationConsultBO
     * @return
    */
    Integer insertOrUpdatePatientMedicationConsult(PatientMedicationConsultBO patientMedicationConsultBO);

    /**
     * 删除患者用药咨询表
     *
     * @param id
     * @return
    */
    Integer deletePatientMedicationConsultById(Object id);

    /**
     * 获取患者用药咨询表
     *
     * @param id
     * @return
    */
    PatientMedicationConsultBO getPatientMedicationConsultById(Long id);

    /**
     * 获取患者用药咨询表分页数据
     *
     * @param pageVO
     * @return
    */
    PageInfo<PatientMedicationConsultBO> getPatientMedicationConsultList(PageVO pageVO, PatientMedicationConsultQO patientMedicationConsultQO);



    /**
     * Saves a consultation from the add request object and returns an Integer result; it shares
     * its parameter type with the delete below.
     */
    Integer savePatientMedicationConsult(AddPatientMedicationConsultVO addPatientMedicationConsultVO);

    /**
     * Deletes using the whole add request object, unlike deletePatientMedicationConsultById, which
     * takes a bare id.
     */
    Integer deletePatientMedicationConsult(AddPatientMedicationConsultVO addPatientMedicationConsultVO);

    /**
     * 用药咨询列表
     * @param getPatientMedicationConsultVO
     * @return
     */
    PageInfo<PatientMedicationConsultListDto> getPatientMedicationManageList(GetPatientMedicationConsultVO getPatientMedicationConsultVO);

    /**
     * 用药咨询详情
     * @param getPatientMedicationConsultVO
     * @return
     */
    PatientMedicationConsultDetailDto getPatientMedicationDetail(GetPatientMedicationConsultVO getPatientMedicationConsultVO);

    /**
     * 导出用药列表
     *
     * @param getPatientMedicationConsultVO
     * @param response 返回值
     */
    void exportPatientMedicalConsult(GetPatientMedicationConsultVO getPatientMedicationConsultVO, HttpServletResponse response);

}
