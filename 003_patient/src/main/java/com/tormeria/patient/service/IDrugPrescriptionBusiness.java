/*
 * Declares the operations on prescriptions: intake pushed from a hospital system, saving, deleting
 * and status changes from the mini-program or management platform, list and detail queries,
 * reassigning hospital, doctor or department, batch inserts, exports and statistics, and a
 * manually triggered rationality audit. The interface holds no state and fixes no call order; each
 * method takes a request VO or an id and returns a DTO, a count, a page wrapper or nothing. Paging
 * comes in three shapes: PageHelper's PageInfo with a PageVO, the framework PageResult built from
 * a PageRequest, and untyped Object results whose concrete type only the implementation fixes.
 * getDrugMainTodoValue is the only method that declares IOException.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.medicalcloud.pojo.vo.push.MedicalMoveMainVO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.tormeria.patient.pojo.dto.main.AddPrescriptionResponseDto;
import com.tormeria.patient.pojo.dto.main.GetDrugMainTodoValueResponseDto;
import com.tormeria.patient.pojo.dto.main.GetMainDetailResponseDto;
import com.tormeria.patient.pojo.dto.main.ml.MLQueryMainDetailDTO;
import com.tormeria.patient.pojo.dto.main.ml.MainExcelInfoDTO;
import com.tormeria.patient.pojo.dto.main.ml.QuickPrescribingBackListDTO;
import com.tormeria.patient.pojo.model.DrugPrescription;
import com.tormeria.patient.pojo.qo.DrugPrescriptionQO;
import com.tormeria.patient.pojo.vo.BuyMedicineQuicklyVO;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.DrugMainDoctorVO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.tormeria.patient.pojo.vo.DrugMainStatusCountVO;
import com.tormeria.patient.pojo.vo.main.DelMainListByStatusVO;
import com.tormeria.patient.pojo.vo.main.DeleteMainRequestVO;
import com.tormeria.patient.pojo.vo.main.GetMainDetailRequestVO;
import com.tormeria.patient.pojo.vo.main.GetMainListAppletRequestVO;
import com.tormeria.patient.pojo.vo.main.ProgramIndexStatisticsVo;
import com.tormeria.patient.pojo.vo.main.SaveMainRequestVO;
import com.tormeria.patient.pojo.vo.main.UpdateMainStatusVO;
import com.tormeria.patient.pojo.vo.main.ml.DownloadMainExcelReqVO;
import com.tormeria.patient.pojo.vo.main.ml.MLQueryMainDetailVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 处方信息表(DrugPrescription)BUSINESS接口
 *
 */
public interface IDrugPrescriptionBusiness {
    /**
     * HIS推送处方
     *
     * @param medicalMoveMainVO
     */
    void storePushMain(MedicalMoveMainVO medicalMoveMainVO);

    /**
     * 小程序端或者管理平台保存处方单
     *
     * @param requestVO
     * @return
     */
    AddPrescriptionResponseDto saveDrugPrescription(SaveMainRequestVO requestVO);

    /**
     * 小程序端或者管理平台删除处方单
     *
     * @param deleteMainRequestVO
     * @return
     */
    Integer deleteDrugPrescription(DeleteMainRequestVO deleteMainRequestVO);

    /**
     * 小程序端或者管理平台更新处方单状态
     *
     * @param updateMainStatusVO
     * @return
     */
    Integer updateMainStatus(UpdateMainStatusVO updateMainStatusVO);

    /**
     * 小程序端获取处方单列表
     *
     * @param getMainListRequestVO
     * @return
     */
    Object getAppletMainList(GetMainListAppletRequestVO getMainListRequestVO);

    /**
     * 小程序端获取处方单列表v2
     *
     * @param getMainListRequestVO
     * @return
     */
    Object getAppletMainListv2(GetMainListAppletRequestVO getMainListRequestVO);


    /**
     * 管理平台获取处方单详情
     *
     * @param getMainDetailRequestVO
     * @return
     */
    GetMainDetailResponseDto getDrugMainDetailByManage(GetMainDetailRequestVO getMainDetailRequestVO);

    /**
     * 管理平台获取处方单列表
     *
     * @param getMainListRequestVO
     * @return
     */
    Object getDrugMainListByManage(GetMainListAppletRequestVO getMainListRequestVO);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugPrescriptionById(String id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugPrescriptionBO getDrugPrescriptionById(String id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugPrescriptionBO> getDrugPrescriptionList(PageVO pageVO, DrugPrescriptionQO qo);

    /**
     * 快速购药通知HIS
     *
     * @param quicklyVO
     * @return
     */
    PageResult<QuickPrescribingBackListDTO> sendBuyMedicineQuicklyPagingList(PageRequest<BuyMedicineQuicklyVO> quicklyVO);

    /**
     * 查询处方单状态详情
     *
     * @param vo
     * @return
     */
    MLQueryMainDetailDTO queryMainDetail(MLQueryMainDetailVO vo);

    /**
     * 迈领导出使用，统计返回数据
     *
     * @param vo
     * @return
     */
    List<MainExcelInfoDTO> getPrescribingInformation(DownloadMainExcelReqVO vo);

    /**
     * 更新处方中的姓名
     */
    void updatePatientName(String patientId, String name);

    /**
     * 修改处方单医院
     *
     * @param drugMainHospatlVO
     */
    void updateMainHospatl(DrugMainHospatlVO drugMainHospatlVO);

    /**
     * 修改处方单医生
     *
     * @param drugMainDoctorVO
     */
    void updateMainDoctor(DrugMainDoctorVO drugMainDoctorVO);

    /**
     * 修改处方单科室
     *
     * @param drugMainDoctorVO
     */
    void updateMainDepartment(DrugDepartmentVO drugMainDoctorVO);

    /**
     *  通过就诊id获取处方详情
     * @param visitId
     * @return
     */
    DrugPrescription getVisitInformationDto(String visitId);

    /**
     * 批量插入处方数据
     */
    Integer batchInsertMain(List<DrugPrescriptionBO> drugPrescriptionBOList);

    /**
     * 获取处方单待处理值
     *
     * @param mainId
     * @return
     */
    GetDrugMainTodoValueResponseDto getDrugMainTodoValue(String mainId) throws IOException;

    /**
     * 获取不同处方单状态数量
     *
     * @param statusCountVO
     * @return
     */
    Integer getDrugMainStatusCount(DrugMainStatusCountVO statusCountVO);

    /**
     * 导出处方信息
     *
     * @param getMainListRequestVO
     * @param response
     * @return
     */
    boolean exportMainDrugListInfo(GetMainListAppletRequestVO getMainListRequestVO, HttpServletResponse response);

    /**
     * 小程序首页数据统计
     *
     * @param getMainListRequestVO
     * @return
     */
    Object programIndexStatistics(ProgramIndexStatisticsVo getMainListRequestVO);

    /**
     * 处方合理性审核接口-手动触发
     *
     * @param mainId
     */
    BaseResponse rationalAudit(String mainId);

    /**
     * Takes only the prescription id and returns nothing, so the caller gets no result or status
     * to check; everything it does is decided by the implementation.
     */
    void testDtpTask(String mainId);

    /**
     * 删除缓存
     *
     * @param delMainListByStatusVO
     */
    void delDrugMainListCache(DelMainListByStatusVO delMainListByStatusVO);
}
