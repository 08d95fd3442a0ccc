package com.tormeria.patient.server.service;

import com.tormeria.framework.common.PageResult;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.vo.CaseVO;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;
import com.tormeria.patient.common.vo.PuctPatientCaseInfoVO;
import com.tormeria.patient.server.exception.PatientInfoException;

import java.util.List;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Patient 患者信息档案服务接口
 */
public interface PatientCaseInfoService {



    /**
     * 根据患者档案病历ID，删除档案记录
     * @param id 档案病例ID
     * @return 删除条数
     */
    int deletePatientCaseInfoById(Long id);

    /**
     * 根据PatientCaseInfoVO  新增档案记录
     * @param patientCaseInfoVO 档案记录PatientCaseInfoVO
     * @return  新增的档案记录
     */
    PatientCaseInfoVO insertPatientCaseInfo(PatientCaseInfoVO patientCaseInfoVO);

    /**
     * 根据档案病例ID，选择档案记录
     * @param id 档案病例ID
     * @return 档案记录DTO对象
     */
    PatientCaseInfoDTO selectPatientCaseInfoById(Long id);

    /**
     * 根据档案病例状态类型，选择档案记录
     * @param status 档案状态类型
     * @return 档案记录DTO列表
     */
    List<PatientCaseInfoDTO> selectPatientCaseInfoByStatus(Integer status);

    /**
     * 根据传入PatientCaseInfoVO对象非空字段对记录进行更新
     * @param patientCaseInfoVO 档案记录
     * @return 更新的记录数
     */
    int updatePatientCaseInfoByIdSelective(PatientCaseInfoVO patientCaseInfoVO);

    /**
     * 根据档案病例IDS 查询病例信息列表
     * @param ids
     * @return
     */
    List<PatientCaseInfoDTO> findPatientCaseInfoListByIds(List<Long> ids);

    /**
     * 查询病例列表
     * @param patientId
     * @param deptId
     * @param caseType
     * @param startTime
     * @param endTime
     * @return
     */
    List<CaseVO> findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime(Long patientId, Long deptId, Integer caseType, String startTime, String endTime);

    /**
     * 根据患者ID和医院ID查询当前就诊的病历信息
     * @param userId
     * @param patientId
     * @param hospitalId
     * @param inputDate
     */
    List<PatientCaseInfoDTO> findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate(Long userId, Long patientId, Long hospitalId, String inputDate);


    /**
     * Looks up one case record by id and returns a DTO. It sits next to selectPatientCaseInfoById,
     * which has the same signature, so callers pick one by name. This interface only fixes the
     * signature: nothing here says what happens for a missing id or a logically deleted record.
     */
    PatientCaseInfoDTO findPatientCaseInfoById(Long id);

    /**
     * 保存上传的数据
     *
     * @param files                 图片流
     * @param puctPatientCaseInfoVO 病例信息
     * @return
     * @throws PatientInfoException
     */
    int savePuctPatientCase(List<CommonsMultipartFile> files, PuctPatientCaseInfoVO puctPatientCaseInfoVO) throws PatientInfoException;

    /**
     * 根据患者ID和医院ID分页查询病历信息
     *
     * @param hospitalId
     * @param patientId
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageResult<CaseVO> findPatientCaseByHospitalIdAndPatientId(Long hospitalId, Long patientId, int pageNum, int pageSize);
}
