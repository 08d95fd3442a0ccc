/*
 * Declares the MyBatis statements for patient orders. These cover single and batch inserts of
 * PatientOrderEntity, searches driven by a SearchParam, and counts filtered by patient, user,
 * hospital, state, service code or status. There are also lookups of hospital ids from a case or a
 * sub-user uuid. Paging comes in two forms: some queries receive pageNum and pageSize as bound
 * values and have a matching count query for the total, while others return PageHelper's Page.
 * Every argument is bound under its @Param name, so the statements depend on those exact keys.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.model.PatientOrderEntity;
import com.tormeria.patient.server.vo.PatientOrderVo;
import com.tormeria.patient.server.vo.SearchParam;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientOrderMapper {

    int insertSelective(PatientOrderEntity patientOrder);

    /**
     * 根据patientid userid hosid 订单状态 返回订单数量
     * @param patientId
     * @param userId
     * @param hospitalId
     * @param statesNum
     * @param status
     * @return
     */
    Integer selectPatientOrderCountByPatientIdAndUserIdAndHosIdAndStateAndStatus(@Param("patientId") Long patientId,
                                                                                 @Param("userId") Long userId,
                                                                                 @Param("hospitalId") Long hospitalId,
                                                                                 @Param("statesNum") String statesNum,
                                                                                 @Param("status") int status);

    /**
     * 根据搜索条件来查询患者订单
     * @param searchParamVo
     * @return
     */
    List<PatientOrderVo> selectPatientOrderPageBySearchParam(@Param("searchParamVo")SearchParam searchParamVo, @Param("pageNum")Integer pageNum, @Param("pageSize")Integer pageSize);

    /**
     * 获取所有符合搜索条件的订单的总数
     * @param searchParamVo
     * @return
     */
    Integer selectPatientOrderCountBySearchParam(@Param("searchParamVo")SearchParam searchParamVo);

    /**
     * 根据患者订单id查询订单详情
     * @param patientOrderId
     * @return
     */
    PatientOrderVo selectDetailDoctorPatientInfoByPatientOrderId(@Param("patientOrderId")Long patientOrderId);

    /**
     * 根据患者idsid 挂号状态 院区id
     * @param patientIds
     * @param state
     * @param hospitalId
     * @return
     */
    Integer selectRegistrationOrderByPatientIdsIdAndStateAndHosIdAndServiceCode(@Param("patientIds") String patientIds,
                                                                      @Param("state") Integer state,
                                                                      @Param("hospitalId") Long hospitalId,
                                                                      @Param("registrationServiceCode") int registrationServiceCode);

    /**
     * 根据患者idsid 挂号状态 院区id
     * @param patientIds
     * @param state
     * @param hospitalId
     * @return
     */
    Integer selectConsultationOrderByPatientIdsIdAndStateAndHosIdAndServiceCode(@Param("patientIds") String patientIds,
                                                                                 @Param("state") Integer state,
                                                                                 @Param("hospitalId") Long hospitalId,
                                                                                 @Param("registrationServiceCode") int registrationServiceCode);

    /**
     * 批量插入患者订单
     * @param patientOrderEntityList
     */
    void batchInsertSelective(@Param("patientOrderEntityList") List<PatientOrderEntity> patientOrderEntityList);


    Long findCountByOrderState(@Param("status")Integer status, @Param("patientId")Long patientId);

    /**
     * hospitalIds is a String array bound under hospitalIds. The Page result holds totals only
     * when PageHelper paging is started before the call on the same thread.
     */
    Page<PatientOrderEntity> findPatientOrderPageByPatientId(@Param("patientId") Long patientId, @Param("hospitalIds")String[] hospitalIds,
                                                             @Param("status")Integer status);
    /**
     * 通病历id找院区id
     * @param caseId
     * @return
     */
    Long selectHospitalIdByCaseId(@Param("caseId")Long caseId);

    /**
     * With a single unannotated parameter, MyBatis lets the statement refer to the value by any
     * name, so this method has no fixed key like the others.
     */
    List<Long> selectHospitalIdBySubUserUuid(String subUserUuid);

    Long findOrderCountByHostitalId(@Param("hospitalId") Long hospitalId, @Param("status") Integer status);

    /**
     * pageNum and pageSize are passed into the statement as values, and states is one String
     * rather than a list. The count query on the next method takes the same patientId, doctorId
     * and states, so a page and its total can be fetched with one set of filters.
     */
    List<PatientOrderVo> selectPatientTreatmentInfoPageByPatientIdAndDoctorIdAndStates(@Param("patientId") Long patientId,
                                                                                       @Param("doctorId") Long doctorId,
                                                                                       @Param("states") String states,
                                                                                       @Param("pageNum")Integer pageNum,
                                                                                       @Param("pageSize")Integer pageSize);

    Integer selectPatientTreatmentInfoCountByPatientIdAndDoctorIdAndStates(@Param("patientId") Long patientId,
                                                                           @Param("doctorId") Long doctorId,
                                                                           @Param("states") String states);
    Long findCountByHospitalIdAndServiceCode(@Param("hospitalId") Long hospitalId, @Param("serviceCode")Integer serviceCode, @Param("status")Integer status);

    /**
     * Unlike findCountByOrderState, status here is a primitive int, so a caller holding a null
     * Integer fails with NullPointerException during unboxing. hospitalId further narrows the
     * count.
     */
    Long findCountByOrderStateAndHospitalId(@Param("status")int status, @Param("patientId")Long patientId, @Param("hospitalId")Long hospitalId);
}
