package com.tormeria.patient.server.service;

import com.tormeria.framework.common.PageResult;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientInfoEntity;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.tormeria.patient.common.vo.PatientInfoAdminVO;
import com.tormeria.patient.common.vo.PatientInfoVO;
import com.tormeria.patient.server.exception.PatientInfoException;

import java.util.List;
import java.util.Map;

/**
 * Patient info operations. Delete, insert and several lookups throw the checked
 * PatientInfoException, and paging methods take 1-based pageNum and pageSize as plain ints.
 */
public interface PatientInfoService {

    /**
     * 删除患者
     *
     * @param id        患者id
     * @param userId    用户id
     * @param hospitalId    医院id
     * @throws PatientInfoException
     */
    void deletePatientUserByIdAndUserIdAndHosId(Long id, Long userId, Long hospitalId) throws PatientInfoException;

    /**
     * 新增患者
     *
     * @param patientInfoVO 新增时参数
     * @return int 新增成功的条数
     * @throws PatientInfoException
     */
    int insertPatientInfo(PatientInfoVO patientInfoVO) throws PatientInfoException;

    /**
     * 根据id查询患者信息
     * 若查询到的患者信息为是逻辑删除状态，则查询不到
     *
     * @param id 患者id
     * @return PatientInfoDTO 患者信息返回的dto
     */
    PatientInfoDTO selectPatientInfoById(Long id);

    /**
     * 修改患者信息(仅修改非空字段)
     *
     * @param patientInfoVO 修改时传入参数类
     * @return int 修改成功的条数
     */
    int updatePatientInfoByIdSelective(PatientInfoVO patientInfoVO);

    /**
     * 修改患者信息
     *
     * @param patientInfoVO 修改时传入参数类
     * @return int 修改成功的条数
     */
    int updatePatientInfoById(PatientInfoVO patientInfoVO);

    /**
     * selectPatientInfoByStatusNormal 根据PatientStatus患者状态查询对应患者信息
     *
     * @param status 状态参数信息
     * @return List 查询的结果集合
     */
    List<PatientInfoDTO> selectPatientInfoByStatus(Integer status);

    /**
     * 根据用户ID、医院ID和状态查找该用户，该医院下绑定的所有就诊人
     *
     * @param userId
     * @param hospitalId
     * @return
     */
    List<PatientInfoDTO> getPatientInfoByUserIdAndHospitalId(Integer userId, Long offset, Long hospitalId);

    /**
     * 根据用户ID、患者状态TagStatus、医院ID,查看该用户，该医院下所有有效（（已通过、已认证）的患者）
     *
     * @param userId
     * @param tagStatus
     * @param hospitalId
     * @return
     */
    PatientInfoDTO getDefaultPatientInfoByUserIdAndStatusAndHospitalId(Integer userId, Long tagStatus, Long hospitalId, Integer status);

    /**
     * 获取最后一次使用的患者身份
     *
     * @param userId
     * @param tagStatus
     * @param hospitalId
     * @return
     */
    PatientInfoDTO getLastBindPatientInfoByUserIdAndHospitalId(Integer userId, Long tagStatus, Long hospitalId);

    /**
     * Takes both a combined mobileNumberOrNickName keyword and a separate mobileNumber. The raw
     * PageResult return type leaves element type checks to the caller.
     */
    PageResult getPageByHospitalIdAndMobileNumberOrNickName(String mobileNumberOrNickName, Long hospitalId, String mobileNumber, int pageNum, int pageSize);

    /**
     * 获取当天新用户数量
     *
     * @param hospitalId
     * @return
     */
    Long getCurrentDateNewPatientNumByHospitalId(Long hospitalId);

    /**
     * 会诊临时用户
     * 保存患者信息
     *
     * @param patientConsulVO
     * @return
     */
    Integer insertConsulPatient(PatientConsulVO patientConsulVO);

    /**
     * Batch lookup. The result is a Map with Long keys, so repeated ids in the input cannot
     * produce repeated entries.
     */
    Map<Long, PatientInfoEntity> selectPatientMapByIdList(List<Long> patientIdList);

    /**
     * Throws the checked PatientInfoException, so callers must handle failures explicitly.
     */
    PatientInfoDTO getPatientInfo(PatientConsulVO patientConsulVO) throws PatientInfoException;

    /**
     * Resolves by view id together with userId and hospitalId. All three are passed, and the
     * checked exception must be handled.
     */
    PatientInfoDTO getPatientinfoByViewId(String patientViewId, Long userId, Long hospitalId) throws PatientInfoException;


    /**
     * 据患者名称或手机号查询所属的所有患者信息
     *
     * @param keyword
     * @return
     */
    List<PatientInfoDTO> getPatientInfoByNameOrPhoneNum(String keyword) throws PatientInfoException;

    /**
     * 批量根据Ids查询
     *
     * @param ids
     * @return
     */
    List<PatientInfoDTO> getPatientInfoList(List<Long> ids);

    /**
     * 根据患者名称 或  患者手机号 pageNum  pageSize 查询患者信息
     *
     * @param pageNum
     * @param pageSize
     * @param name
     * @param mobileNumber
     * @return
     * @throws PatientInfoException
     */
    PageResult<PatientInfoAdminVO> fingPatientInfoPageByNameOrMobileNumber(int pageNum, int pageSize, String name, String mobileNumber) throws PatientInfoException;

    /**
     * 通过ID查询患者详细信息
     *
     * @param id
     * @return
     */
    PatientInfoAdminVO findPatientAdminVOById(Long id);

    /**
     * Returns a list, so a hospital with no patients can yield an empty result.
     */
    List<PatientInfoDTO> findPatientInfoByHospitalId(Long hospitalId);

    /**
     * Takes an order view id, not a patient id, and returns one patient DTO.
     */
    PatientInfoDTO findPatientByOrderViewId(String orderViewId);

    /**
     * Returns a single DTO, so an id card shared by several rows cannot be shown as more than one
     * patient.
     */
    PatientInfoDTO findPatientByIdCard(String idCard);

    /**
     * 根据患者姓名或身份证号码查询有权限患者
     * @param keyword
     * @param hospitalId
     * @return
     */
    List<PatientInfoDTO> findPatientByIdCardOrNameAndHospitalId(String keyword, Long hospitalId);

    /**
     * 查询ADMINVO
     *
     * @param id
     * @param hospitalId
     * @return
     */
    PatientInfoAdminVO findPatientAdminVOByIdAndHospitalId(Long id, Long hospitalId);
}
