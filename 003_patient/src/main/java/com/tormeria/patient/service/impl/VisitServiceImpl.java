/*
 * Serves follow-up visit data: single task detail and paged task lists with patient age filled in,
 * per-patient threshold readings relabelled by their parent quota, completion ratios for disease
 * parameter forms, and follow-up templates found through the account's brand id. Age comes from
 * the stored birthday, else from the ID card, and stays unset if the card does not parse.
 * combineData is shared by the threshold query and the build-type 6 task list, and both rely on it
 * changing the passed object in place. Paging in visitTaskList needs PageHelper.startPage to run
 * just before the DAO query.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.common.enums.HelicobacterPyloriEnum;
import com.tormeria.patient.dao.BiPatientDiseaseParameterDao;
import com.tormeria.patient.dao.BiPatientFollowTemplateDao;
import com.tormeria.patient.dao.BiThresholdPatientDataDao;
import com.tormeria.patient.dao.BiThresholdQuotaDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.dao.VisitDao;
import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.tormeria.patient.pojo.bo.VisitBO;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.qo.PatientFollowTemplateQO;
import com.tormeria.patient.pojo.qo.ThresholdPatientDataQO;
import com.tormeria.patient.pojo.qo.VisitTaskQO;
import com.tormeria.patient.service.IPatientIcdRegBusiness;
import com.tormeria.patient.service.VisitService;
import com.tormeria.patient.utils.DateUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 回访相关接口实现
 */
@Service("visitService")
public class VisitServiceImpl implements VisitService {

    /**
     * Multiplier that turns a completion ratio into a percentage figure.
     */
    public static final int NUM_ONEZEOZEO = 100;
    public static final String STRING = "%";
    public static final String ZERO = "0%";
    /**
     * A days value equal to this means no start-day filter on threshold data.
     */
    public static final int INT_ZEO = 0;
    /**
     * Scale for rounding completion to four decimal places.
     */
    public static final int NUM_ONEZZ = 10000;
    @Autowired
    VisitDao visitDao;
    @Autowired
    ChronicDiseaseDao chronicDiseaseDao;
    @Autowired
    private IPatientIcdRegBusiness iPatientIcdRegBusiness;
    @Autowired
    private BiThresholdPatientDataDao biThresholdPatientDataDao;
    @Autowired
    private BiPatientDiseaseParameterDao biPatientDiseaseParameterDao;
    @Autowired
    private BiPatientFollowTemplateDao biPatientFollowTemplateDao;
    @Autowired
    private BiThresholdQuotaDao biThresholdQuotaDao;
    /**
     * Loads one task by id, fills patientAge, then attaches the patient's ICD list from
     * IPatientIcdRegBusiness.
     */
    @Override
    public VisitBO visitTaskDetail(String taskId) {
        VisitBO visitBO=visitDao.visitTaskDetail(taskId);
        if(visitBO.getPatientBirthday()!=null){
            visitBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(visitBO.getPatientBirthday())));
        }else{
            //若生日为空，则从身份证中获取生日
            if(StringUtils.isNotEmpty(visitBO.getPatientIdCard())){
                // A card number that fails to parse is ignored, so the age stays unset and the
                // request does not fail.
                try {
                    Date date=DateUtils.getBirthDayFromIdCard(visitBO.getPatientIdCard());
                    visitBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(date)));
                } catch (ParseException e) {
                }
            }
        }
        List<PatientIcdDto> listOfPatients = iPatientIcdRegBusiness.getListOfPatients(visitBO.getPatientId());
        visitBO.setPatientIcdDtos(listOfPatients);
        return visitBO;
    }

    /**
     * Builds the threshold query from user, patient and an optional look-back window, then
     * relabels each row.
     */
    @Override
    public List<ThresholdPatientDataBO> thresholdDataByPatientId(String userId, String patientId, Integer days) {
        ThresholdPatientDataQO thresholdPatientDataQO = new ThresholdPatientDataQO();
        thresholdPatientDataQO.setUserId(userId);
        thresholdPatientDataQO.setPatientId(patientId);
        // For any non-zero days the start day is today minus days, e.g. days=7 gives the date
        // seven days ago; 0 leaves the start day unset so all readings are returned.
        if(!Objects.equals(days,INT_ZEO)){
            thresholdPatientDataQO.setStartDay(DateUtils.getDateToDate(DateUtils.addDay(new Date(), Math.negateExact(days))));
        }
        List<ThresholdPatientDataBO> thresholdPatientDataVOS = biThresholdPatientDataDao.getThresholdPatientDatumList(thresholdPatientDataQO);
        if(Objects.nonNull(thresholdPatientDataVOS) && thresholdPatientDataVOS.size() >0 ){
            for (ThresholdPatientDataBO thresholdPatientDataBO : thresholdPatientDataVOS ) {
                // combineData edits the row in place, so its return value is not needed here.
                combineData(thresholdPatientDataBO);
            }
        }
        return thresholdPatientDataVOS;
    }

    /**
     * Looks up the parent quota by quotaParentId and matches its name against fixed quota names.
     * Multi-value quotas (BMI, blood pressure, liver, bone density) have the "@@##&&" separator in
     * quotaValue replaced by "/", e.g. "120@@##&&80@@##&&72" becomes "120/80/72", and get a
     * slash-joined label. Single-value quotas get "-" as quotaName. Helicobacter pylori takes its
     * name from HelicobacterPyloriEnum by quotaId. Any other name leaves the row unchanged.
     */
    private ThresholdPatientDataBO combineData(ThresholdPatientDataBO thresholdPatientDataBO) {

        ThresholdQuotaBO thresholdQuotaBO = biThresholdQuotaDao.getThresholdQuotaByPid(thresholdPatientDataBO.getQuotaParentId().longValue());
        if("BMI".equals(thresholdQuotaBO.getName())){
            if(StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())){
                thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&","/"));
            }
            thresholdPatientDataBO.setQuotaName("身高/体重/体脂指数");
            thresholdPatientDataBO.setParentQuotaName("BMI");
        }else if("血压".equals(thresholdQuotaBO.getName())){
            if(StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())){
                thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&","/"));
            }
            thresholdPatientDataBO.setQuotaName("高压/低压/心率");
            thresholdPatientDataBO.setParentQuotaName("血压");
        }else if("血糖".equals(thresholdQuotaBO.getName())){
            // Blood glucose keeps the sub-quota name it already has.
            thresholdPatientDataBO.setParentQuotaName("血糖");
        }else if("HbA1c".equals(thresholdQuotaBO.getName())){
            thresholdPatientDataBO.setQuotaName("-");
            thresholdPatientDataBO.setParentQuotaName("HbA1c");
        }else if("胆固醇".equals(thresholdQuotaBO.getName())){
            thresholdPatientDataBO.setQuotaName("-");
            thresholdPatientDataBO.setParentQuotaName("胆固醇");
        }else if("甘油三酯".equals(thresholdQuotaBO.getName())){
            thresholdPatientDataBO.setQuotaName("-");
            thresholdPatientDataBO.setParentQuotaName("甘油三酯");
        }else if("低密度脂蛋白-胆固醇".equals(thresholdQuotaBO.getName())){
            thresholdPatientDataBO.setQuotaName("-");
            thresholdPatientDataBO.setParentQuotaName("低密度脂蛋白-胆固醇");
        }else if("高密度脂蛋白".equals(thresholdQuotaBO.getName())){
            thresholdPatientDataBO.setQuotaName("-");
            thresholdPatientDataBO.setParentQuotaName("高密度脂蛋白");
        }else if("肝脏".equals(thresholdQuotaBO.getName())){
            if(StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())){
                thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&","/"));
            }
            thresholdPatientDataBO.setQuotaName("肝脏硬度/脂肪衰度");
            thresholdPatientDataBO.setParentQuotaName("肝脏");
        }else if("尿酸".equals(thresholdQuotaBO.getName())){
            thresholdPatientDataBO.setQuotaName("-");
            thresholdPatientDataBO.setParentQuotaName("尿酸");
        }else if("幽门螺旋杆菌".equals(thresholdQuotaBO.getName())){
            // Without a quotaId the existing quotaName is kept.
            if(Objects.nonNull(thresholdPatientDataBO.getQuotaId())){
                String quotaName = HelicobacterPyloriEnum.getDesc(thresholdPatientDataBO.getQuotaId());
                thresholdPatientDataBO.setQuotaName(quotaName);
            }
            thresholdPatientDataBO.setParentQuotaName("幽门螺旋杆菌");
        }else if("骨密度".equals(thresholdQuotaBO.getName())){
            if(StringUtils.isNotEmpty(thresholdPatientDataBO.getQuotaValue())){
                thresholdPatientDataBO.setQuotaValue(thresholdPatientDataBO.getQuotaValue().replace("@@##&&","/"));
            }
            thresholdPatientDataBO.setQuotaName("T值/Z值");
            thresholdPatientDataBO.setParentQuotaName("骨密度");
        }
        return thresholdPatientDataBO;
    }


    /**
     * Computes, for each disease parameter record of the patient, the share of fields with a
     * submitted value.
     */
    @Override
    public List<PatientDiseaseListDto> patientDisease(String patientId,String patientDiseaseParameterId) {

        List<PatientDiseaseListDto> patientDiseaseParameter = biPatientDiseaseParameterDao.getPatientDiseaseParameterByPid(patientId, null,patientDiseaseParameterId);
        for (PatientDiseaseListDto patientDisease : patientDiseaseParameter) {
            // A field counts as filled when submitValue is neither null nor the empty string.
            long count = patientDisease.getFieldList().stream().filter(chronicField -> !org.springframework.util.StringUtils.isEmpty(chronicField.getSubmitValue())).count();
            // An empty field list gives 0/0 = NaN, which Math.round turns into 0, so completion
            // becomes 0 and the text "0%".
            double num = (double)count/(double)patientDisease.getFieldList().size();
            // Rounds to four decimals, e.g. 3 of 7 fields: 0.428571 times 10000 rounds to 4286,
            // giving 0.4286.
            patientDisease.setCompletion(Math.round(num*NUM_ONEZZ)/(double)NUM_ONEZZ);
            // Zero is shown as "0%"; otherwise the value times 100 is formatted with two decimals,
            // e.g. 0.4286 becomes "42.86%", and values under 1 percent print without a leading
            // zero, such as ".50%".
            patientDisease.setDegreeCompletion(patientDisease.getCompletion() ==0? ZERO: new DecimalFormat("#.00").format(patientDisease.getCompletion()*NUM_ONEZEOZEO)+STRING);
        }
        return patientDiseaseParameter;
    }

    @Override
    public PageInfo<VisitBO> visitTaskList(VisitTaskQO visitTaskQO) {
        // startPage applies only to the next query on this thread, so the DAO call chosen below
        // must be the first query after it.
        PageHelper.startPage(visitTaskQO.getPageIndex(), visitTaskQO.getPageSize());
        List<VisitBO> visitTaskList=new ArrayList<>();
        // A missing or empty build type falls back to the measure list.
        if(ObjectUtil.isEmpty(visitTaskQO.getBuildType())) {
            visitTaskList=visitDao.visitMeasureList(visitTaskQO);
        }else{
            switch (visitTaskQO.getBuildType()){
                // Types 9 and 4 use the measure list; 6 uses it too and relabels each row's
                // threshold data; 7, 10 and 11 use the disease medical list.
                case 9:
                case 4: visitTaskList=visitDao.visitMeasureList(visitTaskQO);break;
                case 6: visitTaskList=visitDao.visitMeasureList(visitTaskQO);
                if(Objects.nonNull(visitTaskList) && visitTaskList.size() >0 ) {
                    for (VisitBO visitBO : visitTaskList) {
                        combineData(visitBO.getThresholdPatientData());
                    }
                }
                break;
                case 7:
                case 10:
                case 11: visitTaskList=visitDao.visitDiseaseMedicalList(visitTaskQO);break;
                default:
                    // Unknown types run no query, so the pending page setting is cleared to keep
                    // it from paging a later, unrelated query; the result is an empty page.
                    PageHelper.clearPage();
                    break;
            }
        }

        // PageInfo takes the totals from the paged list that PageHelper returns, so it must wrap
        // the DAO result directly.
        PageInfo<VisitBO> visitTaskListPageInfo=new PageInfo<>(visitTaskList);
        // Age is filled only for rows on the current page, using the same birthday-then-ID-card
        // rule as the detail view.
        for (VisitBO visitBO : visitTaskListPageInfo.getList()) {
            if(visitBO.getPatientBirthday()!=null){
                visitBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(visitBO.getPatientBirthday())));
            }else{
                //若生日为空，则从身份证中获取生日
                if(StringUtils.isNotEmpty(visitBO.getPatientIdCard())){
                    try {
                        Date date=DateUtils.getBirthDayFromIdCard(visitBO.getPatientIdCard());
                        visitBO.setPatientAge(String.valueOf(DateUtils.getAgeByBirthDay(date)));
                    } catch (ParseException e) {
                    }
                }
            }
        }
        return visitTaskListPageInfo;
    }

    /**
     * Resolves the brand id from the account number userId and returns the follow-up templates for
     * that company and business type.
     */
    @Override
    public List<PatientFollowTemplateBO> visitTaskTemplate(String userId,Integer businessType) {
        PatientFollowTemplateQO patientFollowTemplateQO = new PatientFollowTemplateQO();
        patientFollowTemplateQO.setPharmaceuticalCompanyId(chronicDiseaseDao.getBrandIdByAccountNo(userId));
        patientFollowTemplateQO.setBusinessType(businessType);
        return biPatientFollowTemplateDao.getPatientFollowTemplateListByPCId(patientFollowTemplateQO);
    }
}
