/*
 * Keeps patient records and the per-hospital links between patients and user accounts, delegating
 * to MyBatis mappers with status 1 marking active rows. insertPatientInfo checks the mobile number
 * and id card, asks PatientUserService about the link cap and allows one self link. It then reuses
 * the newest active patient with that card, or creates one with age and gender read from the card,
 * before writing the link row. Unbinding only sets the link to status -1 and is refused while
 * orders are unfinished. Paged lookups call PageHelper.startPage right before the one query to be
 * paged.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.utils.UuidUtils;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientInfoEntity;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.tormeria.patient.common.vo.PatientInfoAdminVO;
import com.tormeria.patient.common.vo.PatientInfoVO;
import com.tormeria.patient.server.api.PatientInfoController;
import com.tormeria.patient.server.common.CommonConstant;
import com.tormeria.patient.server.dao.PatientCaseInfoMapper;
import com.tormeria.patient.server.dao.PatientInfoMapper;
import com.tormeria.patient.server.dao.PatientOrderMapper;
import com.tormeria.patient.server.dao.PatientUserMapper;
import com.tormeria.patient.server.exception.PatientInfoException;
import com.tormeria.patient.server.service.PatientInfoService;
import com.tormeria.patient.server.service.PatientUserService;
import com.tormeria.patient.server.utils.CommonUtils;
import com.tormeria.patient.server.utils.ValiedIdCard;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static com.tormeria.patient.server.enums.ConsultationStatusEnum.*;
import static com.tormeria.patient.server.enums.RegistrationOrderStatesEnum.*;

/**
 * 001 的患者服务 (类名带 V1, 与 002 的 patientInfoServiceImpl 区分)。
 * 参数顺序按控制层的调用: status 在前, 其后 userId、hospitalId
 */
@Service
public class PatientInfoServiceV1Impl implements PatientInfoService {

    /**
     * 未完成的订单状态: 有这些订单的就诊人不能解绑
     */
    static final String UNFINISHED_STATES = PatientOrderServiceV1Impl.joinStates(STATE_PAYMENT_APPOINTMENTCOMPLETED,
            STATE_PAYMENT_TOPAID, STATE_PAYMENT_ALREADYPAY, STATE_PAYMENT_APPLYREFUND,
            WAIT_PATIENT_SIGN, NEW_APPLY, WAIT_DISTRIBUTION, UN_PAY, WAITING, RUNNING);

    @Autowired
    PatientInfoMapper patientInfoMapper;
    @Autowired
    PatientUserMapper patientUserMapper;
    @Autowired
    PatientOrderMapper patientOrderMapper;
    @Autowired
    PatientCaseInfoMapper patientCaseInfoMapper;
    @Autowired
    PatientUserService patientUserService;

    /**
     * id is the patient id, and the two mapper calls below take it in different argument
     * positions.
     */
    @Override
    public void deletePatientUserByIdAndUserIdAndHosId(Long id, Long userId, Long hospitalId) throws PatientInfoException {
        // Only an active link can be removed; otherwise the not-bound error is raised before any
        // order is checked.
        if (patientUserMapper.selectPatientUserByUserIdAndPatientIdAndStatus(userId, id, 1, hospitalId) == null) {
            throw new PatientInfoException(CommonConstant.NOT_BINDING);
        }
        // UNFINISHED_STATES is a comma-joined value list built by
        // PatientOrderServiceV1Impl.joinStates; one active order in any of those states blocks the
        // unbind.
        if (patientOrderMapper.selectPatientOrderCountByPatientIdAndUserIdAndHosIdAndStateAndStatus(id, userId, hospitalId, UNFINISHED_STATES, 1) > 0) {
            throw new PatientInfoException("该就诊人有未完成的订单，不能解绑");
        }
        // The link row stays with status -1, so status 1 queries stop seeing it and a later
        // insertPatientInfo can link the same patient again.
        patientUserMapper.updatePatientUserStatusByPatientIdAndUserIdAndHosId(-1, id, userId, hospitalId);
    }

    /**
     * 按身份证号找到或新建患者, 再与用户在该医院绑定
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int insertPatientInfo(PatientInfoVO patientInfoVO) throws PatientInfoException {
        String idCard = patientInfoVO.getIdCard();
        // Each check throws with its own message and nothing is written until all have passed, so
        // the first failing rule decides the answer.
        if (!ValiedIdCard.checkMobilePhone(patientInfoVO.getMobileNumber())) {
            throw new PatientInfoException(CommonConstant.PATIENT_MOBILE_NOT_RIGHT);
        }
        // The 18-character pattern also guarantees the fixed character positions that getBirAgeSex
        // reads below.
        if (!ValiedIdCard.cardCodeVerifySimple(idCard)) {
            throw new PatientInfoException(CommonConstant.ID_NOT_RIGHT);
        }
        Long userId = patientInfoVO.getUserId();
        Long hospitalId = patientInfoVO.getHospitalId();
        // True when this card is already linked under the user here or fewer than 5 links exist.
        // With five links a new card is refused, while an already linked card passes and is left
        // to the duplicate check further down.
        if (!patientUserService.findCountByUserIdAndHospiatlIdAndIdCard(userId, hospitalId, idCard)) {
            throw new PatientInfoException("已超过用户绑定最大就诊人人数");
        }
        Integer self = PatientInfoController.USER_PATIENT_RELATIONSHIP_SELF;
        // At most one active self link per user and hospital; calling equals on the constant
        // tolerates a null relationship.
        if (self.equals(patientInfoVO.getRelationship()) && patientUserMapper.selectCountPatientUserByRelationship(userId, 1, hospitalId, self) > 0) {
            throw new PatientInfoException("用户已绑定本人就诊人");
        }
        // Patients are shared by id card across users and hospitals, so an existing active record
        // is linked, not duplicated.
        PatientInfoDTO patientInfo = findPatientByIdCard(idCard);
        if (patientInfo == null) {
            // Age and gender taken from the card overwrite whatever the request carried.
            Map<String, String> map = CommonUtils.getBirAgeSex(idCard);
            patientInfoVO.setAge(Integer.valueOf(map.get("age")));
            patientInfoVO.setGender(Integer.valueOf(map.get("genderCode")));
            patientInfoVO.setStatus(1);
            patientInfoVO.setViewId(UuidUtils.generateUUID());
            patientInfoMapper.insert(patientInfoVO);
            // Relies on the insert placing the new key in id, because the link row refers to
            // patientId. The UUID set above serves only the patient row.
            patientInfoVO.setPatientId(patientInfoVO.getId());
        } else if (patientUserMapper.selectPatientUserByUserIdAndPatientIdAndStatus(userId, patientInfo.getId(), 1, hospitalId) != null) {
            throw new PatientInfoException("该就诊人已绑定");
        } else {
            patientInfoVO.setPatientId(patientInfo.getId());
        }
        // The link view id serves as the card number at this hospital. Any user's active link to
        // this patient supplies it, so all such links share one number; otherwise a new UUID is
        // issued.
        String viewId = patientUserMapper.findViewIdByPatientIdAndHospitalId(patientInfoVO.getPatientId(), hospitalId, 1);
        patientInfoVO.setViewId(viewId != null ? viewId : UuidUtils.generateUUID());
        patientInfoVO.setStatus(1);
        if (patientInfoVO.getDisplayName() == null) {
            patientInfoVO.setDisplayName(patientInfoVO.getName());
        }
        // The same VO now becomes the link row; if this insert throws, the transaction also undoes
        // a patient row created above.
        return patientUserMapper.insertPatientInfo(patientInfoVO);
    }

    @Override
    public PatientInfoDTO selectPatientInfoById(Long id) {
        return patientInfoMapper.selectById(id);
    }

    @Override
    public int updatePatientInfoByIdSelective(PatientInfoVO patientInfoVO) {
        return patientInfoMapper.updateByIdSelective(patientInfoVO);
    }

    @Override
    public int updatePatientInfoById(PatientInfoVO patientInfoVO) {
        return patientInfoMapper.updateById(patientInfoVO);
    }

    @Override
    public List<PatientInfoDTO> selectPatientInfoByStatus(Integer status) {
        return patientInfoMapper.selectByStatus(status);
    }

    @Override
    public List<PatientInfoDTO> getPatientInfoByUserIdAndHospitalId(Integer status, Long userId, Long hospitalId) {
        return patientInfoMapper.getPatientInfoByUserIdAndHospitalId(status, userId, hospitalId);
    }

    @Override
    public PatientInfoDTO getDefaultPatientInfoByUserIdAndStatusAndHospitalId(Integer status, Long userId, Long hospitalId, Integer relationship) {
        return patientInfoMapper.getDefaultPatientInfoByUserIdAndStatusAndHospitalId(status, userId, hospitalId, relationship);
    }

    @Override
    public PatientInfoDTO getLastBindPatientInfoByUserIdAndHospitalId(Integer status, Long userId, Long hospitalId) {
        return patientInfoMapper.getLastBindPatientInfoByUserIdAndHospitalId(status, userId, hospitalId);
    }

    @Override
    public PageResult getPageByHospitalIdAndMobileNumberOrNickName(String createTimeSort, Long hospitalId, String mobileNumebrOrNickName, int pageNum, int pageSize) {
        // PageHelper pages only the next query on this thread, so nothing may run between
        // startPage and the mapper call. For example, 23 rows at size 10 give 3 pages.
        PageHelper.startPage(pageNum, pageSize);
        Page<PatientInfoDTO> page = patientInfoMapper.getPageByHospitalIdAndMobileNumberOrNickName(1, hospitalId, createTimeSort, mobileNumebrOrNickName);
        return new PageResult<>(page.getResult(), page.getPageNum(), page.getPageSize(), page.getTotal(), page.getPages());
    }

    @Override
    public Long getCurrentDateNewPatientNumByHospitalId(Long hospitalId) {
        // The lower bound is midnight today in the JVM's default time zone.
        return patientInfoMapper.selectCurrentDateNewPatientNumByHospitalId(1, LocalDate.now().atStartOfDay(), hospitalId);
    }

    /**
     * 新建会诊患者、其在医院的绑定和会诊病例; 返回病例的保存条数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer insertConsulPatient(PatientConsulVO patientConsulVO) {
        // The result is only the case insert's count; a failure in any of the three inserts undoes
        // all of them.
        createConsulPatient(patientConsulVO);
        patientInfoMapper.insertConsultaInfo(patientConsulVO);
        return patientCaseInfoMapper.insertConsultaCase(patientConsulVO);
    }

    /**
     * An invalid or missing card does not stop the insert; it only skips deriving age and gender.
     * No lookup by card happens here.
     */
    private void createConsulPatient(PatientConsulVO patientConsulVO) {
        if (ValiedIdCard.cardCodeVerifySimple(patientConsulVO.getIdCard())) {
            Map<String, String> map = CommonUtils.getBirAgeSex(patientConsulVO.getIdCard());
            patientConsulVO.setAge(Integer.valueOf(map.get("age")));
            patientConsulVO.setGender(Integer.valueOf(map.get("genderCode")));
        }
        patientConsulVO.setPatientViewId(UuidUtils.generateUUID());
        patientInfoMapper.insertPatientInfo(patientConsulVO);
    }

    @Override
    public Map<Long, PatientInfoEntity> selectPatientMapByIdList(List<Long> patientIdList) {
        // An empty list answers an empty map without a query. Otherwise entities are keyed by id
        // in mapper order, and on a repeated id the first one wins instead of toMap throwing.
        if (patientIdList.isEmpty()) {
            return new LinkedHashMap<>();
        }
        return patientInfoMapper.selectOrderByMap(patientIdList).stream()
                .collect(Collectors.toMap(PatientInfoEntity::getId, p -> p, (a, b) -> a, LinkedHashMap::new));
    }

    /**
     * 按身份证号查会诊患者, 不存在则新建
     */
    @Override
    public PatientInfoDTO getPatientInfo(PatientConsulVO patientConsulVO) throws PatientInfoException {
        // Unlike insertConsulPatient, an invalid card is rejected first, so a created patient
        // always gets age and gender from it.
        if (!ValiedIdCard.cardCodeVerifySimple(patientConsulVO.getIdCard())) {
            throw new PatientInfoException(CommonConstant.ID_NOT_RIGHT);
        }
        PatientInfoDTO patientInfo = findPatientByIdCard(patientConsulVO.getIdCard());
        if (patientInfo != null) {
            return patientInfo;
        }
        createConsulPatient(patientConsulVO);
        // Reads back by patientId, so it depends on the insert filling that field; no transaction
        // spans the insert and this read.
        return patientInfoMapper.selectById(patientConsulVO.getPatientId());
    }

    @Override
    public PatientInfoDTO getPatientinfoByViewId(String patientViewId, Long userId, Long hospitalId) throws PatientInfoException {
        PatientInfoDTO patientInfo = patientInfoMapper.getPatientinfoByViewId(patientViewId, userId, hospitalId);
        if (patientInfo == null) {
            throw new PatientInfoException(CommonConstant.PATIENT_NOT_EXIT);
        }
        return patientInfo;
    }

    @Override
    public List<PatientInfoDTO> getPatientInfoByNameOrPhoneNum(String keyword) throws PatientInfoException {
        List<PatientInfoDTO> list = patientInfoMapper.getPatientInfoByNameOrPhoneNum(keyword);
        // No match is an exception, not an empty list.
        if (list.isEmpty()) {
            throw new PatientInfoException(CommonConstant.PATIENT_NOT_EXIT);
        }
        return list;
    }

    @Override
    public List<PatientInfoDTO> getPatientInfoList(List<Long> ids) {
        return ids.isEmpty() ? new ArrayList<>() : patientInfoMapper.getPatientInfoList(ids);
    }

    /**
     * userViewId 为就诊卡号(patient_user.view_id), 按它查出所属医院后在这些医院内搜索
     */
    @Override
    public PageResult<PatientInfoAdminVO> fingPatientInfoPageByNameOrMobileNumber(int pageNum, int pageSize, String nameOrMobileNumber, String userViewId) throws PatientInfoException {
        // The card number resolves to the hospitals of its active links; finding none ends the
        // search before paging starts.
        List<String> hospitalIds = patientUserMapper.selectHospitalIdsByViewId(userViewId, 1);
        if (hospitalIds.isEmpty()) {
            throw new PatientInfoException("未查询到就诊卡所属医院");
        }
        // startPage follows the hospital lookup so that this lookup is not the query that gets
        // paged.
        PageHelper.startPage(pageNum, pageSize);
        Page<PatientInfoDTO> page = patientInfoMapper.fingPatientInfoPageByNameOrMobileNumber(nameOrMobileNumber, hospitalIds.toArray(new String[0]), 1);
        // Order counts run per row after the paged query and are themselves unpaged.
        List<PatientInfoAdminVO> list = page.getResult().stream()
                .map(p -> toAdminVO(p, patientOrderMapper.findCountByOrderState(1, p.getId()))).collect(Collectors.toList());
        return new PageResult<>(list, page.getPageNum(), page.getPageSize(), page.getTotal(), page.getPages());
    }

    /**
     * Copies same-named properties. A null patient gives null, so the by-id views answer null for
     * unknown ids.
     */
    private PatientInfoAdminVO toAdminVO(PatientInfoDTO patientInfo, Long orderCount) {
        if (patientInfo == null) {
            return null;
        }
        PatientInfoAdminVO patientInfoAdminVO = new PatientInfoAdminVO();
        BeanUtils.copyProperties(patientInfo, patientInfoAdminVO);
        patientInfoAdminVO.setOrderCount(orderCount);
        return patientInfoAdminVO;
    }

    @Override
    public PatientInfoAdminVO findPatientAdminVOById(Long id) {
        // Like the next method, but the order count takes no hospital id.
        return toAdminVO(patientInfoMapper.selectById(id), patientOrderMapper.findCountByOrderState(1, id));
    }

    @Override
    public PatientInfoAdminVO findPatientAdminVOByIdAndHospitalId(Long id, Long hospitalId) {
        return toAdminVO(patientInfoMapper.selectById(id), patientOrderMapper.findCountByOrderStateAndHospitalId(1, id, hospitalId));
    }

    @Override
    public List<PatientInfoDTO> findPatientInfoByHospitalId(Long hospitalId) {
        return patientInfoMapper.findPatientInfoByHospitalId(hospitalId, 1);
    }

    @Override
    public PatientInfoDTO findPatientByOrderViewId(String orderViewId) {
        return patientInfoMapper.findPatientByOrderViewId(orderViewId);
    }

    /**
     * 同一身份证号有多条时取最后一条 (与 PUCT 录入相同)
     */
    @Override
    public PatientInfoDTO findPatientByIdCard(String idCard) {
        List<PatientInfoDTO> list = patientInfoMapper.selectPatientByIdCard(idCard, 1);
        // With several active records per card, the last one in mapper order is used, and null
        // when there are none. insertPatientInfo and getPatientInfo link or return that record.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Override
    public List<PatientInfoDTO> findPatientByIdCardOrNameAndHospitalId(String keyword, Long hospitalId) {
        return patientInfoMapper.findPatientByIdCardOrNameAndHospitalId(keyword, hospitalId, 1);
    }
}
