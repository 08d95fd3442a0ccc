/*
 * Creates, reads and lists a patient's health-record archives, keyed by patient id and a split
 * type, and looks up the chronic-disease templates that apply to the patient's brand.
 * insertOrUpdatePatientHealthRecords is the write path: it copies the request into a BO, checks
 * for an existing record, and then inserts a new row in either case through insertHealthRecords,
 * which assigns a fresh UUID, initial status and patient type. Only when no record existed before
 * does it also run the chronic first-record step. The read methods check the patient id and then
 * delegate to the DAOs, converting BOs to DTOs.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiPatientHealthRecordsDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientHealthRecordsBO;
import com.tormeria.patient.pojo.dto.ChronicDiseaseTemplateListDto;
import com.tormeria.patient.pojo.dto.PatientHealthRecordsDto;
import com.tormeria.patient.pojo.vo.PatientDiseaseVo;
import com.tormeria.patient.pojo.vo.PatientHealthRecordsVO;
import com.tormeria.patient.service.IPatientHealthRecordsBusiness;
import com.tormeria.patient.utils.ConvertUtil;
import com.tormeria.patient.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class PatientHealthRecordsBusiness implements IPatientHealthRecordsBusiness {
    private static final Logger log = LoggerFactory.getLogger(PatientHealthRecordsBusiness.class);

    @Autowired
    private BiPatientHealthRecordsDao biPatientHealthRecordsDao;
    @Autowired
    private BiPatientInfoDao biPatientInfoDao;
    @Autowired
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Resource
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * Saves a new health-record row and returns its generated id; a blank patientId throws
     * BusinessException before any DAO call.
     */
    @Override
    public String insertOrUpdatePatientHealthRecords(PatientHealthRecordsVO patientHealthRecordsVO) {
        if(StringUtils.isEmpty(patientHealthRecordsVO.getPatientId())){
            throw new BusinessException("患者参数为空");
        }

        PatientHealthRecordsBO patientHealthRecordsBO=new PatientHealthRecordsBO();
        // Spring's copyProperties copies every matching property from the VO, so id, status and
        // patient type are only settled later by insertHealthRecords.
        BeanUtils.copyProperties(patientHealthRecordsVO,patientHealthRecordsBO);
        // The lookup uses both patientId and splitType, so each split type has its own
        // existing-or-not decision.
        PatientHealthRecordsBO selectBo = biPatientHealthRecordsDao.getPatientHealthRecordsByPatientId(patientHealthRecordsVO.getPatientId(),patientHealthRecordsVO.getSplitType());
             if(ObjectUtil.isNotEmpty(selectBo)) {
                 // This runs before the new row is inserted, so the call acts on the rows that
                 // were already stored for this patient and split type.
                 biPatientHealthRecordsDao.updateByPatientId(patientHealthRecordsVO.getPatientId(),patientHealthRecordsVO.getSplitType());
                 //创建人
                 AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(patientHealthRecordsVO.getUserId());
                 // The creator is the account's login name, looked up by userId; it is null when
                 // there is no account or the login name is empty.
                 patientHealthRecordsBO.setArchivesCreatePerson(accountInfoByPid == null || StringUtil.isEmpty(accountInfoByPid.getLoginName()) ? null : accountInfoByPid.getLoginName());
                 patientHealthRecordsBO.setCreateTime(new Date());
                 patientHealthRecordsBO.setUpdateTime(new Date());
                 // On this path the archive creation time is cleared on purpose, while create and
                 // update times are set to now; the new-record branch below does the reverse.
                 patientHealthRecordsBO.setArchivesCreateTime(null);
                 insertHealthRecords(patientHealthRecordsVO, patientHealthRecordsBO);
             }

            // If the first branch ran, selectBo is not null, so at most one of the two branches
            // runs per call.
            if(selectBo ==null) {
                patientHealthRecordsBO.setArchivesCreateTime(new Date());
                AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(patientHealthRecordsVO.getUserId());
                patientHealthRecordsBO.setArchivesCreatePerson(accountInfoByPid == null || StringUtil.isEmpty(accountInfoByPid.getLoginName()) ? null : accountInfoByPid.getLoginName());
                insertHealthRecords(patientHealthRecordsVO, patientHealthRecordsBO);
                // Runs only on the new-record path, after the insert, so a patient's first archive
                // can trigger the chronic first-record update.
                dealChronicFirstRecord(patientHealthRecordsVO);

            }
            // The id read here is the UUID that insertHealthRecords set in either branch, not the
            // id of the record found earlier.
            return patientHealthRecordsBO.getPatientHealthRecordsId();
    }

    /**
     * 插入到档案表
     * @param patientHealthRecordsVO
     * @param patientHealthRecordsBO
     */
    private void insertHealthRecords(PatientHealthRecordsVO patientHealthRecordsVO,PatientHealthRecordsBO patientHealthRecordsBO){

        //随机生成id
        String uuid = UUIDUtils.getUUID();
        // Setting id, status and type here overrides whatever copyProperties brought in from the
        // VO.
        patientHealthRecordsBO.setPatientHealthRecordsId(uuid);
        patientHealthRecordsBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientHealthRecordsBO.setPatientType(patientHealthRecordsVO.getSplitType());
        biPatientHealthRecordsDao.insert(patientHealthRecordsBO);
    }

    /**
     * 处理慢病的第一次建档信息
     * @param patientHealthRecordsVO
     */
    private void dealChronicFirstRecord(PatientHealthRecordsVO patientHealthRecordsVO) {
         List<String> chronicRecordsById = biPatientHealthRecordsDao.queryChronicRecordsById(patientHealthRecordsVO.getPatientId());
         // The first-time fields are updated only when the chronic-record query returns at least
         // one entry; a null or empty result leaves the data unchanged.
         if(ObjectUtil.isNotEmpty(chronicRecordsById)){
             biPatientHealthRecordsDao.updateFirstTimeAndPerson(patientHealthRecordsVO.getPatientId(),patientHealthRecordsVO.getUserId());
         }
    }

    @Override
    public PatientHealthRecordsDto getPatientHealthRecordsById(String patientId,Integer splitType) {
        if(StringUtils.isEmpty(patientId)){
            throw new BusinessException("患者参数为空");
        }
        PatientHealthRecordsBO selectBo = biPatientHealthRecordsDao.getPatientHealthRecordsByPatientId(patientId,splitType);

        return PatientHealthRecordsDto.toDtoFromBo(selectBo);
    }

    /**
     * Finds the patient's brand (company) id, writes it into the caller's VO, and passes that VO
     * on as the query for the templates.
     */
    @Override
    public List<ChronicDiseaseTemplateListDto> getTemplateList(PatientDiseaseVo patientDiseaseVo) {
        if(ObjectUtils.isEmpty(patientDiseaseVo)||StringUtils.isEmpty(patientDiseaseVo.getPatientId())){
            throw new BusinessException("患者参数不能为空");
        }
        String pharmaceuticalCompanyId=biPatientInfoDao.getCompanyIdByPatientInfoId(patientDiseaseVo.getPatientId());
        // A blank company id is logged with the full request as JSON and then rejected.
        if(StringUtils.isEmpty(pharmaceuticalCompanyId)){
            log.info("患者所属品牌信息异常:{}", JSONObject.toJSONString(patientDiseaseVo));
            throw new BusinessException("患者所属品牌信息异常");
        }
        //设置药企id
        patientDiseaseVo.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        //传入的病种列表为空时不返回模版
        if(patientDiseaseVo.getDiseaseIds()!=null&&patientDiseaseVo.getDiseaseIds().size()==0){
            // A non-null but empty disease list returns an empty list with no query, while a null
            // list still reaches the template query.
            return new ArrayList<>();
        }
        //相应病种模版集合查询
        return biChronicDiseaseTemplateDao.getCorrespondingTemplateList(patientDiseaseVo);
    }

    @Override
    public List<PatientHealthRecordsDto> queryHealthyList(String patientId,Integer splitType) {
        if(StringUtils.isEmpty(patientId)){
            throw new BusinessException("患者参数为空");
        }
        List<PatientHealthRecordsBO> selectBos= biPatientHealthRecordsDao.queryHealthyList(patientId,splitType);
        // Each record BO is converted into a PatientHealthRecordsDto; the list keeps the DAO's
        // order.
        return ConvertUtil.sourceToTarget(selectBos,PatientHealthRecordsDto.class);
    }
}
