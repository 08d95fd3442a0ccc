/*
 * Manages follow-up drug records for a brand. It reads and updates single records, returns paged
 * lists, inserts a batch of drug ids, and passes batch delete and switch changes to the DAO. It
 * also offers an Excel template download, an import, and a re-download of rejected import rows.
 * Import must call checkFollowDrug before batchInsertDtpFollowDrug, because the check removes
 * rejected rows from the caller's list in place and collects them separately. Rejected rows are
 * kept in Redis as JSON under "uploadFailedData:" plus a snowflake id, and
 * downloadFailDtpFollowDrug reads them back by that id. Insert finds the brand through the store
 * DAO, while import finds it through the chronic disease template DAO.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiPatientFollowDrugDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.FollowDrugInsertBO;
import com.tormeria.patient.pojo.bo.PatientFollowDrugBO;
import com.tormeria.patient.pojo.dto.PatientFollowDrugDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.DrugItem;
import com.tormeria.patient.pojo.model.PatientFollowDrug;
import com.tormeria.patient.pojo.qo.PatientFollowDrugQO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugDeleteVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugExportVo;
import com.tormeria.patient.pojo.vo.follow.FollowDrugInsertVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugUpdateSwitchVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugVO;
import com.tormeria.patient.service.IPatientFollowDrugBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class PatientFollowDrugBusiness implements IPatientFollowDrugBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientFollowDrugBusiness.class);

    /**
     * Upper bound on drug ids per insert call: 20 ids pass, 21 are rejected before any database
     * access.
     */
    public static final int MAX_DRUG_SIZE = 20;

    private static final Integer ONE = 1;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private BiPatientFollowDrugDao biPatientFollowDrugDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Resource
    private BiDrugItemDao biDrugItemDao;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Override
    public Integer updateOrUpdatePatientFollowDrug(PatientFollowDrugBO bo) {

        // The id, node and drugId must all be present; if any is missing the call throws before
        // the stored record is read.
        if (ObjectUtils.isEmpty(bo) || null == bo.getPatientFollowDrugId() || null == bo.getNode() || null == bo.getDrugId() ) {
            throw new BusinessException("-1","参数不能为空");
        }

        // Spring BeanUtils copies every readable property, nulls included, so any field left unset
        // in bo overwrites the stored value. An unknown id is rejected before the copy.
        PatientFollowDrugBO selectBo = biPatientFollowDrugDao.getPatientFollowDrugByPid(bo.getPatientFollowDrugId());
        if (selectBo == null) {
            throw new BusinessException("-1","回访药品不存在");
        }
        BeanUtils.copyProperties(bo,selectBo);

        // The timestamp is set after the copy so that whatever updateTime bo carried is replaced
        // by the current time.
        selectBo.setUpdateTime(new Date());
        return biPatientFollowDrugDao.updateByPrimaryKey(selectBo);
    }

    @Override
    public PatientFollowDrugBO getPatientFollowDrugById(FollowDrugVO followDrugVO) {

        if (ObjectUtils.isEmpty(followDrugVO) ||  null == followDrugVO.getId()) {
            throw new BusinessException("-1","回访药品查询参数不能为空");
        }

        PatientFollowDrugBO patientFollowDrugByPid = biPatientFollowDrugDao.getPatientFollowDrugByPid(followDrugVO.getId());
        if (patientFollowDrugByPid == null) {
            throw new BusinessException("-1","回访药品不存在");
        }
        // 回访药品节点不为初始节点且购药天数为空时，默认给1
        if (!BaseStatusEnum.INITIAL_STATUS.getValue().equals(patientFollowDrugByPid.getNode())
                && ObjectUtil.isEmpty(patientFollowDrugByPid.getBuyDrugDay())) {

            // All four day fields are forced to 1 only when buyDrugDay is empty, even if the other
            // three already held values. The change exists only in the returned object and is
            // never written back.
            patientFollowDrugByPid.setBuyDrugDay(ONE);
            patientFollowDrugByPid.setBuyDrugDurationDay(ONE);
            patientFollowDrugByPid.setFallMedicalExpireDay(ONE);
            patientFollowDrugByPid.setFallMedicalDurationDay(ONE);
        }
        return patientFollowDrugByPid;
    }

    @Override
    public PageInfo<PatientFollowDrugDto> getPatientFollowDrugList(FollowDrugVO followDrugVO) {

        // Spring's isEmpty treats null as empty, so a missing page index or size is rejected
        // before paging starts.
        if (ObjectUtils.isEmpty(followDrugVO) || StringUtils.isEmpty(followDrugVO.getPageIndex())
                || StringUtils.isEmpty(followDrugVO.getPageSize())) {
            throw new BusinessException("-1","回访药品查询参数不能为空");
        }

        // PageHelper pages only the next query run on this thread, so nothing may query between
        // startPage and the DAO list call.
        PageHelper.startPage(followDrugVO.getPageIndex(),followDrugVO.getPageSize());
        PatientFollowDrugQO patientFollowDrug = new PatientFollowDrugQO();
        BeanUtils.copyProperties(followDrugVO,patientFollowDrug);
        List<PatientFollowDrugDto> patientFollowDrugDtos = biPatientFollowDrugDao.getPatientFollowDrugList(patientFollowDrug);

        // PageInfo built from the list PageHelper returned carries the total count and page data
        // of that query.
        return new PageInfo(patientFollowDrugDtos);
    }

    @Override
    public Integer insertObtainTheListOfFollowUpDrugs(FollowDrugInsertVO followDrugInsertVO) {

        log.info("新增回访药品：{} ", JSONObject.toJSONString(followDrugInsertVO));

        if (ObjectUtils.isEmpty(followDrugInsertVO) || CollectionUtils.isEmpty(followDrugInsertVO.getDrugIdList()) || null == followDrugInsertVO.getNode()) {
            throw new BusinessException("-1","新增回访药品参数不能为空");
        }

        // The size limit is checked before the brand lookup, so an oversized request costs no
        // database call.
        if (followDrugInsertVO.getDrugIdList().size() > MAX_DRUG_SIZE) {
            throw new BusinessException("-1","新增药品数过多");
        }
        // The creating user is resolved to a brand id; every follow drug inserted here belongs to
        // that brand.
        String pharmaceuticalCompanyId = biPatientStoreDao.queryAccordingTheuserId(followDrugInsertVO.getCreatePerson());

        if(StringUtils.isEmpty(pharmaceuticalCompanyId)){
            log.info("当前操作人所属门店品牌异常，操作人：{} ",followDrugInsertVO.getCreatePerson());
            throw new BusinessException("-1","当前操作人所属门店品牌异常！");
        }

        // Only records in the initial status count as existing. For example, existing drugs [A, B]
        // and requested [B, C] intersect in [B], so the whole batch is rejected and nothing is
        // inserted.
        List<PatientFollowDrugBO> patientFollowDrugByPharmaceuticalId = biPatientFollowDrugDao.getPatientFollowDrugByPharmaceuticalId(pharmaceuticalCompanyId, BaseStatusEnum.INITIAL_STATUS.getValue());
        List<String> drugIds = patientFollowDrugByPharmaceuticalId
                .stream()
                .map(PatientFollowDrug::getDrugId)
                .distinct()
                .collect(Collectors.toList());
        // 获取交集
        List<String> subtract = (List<String>)CollUtil.intersection(drugIds, followDrugInsertVO.getDrugIdList());

        if(CollectionUtil.isNotEmpty(subtract)){
            throw new BusinessException("dtp回访药品新增，不能添加重复药品");
        }

        FollowDrugInsertBO followDrugInsertBO =  new FollowDrugInsertBO();
        // Status and pharmaceuticalId are set after the copy, so values carried by the VO cannot
        // override them.
        BeanUtils.copyProperties(followDrugInsertVO,followDrugInsertBO);
        followDrugInsertBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        followDrugInsertBO.setPharmaceuticalId(pharmaceuticalCompanyId);
        return biPatientFollowDrugDao.insertFollowDrugs(followDrugInsertBO);
    }

    @Override
    public Integer deleteObtainTheListOfFollowUpDrugs(FollowDrugDeleteVO followDrugDeleteVO) {

        log.info("删除回访药品：{} ", JSONObject.toJSONString(followDrugDeleteVO));

        if (ObjectUtils.isEmpty(followDrugDeleteVO) || CollectionUtils.isEmpty(followDrugDeleteVO.getIds())) {
            throw new BusinessException("-1","删除回访药品参数不能为空");
        }

        // The only check is a non-empty id list; the ids go straight to the DAO, and its return
        // value is passed back unchanged.
        return biPatientFollowDrugDao.updateFollowDrugs(followDrugDeleteVO.getIds());
    }

    @Override
    public Integer followDrugUpdateSwitch(FollowDrugUpdateSwitchVO followDrugUpdateSwitchVO) {
        log.info("回访药品批量设置开关：{} ", JSONObject.toJSONString(followDrugUpdateSwitchVO));
        if (ObjectUtils.isEmpty(followDrugUpdateSwitchVO) || CollectionUtils.isEmpty(followDrugUpdateSwitchVO.getFollowDrugIdList())) {
            throw new BusinessException("-1","回访药品批量设置开关的参数不能为空");
        }

        // The whole VO, not just the id list, is passed to the DAO, so any other fields it carries
        // reach the query as well.
        return biPatientFollowDrugDao.followDrugUpdateSwitch(followDrugUpdateSwitchVO);
    }

    @Override
    public void downloadDtpFollowDrug(HttpServletResponse response) {
        try {
            // Exporting an empty list of FollowDrugExportVo yields a sheet with only the column
            // headers. An IOException is logged and rethrown as a BusinessException.
            ExcelUtils.exportExcel(new ArrayList<FollowDrugExportVo>(), null, "Dtp回访药品模版", FollowDrugExportVo.class, "Dtp回访药品模版", true, response);
        } catch (IOException e) {
            log.error("Dtp回访药品模版下载失败", e);
            throw new BusinessException("-1","Dtp回访药品模版下载失败");
        }
    }

    @Override
    public ImportColdChainDto importDtpFollowDrug(List<FollowDrugExportVo> list, String id, HttpServletResponse response) {

        log.info("dtp回访药品导入");

        ImportColdChainDto dto = new ImportColdChainDto();
        // A null or empty upload returns a new dto with no failId or counts set and touches
        // neither Redis nor the database.
        if(CollectionUtil.isEmpty(list)){
            return dto;
        }

        //校验格式
        List<FollowDrugExportVo> failFollowDrugExportList = Lists.newArrayList();
        // After this call the list holds only valid rows, and the rejected ones are in
        // failFollowDrugExportList.
        checkFollowDrug(list, id, failFollowDrugExportList);

        if (CollectionUtil.isNotEmpty(failFollowDrugExportList)) {
            // A failId is created and stored only when some rows failed. The Redis entry is
            // written with an expiry argument of 3600.
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            redisUtil.set("uploadFailedData:"+failId, JSON.toJSONString(failFollowDrugExportList), 3600L);
        }
        //批量新增
        List<String> drugIds = batchInsertDtpFollowDrug(list, id);
        // The success count is the number of drug ids found for the remaining codes, which can
        // differ from the number of rows left. With 5 rows and 2 rejected, failCount is 2, and
        // successCount is the number of drug items matched for the other 3 codes.
        dto.setSuccessCount(drugIds.size());
        dto.setFailCount(failFollowDrugExportList.size());
        return dto;
    }


    @Override
    public void downloadFailDtpFollowDrug(String failId, HttpServletResponse response) {
        // A key that has expired or was never written returns without writing anything to the
        // response.
        String data = (String)redisUtil.get("uploadFailedData:" + failId);
        if (Objects.isNull(data)) {
            return;
        }

        List<FollowDrugExportVo> failList = JSON.parseArray(data, FollowDrugExportVo.class);
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(failList)) {
            try {
                ExcelUtils.exportExcel(failList,
                        null,
                        "下载是失败的dtp回访药品",
                        FollowDrugExportVo.class,
                        "下载是失败的dtp回访药品",
                        true,
                        response
                );
            } catch (IOException e) {
                log.error("下载失败的dtp回访药品导出失败", e);
                throw new BusinessException("-1","下载失败的dtp回访药品导出失败");
            }
        }
    }

    /**
     * Looks up the brand again and resolves the codes to drug item ids. It then builds one record
     * per returned id, with node and status both set to initial and the caller as creator, and
     * inserts them in one batch.
     */
    private List<String> batchInsertDtpFollowDrug(List<FollowDrugExportVo> list, String id) {
        if(CollectionUtil.isEmpty(list)){
            return Lists.newArrayList();
        }
        List<String> drugCodes = list.stream().map(FollowDrugExportVo::getDrugCode).collect(Collectors.toList());
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(id);
        List<DrugItemBO> bos = biDrugItemDao.batchQueryDrugInfoByCode(drugCodes, pharmaceuticalId);
        List<String> drugIds = bos.stream().map(DrugItem::getDrugItemId).collect(Collectors.toList());
        List<PatientFollowDrugBO> followDrugs = Lists.newArrayList();
        drugIds.forEach(drugId -> {
            PatientFollowDrugBO patientFollowDrugBO = new PatientFollowDrugBO();
            patientFollowDrugBO.setDrugId(drugId);
            patientFollowDrugBO.setNode(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientFollowDrugBO.setCreatePerson(id);
            patientFollowDrugBO.setCreateTime(new Date());
            patientFollowDrugBO.setUpdateTime(new Date());
            patientFollowDrugBO.setPharmaceuticalId(pharmaceuticalId);
            patientFollowDrugBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            followDrugs.add(patientFollowDrugBO);
        });
        biPatientFollowDrugDao.batchInsertPatientFollowDrug(followDrugs);
        return drugIds;
    }

    private void checkFollowDrug(List<FollowDrugExportVo> list, String id, List<FollowDrugExportVo> failFollowDrugExportList) {
        //校验导入数据
        List<String> importDrugCodes = Lists.newArrayList();
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(id);
        // Duplicates are judged by the product codes of the brand's existing initial-status follow
        // drugs, compared against each row's drug code.
        List<PatientFollowDrugBO> existFollowDrugs = biPatientFollowDrugDao.getPatientFollowDrugByPharmaceuticalId(pharmaceuticalId, BaseStatusEnum.INITIAL_STATUS.getValue());
        List<String> existDrugCodes = existFollowDrugs.stream().map(PatientFollowDrugBO::getProductCode).collect(Collectors.toList());
        List<String> drugCodes = list.stream().map(FollowDrugExportVo::getDrugCode).collect(Collectors.toList());
        List<DrugItemBO> bos = biDrugItemDao.batchQueryDrugInfoByCode(drugCodes, pharmaceuticalId);
        // If no drug item matches any code, every row fails and the caller's list is emptied.
        if(CollectionUtil.isEmpty(bos)){
            failFollowDrugExportList.addAll(list);
            list.removeAll(list);
            return;
        }
        // Holds the product codes of the drug items found, and decides whether a row's code exists
        // in the drug library.
        List<String> existCodes = bos.stream().map(DrugItem::getProductCode).collect(Collectors.toList());
        //校验药品编码，药品名称
        Iterator<FollowDrugExportVo> iterator = list.iterator();
        while (iterator.hasNext()) {
            FollowDrugExportVo followDrugExportVo = iterator.next();
            //已是回访药品、重复导入或药品库不存在，则加入fail列表，并从导入列表删除
            if (existDrugCodes.contains(followDrugExportVo.getDrugCode()) || importDrugCodes.contains(followDrugExportVo.getDrugCode()) || !existCodes.contains(followDrugExportVo.getDrugCode())) {
                failFollowDrugExportList.add(followDrugExportVo);
                iterator.remove();
                continue;
            }
            if (!importDrugCodes.contains(followDrugExportVo.getDrugCode())) {
                importDrugCodes.add(followDrugExportVo.getDrugCode());
            }
            //药品编码、药品名称不为空校验
            if (ObjectUtil.isEmpty(followDrugExportVo.getDrugCode()) || ObjectUtil.isEmpty(followDrugExportVo.getDrugName())) {
                failFollowDrugExportList.add(followDrugExportVo);
                iterator.remove();
            }
        }
    }
}
