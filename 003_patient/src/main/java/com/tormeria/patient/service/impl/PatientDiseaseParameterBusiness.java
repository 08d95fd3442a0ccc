/*
 * Maintains a patient's chronic-disease records and the follow-up tasks tied to them.
 * updatePatientDiseaseParameter replaces one patient's whole record set in a single transaction.
 * It reads the current parent rows and resets every row of the patient. It then writes one parent
 * row per submitted disease group plus one child row per field, moves follow tasks of kept groups
 * onto the new parent ids and removes tasks of dropped groups. After commit it asks the
 * follow-task service to create tasks for groups that are new. The other methods cascade a
 * template removal, read records with a completion percentage, and page the raw rows.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiPatientDiseaseParameterDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientHealthRecordsDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientDiseaseParameterBO;
import com.tormeria.patient.pojo.bo.PatientHealthRecordsBO;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.model.PatientDiseaseParameter;
import com.tormeria.patient.pojo.qo.PatientDiseaseParameterQO;
import com.tormeria.patient.pojo.vo.PatientDiseaseParameterVo;
import com.tormeria.patient.pojo.vo.PatientDiseaseVo;
import com.tormeria.patient.pojo.vo.follow.CreateMeasuringPatientFollowVO;
import com.tormeria.patient.pojo.vo.follow.DeletePatientFollowVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IPatientDiseaseParameterBusiness;
import com.tormeria.patient.service.IPatientFollowTaskBusiness;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class PatientDiseaseParameterBusiness implements IPatientDiseaseParameterBusiness{

    private static final Logger log = LoggerFactory.getLogger(PatientDiseaseParameterBusiness.class);
    /**
     * Multiplier that turns the completion fraction into a percentage in getPatientDisease.
     */
    public static final int NUM_ONEZEOZEO = 100;
    public static final String STRING = "%";
    /**
     * Shown when completion is exactly zero, because the "#.00" pattern would otherwise render
     * zero as ".00".
     */
    public static final String ZERO = "0%";
    public static final int INT_ZEO = 0;
    public static final int NUM_ONEZZ = 10000;
    public static final long NO_OPTION = -1L;
    private static final Integer TWO = 2;

    @Autowired
    private BiPatientDiseaseParameterDao biPatientDiseaseParameterDao;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private IPatientFollowTaskBusiness iPatientFollowTaskBusiness;

    @Autowired
    private ChronicDiseaseDao chronicDiseaseDao;

    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    @Autowired
    private SmsCommService smsCommService;

    @Autowired
    private BiPatientHealthRecordsDao biPatientHealthRecordsDao;


    /**
     * With rollbackFor = Exception.class, checked exceptions also roll back, so a validation or
     * DAO failure undoes both the reset and the inserts; the follow tasks are created only in
     * afterCommit, so a rollback never creates them.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer updatePatientDiseaseParameter(PatientDiseaseParameterVo patientDisease) {
        log.info("患者变更慢病信息,{}", JSONObject.toJSONString(patientDisease));
        if (ObjectUtils.isEmpty(patientDisease) || StringUtils.isEmpty(patientDisease.getPatientId()) || StringUtils.isEmpty(patientDisease.getUserId())) {
            throw new BusinessException("提交参数不能为空");
        } else {
            // The account is looked up by the submitted user id and must have status 1, otherwise
            // the change is refused; the same BO is later passed into the follow-task request.
            AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(patientDisease.getUserId());
            if (Objects.isNull(accountInfoBO) || !Integer.valueOf(1).equals(accountInfoBO.getStatus())) {
              throw new BusinessException("该账号已经禁用");
            }
            PatientDiseaseParameterQO parameterQO = new PatientDiseaseParameterQO();
            parameterQO.setPatientId(patientDisease.getPatientId());
            // Only active parent rows (one per disease group) are read, so haveIds and haves are
            // keyed by group id and can be compared with the submitted group ids below.
            parameterQO.setIsParent(1);
            parameterQO.setStatus(1);
            List<PatientDiseaseParameterBO> patientDiseaseParameterBOS = biPatientDiseaseParameterDao.getPatientDiseaseParameterList(parameterQO);
            //已有的慢病、数据库，有效 已有的、仅慢病大类
            List<Long> haveIds = patientDiseaseParameterBOS.stream().map(PatientDiseaseParameter::getDiseaseOptionId).collect(Collectors.toList());
            // Collectors.toMap throws IllegalStateException if two active parent rows share an
            // option id, so this step expects at most one active parent per group.
            Map<Long,String> haves = patientDiseaseParameterBOS.stream().collect(Collectors.toMap(PatientDiseaseParameter::getDiseaseOptionId, PatientDiseaseParameter::getPatientDiseaseParameterId));
            if(CollectionUtils.isEmpty(patientDisease.getDiseases())){
                PatientDiseaseParameterBO bo = new PatientDiseaseParameterBO();
                bo.setPatientId(patientDisease.getPatientId());
                biPatientDiseaseParameterDao.updateByPrimaryKeyByPatientId(bo);
                log.info("重制慢病记录");
            }
            PatientDiseaseParameterBO bo = new PatientDiseaseParameterBO();
            bo.setPatientId(patientDisease.getPatientId());
            //删除所有的
            Integer num =  biPatientDiseaseParameterDao.updateByPrimaryKeyByPatientId(bo);
            log.info("患者变更慢病信息,删除旧慢病记录{}",num);

            // Example: stored groups 5 and 7, submitted groups 7 and 9; groupIds is [7, 9], so
            // only group 5's parameter id goes to deletePatientFollow, group 7 keeps its tasks and
            // group 9 is new.
            List<Long> groupIds = CollectionUtils.isEmpty(patientDisease.getDiseases()) ? new ArrayList<>() : patientDisease.getDiseases().stream().map(PatientDiseaseParameterVo.Disease::getGroupId).collect(Collectors.toList());
            List<String> deleteParameterId = patientDiseaseParameterBOS.stream().filter(s -> !groupIds.contains(s.getDiseaseOptionId())).map(PatientDiseaseParameter::getPatientDiseaseParameterId).collect(Collectors.toList());
            //删除任务表
            DeletePatientFollowVO deletePatientFollowVO = new DeletePatientFollowVO();
            deletePatientFollowVO.setTotalRecordId(deleteParameterId);
            iPatientFollowTaskBusiness.deletePatientFollow(deletePatientFollowVO);

            // When no diseases are submitted, the rows have been reset and the tasks of every
            // stored group removed, and the reset count is returned without inserting anything.
            if(CollectionUtils.isEmpty(patientDisease.getDiseases())){
                return num;
            }
            //人为添加 计量任务表
            List<String> diseaseParameterIds = new ArrayList<>();
            List<PatientDiseaseParameterBO> list = new ArrayList<>();
            // Read once before the loop. The first-record fields below are set only when this
            // record exists and the reset reported no rows, meaning the patient had no disease
            // rows before this call.
            PatientHealthRecordsBO selectBo = biPatientHealthRecordsDao.getPatientHealthRecordsByPatientId(patientDisease.getPatientId(), TWO);
            for (PatientDiseaseParameterVo.Disease diseases : patientDisease.getDiseases()) {
                PatientDiseaseParameterBO patientDiseaseBo = new PatientDiseaseParameterBO(patientDisease.getPatientId(), diseases.getGroupId());
                // A disease id of -1 marks the parent row of a group, whose option id holds the
                // group id; child rows below store the group id in their disease id instead.
                patientDiseaseBo.setDiseaseId(-1L);
                patientDiseaseBo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                patientDiseaseBo.setAccountId(patientDisease.getUserId());

                if (ObjectUtil.isNotEmpty(selectBo) && num.intValue() <= 0) {
                    patientDiseaseBo.setFirstRecordTime(new Date());
                    patientDiseaseBo.setFirstRecordPerson(patientDisease.getUserId());
                }

                list.add(patientDiseaseBo);
                // New groups collect their new parameter id for task creation after commit. Kept
                // groups instead have their existing follow tasks re-pointed from the old parent
                // id to the new one, so no second set of tasks is created for them.
                if(!haveIds.contains(diseases.getGroupId())){
                    diseaseParameterIds.add(patientDiseaseBo.getPatientDiseaseParameterId());
                }else {
                   if(!StringUtils.isEmpty(haves.get(diseases.getGroupId()))){
                       biPatientFollowTaskDao.updateMainIdByMainId(haves.get(diseases.getGroupId()), patientDiseaseBo.getPatientDiseaseParameterId());
                   }
                }

                // getFieldList is iterated without a null check, so every submitted disease needs
                // a field list, even an empty one.
                for (PatientDiseaseParameterVo.ChronicTemplateFieldDto fieldList : diseases.getFieldList()) {
                    PatientDiseaseParameterBO optionDiseaseBo = new PatientDiseaseParameterBO(patientDisease.getPatientId(), fieldList.getDiseaseOptionId());
                    optionDiseaseBo.setDiseaseId(diseases.getGroupId());
                    optionDiseaseBo.setSubmitValue(fieldList.getSubmitValue());
                    optionDiseaseBo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                    optionDiseaseBo.setAccountId(patientDisease.getUserId());
                    list.add(optionDiseaseBo);
                }
            }

            // All parent and child rows go in one batch insert, and its count, not the reset
            // count, is what the method returns.
            Integer size =  biPatientDiseaseParameterDao.batchInsertPatientDiseaseParameter(list);
            // registerSynchronization needs active transaction synchronization, which the method's
            // @Transactional provides; outside a transaction it throws IllegalStateException. The
            // callback runs only after a successful commit, so tasks are requested only for rows
            // that were committed.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                //方法提交后执行
                @Override
                public void afterCommit() {
                    // A patient on the blacklist for this service type gets no new follow tasks,
                    // but the rows stay saved because the commit has already happened.
                    List<String> listPerSenId = smsCommService.getBackListPerSenId(BackListServiceTypeEnum.MAN_BING_HUI_FANF.getValue());
                    if (listPerSenId.size()>0 && listPerSenId.contains(patientDisease.getPatientId())){
                        log.info("患者在黑名单中，不生成慢病回访任务");
                        return;
                    }
                    CreateMeasuringPatientFollowVO followVO = new CreateMeasuringPatientFollowVO();
                    // Only ids of groups absent before the call are passed; the list is empty when
                    // every submitted group already existed.
                    followVO.setPatientDiseaseParameterVos(diseaseParameterIds);
                    followVO.setAccountInfoBO(accountInfoBO);
                    followVO.setPatientId(patientDisease.getPatientId());

                    iPatientFollowTaskBusiness.createDiseasePatientFollow(followVO);
                }
            });
            log.info("患者变更慢病信息,新增慢病记录{}", size);
            return size;
        }
    }

    /**
     * Cascades the removal of a chronic-disease template to the parameter rows, the template's
     * rule config and follow tasks whose option ids match. The returned count covers only the
     * parameter rows.
     */
    @Override
    public Integer deletePatientDiseaseParameterByTemplateIdId(Long templateId) {
        log.error("慢病模板变动，联动删除已有慢病信息:{}", templateId);
        if (templateId == null) {
            log.error("校验失败:{}", "模板id不能为Null");
            throw new com.tormeria.patient.exception.BusinessException("-1", "模板id不能为Null");
        }
        PatientDiseaseParameterBO bo = new PatientDiseaseParameterBO();
        // Both ids carry the template id because parent rows keep the group in the option id and
        // child rows keep it in the disease id, as updatePatientDiseaseParameter writes them.
        bo.setDiseaseId(templateId);
        bo.setDiseaseOptionId(templateId);
        Integer num =  biPatientDiseaseParameterDao.updateByPrimaryKeyByDiseaseId(bo);
        chronicDiseaseDao.delRuleConfig(templateId);
        biPatientFollowTaskDao.deleteByOptionIds(String.valueOf(templateId));
        log.error("慢病模板变动，联动删除已有慢病信息，删除条数:{}", num);
        return num;
    }

    @Override
    public List<PatientDiseaseListDto> getPatientDisease(PatientDiseaseVo patientDiseaseVo) {
        if(ObjectUtils.isEmpty(patientDiseaseVo)||StringUtils.isEmpty(patientDiseaseVo.getPatientId())){
            throw new BusinessException("提交参数不能为空");
        }
        // The patient's company id scopes both queries below, so a patient without one is
        // rejected.
        String pharmaceuticalCompanyId=biPatientInfoDao.getCompanyIdByPatientInfoId(patientDiseaseVo.getPatientId());
        List<PatientDiseaseListDto> patientDiseaseParameterList=null;
        if(com.alibaba.druid.util.StringUtils.isEmpty(pharmaceuticalCompanyId)){
            log.info("患者所属品牌信息异常:{}", JSONObject.toJSONString(patientDiseaseVo));
            throw new BusinessException("患者所属品牌信息异常");

        }
        // When a specific parameter id is given, the V1 query result is returned as is, without
        // completion values.
        if(ObjectUtil.isNotEmpty(patientDiseaseVo.getPatientDiseaseParameterId())){
            patientDiseaseParameterList = biPatientDiseaseParameterDao.getPatientDiseaseParameterByPidV1(patientDiseaseVo.getPatientId(),pharmaceuticalCompanyId,patientDiseaseVo.getPatientDiseaseParameterId());
            return patientDiseaseParameterList;
        }
        patientDiseaseParameterList= biPatientDiseaseParameterDao.getPatientDiseaseParameterByPid(patientDiseaseVo.getPatientId(),pharmaceuticalCompanyId,null);
        for (PatientDiseaseListDto patientDisease : patientDiseaseParameterList) {
            //程度完成
            long count = patientDisease.getFieldList().stream().filter(chronicField -> !StringUtils.isEmpty(chronicField.getSubmitValue())).count();
            patientDisease.setCompletion(Double.valueOf(BigDecimalUtil.divide(String.valueOf(count), String.valueOf(patientDisease.getTotalCount()))));

            // "#.00" keeps two decimals and drops a leading zero: 0.75 becomes "75.00%" and 0.005
            // becomes ".50%".
            patientDisease.setDegreeCompletion(patientDisease.getCompletion()==0?ZERO: new DecimalFormat("#.00").format(patientDisease.getCompletion()*NUM_ONEZEOZEO)+STRING);
        }
        return patientDiseaseParameterList;
    }


    @Override
    public PageInfo<PatientDiseaseParameterBO> getPatientDiseaseParameterList(PageVO pageVO, PatientDiseaseParameterQO patientDiseaseParameterQO) {
        // PageHelper.startPage applies to the next query run on this thread, so the DAO call must
        // follow it directly; PageInfo then carries the page's rows together with the totals.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        //获取单页数据
        List<PatientDiseaseParameterBO> patientDiseaseParameterBOList = biPatientDiseaseParameterDao.getPatientDiseaseParameterList(patientDiseaseParameterQO);
        PageInfo<PatientDiseaseParameterBO> patientDiseaseParameterBOPageInfo = new PageInfo<>(patientDiseaseParameterBOList);
        return patientDiseaseParameterBOPageInfo;
    }


}
