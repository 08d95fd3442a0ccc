/*
 * MyBatis mapper for patient master records and the statistics built on them. Patients are found
 * by id, phone, phone plus pharmaceutical company, name plus phone, brand plus phone or id card,
 * or in pages for bulk reads; single-patient lookups return null when nothing matches. insert and
 * updateByPrimaryKey carry the UpdateDataSqlResultValid annotation, while the batch, delete and
 * other update methods do not. Store, staff and disease statistics take their VO filters directly
 * as parameter objects.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.dto.DiseaseStatisticsListDto;
import com.tormeria.patient.pojo.dto.PatientNameDto;
import com.tormeria.patient.pojo.dto.StaffStatisticsListDto;
import com.tormeria.patient.pojo.dto.StoreStatisticsListDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.BatchUpdatePatientDto;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.qo.PatientInfoQO;
import com.tormeria.patient.pojo.vo.DiseaseStatisticsVO;
import com.tormeria.patient.pojo.vo.StoreStatisticsVO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientInfoDao {
    PatientInfoBO getPatientInfoByPid(@Param("patientInfoId") String patientInfoId);

    PatientInfoBO getPatientInfoById(@Param("patientInfoId") String patientInfoId);

    /**
     * 查询患者信息表 分批次
     *
     * @param offset  开始索引
     * @param pageNum 每页数量
     * @return 患者信息集合
     */
    List<PatientInfoBO> getPatientInfoByPage(@Param("start") int offset, @Param("limit") int pageNum);

    /**
     * The id list and the phone go to one statement, and the answer comes back as an Integer from
     * the query, not as a boolean.
     */
    Integer hasPatientInfoByIdsAndPhone(@Param("ids") List<String> ids, @Param("phone") String phone);

    /**
     * The argument is named patientId, but the statement receives it as patientInfoId, the same
     * name the id lookups above use.
     */
    PatientInfoBO getPatientCardInformation(@Param("patientInfoId") String patientId);

    PatientInfoBO getPatientByPhone(@Param("patientPhone") String patientPhone);

    PatientInfoBO getPatientByPhoneAndPharmaceuticalId(@Param("patientPhone") String patientPhone, @Param("pharmaceuticalId") String pharmaceuticalId);

    /**
     * One call resolves a whole list of phones, bound as patientPhones, instead of one query per
     * phone.
     */
    List<PatientInfoBO> getPatientAndStoreByPhones(@Param("patientPhones") List<String> patientPhone);

    /**
     * Unlike the BO lookups, this returns PatientInfo models scoped to one pharmaceutical company;
     * the phone list is bound as list.
     */
    List<PatientInfo> getPatientByPhones(@Param("list") List<String> patientPhones, @Param("pharmaceuticalId") String pharmaceuticalId);

    List<PatientInfoBO> getPatientAndStoreByMemberNos(@Param("members") List<String> members);

    /**
     * Returns strings rather than patients; the member list is bound as members, as in
     * getPatientAndStoreByMemberNos.
     */
    List<String> getCardIdExistence(@Param("members") List<String> members);

    List<PatientInfoBO> getPatientInfoList(PatientInfoQO patientInfoQO);

    Integer batchInsertPatientInfo(List<PatientInfoBO> records);

    @UpdateDataSqlResultValid
    Integer insert(PatientInfoBO record);

    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(PatientInfoBO record);

    PatientInfoBO selectPatientByNameAndPhone(PatientInfoQO qo);

    List<PatientInfoBO> getPatientList(PatientInfoQO patientInfoQO);

    List<StoreStatisticsListDto> getPatientStoreStatistics(StoreStatisticsVO vo);

    List<StaffStatisticsListDto> getPatientStaffStatistics(StoreStatisticsVO vo);

    List<DiseaseStatisticsListDto> getPatientDiseaseStatistics(DiseaseStatisticsVO vo);

    Integer getPatientCount(String storeId);

    Integer updatePatientDtp(PatientInfoBO updatePatient);

    Integer updatePatientMedicine(PatientInfoBO updatePatient);

    List<PatientNameDto> getPatientByName(@Param("name") String patientName,
                                          @Param("userId") String userId);

    Integer deleteByPrimaryKey(@Param("id") String id);

    String getCompanyIdByPatientInfoId(@Param("patientInfoId") String patientInfoId);

    Integer getCount();

    /**
     * Three filters go in together: the patient ids bound as patientIds, plus two ids typed as
     * boxed Long, so a caller can pass null for either.
     */
    List<PatientInfoBO> getColdChainPatientInfo(@Param("patientIds") List<String> patientId,
                                              @Param("couponMarketId") Long couponMarketId,
                                              @Param("patientEduPrimaryId") Long patientEduPrimaryId);

    /**
     * Takes the whole DTO as the parameter object and returns void, so the number of rows changed
     * is not reported back.
     */
    void batchUpdateCreatePerson(BatchUpdatePatientDto dto);

    PatientInfoBO selectPatientByBrandAndPhone(PatientInfoQO qo);

    PatientInfoBO selectPatientByBrandAndIdCard(@Param("pharmaceuticalCompanyId") String pharmaceuticalCompanyId,
    @Param("patientIdCard") String patientIdCard);

    String queryWxCardId();

    /**
     * Results are collected into a Set, so an id repeated in the result rows appears only once.
     */
    Set<String> selectIdByStore(@Param("storeId") String storeId);
}
