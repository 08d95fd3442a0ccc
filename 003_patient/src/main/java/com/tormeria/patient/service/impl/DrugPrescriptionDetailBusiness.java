/*
 * Handles the drug rows of a prescription: saving its drug list, deleting rows, single and paged
 * lookups, chunked bulk inserts, and an asynchronous status notice to the data-integration
 * service. A save first drops repeated drug ids from the caller's list. It then logically deletes
 * the rows already linked to the main id and to the order id. Next it prices each drug from its
 * catalogue entry and inserts all new rows in one batch. As a side effect, a catalogue drug with
 * no usage set is filled in from the prescription. Paged queries rely on PageHelper binding to the
 * next DAO query on the same thread.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.dto.DrugInformationDto;
import com.tormeria.patient.pojo.dto.PrescriptionDetailSaveDto;
import com.tormeria.patient.pojo.dto.PrescriptionDrugPrescriptionSaveDto;
import com.tormeria.patient.pojo.qo.DrugPrescriptionDetailQO;
import com.tormeria.patient.pojo.vo.main.SaveDrugPrescriptionDetailVO;
import com.tormeria.patient.pojo.vo.main.UpdateIntegrateMainStatusVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugPrescriptionDetailBusiness;
import com.tormeria.patient.utils.GenSeqUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DrugPrescriptionDetailBusiness implements IDrugPrescriptionDetailBusiness {
    private final static Logger log = LoggerFactory.getLogger(DrugPrescriptionDetailBusiness.class);

    @Autowired
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;

    @Autowired
    private BiDrugItemDao biDrugItemDao;

    /**
     * Base URL of the data-integration service, joined as-is with a path that already starts with
     * a slash.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    /**
     * Only a null id is rejected; an empty string still reaches the DAO, and the DAO delete result
     * is returned unchanged.
     */
    @Override
    public Integer deleteDrugPrescriptionDetailById(String drugPrescriptionDetailId){

        //参数校验
        if (drugPrescriptionDetailId == null) {
            log.error("校验失败:{}", "处方药品表Id不能为Null");
            throw new BusinessException("-1", "处方药品表Id不能为Null");
        }

        Integer ret = biDrugPrescriptionDetailDao.deleteByPrimaryKey(drugPrescriptionDetailId);
        return ret;
    }


    /**
     * 保存处方明细对象
     *
     * @param saveDrugPrescriptionDetailVOS
     * @return
     */
    @Override
    @Transactional
    public PrescriptionDrugPrescriptionSaveDto saveDrugPrescriptionDetail(List<SaveDrugPrescriptionDetailVO> saveDrugPrescriptionDetailVOS, String mainId, String orderId) {

        // Runs before the empty check and removes duplicate drug ids from the caller's own list in
        // place, so the caller sees the shortened list afterwards.
        checkRepeat(saveDrugPrescriptionDetailVOS);

        if (StringUtils.isEmpty(mainId) || CollectionUtils.isEmpty(saveDrugPrescriptionDetailVOS)) {
            throw new BusinessException("药品信息或者处方id为空");
        }

        // 根据mainId逻辑删除关联的处方
        biDrugPrescriptionDetailDao.updateRegToDeleteStatusByMainId(mainId);

        // 根据订单id逻辑删除关联的处方
        biDrugPrescriptionDetailDao.updateRegToDeleteStatusByOrderId(orderId);

        // 待插入的数据集
        Date date = new Date();
        List<DrugPrescriptionDetailBO> saveBOS = new ArrayList<>();
        // One DTO per saved row, carrying the generated detail id, the catalogue product code and
        // the quantity; all of them are returned together with the summed prescription price.
        List<PrescriptionDetailSaveDto> saveDtos = new ArrayList<>();
        PrescriptionDrugPrescriptionSaveDto saveDto = new PrescriptionDrugPrescriptionSaveDto();
        // Starts at zero and accumulates each row's total price as the loop runs.
        saveDto.setPrescriptionPrice(BigDecimal.ZERO);
        for (SaveDrugPrescriptionDetailVO saveDrugPrescriptionDetailVO : saveDrugPrescriptionDetailVOS) {
            DrugPrescriptionDetailBO saveBO = new DrugPrescriptionDetailBO();
            // Copies the matching VO fields, including the amount used in pricing; the setters
            // below override any copied price, status, ids and timestamps.
            BeanUtils.copyProperties(saveDrugPrescriptionDetailVO, saveBO);
            //校验drugId对应药品是否存在，若不存在则报流程异常，穿透到前端
            DrugItemBO drugItemBO = biDrugItemDao.getDrugItemByPid(saveDrugPrescriptionDetailVO.getDrugId());
            // A missing catalogue drug aborts the whole save, with the drug's display name in the
            // message. BusinessException is thrown here without a throws clause, so it is
            // unchecked. Spring's default rollback therefore also undoes the logical deletes above
            // and any catalogue updates made for earlier drugs.
            if (Objects.isNull(drugItemBO)) {
                throw new BusinessException(saveDrugPrescriptionDetailVO.getDrugName() + "不存在");
            }

            // 按药品建议价计算单价与总价
            PrescriptionDetailSaveDto detailSaveDto = new PrescriptionDetailSaveDto();
            // Unit price is the catalogue suggested price, or zero when unset. Example: a
            // suggested price of 12.5 and an amount of 3 give a total of 37.5, added to the
            // prescription price. A second drug at 4 × 2 then brings the prescription price to
            // 45.5.
            saveBO.setUnitPrice(Objects.isNull(drugItemBO.getDrugSuggestPrice())?BigDecimal.ZERO:BigDecimal.valueOf(drugItemBO.getDrugSuggestPrice().doubleValue()));
            saveBO.setTotalPrice(saveBO.getUnitPrice().multiply(BigDecimal.valueOf(saveBO.getAmount().doubleValue())));
            saveDto.setPrescriptionPrice(saveDto.getPrescriptionPrice().add(saveBO.getTotalPrice()));
            saveBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            saveBO.setProductBatchNum(saveDrugPrescriptionDetailVO.getProductBatchNum());
            saveBO.setOrderId(orderId);
            saveBO.setCreateTime(date);
            saveBO.setUpdateTime(date);
            // A fresh id per row, so the returned DTO and the inserted row share the same detail
            // id.
            saveBO.setDrugPrescriptionDetailId(GenSeqUtils.getUniqueNo());
            saveBO.setManufacturer(drugItemBO.getManufacturer());
            saveBO.setMainId(mainId);
            saveBOS.add(saveBO);
            detailSaveDto.setDetailId(saveBO.getDrugPrescriptionDetailId());
            detailSaveDto.setDrugCode(drugItemBO.getProductCode());
            detailSaveDto.setGoodsQty(BigDecimal.valueOf(saveBO.getAmount().doubleValue()));
            saveDtos.add(detailSaveDto);
            // 药品未设置用法用量时，以本次开方信息补全
            if (drugItemBO.getSingleDose() == null){
                drugItemBO.setSingleDose(saveDrugPrescriptionDetailVO.getSingleDose());
                drugItemBO.setUsageId(saveDrugPrescriptionDetailVO.getUsageId());
                drugItemBO.setUsageDesc(saveDrugPrescriptionDetailVO.getUsageDesc());
                drugItemBO.setFrequencyId(saveDrugPrescriptionDetailVO.getFrequencyId());
                drugItemBO.setFrequencyDesc(saveDrugPrescriptionDetailVO.getFrequencyDesc());
                drugItemBO.setDuration(saveDrugPrescriptionDetailVO.getDuration());
                biDrugItemDao.updateByPrimaryKey(drugItemBO);
            }

        }
        saveDto.setDetailSaveDtos(saveDtos);
        // All rows go in one batch only after every drug has been checked, so no detail row is
        // inserted if any drug is missing.
        biDrugPrescriptionDetailDao.batchInsertDrugPrescriptionDetail(saveBOS);
        return saveDto;
    }

    /**
     * Keeps the first entry for each drug id and removes later ones through the iterator, which
     * allows the list to change while it is walked. Example: drug ids A, B, A, C leave A, B, C. A
     * null drug id is treated like any other id, so only the first null survives. Each contains
     * check scans the seen list, so the cost grows with the square of the list size.
     */
    private void checkRepeat(List<SaveDrugPrescriptionDetailVO> voList){
        Iterator<SaveDrugPrescriptionDetailVO> iterator = voList.iterator();
        List<String> drugIdList = Lists.newArrayList();
        while (iterator.hasNext()){
            SaveDrugPrescriptionDetailVO next = iterator.next();
            if (drugIdList.contains(next.getDrugId())){
                iterator.remove();
                continue;
            }
            if (!drugIdList.contains(next.getDrugId())){
                drugIdList.add(next.getDrugId());
            }
        }

    }


    @Override
    public DrugPrescriptionDetailBO getDrugPrescriptionDetailById(String drugPrescriptionDetailId){

        DrugPrescriptionDetailBO drugPrescriptionDetailBO = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailByPid(drugPrescriptionDetailId);
        return drugPrescriptionDetailBO;
    }

    @Override
    public DrugPrescriptionDetailBO getDrugPrescriptionDetailByDrugId(String drugId){

        DrugPrescriptionDetailBO drugPrescriptionDetailBO = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailByDrugId(drugId);
        return drugPrescriptionDetailBO;
    }

    /**
     * startPage must stay directly before the DAO query, because PageHelper attaches the page
     * limits to the next query on this thread.
     */
    @Override
    public PageInfo<DrugPrescriptionDetailBO> getDrugPrescriptionDetailList(PageVO pageVO,DrugPrescriptionDetailQO drugPrescriptionDetailQO){

        int pageIndex = pageVO.getPageIndex();
        int pageSize = pageVO.getPageSize();
        PageHelper.startPage(pageIndex, pageSize);
        List<DrugPrescriptionDetailBO> drugPrescriptionDetailBOList = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailList(drugPrescriptionDetailQO);

        PageInfo<DrugPrescriptionDetailBO> drugPrescriptionDetailBOPageInfo = new PageInfo<>(drugPrescriptionDetailBOList);
        return drugPrescriptionDetailBOPageInfo;
    }

    @Override
    public List<DrugInformationDto> getDrugInformationDto(String drugOrderId){
        List<DrugInformationDto> list = biDrugPrescriptionDetailDao.getDrugInformationDto(drugOrderId);
        return list;
    }

    @Override
    public List<DrugPrescriptionDetailBO> getDrugDetailBOList(String mainId) {
        return biDrugPrescriptionDetailDao.getDrugPrescriptionDetailListByMainId(mainId);
    }

    /**
     * Inserts in chunks of 500 within one transaction, so a failing chunk rolls back the earlier
     * ones. Example: 1201 rows give count 3 and the slices [0,500), [500,1000) and [1000,1201);
     * the last slice always ends at the list size. Returns 0 for null or empty input and 1
     * otherwise, not the number of rows.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Integer batchInsertDetail(List<DrugPrescriptionDetailBO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        int page = 500;
        int count = (list.size() % page == 0 ? list.size() / page : list.size() / page + 1);
        // 分批插入
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                biDrugPrescriptionDetailDao.batchInsertDrugPrescriptionDetail(list.subList(i * page, list.size()));
            } else {
                biDrugPrescriptionDetailDao.batchInsertDrugPrescriptionDetail(list.subList(i * page, (i + 1) * page));
            }
        }
        return 1;
    }

    /**
     * When called through the Spring proxy this runs on the async executor, so the caller neither
     * waits for nor receives the response. The reply body is only logged.
     */
    @Override
    @Async
    public void updateIntegrateMainStatus(UpdateIntegrateMainStatusVO vo) {
        String json = JSON.toJSONString(vo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/updateMainStatus")
                .body(json)
                .execute().body();
        log.info("更新处方状态返回结果： {}", result);
    }


}
