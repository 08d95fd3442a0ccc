/*
 * Service for drug taboo configuration records and for the medication guidance sheet built from
 * prescription rows. Taboo records use a merge-on-update, insert-otherwise write path and a
 * PageHelper-paged query that picks one of two DAO queries by a flag. Both guidance-sheet entry
 * points fetch row lists from the taboo DAO and pass them to one private builder. The builder
 * takes the sheet header from the first row and turns every row into a medication entry with a
 * formatted amount and a composed dosage text.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.dao.BiDrugCompatibilityTabooDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugCompatibilityTabooBO;
import com.tormeria.patient.pojo.bo.PrescriptionMedicationGuidanceBo;
import com.tormeria.patient.pojo.dto.DrugCompatibilityTabooDto;
import com.tormeria.patient.pojo.dto.PrescriptionMedicationGuidanceDto;
import com.tormeria.patient.pojo.dto.main.PatientMedicationDto;
import com.tormeria.patient.pojo.qo.DrugCompatibilityTabooQO;
import com.tormeria.patient.pojo.vo.DrugCompatibilityTabooVO;
import com.tormeria.patient.pojo.vo.main.GetMainDetailRequestVO;
import com.tormeria.patient.service.IDrugCompatibilityTabooBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  接口服务实现类
 * </p>
 *
 */
@Service
public class DrugCompatibilityTabooBusiness implements IDrugCompatibilityTabooBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugCompatibilityTabooBusiness.class);

    @Autowired
    private BiDrugPrescriptionDao biDrugPrescriptionDao;

    @Autowired
    private BiDrugCompatibilityTabooDao biDrugCompatibilityTabooDao;

    /**
     * Leading text of every composed dosage string built in the guidance-sheet builder.
     */
    private static final String DOSAGE_PREFIX="每次";

    /**
     * 新增或修改 配置-药品禁忌查询信息
     * @param bo
     * @return
     */
    @Override
    public Integer insertOrUpdateDrugCompatibilityTaboo(DrugCompatibilityTabooBO bo) {

        Integer id;
        // A null or zero id inserts; any other id must match a stored row, or the call fails with
        // code -1.
        if(bo.getDrugCompatibilityTabooId() != null && bo.getDrugCompatibilityTabooId() != 0){
            //查询原有数据
            DrugCompatibilityTabooBO selectBo = biDrugCompatibilityTabooDao.getDrugCompatibilityTabooByPid(bo.getDrugCompatibilityTabooId().longValue());
            if(selectBo == null){
                log.error("校验失败:{}", "药品禁忌查询信息不存在");
                throw new BusinessException("-1", "药品禁忌查询信息不存在");
            }
            //cp数据
            BeanUtils.copyProperties(bo, selectBo);
            // The stored row has already been overwritten with every matching property of the
            // request, nulls included, before this update.
            biDrugCompatibilityTabooDao.updateByPrimaryKey(selectBo);
            id = selectBo.getDrugCompatibilityTabooId();
        }else{
            biDrugCompatibilityTabooDao.insert(bo);
            id = bo.getDrugCompatibilityTabooId();
        }

        return id;
    }

    /**
     * 删除 配置-药品禁忌查询信息
     * @param drugCompatibilityTabooId
     * @return
     */
    @Override
    public Integer deleteDrugCompatibilityTabooById(Object drugCompatibilityTabooId) {
        // Only a null id is rejected; the DAO's delete count is returned unchanged.
        if(drugCompatibilityTabooId == null){
            log.error("校验失败:{}", "药品禁忌查询Id不能为Null");
            throw new BusinessException("-1", "药品禁忌查询Id不能为Null");
        }
        return biDrugCompatibilityTabooDao.deleteByPrimaryKey(drugCompatibilityTabooId);
    }


    /**
     * 查询 单条配置-药品禁忌查询信息
     * @param drugCompatibilityTabooId
     * @return
     */
    @Override
    public DrugCompatibilityTabooBO getDrugCompatibilityTabooById(Long drugCompatibilityTabooId) {
        return biDrugCompatibilityTabooDao.getDrugCompatibilityTabooByPid(drugCompatibilityTabooId);
    }

    /**
     * 查询 列表查询配置-药品禁忌查询信息
     * @param drugCompatibilityTabooVO
     * @return
     */
    @Override
    public PageInfo<DrugCompatibilityTabooDto> queryDrugContraindications(DrugCompatibilityTabooVO drugCompatibilityTabooVO) {
        // The request, its page index and its page size must all be present, because they feed
        // PageHelper.startPage below.
        if(Objects.isNull(drugCompatibilityTabooVO)){
            throw new BusinessException("请输入分页参数");
        }
        if(Objects.isNull(drugCompatibilityTabooVO.getPageIndex())||Objects.isNull(drugCompatibilityTabooVO.getPageSize())){
            throw new BusinessException("请输入分页参数");
        }
        DrugCompatibilityTabooQO drugCompatibility = new DrugCompatibilityTabooQO();
        // Filter values are copied by matching property name from the request into a fresh query
        // object.
        BeanUtils.copyProperties(drugCompatibilityTabooVO,drugCompatibility);

        // Paging binds to the first query run after this call, which is whichever branch below
        // executes.
        PageHelper.startPage(drugCompatibilityTabooVO.getPageIndex(), drugCompatibilityTabooVO.getPageSize());
        List<DrugCompatibilityTabooBO> drugCompatibilityTabooBOList;
        //smallFlag 是否小程序下单 1 表示是小程序下单
        if(Objects.nonNull(drugCompatibilityTabooVO.getSmallFlag())
                &&1==drugCompatibilityTabooVO.getSmallFlag()){

            drugCompatibilityTabooBOList = biDrugCompatibilityTabooDao.getDrugCompatibilityTabooListBySmallProgram(drugCompatibility);

        }else{
            // Taken when smallFlag is null or any value other than 1.
            drugCompatibilityTabooBOList = biDrugCompatibilityTabooDao.getDrugCompatibilityTabooList(drugCompatibility);
        }
        // A null list yields a null page rather than an empty one.
        if(Objects.isNull(drugCompatibilityTabooBOList)){
            return null;
        }
        //用PageInfo对结果进行包装
        PageInfo<DrugCompatibilityTabooBO> drugCompatibilityTabooBoPageInfo = new PageInfo<>(drugCompatibilityTabooBOList);
        return DrugCompatibilityTabooDto.toDtoPageFromBoPage(drugCompatibilityTabooBoPageInfo);
    }

    /**
     * 获取 处方用药指导单
     * @param getMainDetailRequestVO 含处方id的请求参数
     * @return 用药指导单信息
     */
    @Override
    public PrescriptionMedicationGuidanceDto getInstructionSheet(GetMainDetailRequestVO getMainDetailRequestVO) {
        log.info("=======>【下载】获取处方用药指导单----->{}", JSON.toJSONString(getMainDetailRequestVO)); //记录日志
        // A null request, or a null or empty prescription id, is rejected; an id made only of
        // spaces still passes.
        if(Objects.isNull(getMainDetailRequestVO)){
            throw new BusinessException("请输入处方id");
        }
        if(StringUtils.isEmpty(getMainDetailRequestVO.getMainId())){
            throw new BusinessException("请输入处方id");
        }
        List<PrescriptionMedicationGuidanceBo> prescriptionMedicationGuidanceBoList = biDrugCompatibilityTabooDao.getInstructionSheet(getMainDetailRequestVO.getMainId());
        // Only a null list marks the prescription as invalid. An empty list goes on to the builder
        // and yields a sheet with no header fields set and no medication entries.
        if(Objects.isNull(prescriptionMedicationGuidanceBoList)) {
            throw new BusinessException("当前处方已失效");
        }

        return getPrescriptionMedicationGuidanceDto(prescriptionMedicationGuidanceBoList);
    }

    /**
     * 获取 处方用药指导单
     * @param drugIds 处方明细Id
     * @return 用药指导单信息
     */
    @Override
    public PrescriptionMedicationGuidanceDto getDrugInstrionSheetByIds(String[] drugIds) {
        List<PrescriptionMedicationGuidanceBo> prescriptionMedicationGuidanceBoList = biDrugCompatibilityTabooDao.getDrugInstrionSheetByIds(drugIds);

        // Here both null and empty results return null instead of throwing, unlike the
        // prescription-id variant.
        if(CollectionUtils.isEmpty(prescriptionMedicationGuidanceBoList)) {
            return null;
        }

        return getPrescriptionMedicationGuidanceDto(prescriptionMedicationGuidanceBoList);
    }

    private PrescriptionMedicationGuidanceDto getPrescriptionMedicationGuidanceDto(List<PrescriptionMedicationGuidanceBo> dataList) {
        PrescriptionMedicationGuidanceDto pmgDto = new PrescriptionMedicationGuidanceDto();
        List<PatientMedicationDto> patientMedicationDtoList = new ArrayList<>();

        // True only for the first row, so the sheet-level fields are copied once from that row;
        // later rows only add medication entries.
        boolean flag = true;
        for(PrescriptionMedicationGuidanceBo pmgBo : dataList) {
            if(flag){
                BeanUtils.copyProperties(pmgBo, pmgDto);
                flag = false;
            }

            PatientMedicationDto patientMedicationDto = new PatientMedicationDto();
            BeanUtils.copyProperties(pmgBo, patientMedicationDto);
            if(!StringUtils.isEmpty(pmgBo.getAmount())){
                // The pattern has no grouping and up to 11 fraction digits, so trailing zeros
                // drop: "2.500" becomes "2.5" and "3.0" becomes "3". A non-numeric amount makes
                // Double.valueOf throw NumberFormatException.
                DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
                patientMedicationDto.setAmount(decimalFormat.format(Double.valueOf(pmgBo.getAmount())));
            }

            // Joins the parts with commas, and each missing part becomes empty rather than "null".
            // For single dose 2, unit 片, usage 口服, frequency 每日三次 and duration 7 this gives
            // 每次2片,口服,每日三次,7天; with every part missing it gives 每次,,,天.
            patientMedicationDto.setDosage( DOSAGE_PREFIX+getStringIsEmptyReturnEmpty(pmgBo.getSingleDose())+getStringIsEmptyReturnEmpty(pmgBo.getMeasureUnit())+","
                    +getStringIsEmptyReturnEmpty(pmgBo.getUsageDesc())+","+getStringIsEmptyReturnEmpty(pmgBo.getFrequencyDesc())+","+getStringIsEmptyReturnEmpty(pmgBo.getDuration())+"天");
            patientMedicationDtoList.add(patientMedicationDto);
        }

        pmgDto.setPatientMedicationDtoList(patientMedicationDtoList);

        return pmgDto;
    }

    /**
     * 判断字符串是否为空，为空返回空字符串""
     * @param target
     * @return
     */
    private static String getStringIsEmptyReturnEmpty(Object target) {
        // Works on any object through toString. Null and values whose text is empty both give an
        // empty string, while whitespace-only text is kept as is.
        if (!Objects.isNull(target) && !StringUtils.isEmpty(target.toString())) {
            return target.toString();
        }

        return "";
    }



}
