/*
 * Service logic for medication consultation records. It checks each request object, copies it into
 * a persistence object and calls the consultation DAO to insert, update, soft-delete, hard-delete,
 * list, look up or export records. Saving and soft-deleting also call the condition-medicine ratio
 * service with the patient id and condition, so that service's per-patient figures follow each
 * change. Every paged read calls PageHelper.startPage immediately before its DAO query, because
 * the paging applies only to the next query run on that thread. One private query builder serves
 * both the management list and the export, so both use the same filters and date bounds.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.MedicalConsultTypeEnums;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientMedicationConsultDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.MedicationConsultExportBo;
import com.tormeria.patient.pojo.bo.PatientMedicationConsultBO;
import com.tormeria.patient.pojo.dto.PatientMedicationConsultDetailDto;
import com.tormeria.patient.pojo.dto.PatientMedicationConsultListDto;
import com.tormeria.patient.pojo.qo.PatientMedicationConsultQO;
import com.tormeria.patient.pojo.utils.ConvertUtil;
import com.tormeria.patient.pojo.vo.AddPatientMedicationConsultVO;
import com.tormeria.patient.pojo.vo.GetPatientMedicationConsultVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IConditionMedicineRatioService;
import com.tormeria.patient.service.IPatientMedicationConsultBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @功能描述: 用药咨询管理
 */
@Service
public class PatientMedicationConsultBusiness implements IPatientMedicationConsultBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientMedicationConsultBusiness.class);

    @Autowired
    private BiPatientMedicationConsultDao biPatientMedicationConsultDao;
    @Autowired
    private BiAccountInfoDao biAccountInfoDao;
    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    @Resource
    private IConditionMedicineRatioService iConditionMedicineRatioService;

    private static final String MEDICINE_TUMOUR="1";
    private static final String MEDICINE_CURRENCY="2";

    /**
     * 保存用药咨询记录表
     *
     * @param patientMedicationConsultBO
     */
    @Override
    public Integer insertOrUpdatePatientMedicationConsult(PatientMedicationConsultBO patientMedicationConsultBO) {
        // A null or zero id selects the insert path. Any other value must match a stored record,
        // or the method throws.
        Integer id;
        if (patientMedicationConsultBO.getPatientMedicationConsultId() == null || patientMedicationConsultBO.getPatientMedicationConsultId() == 0L) {
            biPatientMedicationConsultDao.insert(patientMedicationConsultBO);
            // The id is read back from the BO after insert, so it is non-null only if the insert
            // mapping writes the generated key into the object.
            id = patientMedicationConsultBO.getPatientMedicationConsultId();
        } else {
            PatientMedicationConsultBO selectBo = biPatientMedicationConsultDao.getPatientMedicationConsultByPid(patientMedicationConsultBO.getPatientMedicationConsultId().longValue());
            if (Objects.isNull(selectBo)) {
                throw new BusinessException("用药咨询记录不存在");
            }
            // Spring's copyProperties also copies null values, so any field the caller left null
            // overwrites the stored value in selectBo before the full-row update.
            BeanUtils.copyProperties(patientMedicationConsultBO, selectBo);
            biPatientMedicationConsultDao.updateByPrimaryKey(selectBo);
            id = selectBo.getPatientMedicationConsultId();
        }
        return id;
    }

    /**
     * 删除用药咨询记录表
     *
     * @param patientMedicationConsultId
     */
    @Override
    public Integer deletePatientMedicationConsultById(Object patientMedicationConsultId) {
        if (patientMedicationConsultId == null) {
            log.error("校验失败:{}", "用药咨询记录表Id不能为Null");
            // Unlike most checks in this class, this exception carries an explicit "-1" code.
            throw new BusinessException("-1", "用药咨询记录表Id不能为Null");
        }
        return biPatientMedicationConsultDao.deleteByPrimaryKey(patientMedicationConsultId);

    }

    /**
     * 查询用药咨询记录表
     *
     * @param patientMedicationConsultId
     */
    @Override
    public PatientMedicationConsultBO getPatientMedicationConsultById(Long patientMedicationConsultId) {
        PatientMedicationConsultBO patientMedicationConsultBO = biPatientMedicationConsultDao.getPatientMedicationConsultByPid(patientMedicationConsultId);

        return patientMedicationConsultBO;
    }

    @Override
    public PageInfo<PatientMedicationConsultBO> getPatientMedicationConsultList(PageVO pageVO, PatientMedicationConsultQO patientMedicationConsultQO){
        // Paging is attached to the next query only; PageInfo then reads the total and page
        // figures from the returned list.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<PatientMedicationConsultBO> patientMedicationConsultBOList = biPatientMedicationConsultDao.getPatientMedicationConsultList(patientMedicationConsultQO);
        PageInfo<PatientMedicationConsultBO> patientMedicationConsultBOPageInfo = new PageInfo<>(patientMedicationConsultBOList);

        return patientMedicationConsultBOPageInfo;
    }

    @Override
    public Integer savePatientMedicationConsult(AddPatientMedicationConsultVO addPatientMedicationConsultVO) {
        log.info("调用了保存用药咨询记录，参数为：{}", JSON.toJSONString(addPatientMedicationConsultVO));
        if (Objects.isNull(addPatientMedicationConsultVO)) {
            throw new BusinessException("保存用药咨询记录参数错误");
        }

        if (StringUtils.isBlank(addPatientMedicationConsultVO.getOptionUserId())) {
            throw new BusinessException("当前操作人为空");
        }

        // The operator must exist and have the initial status. A missing account and a non-initial
        // status raise the same "disabled" error.
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(addPatientMedicationConsultVO.getOptionUserId());
        if (Objects.isNull(accountInfoBO) || !Objects.equals(BaseStatusEnum.INITIAL_STATUS.getValue(), accountInfoBO.getStatus())) {
            throw new BusinessException("当前操作人已禁用");
        }

        PatientMedicationConsultBO patientMedicationConsultBO = new PatientMedicationConsultBO();
        try {
            // The consultation date is required and must parse as yyyy-MM-dd. The medication-start
            // and illness dates below are parsed only when their strings are non-empty.
            patientMedicationConsultBO.setConsultTime(DateUtils.parseDate(addPatientMedicationConsultVO.getConsultTimeString(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            throw new BusinessException("用药咨询时间日期格式有误");
        }

        if(!StringUtils.isEmpty(addPatientMedicationConsultVO.getMedicationTimeString())){
            try {
                patientMedicationConsultBO.setMedicationTime(DateUtils.parseDate(addPatientMedicationConsultVO.getMedicationTimeString(), "yyyy-MM-dd"));
            } catch (ParseException e) {
                throw new BusinessException("开始服药时间格式有误");
            }
        }

        if(!StringUtils.isEmpty(addPatientMedicationConsultVO.getIllTimeString())){
            try {
                patientMedicationConsultBO.setIllTime(DateUtils.parseDate(addPatientMedicationConsultVO.getIllTimeString(), "yyyy-MM-dd"));
            } catch (ParseException e) {
                throw new BusinessException("本次患病时间有误");
            }
        }
        // The copy runs after the date parsing. It also brings across the consultation id, which
        // decides insert versus update below.
        BeanUtils.copyProperties(addPatientMedicationConsultVO, patientMedicationConsultBO);
        patientMedicationConsultBO.setUpdateTime(new Date());
        // New records get the initial status, and their store, doctor and creator come from the
        // operator's account. Only inserts recompute the guided-medication ratio.
        if (Objects.isNull(addPatientMedicationConsultVO.getPatientMedicationConsultId())) {
            patientMedicationConsultBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientMedicationConsultBO.setStoreId(accountInfoBO.getStoreId());
            patientMedicationConsultBO.setConsultDoctor(accountInfoBO.getAccountInfoId());
            patientMedicationConsultBO.setCreatePerson(accountInfoBO.getLoginName());
            patientMedicationConsultBO.setCreateTime(new Date());
            biPatientMedicationConsultDao.insert(patientMedicationConsultBO);
            //计算指导用药条数
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(addPatientMedicationConsultVO.getPatientId(),addPatientMedicationConsultVO.getCondition());
        } else {
            // Updates keep whatever status, store and creator fields the VO copy produced. None of
            // them is set from the operator here.
            biPatientMedicationConsultDao.updateByPrimaryKey(patientMedicationConsultBO);
        }

        // The patient's recent time is refreshed on both the insert and the update path.
        iConditionMedicineRatioService.updateRecentPatientTime(addPatientMedicationConsultVO.getPatientId(),addPatientMedicationConsultVO.getCondition());
        log.info("新增用药咨询成功");

        // The return value is the record id: the caller's id on update, and the read-back
        // generated key on insert.
        return patientMedicationConsultBO.getPatientMedicationConsultId();
    }

    @Override
    public PageInfo<PatientMedicationConsultListDto> getPatientMedicationManageList(GetPatientMedicationConsultVO getPatientMedicationConsultVO) {
        // Page index and page size are both mandatory here, unlike in
        // getPatientMedicationConsultList, which passes them through unchecked.
        if (Objects.isNull(getPatientMedicationConsultVO) || Objects.isNull(getPatientMedicationConsultVO.getPageIndex())
                || Objects.isNull(getPatientMedicationConsultVO.getPageSize())) {
            throw new BusinessException("请输入分页参数");
        }
        PageHelper.startPage(getPatientMedicationConsultVO.getPageIndex(), getPatientMedicationConsultVO.getPageSize());
        List<PatientMedicationConsultBO> bos = getpatientmedicationconsultbos(getPatientMedicationConsultVO);
        PageInfo<PatientMedicationConsultBO> boPageInfo = new PageInfo<>(bos);

        return PatientMedicationConsultListDto.toDtoPageFromBoPage(boPageInfo);

    }

    /**
     * Builds the management query from the VO. The consultation date range is widened to whole
     * days only when both bounds are present. Example: start "D1" and end "D2" become "D1
     * 00:00:00" and "D2 23:59:59", so the end day is included. With only one bound, the raw string
     * copied by BeanUtils is passed through unchanged.
     */
    private List<PatientMedicationConsultBO> getpatientmedicationconsultbos(GetPatientMedicationConsultVO getPatientMedicationConsultVO) {
        PatientMedicationConsultQO drugPrescriptionQO = new PatientMedicationConsultQO();
        BeanUtils.copyProperties(getPatientMedicationConsultVO, drugPrescriptionQO);

        if(StringUtils.isNotEmpty(getPatientMedicationConsultVO.getConsultTimeStartString())
                && StringUtils.isNotEmpty(getPatientMedicationConsultVO.getConsultTimeEndString())){
            drugPrescriptionQO.setConsultTimeStartString(getPatientMedicationConsultVO.getConsultTimeStartString()+" 00:00:00");
            drugPrescriptionQO.setConsultTimeEndString(getPatientMedicationConsultVO.getConsultTimeEndString()+" 23:59:59");
        }
        // Shared by the paged list and the export. Adding a filter here changes both.
        return biPatientMedicationConsultDao.getPatientMedicationConsultManageList(drugPrescriptionQO);
    }

    @Override
    public Integer deletePatientMedicationConsult(AddPatientMedicationConsultVO addPatientMedicationConsultVO) {
        // Soft delete: the row is kept, and only its status is set to -1.
        if (Objects.isNull(addPatientMedicationConsultVO) ||
                Objects.isNull(addPatientMedicationConsultVO.getPatientMedicationConsultId())) {
            throw new BusinessException("参数为空");
        }

        PatientMedicationConsultBO consultBO = this.biPatientMedicationConsultDao.getPatientMedicationConsultByPid(addPatientMedicationConsultVO.getPatientMedicationConsultId().longValue());
        // A missing record still returns 1, as if it had been deleted, and the ratio service is
        // not called.
        if (Objects.isNull(consultBO) || Objects.isNull(consultBO.getPatientMedicationConsultId())) {
            return 1;
        } else {
            // The update object carries only the id and the new status.
            PatientMedicationConsultBO consultBONew = new PatientMedicationConsultBO();
            consultBONew.setPatientMedicationConsultId(consultBO.getPatientMedicationConsultId());
            consultBONew.setStatus(-1);
            // The condition is converted through the enum lookup before the ratio calls. This
            // overwrites the value in the caller's VO.
            addPatientMedicationConsultVO.setCondition(MedicalConsultTypeEnums.getEnumByValue(addPatientMedicationConsultVO.getCondition()));
            this.biPatientMedicationConsultDao.updateByPrimaryKey(consultBONew);

            // Both ratio calls use the patient id and condition from the request, not from the
            // stored record, so the caller must send values that match the record.
            iConditionMedicineRatioService.updateRecentPatientTime(addPatientMedicationConsultVO.getPatientId(),addPatientMedicationConsultVO.getCondition());
            //计算指导用药条数
            iConditionMedicineRatioService.updateCalPatientMedicineRatio(addPatientMedicationConsultVO.getPatientId(),addPatientMedicationConsultVO.getCondition());

            return 1;
        }
    }

    @Override
    public PatientMedicationConsultDetailDto getPatientMedicationDetail(GetPatientMedicationConsultVO getPatientMedicationConsultVO) {
        // The detail view reuses the management-list query, filtered by user id and medication id,
        // and returns the first row. It throws if no row matches.
        if (Objects.isNull(getPatientMedicationConsultVO) || Objects.isNull(getPatientMedicationConsultVO.getPatientMedicationId())) {
            throw new BusinessException("请选择一个用药咨询");
        } else {
            PatientMedicationConsultQO patientMedicationConsultQO = new PatientMedicationConsultQO();
            patientMedicationConsultQO.setUserId(getPatientMedicationConsultVO.getUserId());
            patientMedicationConsultQO.setPatientMedicationId(getPatientMedicationConsultVO.getPatientMedicationId());
            List<PatientMedicationConsultBO> patientMedicationConsultBOS = this.biPatientMedicationConsultDao.getPatientMedicationConsultManageList(patientMedicationConsultQO);
            if (CollectionUtils.isEmpty(patientMedicationConsultBOS)) {
                throw new BusinessException("当前用药咨询为空");
            } else {
                return PatientMedicationConsultDetailDto.toDtoFromBo(patientMedicationConsultBOS.get(0));
            }
        }
    }
    /**
     * The export applies the same filters as the management list but starts no paging, so every
     * matching row is written.
     */
    @Override
    public void exportPatientMedicalConsult(GetPatientMedicationConsultVO getPatientMedicationConsultVO, HttpServletResponse response) {

        List<PatientMedicationConsultBO> bos = getpatientmedicationconsultbos(getPatientMedicationConsultVO);
        List<PatientMedicationConsultListDto> dtoList = PatientMedicationConsultListDto.toDtoListFromList(bos);
        // The list DTOs are mapped onto the export BO class, which defines the spreadsheet
        // columns.
        List<MedicationConsultExportBo> exportBos = ConvertUtil.sourceToTarget(dtoList,MedicationConsultExportBo.class);
        exportCommon(response, exportBos);
    }

    /**
     * Any failure while writing the spreadsheet is logged with its stack trace flattened to a
     * string and rethrown as a business error.
     */
    private void exportCommon(HttpServletResponse response, List<MedicationConsultExportBo> exportBos) {
        try {
            ExcelUtils.exportExcel(exportBos, null, "用药咨询与指导导出", MedicationConsultExportBo.class,  "用药咨询与指导导出", true, response);
        } catch (Exception e) {
            log.error("用药咨询与指导导出失败" + Arrays.toString(e.getStackTrace()));
            throw new BusinessException("用药咨询与指导导出失败");
        }
    }

}
