/*
 * Declares the MyBatis statements for patient master records. Inserts and updates take
 * PatientInfoVO or PatientConsulVO, lookups return one or many PatientInfoDTO, and a few helpers
 * return bare ids or id card strings. Paged searches return PageHelper's Page, and most queries
 * carry a status argument. Arguments are bound under their @Param names, which the statements use
 * as keys.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientInfoEntity;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.tormeria.patient.common.vo.PatientInfoVO;
import com.github.pagehelper.Page;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientInfoMapper {

    int insert(PatientInfoVO patientInfo);

    PatientInfoDTO selectById(@Param("id") Long id);

    int updateByIdSelective(PatientInfoVO patientInfo);

    int updateById(PatientInfoVO patientInfo);

    List<PatientInfoDTO> selectByStatus(@Param("status") Integer status);

    List<PatientInfoDTO> getPatientInfoByUserIdAndHospitalId(@Param("status") Integer status,
                                                             @Param("userId") Long userId,
                                                             @Param("hospitalId") Long hospitalId);

    /**
     * Returns a single DTO, so MyBatis returns null when nothing matches and throws
     * TooManyResultsException when several rows do. The same holds for the other single-DTO
     * lookups in this mapper.
     */
    PatientInfoDTO getDefaultPatientInfoByUserIdAndStatusAndHospitalId(@Param("status") Integer status,
                                                                    @Param("userId") Long userId,
                                                                    @Param("hospitalId") Long hospitalId,
                                                                    @Param("relationship") Integer relationship);

    PatientInfoDTO getLastBindPatientInfoByUserIdAndHospitalId(@Param("status") Integer status,
                                                               @Param("userId") Long userId,
                                                               @Param("hospitalId") Long hospitalId);

    /**
     * The key mobileNumebrOrNickName is bound with exactly this spelling, so the statement must
     * use it. createTimeSort is a String passed straight through.
     */
    Page<PatientInfoDTO> getPageByHospitalIdAndMobileNumberOrNickName(@Param("status") Integer status,
                                                                      @Param("hospitalId") Long hospitalId,
                                                                      @Param("createTimeSort") String createTimeSort,
                                                                      @Param("mobileNumebrOrNickName") String mobileNumebrOrNickName);

    Long selectCurrentDateNewPatientNumByHospitalId(@Param("status") Integer status,
                                                    @Param("localDateTime") LocalDateTime localDateTime,
                                                    @Param("hospitalId") Long hospitalId);

    Integer insertConsultaInfo(PatientConsulVO patientConsul);

    /**
     * The Java parameter is patientIds, but the bound key is patientId, and it holds a list.
     */
    List<PatientInfoEntity> selectOrderByMap(@Param("patientId") List<Long> patientIds);

    Integer insertPatientInfo(PatientConsulVO patientConsul);

    PatientInfoDTO getPatientinfoByViewId(@Param("viewId")String viewId
            ,@Param("userId")Long userId,
            @Param("hospitalId")Long hospitalId);

    List<PatientInfoDTO> getPatientInfoByNameOrPhoneNum(@Param("nameOrPhonNum")String nameOrPhonNum);

    List<PatientInfoDTO> getPatientInfoList(@Param("idList") List<Long> ids);

    /**
     * 根据身份证号查询患者信息
     * @param idCard
     * @return
     */
    List<PatientInfoDTO> selectPatientByIdCard(@Param("idCard") String idCard, @Param("status") Integer status);

    /**
     * hospitalIds is a String array bound under hospitalIds. The key NameOrMobileNumber keeps its
     * capital N.
     */
    Page<PatientInfoDTO> fingPatientInfoPageByNameOrMobileNumber(
            @Param("NameOrMobileNumber") String NameOrMobileNumber,@Param("hospitalIds")String[] hospitalIds,
            @Param("status") Integer status);

    List<String>selectDuplicateIdCard();

    /**
     * The ids arrive as one String rather than a collection, so any splitting is left to the
     * statement. The Integer is the affected row count.
     */
    Integer deletePatientInfoByIds(@Param("ids")String changedPatientInfoIds);
    /**
     * The Java name aDuplicate is bound as idCard.
     */
    List<Long>selectIdByIdCard(@Param("idCard")String aDuplicate);
    List<PatientInfoDTO> findPatientInfoByHospitalId(@Param("hospitalId") Long hospitalId, @Param("status") Integer status);

    /**
     * Takes only a viewId and no status, unlike getPatientinfoByViewId, which also narrows by user
     * and hospital.
     */
    PatientInfoDTO findPatientByOrderViewId(@Param("viewId") String viewId);

    /**
     * 根据身份证或患者姓名、医院id查询
     * @param selectKeys
     * @param hospitalId
     * @return
     */
    List<PatientInfoDTO> findPatientByIdCardOrNameAndHospitalId(@Param("selectKeys") String selectKeys, @Param("hospitalId") Long hospitalId,@Param("status")int i);
}
