package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.dto.main.ml.DownloadMainExcelDataDTO;
import com.tormeria.patient.pojo.dto.main.ml.QuickPrescribingBackListDTO;
import com.tormeria.patient.pojo.model.DrugPrescription;
import com.tormeria.patient.pojo.qo.DrugPrescriptionQO;
import com.tormeria.patient.pojo.vo.BuyMedicineQuicklyVO;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.DrugMainDoctorVO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiDrugPrescriptionDao {

    /**
     * 根据id查询主处方
     * @param drugPrescriptionId
     */
    DrugPrescriptionBO getDrugPrescriptionByPid(@Param("drugPrescriptionId")String drugPrescriptionId);

    /**
     * At most one prescription may match the order id. More than one row throws, and none returns
     * null.
     */
    DrugPrescriptionBO getDrugPrescriptionByOrderId(@Param("orderId")String orderId);

    /**
     * 查询主处方列表
     * @param drugPrescriptionQo
     */
    List<DrugPrescriptionBO> getDrugPrescriptionList(DrugPrescriptionQO drugPrescriptionQo);

    /**
     * 小程序分页查询主处方列表
     *
     * @param drugPrescriptionQo 前选项
     * @return {@link DrugPrescriptionBO}
     */
    List<DrugPrescriptionBO> getDrugPrescriptionListByApplet(DrugPrescriptionQO drugPrescriptionQo);


    /**
     * 管理后台主处方列表查询
     *
     * @param drugPrescriptionQo 前选项
     * @return {@link DrugPrescriptionBO}
     */
    List<DrugPrescriptionBO> getDrugPrescriptionListByManage(DrugPrescriptionQO drugPrescriptionQo);

    /**
     * 根据id查询主处方详情
     *
     * @param id
     */
    DrugPrescriptionBO getDrugPrescriptionDetailByID(String id);


    /**
     * 批量主处方
     * @param drugPrescriptions
     */
    Integer batchInsertDrugPrescription(List<DrugPrescriptionBO> drugPrescriptions);

    /**
     * 查询订单总数
     * @param mainStatus
     */
    Integer getDrugPrescriptionCountByMainStatus(@Param("mainStatus") Integer mainStatus, @Param("userId") String userId);

    /**
     * 查询主处方列表
     * @param  userId
     */
    Integer getDrugPrescriptionCountByMainStatusList(@Param("userId") String userId);

    /**
     * 添加主处方数据
     * @param drugPrescriptions
     */
    @UpdateDataSqlResultValid
    Integer insert(DrugPrescriptionBO drugPrescriptions);

    /**
     * 根据id更新主处方
     * @param drugPrescriptions
     */
    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(DrugPrescriptionBO drugPrescriptions);

    /**
     * 根据id删除主处方
     * @param id
     */
    Integer deleteByPrimaryKey(@Param("id")String id);

    /**
     * 快速提醒购药中转表分页查询列表
     * @param buyMedicineQuicklyVo
     */
    Page<QuickPrescribingBackListDTO> sendBuyMedicineQuicklyPagingList(@Param("param") BuyMedicineQuicklyVO buyMedicineQuicklyVo);

    /***
     * 远程调用详情
     * @param id
     * @return
     */
    DrugPrescriptionBO queryPresDetailBack(@Param("mainId")String id);

    /**
     * The statement reads the ids as list. No match gives an empty list.
     */
    List<DownloadMainExcelDataDTO> queryByMainIds(@Param("list")List<String> list);


    /**
     * 统计处方数
     *
     * @param qo qo
     * @return {@link Integer}
     */
    Integer getMainCount(DrugPrescriptionQO qo);

    /**
     * 根据用户id修改主表(处方记录)病人姓名
     *
     * @param userId    用户id
     * @param patientNm 病人姓名
     */
    void updatePatientName(String userId, String patientNm);

    /**
     * 根据用户id修改主表医院信息
     *
     * @param vo vo
     */
    void updateMainHospatl(DrugMainHospatlVO vo);

    /**
     * 修改主处方（处方记录）医生信息
     *
     * @param vo vo
     */
    void updateMainDoctor(DrugMainDoctorVO vo);

    /**
     * 更新主处方部门信息
     *
     * @param vo vo
     */
    void updateMainDepartment(DrugDepartmentVO vo);

    /**
     * This returns the DrugPrescription model rather than a BO. A second matching row throws.
     */
    DrugPrescription getVisitInformationDto(@Param("orderId")String orderId);

    /**
     * 根据orderId查询主表信息
     * @param orderId
     * @return
     */
    List<VisitTasBO> getVisitTaskByMain(@Param("mainId") String orderId);


    /**
     * The Integer is the only argument and is unnamed, so #{} may bind it under any name. A null
     * is passed through as is.
     */
    List<VisitTasBO> getOverdoseVisitInfo(Integer remedAheadTime);

    /**
     * The statement reads the id as mainId.
     */
    List<SmsRecordBO> getSmsRecordBOByMain(@Param("mainId") String id);

    /**
     * The Integer is the only argument and is unnamed, so #{} may bind it under any name.
     */
    List<SmsRecordBO> getChronicSmsRecord(Integer remindAheadTime);

    /**
     * This has the same signature as getChronicSmsRecord. Only the bound statement differs.
     */
    List<SmsRecordBO> getChronicSmsRecordHf(Integer remindAheadTime);

    /**
     * This has the same signature as getChronicSmsRecord. Only the bound statement differs.
     */
    List<SmsRecordBO> getChronicSmsRecordZd(Integer remindAheadTime);

    /**
     * The statement reads the query object's properties directly. The boxed Integer can be null
     * when no row is produced.
     */
    Integer getNumberPrescriptionsPeriod(DrugPrescriptionQO drugPrescriptionQO);

    /**
     * 管理后台 - 处方单-删除
     * @param id
     * @return Integer
     */
    Integer deleteById(@Param("id")String id);

    /**
     * 医保订单 - 查询处方列表
     * @param patientId
     * @return List<DrugPrescriptionBO>
     */
    List<DrugPrescriptionBO> getDrugPrescriptionByPatientId(@Param("patientId")String patientId);
}
