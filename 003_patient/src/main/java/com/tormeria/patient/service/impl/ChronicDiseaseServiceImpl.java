/*
 * Implements the chronic-disease service. It keeps a brand-scoped category tree of up to four
 * levels whose comma-joined name paths also tag drugs, imports categories and drug follow-up
 * switches from Excel, and seeds, lists and edits visit rules and templates. Many entry points
 * first resolve the caller's brand from an account number or a pharmacy id and widen date-only
 * ranges to whole days. They then hand the request to ChronicDiseaseDao or to a handler from
 * ChronicExportFactory. Paged reads call PageHelper.startPage right before the query to be paged,
 * so any query placed in between would take the paging instead. Statistics rows are post-processed
 * in memory, then returned in a PageInfo or written to an XSSF workbook on the HTTP response; the
 * class also grades a pair of blood-pressure readings against fixed bands.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.DateUtils;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.ChronicExportEnum;
import com.tormeria.patient.common.enums.ChronicLevelEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowsConfigEnum;
import com.tormeria.patient.common.enums.ReBuySwitchEnum;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.dao.BiPatientFollowConfigDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiThresholdQuotaDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.AnomalyVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.dto.ItemAnomalyAndVisitDTO;
import com.tormeria.patient.pojo.dto.ShopVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.StoreVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.UsageDrugInfoDTO;
import com.tormeria.patient.pojo.dto.VisitRuleDTO;
import com.tormeria.patient.pojo.dto.VisitTemplateDTO;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckDetailRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStaffRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStoreRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicInfoStatisticsDTO;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeStaticsQo;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeStaticsVo;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeTotalVo;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeVo;
import com.tormeria.patient.pojo.dto.chronic.QueryChronicInfoDto;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsQo;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsVo;
import com.tormeria.patient.pojo.dto.chronic.StoreRecodeStatisticsVo;
import com.tormeria.patient.pojo.model.ChronicDisease;
import com.tormeria.patient.pojo.model.ChronicDiseaseTemplate;
import com.tormeria.patient.pojo.model.ThresholdQuota;
import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;
import com.tormeria.patient.pojo.vo.AddDirectoryVO;
import com.tormeria.patient.pojo.vo.AnomalyVisitStatisticsVO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;
import com.tormeria.patient.pojo.vo.CalculateUsageDayVO;
import com.tormeria.patient.pojo.vo.CheckItemVO;
import com.tormeria.patient.pojo.vo.DiseaseItemDTO;
import com.tormeria.patient.pojo.vo.RuleVO;
import com.tormeria.patient.pojo.vo.ShopVisitStatisticsListVO;
import com.tormeria.patient.pojo.vo.StoreVisitStatisticsVO;
import com.tormeria.patient.pojo.vo.UpdateDrugCategoryVO;
import com.tormeria.patient.pojo.vo.VisitRuleVO;
import com.tormeria.patient.pojo.vo.VisitStatisticsVO;
import com.tormeria.patient.pojo.vo.VisitTemplateVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugInsertVO;
import com.tormeria.patient.service.ChronicDiseaseService;
import com.tormeria.patient.service.handle.ChronicExportFactory;
import com.tormeria.patient.service.handle.ChronicStatisticAndExportHandle;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.FileUtils;
import com.tormeria.patient.utils.excel.ChronicServiceExcel;
import com.tormeria.patient.utils.excel.DiseaseSortVO;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring bean registered as chronicDiseaseService. Its only fields are injected collaborators and
 * constants, so concurrent requests share nothing in this object; request DTOs, however, are often
 * changed in place.
 */
@Service("chronicDiseaseService")
public class ChronicDiseaseServiceImpl implements ChronicDiseaseService {

    private static final Logger log = LoggerFactory.getLogger(ChronicDiseaseServiceImpl.class);
    public static final int NUM_ONEZEOZEO = 100;
    public static final String STRING = "%";
    public static final String ZERO = "0%";
    public static final int INT_ZEO = 0;
    public static final String STR_ZERO = "0";


    /**
     * Boxed 1, compared with equals against queryMergeType and unboxed in getChronicMergeNewHeads
     * to choose the staff or the store layout.
     */
    private static final Integer ONE = 1;

    //血压等级点
    private static final String DEFALUT_PRESSURE_RANK = "血压不在范围内";
    /**
     * Each rank below is a group of bounds: the *_HIGT_* bounds are compared with the first
     * reading and the *_LOW_* bounds with the second, as Integer values. The label strings carry a
     * sortable prefix before the underscore, and getBloodPressureGrading keeps the
     * lexicographically greatest label, so both negative prefixes sort before 0.
     */
    private static final String MINUS_TWO_RANK_HIGT_HIGT = "120";
    private static final String MINUS_TWO_RANK_LOW_HIGT = "80";
    private static final String MINUS_TWO_RANK_STRING = "-2_正常血压";

    private static final String MINUS_ONE_RANK_HIGT_LOW = "120";
    private static final String MINUS_ONE_RANK_HIGT_HIGT = "139";
    private static final String MINUS_ONE_RANK_LOW_LOW = "80";
    private static final String MINUS_ONE_RANK_LOW_HIGT = "89";
    private static final String MINUS_ONE_RANK_STRING = "-1_高血压前期";


    private static final String ZREO_RANK_HIGT_LOW = "140";
    private static final String ZREO_RANK_LOW_LOW = "90";
    private static final String ZREO_RANK_STRING = "0_高血压";

    private static final String ONE_RANK_HIGT_LOW = "140";
    private static final String ONE_RANK_HIGT_HIGT = "159";
    private static final String ONE_RANK_LOW_LOW = "90";
    private static final String ONE_RANK_LOW_HIGT = "99";
    private static final String ONE_RANK_STRING = "1_1级高血压(轻度)";

    private static final String TWO_RANK_HIGT_LOW = "160";
    private static final String TWO_RANK_HIGT_HIGT = "179";
    private static final String TWO_RANK_LOW_LOW = "100";
    private static final String TWO_RANK_LOW_HIGT = "109";
    private static final String TWO_RANK_STRING = "2_2级高血压(中度)";


    private static final String THREE_RANK_HIGT_LOW = "180";
    private static final String THREE_RANK_LOW_LOW = "110";
    private static final String THREE_RANK_STRING = "3_3级高血压(重度)";

    /**
     * Rank 4 treats FORTH_RANK_LOW_HIGT as a strict upper bound for the second reading: it needs
     * the first reading at 140 or above and the second below 90.
     */
    private static final String FORTH_RANK_HIGT_LOW = "140";
    private static final String FORTH_RANK_LOW_HIGT = "90";
    private static final String FORTH_RANK_STRING = "4_单纯收缩期";


    @Resource
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;
    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;

    @Resource
    private BiDrugItemDao biDrugItemDao;
    @Resource
    private BiPatientStoreDao biPatientStoreDao;
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;
    @Autowired
    private ChronicExportFactory chronicExportFactory;

    /**
     * The service's own Spring bean, injected into itself; specialOverdoseScript calls through it
     * rather than through this.
     */
    @Autowired
    ChronicDiseaseService chronicDiseaseService;

    @Autowired
    private BiPatientFollowConfigDao biPatientFollowConfigDao;

    @Resource
    private BiThresholdQuotaDao biThresholdQuotaDao;


    /**
     * Resolves the brand from the account, loads the flat category list for that brand and class
     * name, and nests it with ChronicDisease.builderTree. When the built tree is empty the flat
     * list is returned unchanged, so callers can receive either shape.
     */
    @Override
    public List<ChronicDisease> getDirectoryList(String className, String accountNo) {
        String brandId = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
        List<ChronicDisease> list = chronicDiseaseDao.getDirectoryList(className, brandId);
        List<ChronicDisease> tree = ChronicDisease.builderTree(list);
        if (CollectionUtils.isEmpty(tree)) {
            return list;
        }

        return tree;
    }

    /**
     * Adds one category under the node whose id is in addDirectoryVO; id 0 means a first-level
     * entry. The name must not already exist, because the count query takes only the name;
     * otherwise a BusinessException is thrown. Under an existing parent, the parent's full path is
     * joined (A then B gives "A,B"), and the insert is refused if any drug is already filed under
     * that path.
     */
    @Override
    public void addDirectory(AddDirectoryVO addDirectoryVO) {
        // 获取品牌id
        String brandId = chronicDiseaseDao.getBrandIdByAccountNo(addDirectoryVO.getAccountNo());
        addDirectoryVO.setBrandId(brandId);

        int count = chronicDiseaseDao.getDirectoryByName(addDirectoryVO.getIllnessName());

        if (count > 0) {
            throw new BusinessException("分类名称重复，不可添加");
        }
        // Id 0 marks a top-level add, so the drug check below only applies beneath an existing
        // category.
        if (Objects.equals(addDirectoryVO.getId(), 0)) {
            chronicDiseaseDao.addDirectory(addDirectoryVO);
        } else {
            // getCompleteSortList returns the parent plus all its ancestors in sorted order, and
            // the joined string must match the drug category text stored by the DAO.
            List<ChronicDisease> list = getCompleteSortList(addDirectoryVO.getId());

            // 这里验证慢病下面有没有关联药品，有药品不能再添加分类
            StringBuffer category = new StringBuffer();
            list.stream().forEach(item -> {
                category.append(item.getIllnessName()).append(",");
            });
            // Drops the trailing comma; the list always holds at least the looked-up node, so the
            // buffer is never empty here.
            category.deleteCharAt(category.length() - 1);
            Integer drugCount = chronicDiseaseDao.getDrugCountByCompleteSortName(category.toString());
            if (drugCount > 0) {
                throw new BusinessException("该慢病分类下面关联药品，不可再添加分类");
            }

            chronicDiseaseDao.addDirectory(addDirectoryVO);

        }

    }

    /**
     * Renames a category and rewrites the category path of every drug filed under it, all in one
     * transaction. The path is built from the node's ancestry before the rename. In each drug's
     * comma list, the segment at index level-1 is then replaced: with level 2 and new name X,
     * "A,B,C" becomes "A,X,C". level must lie between 1 and the segment count of every matched
     * path, or set throws IndexOutOfBoundsException and the whole update rolls back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateDirectory(AddDirectoryVO addDirectoryVO) {
        Integer level = addDirectoryVO.getLevel();

        List<ChronicDisease> sortList = getCompleteSortList(addDirectoryVO.getId());

        //更新慢病产品表
        StringBuffer category = new StringBuffer();
        sortList.stream().forEach(item1 -> {
            category.append(item1.getIllnessName()).append(",");
        });
        category.deleteCharAt(category.length() - 1);

        List<UpdateDrugCategoryVO> list = chronicDiseaseDao.getDirectoryByClass(category.toString());

        List<UpdateDrugCategoryVO> updateList = new ArrayList<>();
        for (UpdateDrugCategoryVO item : list) {
            // Arrays.asList gives a fixed-size list backed by the split array; it allows set but
            // not add or remove.
            List<String> insertList = Arrays.asList(item.getDrugCategory().split(","));
            insertList.set(level - 1, addDirectoryVO.getIllnessName());
            StringBuffer insertStr = new StringBuffer();
            insertList.forEach(insertItem -> {
                insertStr.append(insertItem).append(",");
            });
            insertStr.deleteCharAt(insertStr.length() - 1);
            item.setDrugCategory(insertStr.toString());
            updateList.add(item);
        }
        // The batch update is skipped when no drug carries the path, so an unused category only
        // needs the row update below.
        if (!CollectionUtils.isEmpty(updateList)) {
            chronicDiseaseDao.batchUpdateDrugCategory(updateList);
        }

        // The directory row is renamed last, after the drug paths were matched using the old
        // names.
        chronicDiseaseDao.updateDirectory(addDirectoryVO);
    }

    /**
     * Deletes a category only when no drug is filed under its full path, which is built from the
     * node itself and its ancestors, as in addDirectory. Only drugs whose category matches that
     * exact joined path are counted.
     */
    @Override
    public void delDirectory(AddDirectoryVO addDirectoryVO) {
        List<ChronicDisease> list = getCompleteSortList(addDirectoryVO.getId());
        StringBuffer category = new StringBuffer();
        list.stream().forEach(item -> {
            category.append(item.getIllnessName()).append(",");
        });

        category.deleteCharAt(category.length() - 1);

        Integer drugCount = chronicDiseaseDao.getDrugCountByCompleteSortName(category.toString());
        if (drugCount > 0) {
            throw new BusinessException("该慢病分类下面关联药品，该分类不可删除");
        }

        chronicDiseaseDao.delDirectory(addDirectoryVO);
    }

    /**
     * Imports category rows from an Excel sheet; each row gives up to four level names from root
     * to leaf. For each row the levels are walked in order, with cellId holding the id of the last
     * node found or created; that id becomes the parent id of the next insert. Names already
     * present are reused, so a repeated row creates nothing. Any exception is logged and rethrown
     * as BusinessException, and rollbackFor Exception undoes every row already inserted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importDirectoryExcel(MultipartFile file, String accountNo) {
        String brandId = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
        try {
            List<DiseaseSortVO> vos = ExcelUtils.importExcel(file, DiseaseSortVO.class);
            log.info("慢病导入分类的数据", JSON.toJSONString(vos));
            if (CollectionUtils.isEmpty(vos)) {
                return;
            }
            vos.stream().forEach(item -> {
                // Starts at 0, so a newly inserted first-level node gets parent id 0, the same
                // root marker that addDirectory checks.
                int cellId = 0;

                ChronicDisease first = chronicDiseaseDao.getChronicDiseaseByName(item.getFirstIllnessName());
                if (!StringUtils.isEmpty(item.getFirstIllnessName()) && Objects.isNull(first)) {
                    AddDirectoryVO firstVO = new AddDirectoryVO();
                    firstVO.setIllnessName(item.getFirstIllnessName());
                    firstVO.setBrandId(brandId);
                    firstVO.setId(cellId);
                    firstVO.setLevel(ChronicLevelEnum.FIRST.getValue());
                    chronicDiseaseDao.addDirectory(firstVO);
                    // The insert does not hand back the generated id, so the node is read back by
                    // name to get the parent id for the next level.
                    cellId = chronicDiseaseDao.getChronicDiseaseByName(item.getFirstIllnessName()).getId();
                } else {
                    cellId = first.getId();
                }

                ChronicDisease second = chronicDiseaseDao.getChronicDiseaseByName(item.getSecondIllnessName());
                if (!StringUtils.isEmpty(item.getSecondIllnessName()) && Objects.isNull(second)) {
                    AddDirectoryVO secondVO = new AddDirectoryVO();
                    secondVO.setIllnessName(item.getSecondIllnessName());
                    secondVO.setBrandId(brandId);
                    secondVO.setLevel(ChronicLevelEnum.SECOND.getValue());
                    secondVO.setId(cellId);
                    chronicDiseaseDao.addDirectory(secondVO);
                    cellId = chronicDiseaseDao.getChronicDiseaseByName(item.getSecondIllnessName()).getId();
                } else {
                    cellId = second.getId();
                }

                ChronicDisease third = chronicDiseaseDao.getChronicDiseaseByName(item.getThirdIllnessName());
                if (!StringUtils.isEmpty(item.getThirdIllnessName()) && Objects.isNull(third)) {
                    AddDirectoryVO thirdVO = new AddDirectoryVO();
                    thirdVO.setIllnessName(item.getThirdIllnessName());
                    thirdVO.setBrandId(brandId);
                    thirdVO.setLevel(ChronicLevelEnum.THIRD.getValue());
                    thirdVO.setId(cellId);
                    chronicDiseaseDao.addDirectory(thirdVO);
                    cellId = chronicDiseaseDao.getChronicDiseaseByName(item.getThirdIllnessName()).getId();
                } else if (Objects.nonNull(third)) {
                    cellId = third.getId();
                }
                // The fourth level is the leaf, so its id is not needed afterwards and no
                // read-back follows.
                if (!StringUtils.isEmpty(item.getFourthIllnessName()) && Objects.isNull(chronicDiseaseDao.getChronicDiseaseByName(item.getFourthIllnessName()))) {
                    AddDirectoryVO fourthVO = new AddDirectoryVO();
                    fourthVO.setIllnessName(item.getFourthIllnessName());
                    fourthVO.setBrandId(brandId);
                    fourthVO.setLevel(ChronicLevelEnum.FOURTH.getValue());
                    fourthVO.setId(cellId);
                    chronicDiseaseDao.addDirectory(fourthVO);
                }
            });

        } catch (Exception e) {
            log.info("慢病分类Excel导入出新异常", e);
            throw new BusinessException("导入数据异常或模版内容错误");
        }

    }

    /**
     * Applies one rule form to several rule rows. totalIds is a comma list of rule ids ("a,b"
     * updates two rows), and each row gets a copy of vo whose id is replaced. The brand id is set
     * on vo before copying so every copy carries it.
     */
    @Override
    public void setDetectionItemVisitRule(VisitRuleVO vo, String accountNo) {
        List<String> list = Arrays.asList(vo.getTotalIds().split(","));
        String brandIdByAccountNo = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
        vo.setPharmaceuticalId(brandIdByAccountNo);
        for (String item: list) {
            VisitRuleVO visitRuleVO = new VisitRuleVO();
            BeanUtils.copyProperties(vo,visitRuleVO);
            visitRuleVO.setId(item);
            // Runs inside the loop, so for the overdose follow type the same template content is
            // saved once per id.
            specialOverdoseScript(vo,accountNo);
            chronicDiseaseDao.updateVisitRule(visitRuleVO);
        }

    }

    /**
     * Only for the OVERDOSE_VISIT follow type: stores vo's overdose script as the "other" text of
     * the brand's template with that build type. saveOrUpdateVisitTemplate then inserts or updates
     * depending on whether that template exists. followType must be non-null, or equals throws
     * NullPointerException.
     */
    private void specialOverdoseScript(VisitRuleVO vo, String accountNo) {
       if (vo.getFollowType().equals(FollowBuildTypeEnum.OVERDOSE_VISIT.getValue())){
           VisitTemplateVO visitTemplateVO = new VisitTemplateVO();
           visitTemplateVO.setBuildType(FollowBuildTypeEnum.OVERDOSE_VISIT.getValue());
           visitTemplateVO.setOther(vo.getOverdoseScript());
           chronicDiseaseService.saveOrUpdateVisitTemplate(visitTemplateVO,accountNo);
       }
    }

    /**
     * Upserts the brand's visit template. Once the brand id is set on vo, getTemplete returning
     * null leads to an insert, and any non-null value leads to an update.
     */
    @Override
    public void saveOrUpdateVisitTemplate(VisitTemplateVO vo, String accountNo) {

        String brandId = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
        vo.setPharmaceuticalId(brandId);
        Integer flag = chronicDiseaseDao.getTemplete(vo);
        if (Objects.isNull(flag)) {
            chronicDiseaseDao.saveVisitTemplate(vo);
        } else {
            chronicDiseaseDao.updateVisitTemplate(vo);
        }
    }

    /**
     * Returns the ancestors of a category, without the category itself, by following parentId once
     * per level above it; a level-3 node triggers two lookups, parent then grandparent. A lookup
     * that finds nothing adds no entry and leaves parentId unchanged, so the next pass queries the
     * same id again. The result is put in ChronicDisease's natural order.
     */
    @Override
    public List<ChronicDisease> getSuperiorList(Integer id) {
        // 先找到当前diseaseId
        ChronicDisease currentDisease = chronicDiseaseDao.getChronicDiseaseById(id);
        // 根据diseaseId去查找上级，直到查找到根
        Integer parentId = currentDisease.getParentId();
        List<ChronicDisease> list = new ArrayList<>();
        for (Integer i = 1; i < currentDisease.getLevel(); i++) {
            ChronicDisease disease = chronicDiseaseDao.getChronicDiseaseById(parentId);
            if (Objects.nonNull(disease)) {
                parentId = disease.getParentId();
                list.add(disease);
            }
        }

        Collections.sort(list);

        return list;

    }

    /**
     * Pages the brand's visit rules; startPage binds to the next query only, which is
     * getAllVisitRule. When the brand has no rules and a follow type is given, defaults are
     * created and returned through initRecordData. With no rules and no follow type the result is
     * null, not an empty page.
     */
    @Override
    public PageInfo<VisitRuleDTO> getVisitRuleList(RuleVO ruleVO, String accountId) {
        String brandId = chronicDiseaseDao.getBrandIdByAccountNo(accountId);
        ruleVO.setPharmaceuticalId(brandId);
        PageHelper.startPage(ruleVO.getPageIndex(), ruleVO.getPageSize());

        List<VisitRuleDTO> vos = chronicDiseaseDao.getAllVisitRule(ruleVO);
        if (CollectionUtil.isNotEmpty(vos)) {
            PageInfo<VisitRuleDTO> pageInfo = new PageInfo<>(vos);
            return  pageInfo;
        }
        if (ObjectUtil.isNotEmpty(ruleVO.getFollowType())){
            return initRecordData(ruleVO, brandId, vos);
        }
        return null;
    }

    /**
     * Chooses the seeding source: the FILE_RULE follow type gets one default rule per
     * medical-record template of the brand, and any other follow type gets one per threshold quota
     * item.
     */
    private PageInfo<VisitRuleDTO> initRecordData(RuleVO ruleVO, String brandId, List<VisitRuleDTO> vos) {
        log.info("当前操作人所属门店品牌没有回访设置，新增默认配置：品牌:{} ,followType:{}",brandId,ruleVO.getFollowType());
        //档案
        if (FollowsConfigEnum.FILE_RULE.getFollowType().equals(ruleVO.getFollowType())){
            return getRecordVisitRule(ruleVO, brandId, vos);
        }else {
            return getCheckVisitRule(ruleVO, brandId, vos);
        }
    }

    /**
     * Seeds one default follow-up config per threshold quota of the brand. Each config row is
     * inserted, and a matching VisitRuleDTO is added to vos, the empty list the paged query
     * returned. Defaults come from the FollowsConfigEnum constant for the follow type; if no
     * constant matches, nothing is inserted and the page is empty. A brand with no threshold quota
     * fails with BusinessException before any insert.
     */
    private PageInfo<VisitRuleDTO> getCheckVisitRule(RuleVO ruleVO, String brandId, List<VisitRuleDTO> vos) {
        List<ThresholdQuota> checkThresholdByphId = biThresholdQuotaDao.getCheckThresholdByphId(brandId);
        if(CollectionUtil.isEmpty(checkThresholdByphId)){
            throw new BusinessException("多品牌下请配置基础配置项");
        }
            checkThresholdByphId.forEach(item -> {
                FollowsConfigEnum followsConfigEnum = FollowsConfigEnum.getConfigByFollowType(ruleVO.getFollowType());
                if (followsConfigEnum != null) {
                    PatientFollowConfigBO bo = new PatientFollowConfigBO();
                    bo.setPatientFollowConfigId(UUIDUtils.getUUID());
                    bo.setCreateTime(new Date());
                    bo.setUpdateTime(new Date());
                    bo.setFollowType(followsConfigEnum.getFollowType());
                    bo.setTriggerMode(followsConfigEnum.getTriggerMode());
                    bo.setTriggerScenario(followsConfigEnum.getTriggerScenario());
                    bo.setTriggerTime(followsConfigEnum.getTriggerTime());
                    bo.setAssignPriority(followsConfigEnum.getAssignPriority());
                    bo.setDuration(followsConfigEnum.getDuration());
                    bo.setStatus(followsConfigEnum.getStatus());
                    bo.setPharmaceuticalId(brandId);
                    bo.setTotalIds(String.valueOf(item.getId()));
                    biPatientFollowConfigDao.insert(bo);

                    VisitRuleDTO visitRuleDTO = new VisitRuleDTO();
                    visitRuleDTO.setRuleId(bo.getPatientFollowConfigId());
                    visitRuleDTO.setItemId(String.valueOf(item.getId()));
                    visitRuleDTO.setItem(item.getName());
                    visitRuleDTO.setFollowType(ruleVO.getFollowType());
                    visitRuleDTO.setTriggerMode(followsConfigEnum.getTriggerMode());
                    visitRuleDTO.setTriggerScenario(followsConfigEnum.getTriggerScenario());
                    visitRuleDTO.setTriggerTime(followsConfigEnum.getTriggerTime());
                    visitRuleDTO.setAssignPriority(followsConfigEnum.getAssignPriority());
                    visitRuleDTO.setDuration(followsConfigEnum.getDuration());
                    visitRuleDTO.setPharmaceuticalId(brandId);
                    vos.add(visitRuleDTO);
                }
            });
        PageInfo<VisitRuleDTO> pageInfo = new PageInfo<>(vos);
        // The total is set by hand because these rows were built in memory and were never counted
        // by the paged query.
        pageInfo.setTotal(vos.size());
        return  pageInfo;
    }

    /**
     * Same seeding as getCheckVisitRule, but driven by the brand's chronic-disease templates; each
     * template id becomes both the config's totalIds and the rule's item id. A brand without
     * templates fails before any insert.
     */
    private PageInfo<VisitRuleDTO> getRecordVisitRule(RuleVO ruleVO, String brandId, List<VisitRuleDTO> vos) {
        //所有模板
        List<ChronicDiseaseTemplate> allTemplate = biChronicDiseaseTemplateDao.getTemplateListByphId(brandId);
        if (CollectionUtil.isEmpty(allTemplate)) {
            throw new BusinessException("请配置该品牌的药历基本信息");
        }
        allTemplate.forEach(item -> {
            FollowsConfigEnum followsConfigEnum = FollowsConfigEnum.getConfigByFollowType(ruleVO.getFollowType());
            if (followsConfigEnum != null) {
                PatientFollowConfigBO bo = new PatientFollowConfigBO();
                bo.setPatientFollowConfigId(UUIDUtils.getUUID());
                bo.setCreateTime(new Date());
                bo.setUpdateTime(new Date());
                bo.setFollowType(followsConfigEnum.getFollowType());
                bo.setTriggerMode(followsConfigEnum.getTriggerMode());
                bo.setTriggerScenario(followsConfigEnum.getTriggerScenario());
                bo.setTriggerTime(followsConfigEnum.getTriggerTime());
                bo.setAssignPriority(followsConfigEnum.getAssignPriority());
                bo.setDuration(followsConfigEnum.getDuration());
                bo.setStatus(followsConfigEnum.getStatus());
                bo.setPharmaceuticalId(brandId);
                bo.setTotalIds(String.valueOf(item.getId()));
                biPatientFollowConfigDao.insert(bo);

                VisitRuleDTO visitRuleDTO = new VisitRuleDTO();
                visitRuleDTO.setRuleId(bo.getPatientFollowConfigId());
                visitRuleDTO.setItemId(String.valueOf(item.getId()));
                visitRuleDTO.setItem(item.getName());
                visitRuleDTO.setFollowType(ruleVO.getFollowType());
                visitRuleDTO.setTriggerMode(followsConfigEnum.getTriggerMode());
                visitRuleDTO.setTriggerScenario(followsConfigEnum.getTriggerScenario());
                visitRuleDTO.setTriggerTime(followsConfigEnum.getTriggerTime());
                visitRuleDTO.setAssignPriority(followsConfigEnum.getAssignPriority());
                visitRuleDTO.setDuration(followsConfigEnum.getDuration());
                visitRuleDTO.setPharmaceuticalId(brandId);
                vos.add(visitRuleDTO);
            }
        });
        PageInfo<VisitRuleDTO> pageInfo = new PageInfo<>(vos);
        pageInfo.setTotal(vos.size());
        return  pageInfo;
    }

    /**
     * Merges check items that share a name: the TreeSet keeps the first item seen for each name
     * and orders the items by name, then the result is copied into an ArrayList. Items with equal
     * names but other differing fields collapse to one entry.
     */
    @Override
    public List<CheckItemVO> getCheckList() {
        return chronicDiseaseDao.getAllCheckItemList().stream().
                collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(CheckItemVO::getName))), ArrayList::new));
    }

    /**
     * Pages visit tasks; storeCode is a comma list, such as "S1,S2", turned into storeArray for
     * the query. After loading, display fields are masked by task type: 9 and 10 lose check item
     * and check time, 7 loses product, check item and check time, and 6 loses product name. The
     * masked list is still the PageHelper page, so PageInfo reads the right total.
     */
    @Override
    public PageInfo<AssistantVisitDTO> getVisitTaskList(AssistantVisitVO vo, String accountNo) {
        if (Objects.nonNull(vo.getStoreCode())) {
            vo.setStoreArray(Arrays.asList(vo.getStoreCode().split(",")));
        }
        PageHelper.startPage(vo.getPageIndex(), vo.getPageSize());
        List<AssistantVisitDTO> visitTaskList = chronicDiseaseDao.getVisitTaskList(vo);

        visitTaskList.stream().forEach(item -> {
            if (Objects.equals(item.getTaskType(), 10) || Objects.equals(item.getTaskType(), 9)) {
                item.setCheckItem("-");
                item.setCheckTime(null);
            }
            if (Objects.equals(item.getTaskType(), 7)) {
                item.setProductName("-");
                item.setCheckItem("-");
                item.setCheckTime(null);
            }
            if (Objects.equals(item.getTaskType(), 6)) {
                item.setProductName("-");
            }

        });

        PageInfo<AssistantVisitDTO> pageInfo = new PageInfo<>(visitTaskList);

        return pageInfo;
    }

    /**
     * Same name-based merging and ordering as getCheckList, applied to disease items.
     */
    @Override
    public List<DiseaseItemDTO> getAllDiseaseItem() {
        return chronicDiseaseDao.getAllDiseaseItem().stream().
                collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(DiseaseItemDTO::getName))), ArrayList::new));
    }

    /**
     * Pages per-staff visit statistics and attaches them to the totals DTO. Each row's proportion
     * is a fraction shown as a percent with two decimals: 0.456 becomes "45.60%". The list and
     * total are attached only when the page has rows; otherwise the totals DTO is returned without
     * them.
     */
    @Override
    public ShopVisitStatisticsDTO getShopVisitStatisticsList(VisitStatisticsVO vo) {
        if (Objects.nonNull(vo.getBelongStoreCode())) {
            vo.setStoreArray(Arrays.asList(vo.getBelongStoreCode().split(",")));
        }
        PageHelper.startPage(vo.getPageIndex(), vo.getPageSize());

        List<ShopVisitStatisticsListVO> visitStatisticsDTOList = chronicDiseaseDao.getShopVisitStatisticsList(vo);

        for (ShopVisitStatisticsListVO item : visitStatisticsDTOList) {
            item.setCompletionRatioToString(String.format("%.2f", item.getProportion() * 100) + "%");
        }

        ShopVisitStatisticsDTO totalVisitStatistics = chronicDiseaseDao.getShopVisitStatisticsTotal(vo);

        if (!CollectionUtils.isEmpty(visitStatisticsDTOList)) {
            totalVisitStatistics.setTotal(new PageInfo<>(visitStatisticsDTOList).getTotal());
            totalVisitStatistics.setList(visitStatisticsDTOList);
        }

        // The totals ratio uses DecimalFormat("#.00"), which prints no leading zero: 0.5 gives
        // "50.00%" and 0.004 gives ".40%". An exact 0 shows "0%", and a null proportion leaves the
        // string unset.
        if (totalVisitStatistics.getProportion() != null) {
            totalVisitStatistics.setCompletionRatioToString(totalVisitStatistics.getProportion() == 0 ?
                    "0%" : new DecimalFormat("#.00").format(totalVisitStatistics.getProportion() * 100) + "%");
        }
        return totalVisitStatistics;
    }

    /**
     * Per-store counterpart of getShopVisitStatisticsList, with the same paging, two-decimal row
     * percents and totals formatting; it reads completionRatio instead of proportion.
     */
    @Override
    public StoreVisitStatisticsDTO getStoreVisitTaskList(VisitStatisticsVO vo) {
        if (Objects.nonNull(vo.getBelongStoreCode())) {
            vo.setStoreArray(Arrays.asList(vo.getBelongStoreCode().split(",")));
        }
        PageHelper.startPage(vo.getPageIndex(), vo.getPageSize());
        List<StoreVisitStatisticsVO> visitStatisticsVOS = chronicDiseaseDao.getStoreVisitStatisticsList(vo);
        visitStatisticsVOS.stream().forEach(item -> item.setCompletionRatioToString(String.format("%.2f", item.getCompletionRatio() * 100) + "%"));

        StoreVisitStatisticsDTO storeVisitStatisticsDTO = chronicDiseaseDao.getStoreVisitStatisticsTotal(vo);
        if (!CollectionUtils.isEmpty(visitStatisticsVOS)) {
            storeVisitStatisticsDTO.setTotal(new PageInfo<>(visitStatisticsVOS).getTotal());
            storeVisitStatisticsDTO.setList(visitStatisticsVOS);
        }

        if (storeVisitStatisticsDTO.getCompletionRatio() != null) {
            storeVisitStatisticsDTO.setCompletionRatioToString(storeVisitStatisticsDTO.getCompletionRatio() == 0 ?
                    "0%" : new DecimalFormat("#.00").format(storeVisitStatisticsDTO.getCompletionRatio() * 100) + "%");
        }


        return storeVisitStatisticsDTO;
    }

    /**
     * Pages per-store statistics on follow-up of abnormal checks and builds a totals DTO. Each
     * row's ratio is visitCompleteCount / sumAnomalyCount: 3 of 4 gives "75.00%", and a zero
     * denominator gives "0.0%". addAnomalyData then fills in the per-check-item counts.
     */
    @Override
    public AnomalyVisitStatisticsDTO getAnomalyVisitTaskList(VisitStatisticsVO vo) {
        if (Objects.nonNull(vo.getBelongStoreCode())) {
            vo.setStoreArray(Arrays.asList(vo.getBelongStoreCode().split(",")));
        }
        PageHelper.startPage(vo.getPageIndex(), vo.getPageSize());
        List<AnomalyVisitStatisticsVO> vos = null;

        vos = chronicDiseaseDao.getAnomalyVisitStatisticsList(vo);

        for (AnomalyVisitStatisticsVO item : vos) {
            if (item.getSumAnomalyCount() != 0) {
                Double v = Double.valueOf(item.getVisitCompleteCount()) / Double.valueOf(item.getSumAnomalyCount());
                String value = String.format("%.2f", v * 100) + "%";
                item.setCompletionRatio(value);
            } else {
                item.setCompletionRatio("0.0%");
            }
        }

        // Per-item counts are loaded for all stores, with no filter, and matched to the page rows
        // by store id in memory.
        List<ItemAnomalyAndVisitDTO> anomalyAndVisitList = chronicDiseaseDao.getItemAnomalyAndVisitList();
        vos = addAnomalyData(vos, anomalyAndVisitList);

        AnomalyVisitStatisticsDTO anomalyVisitStatisticsDTO = chronicDiseaseDao.getAnomalyVisitStatisticsTotal(vo);

        if (!CollectionUtils.isEmpty(vos)) {
            anomalyVisitStatisticsDTO.setTotal(new PageInfo<>(vos).getTotal());
            anomalyVisitStatisticsDTO.setList(vos);
        }

        // This ratio from the totals query is formatted here, but it is overwritten below by the
        // ratio recomputed from the page rows.
        if (anomalyVisitStatisticsDTO.getCompletionRatio() != null) {
            anomalyVisitStatisticsDTO.setCompletionRatioToString(anomalyVisitStatisticsDTO.getCompletionRatio() == 0 ?
                    "0%" : new DecimalFormat("#.00").format(anomalyVisitStatisticsDTO.getCompletionRatio() * 100) + "%");
        }

        // The final totals are sums over the rows in vos only. Rows with (4 anomalies, 3 visits)
        // and (6, 0) give 3/10 = "30.00%", and these sums replace the DTO's own counts. With page
        // size 0, as the export uses, vos holds every row.
        Integer sumAnomalyCount = 0;
        Integer visitCompleteCount = 0;
        for (AnomalyVisitStatisticsVO item : vos) {
            sumAnomalyCount += item.getSumAnomalyCount();
            visitCompleteCount += item.getVisitCompleteCount();
        }
        if (sumAnomalyCount != 0) {
            Double v = Double.valueOf(visitCompleteCount) / Double.valueOf(sumAnomalyCount);
            String value = String.format("%.2f", v * 100) + "%";
            anomalyVisitStatisticsDTO.setCompletionRatioToString(value);
        } else {
            anomalyVisitStatisticsDTO.setCompletionRatioToString("0.0%");
        }
        anomalyVisitStatisticsDTO.setSumAnomalyCount(sumAnomalyCount);
        anomalyVisitStatisticsDTO.setVisitCompleteCount(visitCompleteCount);
        return anomalyVisitStatisticsDTO;
    }

    /**
     * Imports follow-up switches and the whole-pack duration per drug code. All rows are validated
     * first, so one bad row stops the import before any write; a duration must be 1 to 365 days.
     * Rows whose code has no drug for the caller's brand are skipped, and their codes are only
     * logged. Every exception, including the validation messages, is caught and replaced by one
     * BusinessException with a generic template message, so the specific reason appears only in
     * the log.
     */
    @Override
    public void importChronicServiceData(MultipartFile file, String accountNo) throws Exception {
        try {
            List<ChronicServiceExcel> list = ExcelUtils.importExcel(file, ChronicServiceExcel.class);
            log.info("导入的数据:{}", JSON.toJSONString(list));
            // Only a null result returns early; an empty list passes validation and reaches the
            // batch calls with no rows.
            if (Objects.isNull(list)) {
                return;
            }

            // 数据校验，如果校验不通过，则全部不导入
            list.stream().forEach(item -> {
                if (Objects.isNull(item.getDrugCode())) {
                    throw new BusinessException("药品编码不能为空");
                }
                if (Objects.isNull(item.getDrugUseGuide())) {
                    throw new BusinessException("用药指导开关不能为空");
                }
                if (Objects.isNull(item.getRepurchaseSwitch())) {
                    throw new BusinessException("复购提醒开关不能为空");
                }
                Integer wholePackingDuration = item.getWholePackingDuration();
                if (Objects.isNull(item.getWholePackingDuration()) || wholePackingDuration < 1 || wholePackingDuration > 365) {
                    throw new BusinessException("药品整包装用药持续天数不能为空或天数不符合要求");
                }
                if (Objects.isNull(item.getOverDoseSwitch())) {
                    throw new BusinessException("过药回访开关不能为空");
                }


            });

            // 验证通过，保存数据
            List<FollowDrugInsertVO> drugInsertList = new ArrayList<>();
            List<DrugItemBO> drugList = new ArrayList<>();
            String brandId = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
            List<String> drugIds = Lists.newArrayList();
            for (ChronicServiceExcel item: list) {
                DrugItemBO drugItemBO = biDrugItemDao.getDrugItemByCodeANDPharmaceuticalId(item.getDrugCode(),brandId);
                if(ObjectUtil.isEmpty(drugItemBO)){
                    drugIds.add(item.getDrugCode());
                    continue;
                }
                // Each switch text is mapped through ReBuySwitchEnum.getValue, and business type 2
                // is written for every imported drug.
                FollowDrugInsertVO drugInsertVO = new com.tormeria.patient.pojo.vo.follow.FollowDrugInsertVO();
                drugInsertVO.setDrugId(drugItemBO.getDrugItemId());
                drugInsertVO.setRebuySwitch(ReBuySwitchEnum.getValue(item.getRepurchaseSwitch()));
                drugInsertVO.setDrugGuideSwitch(ReBuySwitchEnum.getValue(item.getDrugUseGuide()));
                drugInsertVO.setBusinessType(2);
                drugInsertVO.setPharmaceuticalId(brandId);
                drugInsertVO.setOverDoseSwitch(ReBuySwitchEnum.getValue(item.getOverDoseSwitch()));
                drugInsertList.add(drugInsertVO);

                // The drug entity carries the new duration and is batch-updated after the
                // follow-drug rows are batch-inserted.
                drugItemBO.setWholePackingDuration(item.getWholePackingDuration());
                drugList.add(drugItemBO);
            }
            log.info("drugIds=={}",drugIds);
                chronicDiseaseDao.batchInsertFollowDrug(drugInsertList);
                chronicDiseaseDao.batchUpdateDrugItem(drugList);

        }catch (Exception e){
            log.info("导入数据异常",e);
            throw new BusinessException("导入数据模版内容错误");
        }

    }

    @Override
    public UsageDrugInfoDTO getDrugInfoById(String drugId) {
        return chronicDiseaseDao.getDrugInfoById(drugId);
    }

    /**
     * Saves the drug info; if a prescription detail exists for the drug id, its duration replaces
     * whatever duration vo carried.
     */
    @Override
    public void calculateUsageDay(CalculateUsageDayVO vo) {
        DrugPrescriptionDetailBO drugPrescriptionDetailBO = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailByDrugId(vo.getId());
        if (Objects.nonNull(drugPrescriptionDetailBO)) {
            vo.setDuration(drugPrescriptionDetailBO.getDuration());
        }
        chronicDiseaseDao.updateDrugInfo(vo);
    }

    /**
     * Exports every matching visit task to Excel without paging. Dates are rendered as yyyy-MM-dd
     * strings, and the same task-type masking as getVisitTaskList applies. The check time string
     * is formatted after masking, so task types 7, 9 and 10 export without one. visitSearchType 2
     * and 4 pick their own sheet and file names, any other value uses the third name, and write
     * failures are logged rather than thrown.
     */
    @Override
    public void visitDataExport(AssistantVisitVO vo, HttpServletResponse response) {
        List<AssistantVisitDTO> visitTaskList = chronicDiseaseDao.getVisitTaskList(vo);

        visitTaskList.stream().forEach(item -> {
            if (Objects.nonNull(item.getTaskEndTime())) {
                item.setTaskEndTimeStr(DateUtils.formatDateByDateFormate(item.getTaskEndTime(), "yyyy-MM-dd"));
            }

            if (Objects.nonNull(item.getTaskBeginTime())) {
                item.setTaskBeginTimeStr(DateUtils.formatDateByDateFormate(item.getTaskBeginTime(), "yyyy-MM-dd"));
            }
            if (Objects.nonNull(item.getVisitCompleteTime())) {
                item.setVisitCompleteTimeStr(DateUtils.formatDateByDateFormate(item.getVisitCompleteTime(), "yyyy-MM-dd"));
            }

            if (Objects.equals(item.getTaskType(), 10) || Objects.equals(item.getTaskType(), 9)) {
                item.setCheckItem("-");
                item.setCheckTime(null);
            }
            if (Objects.equals(item.getTaskType(), 7)) {
                item.setProductName("-");
                item.setCheckItem("-");
                item.setCheckTime(null);
            }
            if (Objects.equals(item.getTaskType(), 6)) {
                item.setProductName("-");
            }
            if (Objects.nonNull(item.getCheckTime())){
                item.setCheckTimeStr(DateUtils.formatDateByDateFormate(item.getCheckTime(), "yyyy-MM-dd"));
            }
        });

        try {
            String fileName ;
            if(Objects.equals(vo.getVisitSearchType(), 2)){
                fileName = "进行中的回访任务";
            }else if(Objects.equals(vo.getVisitSearchType(), 4)){
                fileName = "已完成的回访任务";
            }else{
                fileName = "已逾期的回访任务";
            }
            ExcelUtils.exportExcel(visitTaskList, null, fileName, AssistantVisitDTO.class, fileName,
                    true, response);
        } catch (IOException e) {
            log.error("回访任务导出异常", e);
        }

    }

    /**
     * Writes one statistics workbook chosen by exportFlag: 2 for staff, 3 for stores, 4 for
     * anomalies; any other flag writes nothing. Flags 2 and 3 run their list query unpaged and
     * export the rows without the percent strings the list endpoints add. IO errors are logged
     * only.
     */
    @Override
    public void exportChronicVisitRecord(VisitStatisticsVO vo, HttpServletResponse response) {
        try {

            if (Objects.equals(vo.getExportFlag(), 2)) {
                String fileName = "店员回访统计";
                List<ShopVisitStatisticsListVO> shopVisitStatisticsList = chronicDiseaseDao.getShopVisitStatisticsList(vo);
                ExcelUtils.exportExcel(shopVisitStatisticsList, "店员回访统计", "店员回访统计", ShopVisitStatisticsListVO.class, fileName,
                        true, response);
            }


            if (Objects.equals(vo.getExportFlag(), 3)) {
                String fileName = "门店回访统计";
                List<StoreVisitStatisticsVO> storeVisitStatisticsList = chronicDiseaseDao.getStoreVisitStatisticsList(vo);
                ExcelUtils.exportExcel(storeVisitStatisticsList, "门店回访统计", "门店回访统计", StoreVisitStatisticsVO.class, fileName,
                        true, response);
            }


            if (Objects.equals(vo.getExportFlag(), 4)) {
                String fileName = "检测异常回访统计";
                // the list endpoint's rows (ratios and item counts filled in), unpaged: page size 0 lists every row
                vo.setPageIndex(1);
                vo.setPageSize(0);
                // getList stays null when no rows matched, hence the empty-list fallback.
                List<AnomalyVisitStatisticsVO> anomalyVisitStatisticsList = Objects.requireNonNullElse(getAnomalyVisitTaskList(vo).getList(), Collections.emptyList());
                ExcelUtils.exportExcel(anomalyVisitStatisticsList, "检测异常回访统计", "检测异常回访统计", AnomalyVisitStatisticsVO.class, fileName,
                        true, response);
            }
        } catch (IOException e) {
            log.error("回访统计导出异常", e);
        }
    }

    /**
     * Returns the brand's template for one build type; the brand is resolved from the account, as
     * saveOrUpdateVisitTemplate does before it writes.
     */
    @Override
    public VisitTemplateDTO getVisitTemplate(String buildType, String accountNo) {
        String brandId = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
        return chronicDiseaseDao.getVisitTemplateById(buildType, brandId);
    }

    /**
     * Builds column headers for staff (1) or store (2) medical-record statistics; any other value
     * gives only the template columns. The brand comes from the pharmacy id, and each of its
     * templates adds two headers, a count and then a ratio. toMap keys by template id, keeping the
     * later name on a duplicate id, and the headers follow that map's iteration order, not the
     * template list's order. setYLdata uses these exact header texts as row keys, so the two must
     * change together.
     */
    @Override
    public BaseResponse<List<String>> getHeads(int empOrStore, String empStoreId) {
        List<String> heads = new ArrayList<>();
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(empStoreId);

        if (Objects.isNull(brandByPharmacyId)) {
            throw new BusinessException("没有查询到药商");
        }
        if (1 == empOrStore) {
            heads.add("姓名");
            heads.add("手机号");
            heads.add("工号");
            heads.add("门店编码");
            heads.add("所属门店");
            heads.add("机构中心");
            heads.add("机构中心ID");
            heads.add("药历总数");
        } else if (2 == empOrStore) {
            heads.add("门店名称");
            heads.add("门店编码");
            heads.add("机构中心");
            heads.add("机构中心ID");
            heads.add("药历总数");
        }

        List<ChronicDiseaseTemplate> allTemplate = biChronicDiseaseTemplateDao.getTemplateListByphId(brandByPharmacyId.getPharmaceuticalCompanyId());
        Map<Long, String> collect = allTemplate.stream().collect(Collectors.toMap(i -> i.getId(), i -> i.getName(), (key1, key2) -> key2));
        Collection<String> values = collect.values();
        ArrayList<String> strings = Lists.newArrayList(values);
        for (String i : strings) {
            heads.add(i + "药历");
            heads.add(i + "药历比例");
        }
        return BaseResponse.success(heads);
    }

    /**
     * Pages staff or store medical-record statistics, with one count and ratio pair per template.
     * setChronicDiseaseData must run first: it widens the dates and stores the brand and its
     * templates on the DTO. startPage comes after it, so paging binds to empAddChronicInfo rather
     * than to those lookups. The elapsed time is logged in whole seconds, so 1999 ms logs as 1.
     */
    @Override
    public BaseResponse<PageInfo<Map<String, String>>> empAddChronicInfo(QueryChronicInfoDto queryChronicInfoDto) {
        log.info("员工健康统计入参------>" + JSON.toJSONString(queryChronicInfoDto));
        setChronicDiseaseData(queryChronicInfoDto);

        //慢病药历sql查询
        PageHelper.startPage(queryChronicInfoDto.getPageIndex(), queryChronicInfoDto.getPageSize());
        long startTime = System.currentTimeMillis();
        List<ChronicInfoStatisticsDTO> chronicInfo = chronicDiseaseDao.empAddChronicInfo(queryChronicInfoDto);
        long endTime = System.currentTimeMillis();
        log.info("慢病药历sql查询时间：{}s", (endTime - startTime) / 1000);

        if (CollectionUtils.isEmpty(chronicInfo)) {
            // No rows gives a success response with no data instead of an empty page.
            return BaseResponse.success();
        }

        List<Map<String, String>> maps = setYLdata(queryChronicInfoDto, chronicInfo);
        PageInfo<Map<String, String>> mapPageInfo = new PageInfo<>();
        // Copies the total, page numbers and other paging data from the raw query page, then swaps
        // in the map rows, since the maps are not a PageHelper page.
        BeanUtils.copyProperties(new PageInfo<>(chronicInfo), mapPageInfo);
        mapPageInfo.setList(maps);
        return BaseResponse.success(mapPageInfo);
    }

    /**
     * Unpaged export of the same statistics: rows come from setYLdata, headers from getHeads, and
     * each cell is found by looking up its header text in the row map, so column order follows the
     * headers. An empty result returns without writing anything to the response. The workbook is
     * written straight to the response stream, and IO errors are only logged.
     */
    @Override
    public void exportExcelChronicInfo(QueryChronicInfoDto queryChronicInfoDto, HttpServletResponse response) {
        log.info("员工健康统计导出如参------>" + JSON.toJSONString(queryChronicInfoDto));
        XSSFWorkbook wb = new XSSFWorkbook();
        setChronicDiseaseData(queryChronicInfoDto);
        List<ChronicInfoStatisticsDTO> chronicInfo = chronicDiseaseDao.empAddChronicInfo(queryChronicInfoDto);
        log.info("获取到------>" + chronicInfo.size() + "条数据");
        if (CollectionUtils.isEmpty(chronicInfo)) {
            return;
        }

        List<Map<String, String>> maps = setYLdata(queryChronicInfoDto, chronicInfo);

        String fileName = (1 == queryChronicInfoDto.getEmpOrStore()) ? "员工建档统计" : "门店建档统计";

        // getHeads resolves the brand again and wraps the header list in a BaseResponse; getData
        // unwraps it.
        List<String> heardList = (List<String>) getHeads(queryChronicInfoDto.getEmpOrStore(), queryChronicInfoDto.getEmpStoreId()).getData();
        Sheet sheet = wb.createSheet(fileName);

        Row headRow = sheet.createRow(0);
        for (int j = 0; j < heardList.size(); j++) {
            Cell cell = headRow.createCell(j);
            cell.setCellValue(heardList.get(j));
        }
        for (int i = 0; i < maps.size(); i++) {
            Map<String, String> map = maps.get(i);
            Row row = sheet.createRow(i + 1);
            // A header with no matching key in the row map gives a null value, which POI stores as
            // a blank cell.
            for (int col = 0; col < heardList.size(); col++) {
                Cell cell = row.createCell(col);
                cell.setCellValue(map.get(heardList.get(col)));
            }
        }

        response.setCharacterEncoding("UTF-8");
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("content-Type", "application/vnd.ms-excel");
        response.setHeader("Content-Disposition", "attachment; filename="
                + FileUtils.processDownloadFilename(fileName + ".xlsx"));
        try {
            wb.write(response.getOutputStream());
        } catch (IOException e) {
            log.error("导出excel异常", e);
        }


    }

    /**
     * Detail check records: the dates are widened to whole days, then the handler chosen by
     * chronicExportFlag returns the rows as a page.
     */
    @Override
    public PageInfo<ChronicCheckDetailRecordDto> queryChronicCheckDetailInfo(ChronicCheckConditionQO checkConditionQO) {
        log.info("慢病服务-检测明细统计入参：{}", JSON.toJSONString(checkConditionQO));
        preProcess(checkConditionQO);
        List recordInfo = getChronicCheckStatisticsInfo(checkConditionQO);
        PageInfo<ChronicCheckDetailRecordDto> recordDtoPageInfo = new PageInfo<>(recordInfo);
        return recordDtoPageInfo;
    }

    /**
     * startPage is set just before the handler call, so the handler's first query is the paged
     * one. The flag is mapped to a description through ChronicExportEnum, and the factory returns
     * the handler registered under that description.
     */
    private List getChronicCheckStatisticsInfo(ChronicCheckConditionQO checkConditionQO) {
        PageHelper.startPage(checkConditionQO.getPageIndex(), checkConditionQO.getPageSize());
        String descByType = ChronicExportEnum.getChroincExportDescByType(checkConditionQO.getChronicExportFlag());
        ChronicStatisticAndExportHandle chronicStatisticAndExportHandle = chronicExportFactory.getChronicExportHandleByType(descByType);
        return chronicStatisticAndExportHandle.getChronicCheckRecordInfo(checkConditionQO);
    }

    /**
     * Turns date-only bounds into whole-day timestamps in place: a start "X" becomes "X 00:00:00"
     * and an end "Y" becomes "Y 23:59:59". Both ends must be non-blank, or both stay as given;
     * calling it twice on one object would append the suffix twice.
     */
    private void preProcess(ChronicCheckConditionQO checkConditionQO) {
        String checkStartTime = checkConditionQO.getCheckStartTime();
        String checkEndTime = checkConditionQO.getCheckEndTime();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(checkStartTime) && org.apache.commons.lang3.StringUtils.isNotBlank(checkEndTime)) {
            checkConditionQO.setCheckStartTime(checkStartTime + " 00:00:00");
            checkConditionQO.setCheckEndTime(checkEndTime + " 23:59:59");
        }
    }

    /**
     * Same whole-day widening, applied to the record creation range used by the staff and store
     * record statistics.
     */
    private void preStaffRecodeProcess(StaffRecodeStatisticsQo statisticsQo) {
        String checkStartTime = statisticsQo.getRecodeCreateTime();
        String checkEndTime = statisticsQo.getRecodeEndTime();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(checkStartTime) && org.apache.commons.lang3.StringUtils.isNotBlank(checkEndTime)) {
            statisticsQo.setRecodeCreateTime(checkStartTime + " 00:00:00");
            statisticsQo.setRecodeEndTime(checkEndTime + " 23:59:59");
        }
    }

    /**
     * Per-staff check statistics, read straight from the DAO with whole-day dates and paging, with
     * no handler lookup.
     */
    @Override
    public PageInfo<ChronicCheckStaffRecordDto> queryChronicCheckInfoByStaff(ChronicCheckConditionQO checkConditionQO) {
        log.info("慢病服务-按员工维度检测统计入参：{}", JSON.toJSONString(checkConditionQO));
        preProcess(checkConditionQO);
        PageHelper.startPage(checkConditionQO.getPageIndex(), checkConditionQO.getPageSize());
        List<ChronicCheckStaffRecordDto> recordDtos = getChronicCheckStaffRecord(checkConditionQO);
        PageInfo<ChronicCheckStaffRecordDto> pageInfo = new PageInfo<>(recordDtos);
        return pageInfo;
    }

    private List<ChronicCheckStaffRecordDto> getChronicCheckStaffRecord(ChronicCheckConditionQO checkConditionQO) {
        return chronicDiseaseDao.queryChronicCheckInfoByStaff(checkConditionQO);
    }

    /**
     * Per-store counterpart of queryChronicCheckInfoByStaff.
     */
    @Override
    public PageInfo<ChronicCheckStoreRecordDto> queryChronicCheckInfoByStore(ChronicCheckConditionQO conditionQO) {
        log.info("慢病服务-按门店维度检测统计入参：{}", JSON.toJSONString(conditionQO));
        preProcess(conditionQO);
        PageHelper.startPage(conditionQO.getPageIndex(), conditionQO.getPageSize());
        List<ChronicCheckStoreRecordDto> recordDtos = getChronicCheckStoreRecord(conditionQO);
        PageInfo<ChronicCheckStoreRecordDto> pageInfo = new PageInfo<>(recordDtos);
        return pageInfo;
    }

    private List<ChronicCheckStoreRecordDto> getChronicCheckStoreRecord(ChronicCheckConditionQO conditionQO) {
        return chronicDiseaseDao.queryChronicCheckInfoByStore(conditionQO);
    }

    /**
     * Exports through the same handler chosen by chronicExportFlag; the handler writes the
     * response, and true is returned whatever it wrote.
     */
    @Override
    public Boolean exportChronicCheckInfo(ChronicCheckConditionQO checkConditionQO, HttpServletResponse response) {
        log.info("慢病服务-检测导出入参：{}", JSON.toJSONString(checkConditionQO));
        preProcess(checkConditionQO);
        String chroincExportDescByType = ChronicExportEnum.getChroincExportDescByType(checkConditionQO.getChronicExportFlag());
        ChronicStatisticAndExportHandle chronicStatisticAndExportHandle = chronicExportFactory.getChronicExportHandleByType(chroincExportDescByType);
        chronicStatisticAndExportHandle.exportChronicCheckInfo(checkConditionQO, response);
        return true;
    }

    /**
     * startPage comes before getStaffRecodeStatisticsVos, whose date widening runs no query, so
     * paging still binds to queryStaffRecodeList.
     */
    @Override
    public PageInfo<StaffRecodeStatisticsVo> queryStaffRecodeList(StaffRecodeStatisticsQo conditionQO) {
        PageHelper.startPage(conditionQO.getPageIndex(), conditionQO.getPageSize());
        long startTime = System.currentTimeMillis();
        List<StaffRecodeStatisticsVo> statisticsVos = getStaffRecodeStatisticsVos(conditionQO);
        long endTime = System.currentTimeMillis();
        log.info("员工建档sql查询时间：{}s", (endTime - startTime) / 1000);
        PageInfo<StaffRecodeStatisticsVo> staffRecodeStatisticsVoPageInfo = new PageInfo<>(statisticsVos);
        return staffRecodeStatisticsVoPageInfo;
    }

    private List<StaffRecodeStatisticsVo> getStaffRecodeStatisticsVos(StaffRecodeStatisticsQo conditionQO) {
        preStaffRecodeProcess(conditionQO);
        return chronicDiseaseDao.queryStaffRecodeList(conditionQO);
    }

    /**
     * Unpaged export of staff record statistics; returns false only when writing the file throws
     * an IOException.
     */
    @Override
    public Boolean exportStaffRecodeList(StaffRecodeStatisticsQo conditionQO, HttpServletResponse response) {
        List<StaffRecodeStatisticsVo> staffRecodeStatisticsVos = getStaffRecodeStatisticsVos(conditionQO);
        try {
            ExcelUtils.exportExcel(staffRecodeStatisticsVos, null, "员工建档统计", StaffRecodeStatisticsVo.class, "员工建档统计", true, response);
        } catch (IOException e) {
            log.error("员工建档统计", e);
            return false;
        }
        return true;
    }

    /**
     * Store counterpart of queryStaffRecodeList, with the same paging order and the same
     * whole-second timing log.
     */
    @Override
    public PageInfo<StoreRecodeStatisticsVo> queryStoreRecodeList(StaffRecodeStatisticsQo conditionQO) {
        PageHelper.startPage(conditionQO.getPageIndex(), conditionQO.getPageSize());
        long startTime = System.currentTimeMillis();
        List<StoreRecodeStatisticsVo> recodeStatisticsVos = getStoreRecodeStatisticsVos(conditionQO);
        long endTime = System.currentTimeMillis();
        log.info("门店建档sql查询时间：{}s", (endTime - startTime) / 1000);
        PageInfo<StoreRecodeStatisticsVo> pageInfo = new PageInfo<>(recodeStatisticsVos);
        return pageInfo;
    }

    @Override
    public Boolean exportStoreRecodeList(StaffRecodeStatisticsQo conditionQO, HttpServletResponse response) {
        List<StoreRecodeStatisticsVo> recodeStatisticsVos = getStoreRecodeStatisticsVos(conditionQO);
        try {
            ExcelUtils.exportExcel(recodeStatisticsVos, null, "门店建档统计", StoreRecodeStatisticsVo.class, "门店建档统计", true, response);
        } catch (IOException e) {
            log.error("门店建档统计", e);
            return false;
        }
        return true;
    }

    /**
     * Merged statistics by staff (queryMergeType 1) or by store (any other value). The count query
     * runs before startPage, so its totals cover every matching staff member or store, while only
     * the list query is paged. The page rows are flattened into maps with per-template keys, and
     * the totals are summed into one ChronicMergeTotalVo.
     */
    @Override
    public ChronicMergeVo queryChronicMergeStaticsList(ChronicMergeStaticsQo statisticsQo) {
        preMergeCondition(statisticsQo);
        ChronicMergeVo chronicMergeVo = new ChronicMergeVo();
        ChronicMergeTotalVo chronicMergeTotalVo = new ChronicMergeTotalVo();
        // equals on the boxed ONE means a null queryMergeType throws a NullPointerException rather
        // than falling through to the store branch.
        if (statisticsQo.getQueryMergeType().equals(ONE)) {
            List<ChronicMergeTotalVo> chronicMergeTotalVos = chronicDiseaseDao.queryChronicMergeCountByStaff(statisticsQo);
            PageHelper.startPage(statisticsQo.getPageIndex(), statisticsQo.getPageSize());
            List<ChronicMergeStaticsVo> chronicMergeStaticsVos = chronicDiseaseDao.queryChronicMergeStaticsListByStaff(statisticsQo);
            // 关联不同类型的慢病模版
            setChronicMergeData(chronicMergeStaticsVos, chronicMergeVo, chronicMergeTotalVo, chronicMergeTotalVos);
        } else {
            List<ChronicMergeTotalVo> chronicMergeTotalVos = chronicDiseaseDao.queryChronicMergeCountByStore(statisticsQo);
            PageHelper.startPage(statisticsQo.getPageIndex(), statisticsQo.getPageSize());
            List<ChronicMergeStaticsVo> chronicMergeStaticsVos = chronicDiseaseDao.queryChronicMergeStaticsListByStore(statisticsQo);
            setChronicMergeData(chronicMergeStaticsVos, chronicMergeVo, chronicMergeTotalVo, chronicMergeTotalVos);
        }

        return chronicMergeVo;
    }

    /**
     * Sums the record, medical and check totals across all count rows and stores the number of
     * count rows as dataSize; two stores with 5 and 7 records give dataSize 2 and recordTotalSize
     * 12. A null total in any row fails when mapToLong unboxes it.
     */
    private void setChronicMergeData(List<ChronicMergeStaticsVo> chronicMergeStaticsVos, ChronicMergeVo chronicMergeVo, ChronicMergeTotalVo chronicMergeTotalVo, List<ChronicMergeTotalVo> chronicMergeTotalVos) {
        afterProcess(chronicMergeStaticsVos, chronicMergeVo);
        long recordTotalSize = chronicMergeTotalVos.stream().mapToLong(ChronicMergeTotalVo::getRecordTotalSize).sum();
        long medicalTotalSize = chronicMergeTotalVos.stream().mapToLong(ChronicMergeTotalVo::getMedicalTotalSize).sum();
        long checkTotalSize = chronicMergeTotalVos.stream().mapToLong(ChronicMergeTotalVo::getCheckTotalSize).sum();
        chronicMergeTotalVo.setDataSize((long) chronicMergeTotalVos.size());
        chronicMergeTotalVo.setRecordTotalSize(recordTotalSize);
        chronicMergeTotalVo.setMedicalTotalSize(medicalTotalSize);
        chronicMergeTotalVo.setCheckTotalSize(checkTotalSize);
        chronicMergeVo.setChronicMergeTotalVo(chronicMergeTotalVo);
    }

    /**
     * Returns column codes mapped to header texts in display order. The LinkedHashMap keeps
     * insertion order, which exportMergeData relies on when it reads keys and values as two
     * parallel lists. The fixed codes must equal ChronicMergeStaticsVo field names, because rows
     * are maps keyed by field name, and the template codes match the keys getMaps builds.
     * empOrStore 1 gives the staff layout, anything else the store layout, and the check columns
     * always come last.
     */
    @Override
    public Map<String, String> getChronicMergeNewHeads(int empOrStore, String empStoreId) {
        LinkedHashMap<String, String> heads = new LinkedHashMap<>();
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(empStoreId);

        if (Objects.isNull(brandByPharmacyId)) {
            throw new BusinessException("没有查询到药商");
        }
        if (ONE == empOrStore) {
            heads.put("accountName", "姓名");
            heads.put("telphone", "手机号");
            heads.put("empNo", "工号");
            heads.put("storeCode", "门店编码");
            heads.put("storeName", "所属门店");
            heads.put("orgName", "机构中心");
            heads.put("orgId", "机构中心ID");
            heads.put("area", "地区");
            heads.put("recordNums", "建档会员数");
            heads.put("medicalTotalNums", "药历总数");
        } else {
            heads.put("storeName", "门店名称");
            heads.put("storeCode", "门店编码");
            heads.put("orgName", "机构中心");
            heads.put("orgId", "机构中心ID");
            heads.put("area", "地区");
            heads.put("recordNums", "建档会员数");
            heads.put("medicalTotalNums", "药历总数");
        }
        List<ChronicDiseaseTemplate> allTemplate = biChronicDiseaseTemplateDao.getTemplateListByphId(brandByPharmacyId.getPharmaceuticalCompanyId());
        // 动态添加模版信息
        Map<Long, String> collect = allTemplate.stream().collect(Collectors.toMap(i -> i.getId(), i -> i.getName(), (key1, key2) -> key2));
        // The key order of the map built by toMap decides the order of the template columns in the
        // export.
        collect.keySet().forEach(key -> {
            heads.put("id-num-" + key, collect.get(key) + "药历");
            heads.put("id-ratio-" + key, collect.get(key) + "药历比例");
        });
        //检测总数
        setCheckHeadData(heads);
        return heads;
    }

    /**
     * Unpaged export of the merged statistics; the workbook is created before the query and handed
     * to exportData, which writes nothing when no rows match.
     */
    @Override
    public void exportChronicStaticsMergeInfo(ChronicMergeStaticsQo statisticsQo, HttpServletResponse response) {

        XSSFWorkbook wb = new XSSFWorkbook();
        preMergeCondition(statisticsQo);

        if (statisticsQo.getQueryMergeType().equals(ONE)) {
            List<ChronicMergeStaticsVo> chronicMergeStaticsVos = chronicDiseaseDao.queryChronicMergeStaticsListByStaff(statisticsQo);
            String fileName = "员工统计";
            exportData(statisticsQo, response, wb, chronicMergeStaticsVos, fileName);
        } else {
            List<ChronicMergeStaticsVo> chronicMergeStaticsVos = chronicDiseaseDao.queryChronicMergeStaticsListByStore(statisticsQo);
            String fileName = "门店统计";
            exportData(statisticsQo, response, wb, chronicMergeStaticsVos, fileName);
        }
    }



    /**
     * Grades a pair of readings by collecting every rank whose band matches and returning the
     * label of the highest. Ranks compare as strings, so the order is "-1_" < "-2_" < "0_" < "1_"
     * < ... < "4_". For 150 and 95, ranks 1 and 0 match, and the rank-1 label is returned. For 145
     * and 85, ranks -1, 1, 4 and 0 match, and the rank-4 label wins. Empty input or no match gives
     * the default text, and a non-numeric value throws NumberFormatException from Integer.valueOf.
     */
    @Override
    public String getBloodPressureGrading(String firstValue, String secondValue) {
        if (ObjectUtil.isEmpty(firstValue) || ObjectUtil.isEmpty(secondValue)) {
            return DEFALUT_PRESSURE_RANK;
        }

        List<String> rankList = Lists.newArrayList();
        calBloodRank(firstValue, secondValue, rankList);
        if (CollectionUtil.isEmpty(rankList)) {
            return DEFALUT_PRESSURE_RANK;
        }
        // sorted() works on a copy, so get(rankList.size() - 1) takes the greatest label, and
        // split("_")[1] drops its sort prefix.
        return rankList.stream().sorted().collect(Collectors.toList()).get(rankList.size() - 1).split("_")[1];
    }

    /**
     * Adds one label per matching band. The checks are independent, so several ranks can match at
     * once, and the caller picks among them. Ranks -1, 1 and 2 are closed bands matched on either
     * reading, and ranks 3 and 0 are open thresholds matched on either reading. Rank 4 needs the
     * first reading at or above its bound and the second strictly below. Rank -2 needs both
     * readings strictly below their bounds.
     */
    private void calBloodRank(String firstValue, String secondValue, List<String> rankList) {
        if (checkPressureRange(firstValue, secondValue, MINUS_ONE_RANK_HIGT_LOW, MINUS_ONE_RANK_HIGT_HIGT, MINUS_ONE_RANK_LOW_LOW, MINUS_ONE_RANK_LOW_HIGT)) {
            rankList.add(MINUS_ONE_RANK_STRING);
        }
        if (checkPressureRange(firstValue, secondValue, ONE_RANK_HIGT_LOW, ONE_RANK_HIGT_HIGT, ONE_RANK_LOW_LOW, ONE_RANK_LOW_HIGT)) {
            rankList.add(ONE_RANK_STRING);
        }

        if (checkPressureRange(firstValue, secondValue, TWO_RANK_HIGT_LOW, TWO_RANK_HIGT_HIGT, TWO_RANK_LOW_LOW, TWO_RANK_LOW_HIGT)) {
            rankList.add(TWO_RANK_STRING);
        }

        boolean threeRankFlag = Integer.valueOf(firstValue).compareTo(Integer.valueOf(THREE_RANK_HIGT_LOW)) >= 0 || Integer.valueOf(secondValue).compareTo(Integer.valueOf(THREE_RANK_LOW_LOW)) >= 0;

        if (threeRankFlag) {
            rankList.add(THREE_RANK_STRING);
        }
        boolean forthRankFlag = Integer.valueOf(firstValue).compareTo(Integer.valueOf(FORTH_RANK_HIGT_LOW)) >= 0 && Integer.valueOf(secondValue).compareTo(Integer.valueOf(FORTH_RANK_LOW_HIGT)) < 0;

        if (forthRankFlag) {
            rankList.add(FORTH_RANK_STRING);
        }

        boolean minusTwoRankFlag = Integer.valueOf(firstValue).compareTo(Integer.valueOf(MINUS_TWO_RANK_HIGT_HIGT)) < 0 && Integer.valueOf(secondValue).compareTo(Integer.valueOf(MINUS_TWO_RANK_LOW_HIGT)) < 0;

        if (minusTwoRankFlag) {
            rankList.add(MINUS_TWO_RANK_STRING);
        }
        boolean zeroRankFlag = Integer.valueOf(firstValue).compareTo(Integer.valueOf(ZREO_RANK_HIGT_LOW)) >= 0 || Integer.valueOf(secondValue).compareTo(Integer.valueOf(ZREO_RANK_LOW_LOW)) >= 0;

        if (zeroRankFlag) {
            rankList.add(ZREO_RANK_STRING);
        }
    }

    /**
     * 判断收缩压或舒张压是否落在给定的区间内
     */
    private boolean checkPressureRange(String firstValue, String secondValue,
                                       String twoRankHigtLow, String twoRankHigtHigt,
                                       String twoRankLowLow, String twoRankLowHigt) {
        // Either reading alone inside its inclusive band is enough; 130 and 70 match the -1 band
        // through the first reading.
        boolean twoRankFlag = (Integer.valueOf(firstValue).compareTo(Integer.valueOf(twoRankHigtLow)) >= 0 &&
                Integer.valueOf(firstValue).compareTo(Integer.valueOf(twoRankHigtHigt)) <= 0) ||
                (Integer.valueOf(secondValue).compareTo(Integer.valueOf(twoRankLowLow)) >= 0 && Integer.valueOf(secondValue).compareTo(Integer.valueOf(twoRankLowHigt)) <= 0);

        if (twoRankFlag) {
            return true;
        }

        return false;

    }

    /**
     * Flattens the rows and writes the workbook; an empty result returns before any header or body
     * is written. A reflection error is printed rather than rethrown, and the response is then
     * left without a file.
     */
    private void exportData(ChronicMergeStaticsQo statisticsQo, HttpServletResponse response, XSSFWorkbook wb, List<ChronicMergeStaticsVo> chronicMergeStaticsVos, String fileName) {
        try {
            List<Map<String, Object>> convertListMap = getMaps(chronicMergeStaticsVos);
            if (CollectionUtil.isEmpty(convertListMap)) return;

            exportMergeData(statisticsQo, response, wb, fileName, convertListMap);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a header row of head texts and one row per map, reading each cell by head code, so
     * column order follows the heads rather than the map. Empty or missing values become empty
     * strings, and everything else is written with String.valueOf. queryMergeType is passed as
     * empOrStore, so 1 gives the staff layout. The response headers mark an xlsx attachment with a
     * processed file name before the workbook is streamed.
     */
    private void exportMergeData(ChronicMergeStaticsQo statisticsQo, HttpServletResponse response, XSSFWorkbook wb, String fileName, List<Map<String, Object>> convertListMap) {
        Map<String, String> chronicMergeNewHeads = getChronicMergeNewHeads(statisticsQo.getQueryMergeType(), statisticsQo.getEmpStoreId());
        Sheet sheet = wb.createSheet(fileName);

        Row headRow = sheet.createRow(0);
        List<String> headNames = Lists.newArrayList(chronicMergeNewHeads.values());
        List<String> headCodes = Lists.newArrayList(chronicMergeNewHeads.keySet());
        // Header and body loops both run over the head count, so every row has exactly one cell
        // per head.
        for (int j = 0; j < chronicMergeNewHeads.values().size(); j++) {
            Cell cell = headRow.createCell(j);
            cell.setCellValue(headNames.get(j));
        }
        for (int i = 0; i < convertListMap.size(); i++) {
            Map<String, Object> map = convertListMap.get(i);
            Row row = sheet.createRow(i + 1);
            for (int col = 0; col < chronicMergeNewHeads.values().size(); col++) {
                Cell cell = row.createCell(col);
                cell.setCellValue(ObjectUtil.isEmpty(map.get(headCodes.get(col))) ? "" : String.valueOf(map.get(headCodes.get(col))));
            }
        }
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("content-Type", "application/vnd.ms-excel");
        response.setHeader("Content-Disposition", "attachment; filename="
                + FileUtils.processDownloadFilename(fileName + ".xlsx"));
        try {
            wb.write(response.getOutputStream());
        } catch (IOException e) {
            log.error("导出excel异常", e);
        }
    }

    /**
     * Appends a count column and a share column for each check item after the template columns;
     * each code must match a ChronicMergeStaticsVo field name for its cells to fill.
     */
    private void setCheckHeadData(Map<String, String> heads) {
        heads.put("checkAllNums", "总检测数");
        heads.put("bpCheckNums", "血压总数");
        heads.put("bpCheckRatio", "血压占比");
        heads.put("bsCheckNums", "血糖总数");
        heads.put("bsCheckRatio", "血糖占比");
        heads.put("cholCheckNums", "胆固醇总数");
        heads.put("cholCheckRatio", "胆固醇占比");
        heads.put("bmiCheckNums", "BMI总数");
        heads.put("bmiCheckRatio", "BMI占比");
        heads.put("hba1cCheckNums", "HbA1c总数");
        heads.put("hba1cCheckRatio", "HbA1c占比");
        heads.put("bmdCheckNums", "骨密度总数");
        heads.put("bmdCheckRatio", "骨密度占比");
        heads.put("ldlcCheckNums", "低密度脂蛋白-胆固醇总数");
        heads.put("ldlcCheckRatio", "低密度脂蛋白-胆固醇占比");
        heads.put("hpCheckNums", "幽门螺杆菌总数");
        heads.put("hpCheckRatio", "幽门螺杆菌占比");
        heads.put("tgCheckNums", "甘油三酯总数");
        heads.put("tgCheckRatio", "甘油三酯占比");
        heads.put("hdlCheckNums", "高密度脂蛋白总数");
        heads.put("hdlCheckRatio", "高密度脂蛋白占比");
        heads.put("lvrCheckNums", "肝脏总数");
        heads.put("lvrCheckRatio", "肝脏占比");
        heads.put("uaCheckNums", "尿酸总数");
        heads.put("uaCheckRatio", "尿酸占比");

    }

    /**
     * Stores the flattened rows on the result; with no rows, dataList stays unset rather than
     * empty.
     */
    private void afterProcess(List<ChronicMergeStaticsVo> chronicMergeStaticsVos, ChronicMergeVo chronicMergeVo) {
        if (CollectionUtil.isEmpty(chronicMergeStaticsVos)) {
            return;
        }
        try {
            List<Map<String, Object>> convertListMap = getMaps(chronicMergeStaticsVos);
            chronicMergeVo.setDataList(convertListMap);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expands the packed per-template columns of each row. medicalIds, medicalNums and
     * medicalRatios are parallel comma lists: ids "3,7" with nums "10,4" add id-num-3=10 and
     * id-num-7=4, and the ratios go under id-ratio- keys the same way. nums and ratios need at
     * least as many entries as ids, or get throws IndexOutOfBoundsException. The three packed keys
     * are removed from every row, whether expanded or not.
     */
    private List<Map<String, Object>> getMaps(List<ChronicMergeStaticsVo> chronicMergeStaticsVos) throws IllegalAccessException {
        List<Map<String, Object>> convertListMap = objConvertListMap(chronicMergeStaticsVos);
        Iterator<Map<String, Object>> iterator = convertListMap.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> next = iterator.next();
            // objConvertListMap already turned null fields into "", so these casts see "" rather
            // than null; they still assume the fields hold Strings.
            String medicalIds = (String) next.get("medicalIds");
            String medicalNums = (String) next.get("medicalNums");
            String medicalRatios = (String) next.get("medicalRatios");
            // A row with no template data holds "" here and gains no template keys.
            if (ObjectUtil.isNotEmpty(medicalIds)){
                List<String> medicalSplitIds = Arrays.asList(medicalIds.split(","));
                List<String> medicalSplitNums = Arrays.asList(medicalNums.split(","));
                List<String> medicalSplitRatios = Arrays.asList(medicalRatios.split(","));
                for (int i = 0; i < medicalSplitIds.size(); i++) {
                    String key = "id-num-" + medicalSplitIds.get(i);
                    String key1 = "id-ratio-" + medicalSplitIds.get(i);
                    next.put(key, medicalSplitNums.get(i));
                    next.put(key1, medicalSplitRatios.get(i));
                }
            }

            next.remove("medicalIds");
            next.remove("medicalNums");
            next.remove("medicalRatios");
        }
        return convertListMap;
    }

    /**
     * Turns each element of a list into a map from its declared field names to their values, read
     * by reflection with access checks switched off; superclass fields are not included. Null
     * values become "", so every entry is non-null. An argument that is not a List returns null.
     */
    public static List<Map<String, Object>> objConvertListMap(Object obj) throws IllegalAccessException {
        List<Map<String, Object>> result = new ArrayList<>();
        if (obj instanceof List) {
            for (Object o : (List) obj) {
                Map<String, Object> map = new HashMap<>(16);
                Class<?> clazz = o.getClass();
                for (Field field : clazz.getDeclaredFields()) {
                    field.setAccessible(true);
                    String key = field.getName();
                    Object value = field.get(o);
                    if (value == null) {
                        value = "";
                    }
                    map.put(key, value);
                }
                result.add(map);
            }
            return result;
        }
        return null;
    }

    /**
     * Widens the check, record and medical date ranges independently; each range changes only when
     * both of its ends are non-blank.
     */
    private void preMergeCondition(ChronicMergeStaticsQo statisticsQo) {
        String checkStartTime = statisticsQo.getCheckStartTime();
        String checkEndTime = statisticsQo.getCheckEndTime();
        String recodeCreateTime = statisticsQo.getRecodeCreateTime();
        String recodeEndTime = statisticsQo.getRecodeEndTime();
        String medicalStartTime = statisticsQo.getMedicalStartTime();
        String medicalEndTime = statisticsQo.getMedicalEndTime();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(checkStartTime) && org.apache.commons.lang3.StringUtils.isNotBlank(checkEndTime)) {
            statisticsQo.setCheckStartTime(checkStartTime + " 00:00:00");
            statisticsQo.setCheckEndTime(checkEndTime + " 23:59:59");
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(recodeCreateTime) && org.apache.commons.lang3.StringUtils.isNotBlank(recodeEndTime)) {
            statisticsQo.setRecodeCreateTime(recodeCreateTime + " 00:00:00");
            statisticsQo.setRecodeEndTime(recodeEndTime + " 23:59:59");
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(medicalStartTime) && org.apache.commons.lang3.StringUtils.isNotBlank(medicalEndTime)) {
            statisticsQo.setMedicalStartTime(medicalStartTime + " 00:00:00");
            statisticsQo.setMedicalEndTime(medicalEndTime + " 23:59:59");
        }

    }

    /**
     * Widens the record dates in place before the store query, as getStaffRecodeStatisticsVos does
     * for the staff query.
     */
    private List<StoreRecodeStatisticsVo> getStoreRecodeStatisticsVos(StaffRecodeStatisticsQo conditionQO) {
        preStaffRecodeProcess(conditionQO);
        return chronicDiseaseDao.queryStoreRecodeList(conditionQO);
    }

    /**
     * Prepares the DTO in place for the record statistics: it widens the dates, stores the brand
     * id, and stores the brand's templates as an id-to-name map, the later name winning on a
     * duplicate id. An unknown pharmacy id throws BusinessException. It must run once per DTO,
     * since the time suffix is appended on every call.
     */
    public void setChronicDiseaseData(QueryChronicInfoDto queryChronicInfoDto) {
        if (!StringUtils.isEmpty(queryChronicInfoDto.getStartTime()) && !StringUtils.isEmpty(queryChronicInfoDto.getEndTime())) {
            queryChronicInfoDto.setStartTime(queryChronicInfoDto.getStartTime() + " 00:00:00");
            queryChronicInfoDto.setEndTime(queryChronicInfoDto.getEndTime() + " 23:59:59");
        }

        //药商id
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(queryChronicInfoDto.getEmpStoreId());

        if (Objects.isNull(brandByPharmacyId)) {
            throw new BusinessException("没有查询到药商");
        }
        queryChronicInfoDto.setPharCompanyId(brandByPharmacyId.getPharmaceuticalCompanyId());

        //所有模板
        List<ChronicDiseaseTemplate> allTemplate = biChronicDiseaseTemplateDao.getTemplateListByphId(brandByPharmacyId.getPharmaceuticalCompanyId());
        Map<Long, String> collect = allTemplate.stream().collect(Collectors.toMap(i -> i.getId(), i -> i.getName(), (key1, key2) -> key2));
        queryChronicInfoDto.setAllTemplate(collect);

    }

    /**
     * Builds one TreeMap per statistics row, keyed by the header texts getHeads produces. For each
     * template it sets accountId (staff) or storeId (store) and ylId on the shared query DTO, then
     * runs getYlCn. A page of 20 rows with 3 templates therefore issues 60 count queries, and the
     * DTO keeps the last row's values afterwards. The ratio is the count over the row's total; a
     * total of exactly "0" gives getPercent(0, 2) instead of a division.
     */
    public List<Map<String, String>> setYLdata(QueryChronicInfoDto queryChronicInfoDto, List<ChronicInfoStatisticsDTO> chronicInfo) {
        List<Map<String, String>> mapData = new ArrayList<>();
        for (ChronicInfoStatisticsDTO i : chronicInfo) {
            Map<String, String> map = new TreeMap<>();
            if (1 == queryChronicInfoDto.getEmpOrStore()) {
                map.put("姓名", i.getName());
                map.put("手机号", i.getTelphone());
                map.put("工号", i.getEmpNo());
                map.put("门店编码", i.getStoreCode());
                map.put("所属门店", i.getStoreName());
                map.put("机构中心", i.getOrgName());
                map.put("机构中心ID", i.getOrgId());
                map.put("药历总数", i.getYlCn());
            } else if (2 == queryChronicInfoDto.getEmpOrStore()) {
                map.put("门店名称", i.getStoreName());
                map.put("门店编码", i.getStoreCode());
                map.put("机构中心", i.getOrgName());
                map.put("机构中心ID", i.getOrgId());
                map.put("药历总数", i.getYlCn());
            }

            // The staff or store id is set again for every template because getYlCn reads its
            // filters from this same DTO.
            queryChronicInfoDto.getAllTemplate().forEach((key, value) -> {
                if (1 == queryChronicInfoDto.getEmpOrStore()) {
                    queryChronicInfoDto.setAccountId(i.getAccountId());
                } else if (2 == queryChronicInfoDto.getEmpOrStore()) {
                    queryChronicInfoDto.setStoreId(i.getStoreId());
                }
                queryChronicInfoDto.setYlId(String.valueOf(key));
                Integer ylCn = chronicDiseaseDao.getYlCn(queryChronicInfoDto);
                map.put(value + "药历", String.valueOf(ylCn));
                map.put(value + "药历比例", "0".equals(i.getYlCn()) ? BigDecimalUtil.getPercent(0, 2) : BigDecimalUtil.devideAndPercent(String.valueOf(ylCn), i.getYlCn(), 2));
            });
            mapData.add(map);
        }
        return mapData;
    }

    /**
     * Fills per-item counts into the page rows. The code expects each *AnomalyCount field of a row
     * to hold a check item name on arrival. An ItemAnomalyAndVisitDTO with the same store id and
     * that item name replaces the name with its anomaly count and sets the paired visit count.
     * Every DTO is compared with every row. Fields that found no match still hold the name, and
     * strToInt resets them.
     */
    private List<AnomalyVisitStatisticsVO> addAnomalyData(List<AnomalyVisitStatisticsVO> visitStatisticsList, List<ItemAnomalyAndVisitDTO> anomalyAndVisitList) {
        anomalyAndVisitList.stream().forEach(anomalyAndVisit -> {
            visitStatisticsList.stream().forEach(visitStatistics -> {
                String anomaly = anomalyAndVisit.getItemAnomalyCount().toString();
                String visit = anomalyAndVisit.getItemVisitCount().toString();
                if (Objects.equals(anomalyAndVisit.getStoreId(), visitStatistics.getStoreId())) {
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getBmiAnomalyCount())) {
                        visitStatistics.setBmiAnomalyCount(anomaly);
                        visitStatistics.setBmiVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getBloodAnomalyCount())) {
                        visitStatistics.setBloodAnomalyCount(anomaly);
                        visitStatistics.setBloodVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getBloodSugarAnomalyCount())) {
                        visitStatistics.setBloodSugarAnomalyCount(anomaly);
                        visitStatistics.setBloodSugarVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getHnA1cAnomalyCount())) {
                        visitStatistics.setHnA1cAnomalyCount(anomaly);
                        visitStatistics.setHnA1cVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getCholesterolAnomalyCount())) {
                        visitStatistics.setCholesterolAnomalyCount(anomaly);
                        visitStatistics.setCholesterolVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getTriglycerideAnomalyCount())) {
                        visitStatistics.setTriglycerideAnomalyCount(anomaly);
                        visitStatistics.setTriglycerideVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getLowLipoproteinAnomalyCount())) {
                        visitStatistics.setLowLipoproteinAnomalyCount(anomaly);
                        visitStatistics.setLowLipoproteinVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getHighLipoproteinAnomalyCount())) {
                        visitStatistics.setHighLipoproteinAnomalyCount(anomaly);
                        visitStatistics.setHighLipoproteinVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getLiverAnomalyCount())) {
                        visitStatistics.setLiverAnomalyCount(anomaly);
                        visitStatistics.setLiverVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getUricAcidAnomalyCount())) {
                        visitStatistics.setUricAcidAnomalyCount(anomaly);
                        visitStatistics.setUricAcidVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getHelicobacterPyloriAnomalyCount())) {
                        visitStatistics.setHelicobacterPyloriAnomalyCount(anomaly);
                        visitStatistics.setHelicobacterPyloriVisitCount(visit);
                    }
                    if (anomalyAndVisit.getItemName().equals(visitStatistics.getBoneDensityAnomalyCount())) {
                        visitStatistics.setBoneDensityAnomalyCount(anomaly);
                        visitStatistics.setBoneDensityVisitCount(visit);
                    }
                }

            });
        });
        return strToInt(visitStatisticsList);
    }

    /**
     * Resets to "0" any *AnomalyCount field that still equals a check item name, together with its
     * visit count, so that every remaining field holds a number. The check item names are loaded
     * again on each call.
     */
    private List<AnomalyVisitStatisticsVO> strToInt(List<AnomalyVisitStatisticsVO> list) {
        List<String> itemList = chronicDiseaseDao.getAllCheckItemList().stream().map(item -> item.getName()).collect(Collectors.toList());
        list.stream().forEach(item -> {
            if (itemList.contains(item.getBmiAnomalyCount())) {
                item.setBmiAnomalyCount("0");
                item.setBmiVisitCount("0");
            }

            if (itemList.contains(item.getBloodAnomalyCount())) {
                item.setBloodAnomalyCount("0");
                item.setBloodVisitCount("0");
            }

            if (itemList.contains(item.getBloodSugarAnomalyCount())) {
                item.setBloodSugarAnomalyCount("0");
                item.setBloodSugarVisitCount("0");
            }


            if (itemList.contains(item.getHnA1cAnomalyCount())) {
                item.setHnA1cAnomalyCount("0");
                item.setHnA1cVisitCount("0");
            }

            if (itemList.contains(item.getCholesterolAnomalyCount())) {
                item.setCholesterolAnomalyCount("0");
                item.setCholesterolVisitCount("0");
            }


            if (itemList.contains(item.getTriglycerideAnomalyCount())) {
                item.setTriglycerideAnomalyCount("0");
                item.setTriglycerideVisitCount("0");
            }


            if (itemList.contains(item.getLowLipoproteinAnomalyCount())) {
                item.setLowLipoproteinAnomalyCount("0");
                item.setLowLipoproteinVisitCount("0");
            }


            if (itemList.contains(item.getHighLipoproteinAnomalyCount())) {
                item.setHighLipoproteinAnomalyCount("0");
                item.setHighLipoproteinVisitCount("0");
            }

            if (itemList.contains(item.getLiverAnomalyCount())) {
                item.setLiverAnomalyCount("0");
                item.setLiverVisitCount("0");
            }


            if (itemList.contains(item.getUricAcidAnomalyCount())) {
                item.setUricAcidAnomalyCount("0");
                item.setUricAcidVisitCount("0");
            }


            if (itemList.contains(item.getHelicobacterPyloriAnomalyCount())) {
                item.setHelicobacterPyloriAnomalyCount("0");
                item.setHelicobacterPyloriVisitCount("0");
            }


            if (itemList.contains(item.getBoneDensityAnomalyCount())) {
                item.setBoneDensityAnomalyCount("0");
                item.setBoneDensityVisitCount("0");
            }
        });
        return list;
    }


    /**
     * @description 根据慢病id，查找出从root分类到当前分类的完整分类列表
     */
    private List<ChronicDisease> getCompleteSortList(Integer id) {

        // Collects the node itself and then one ancestor per level up to level 1; a level-3 node C
        // under B under A gives [C, B, A] before sorting. The sort applies ChronicDisease's
        // natural order, and the joined paths in addDirectory, updateDirectory and delDirectory
        // depend on that order. An unknown id leaves chronicDisease null, and the getLevel call
        // then throws.
        ChronicDisease chronicDisease = chronicDiseaseDao.getChronicDiseaseById(id);
        Integer levelUp = chronicDisease.getLevel();
        List<ChronicDisease> list = new ArrayList<>();
        Integer parentId = chronicDisease.getParentId();
        list.add(chronicDisease);
        while (levelUp != 1) {
            ChronicDisease disease = chronicDiseaseDao.getChronicDiseaseById(parentId);
            if (Objects.nonNull(disease)) {
                parentId = disease.getParentId();
                list.add(disease);
            }
            // levelUp drops on every pass, even when an ancestor is missing, so the loop runs
            // exactly level-1 times.
            levelUp--;

        }


        Collections.sort(list);


        return list;

    }


}
