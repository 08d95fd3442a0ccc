/*
 * Maps prescription detail lines onto MyBatis statements. It looks lines up by id, drug, main
 * prescription, order, or patient with store, and lists them by query object or reminder time. It
 * also inserts, updates and deletes them. Two update methods mark lines deleted by main id or
 * order id, so the rows stay in the table. The batch insert and the insert flagged
 * @UpdateDataSqlResultValid carry an annotation whose handling lives outside this interface.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.dto.DrugInformationDto;
import com.tormeria.patient.pojo.qo.DrugPrescriptionDetailQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The lookups by drugId return one object, so MyBatis throws TooManyResultsException if a drug
 * matches several detail rows. Callers needing every line should use a list query instead.
 */
@Mapper
public interface BiDrugPrescriptionDetailDao {

    /**
     * 根据id查询主处方明细
     * @param drugPrescriptionDetailId
     */
    DrugPrescriptionDetailBO getDrugPrescriptionDetailByPid(@Param("drugPrescriptionDetailId")String drugPrescriptionDetailId);

    /**
     * 根据药品编码查询主处方明细
     * @param drugId
     */
    DrugPrescriptionDetailBO getDrugPrescriptionDetailByDrugId(@Param("drugId")String drugId);


    /**
     * 根据药品编码查询主处方明细
     * @param drugId
     */
    DrugPrescriptionDetailBO getDrugPrescriptionDurationByDrugId(@Param("drugId")String drugId);


    /**
     * 查询主处方明细列表
     * @param drugPrescriptionDetailQo
     */
    List<DrugPrescriptionDetailBO> getDrugPrescriptionDetailList(DrugPrescriptionDetailQO drugPrescriptionDetailQo);

    /**
     * 分页查询主处方明细列表
     *
     * @param drugPrescriptionDetailQo 前选项
     * @return {@link List}<{@link DrugPrescriptionDetailBO}>
     */
    List<DrugPrescriptionDetailBO> getDrugPrescriptionDetailAndMainByRemindTime(DrugPrescriptionDetailQO drugPrescriptionDetailQo);

    /**
     * 根据主处方id逻辑删除主处方明细
     * @param mainId
     */
    Integer updateRegToDeleteStatusByMainId(@Param("mainId")String mainId);

    /**
     * 根据主订单逻辑删除主处方明细
     * @param orderId
     */
    Integer updateRegToDeleteStatusByOrderId(@Param("orderId") String orderId);

    /**
     * 批量插入主处方明细
     * @param drugPrescriptionDetails
     */
    @UpdateDataSqlResultValid
    Integer batchInsertDrugPrescriptionDetail(List<DrugPrescriptionDetailBO> drugPrescriptionDetails);

    /**
     * 添加主处方明细数据
     * @param drugPrescriptionDetails
     */
    Integer insert(DrugPrescriptionDetailBO drugPrescriptionDetails);

    /**
     * 根据id更新主处方明细
     * @param drugPrescriptionDetails
     */
    Integer updateByPrimaryKey(DrugPrescriptionDetailBO drugPrescriptionDetails);

    /**
     * 根据id删除主处方明细
     * @param id
     */
    Integer deleteByPrimaryKey(@Param("id") String id);

    /**
     * 根据主处方id查询主处方明细列表
     * @param mainId
     */
    List<DrugPrescriptionDetailBO> getDrugPrescriptionDetailListByMainId(@Param("mainId") String mainId);

    /**
     * 根据订单ID查询药品信息
     * @param orderId
     */
    List<DrugInformationDto> getDrugInformationDto(@Param("orderId") String orderId);

    /**
     * 根据订单号获取到每次每天药品数量
     * @param orderId
     * @return
     */
    List<DrugPrescriptionDetailBO> getDrugPrescriptionDetailByOrderId(@Param("orderId") String orderId, @Param("userId") String userId);

    /**
     * 根据药品orderId和userId查询到每天的频率和每次的剂量
     * @param orderId
     * @return
     */
    List<DrugPrescriptionDetailBO> getDrugTimeByOrderId(@Param("orderId") String orderId, @Param("userId") String userId);

    void updatePreScritionUsageDosage(DrugItemBO vo);

    /**
     * The patient, drug and store filters are bound by name, and the lines come back as a list
     * because one patient can have several matching prescriptions.
     */
    List<DrugPrescriptionDetailBO> getDrugPrescriptionDetailByPatientIdAndDrugId(@Param("patientId")String patientId, @Param("drugId")String drugId,@Param("storeId")String storeId);
}
