/*
 * Declares the MyBatis statements for the link between users and patients. Inserts and updates
 * take PatientInfoVO or PatientUserEntity, and lookups filter by user, patient, hospital, uuid,
 * view id or id card together with a status. Several lookups return counts or bare id lists.
 * Single-row methods return null when nothing matches and make MyBatis throw
 * TooManyResultsException when more than one row does. Arguments are bound under their @Param
 * names, which the statements use as keys.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.model.PatientUserEntity;
import com.tormeria.patient.common.vo.PatientInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientUserMapper {

    /**
     * Takes a PatientInfoVO rather than the link entity, so the statement reads its values from
     * the VO's properties. The Integer is the affected row count.
     */
    Integer insertPatientInfo(PatientInfoVO patientInfo);

    Integer updateByIdSelective(PatientInfoVO patientInfo);

    Integer updateById(PatientInfoVO patientInfo);

    /**
     * 根据用户id、状态返回患者用户表的患者集合
     * @param userId
     * @param status
     * @return
     */
    List<Long> selectPatientIdListByUserIdAndStatus(@Param("userId") Long userId,
                                                    @Param("status") Integer status);

    /**
     * 根据用户id、状态返回患者用户信息
     * @param userId
     * @param patientId
     * @param status
     * @param hospitalId
     * @return
     */
    PatientUserEntity selectPatientUserByUserIdAndPatientIdAndStatus(@Param("userId") Long userId,
                                                                     @Param("patientId") Long patientId,
                                                                     @Param("status") int status,
                                                                     @Param("hospitalId") Long hospitalId);

    /**
     * 根据用户id绑定关系查询患者数量
     * @param userId
     * @param status
     * @param hospitalId
     * @param relationship
     * @return
     */
    Long selectCountPatientUserByRelationship(@Param("userId") Long userId,
                                              @Param("status") Integer status,
                                              @Param("hospitalId") Long hospitalId,
                                              @Param("relationship") Integer relationship);

    Long selectCountPatientUserByUserIdAndHospitalId(@Param("userId") Long userId,
                                                     @Param("status") Integer status,
                                                     @Param("hospitalId") Long hospitalId);

    /**
     * Returns void, so a caller cannot tell from this call whether any row matched.
     */
    void updatePatientUserStatusByPatientIdAndUserIdAndHosId(@Param("status")Integer status,
                                                             @Param("patientId") Long patientId,
                                                             @Param("userId") Long userId,
                                                             @Param("hospitalId") Long hospitalId);

    /**
     * Returns only ids, and MyBatis gives an empty list rather than null when nothing matches.
     */
    List<Long>findListByUserIdAndPatientId(@Param("userId")Long userId,
                                           @Param("patientId") Long patientId,
                                           @Param("status")Integer status);

    /**
     * 根据用户和患者id关系查询对应的viewid
     * @param patientId
     * @param hospitalId
     * @return
     */
    String findViewIdByPatientIdAndHospitalId(
            @Param("patientId") Long patientId,
            @Param("hospitalId") Long hospitalId,
            @Param("status")Integer status);
    List<PatientUserEntity>selectAllPatientUser();

    void updateViewByHospitalId(@Param("viewId")String viewId, @Param("hospitalId")Long hospitalId);

    /**
     * Returns void, unlike insertPatientInfo above, which reports the row count.
     */
    void insertPatientUser(PatientUserEntity patientUserEntity);

    List<String> selectAllUuid();

    void updateHospitalIdByUuid(@Param("uuid")String uuid, @Param("hospitalId")Long hospitalId);

    /**
     * Returns one entity for the uuid, or null when none matches.
     */
    PatientUserEntity selectPatientUserByUuid(@Param("uuid")String uuid);

    /**
     * The Java name cardCode is bound as idCard, and status sits between userId and hospitalId in
     * the argument order.
     */
    Long selectCountPatientUserByUserIdAndHospitalIdAndIdCard(@Param("userId")Long userId, @Param("status")Integer status, @Param("hospitalId")Long hospitalId, @Param("idCard")String cardCode);

    /**
     * Unlike the single-entity lookup by user, patient and status above, this returns a List and
     * takes no status.
     */
    List<PatientUserEntity> selectPatientUserByUserIdAndPatientIdAndHospitalId(@Param("userId") Long userId,
                                     @Param("patientId") Long patientId,
                                     @Param("hospitalId") Long hospitalId);

    List<PatientUserEntity> removeDuplicatePatientUser();

    /**
     * The ids arrive as one String rather than a collection, so any splitting is left to the
     * statement. The Integer is the affected row count.
     */
    Integer deletePatientUserByIds(@Param("ids") String ids);

    /**
     * 根据就诊卡号(view_id)查询所属医院id
     */
    List<String> selectHospitalIdsByViewId(@Param("viewId") String viewId, @Param("status") Integer status);
}
