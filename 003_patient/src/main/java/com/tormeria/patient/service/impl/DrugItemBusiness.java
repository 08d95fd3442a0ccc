/*
 * Implements the drug item service. It looks up single items and fills in missing usage data from
 * prescriptions, runs several paged list queries, and creates, updates or changes the shelf status
 * of items once the operator's account status is checked. It also handles Excel-based bulk imports
 * and exports. The three imports (drug items, medication guidance, drug instructions) share one
 * pattern: rows are checked and matched by product code against a brand's drugs, passing rows are
 * written through the DAOs, and failing rows are stored as JSON in Redis under "uploadFailedData:"
 * plus a snowflake id returned as failId. The download methods read that key back and write the
 * failed rows to the HTTP response as a spreadsheet, so a download only works while the cache
 * entry lives. Paged queries use PageHelper, which pages the next query run on the current thread,
 * so startPage is always called directly before the DAO list call.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.utils.DateTimeUtil;
import com.tormeria.framework.utils.StringUtil;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.DrugInsuranceType;
import com.tormeria.patient.common.enums.DrugNewSpecialType;
import com.tormeria.patient.common.enums.DrugType;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.dao.BiPatientMedicationGuidanceDao;
import com.tormeria.patient.dao.BiPatientMedicationInstructionsDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.PatientMedicationGuidanceBO;
import com.tormeria.patient.pojo.bo.PatientMedicationInstructionsBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.dto.AddDrugResponseDto;
import com.tormeria.patient.pojo.dto.DrugItemDto;
import com.tormeria.patient.pojo.dto.ImportDrugItemDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugInfoListDto;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugQtyDto;
import com.tormeria.patient.pojo.dto.item.DrugAppletItemDto;
import com.tormeria.patient.pojo.dto.item.DrugItemCount;
import com.tormeria.patient.pojo.dto.main.medicalcloud.DrugItemListDTO;
import com.tormeria.patient.pojo.model.ChronicDisease;
import com.tormeria.patient.pojo.model.DrugItem;
import com.tormeria.patient.pojo.model.PharmaceuticalCompany;
import com.tormeria.patient.pojo.qo.DrugItemQO;
import com.tormeria.patient.pojo.vo.DrugDrugGuideVO;
import com.tormeria.patient.pojo.vo.DrugInstructionsVO;
import com.tormeria.patient.pojo.vo.DrugItemPageVO;
import com.tormeria.patient.pojo.vo.DrugItemShoppingPageListReqVO;
import com.tormeria.patient.pojo.vo.SaveDrugRequestVO;
import com.tormeria.patient.pojo.vo.UpdateDrugOnlineStatusRequestVO;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugInfoVO;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugQtyVO;
import com.tormeria.patient.pojo.vo.main.medicalcloud.DrugIteamListReqVO;
import com.tormeria.patient.service.IDrugItemBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.ValidateMatch;
import com.tormeria.patient.utils.excel.DrugItemExcel;
import com.tormeria.patient.utils.excel.DrugSpecificationExcel;
import com.tormeria.patient.utils.oss.OssManageUtil;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 药品主要信息
 **/
@Service
public class DrugItemBusiness implements IDrugItemBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugItemBusiness.class);
    /**
     * Client for the external drug catalogue and stock calls; getThreeDrugInfoList and
     * getThreeDrugQty only log the request and delegate to it.
     */
    @Autowired
    private ThreeManage threeManage;

    @Autowired
    private BiDrugItemDao biDrugItemDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;
    @Autowired
    private BiPatientMedicationInstructionsDao biPatientMedicationInstructionsDao;
    /**
     * Holds failed import rows as JSON strings between an import call and the matching download
     * call; every import uses the same "uploadFailedData:" key prefix with a fresh snowflake id.
     */
    @Autowired
    RedisUtil redisUtil;

    /**
     * Used only by the guidance and instruction import checks, to turn the operator id into the
     * brand (pharmaceutical company) id that product codes are matched against.
     */
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    /**
     * Source of frequency, usage, single dose and duration when a drug item lacks them; see
     * backFillUsageInfo.
     */
    @Resource
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;

    @Resource
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    @Autowired
    private BiPatientMedicationGuidanceDao biPatientMedicationGuidanceDao;

    private ImmutableList<String> DrugUnits = ImmutableList.of(
            "盒", "瓶", "板", "袋", "张", "只", "支", "kg", "付", "包", "塑料瓶", "桶", "对", "片", "mci",
            "粒", "人份", "升", "套", "贴", "听", "丸", "个", "g"
    );

    private ImmutableList<String> measureUnitNames = ImmutableList.of(
            "袋", "LSU", "mg", "ml", "g", "ug", "张", "片", "包", "粒", "贴", "丸", "揿", "IU", "U", "g",
            "单位", "板", "cm", "吸", "喷", "iu", "u", "万单位", "揿1", "μg", "ku", "mci", "WIU", "WU", "盒",
            "瓶", "支", "人份", "万u", "kg", "kiu", "I", "Isu", "滴", "套", "个", "条", "付", "万iu", "AU",
            "Gbp", "Mbp", "PNA", "枚", "剂", "揿", "mg/kg", "mg/m2", "IU/m2", "ug/kg", "U/kg", "g/m2");


    /**
     * Only a null id is rejected; an empty string still reaches the DAO. The method returns
     * whatever the DAO's delete reports.
     */
    @Override
    public Integer deleteDrugItemById(String drugItemId) {
        if (drugItemId == null) {
            log.error("校验失败:{}", "药品主表Id不能为Null");
            throw new BusinessException("-1", "药品主表Id不能为Null");
        }
        return biDrugItemDao.deleteByPrimaryKey(drugItemId);
    }

    @Override
    public DrugItemBO getDrugItemByCodeANDStoreId(String commonCode, String storeId) {
        if (StringUtils.isBlank(commonCode) || StringUtils.isBlank(storeId)) {
            throw new BusinessException("参数错误");
        }
        return null;
    }

    /**
     * Returns null when no drug exists for the id. Otherwise the item goes through
     * backFillUsageInfo first, so callers get empty strings instead of nulls for unit fields, and
     * prescription-based usage data when the item has none of its own.
     */
    @Override
    public DrugItemBO getDrugItemById(String drugItemId) {
        //获取数据
        DrugItemBO drugItemByPid = biDrugItemDao.getDrugItemByPid(drugItemId);
        if (drugItemByPid == null) {
            return null;
        }
        //回填 服药等相关信息
        backFillUsageInfo(drugItemId, drugItemByPid);
        return drugItemByPid;
    }

    /**
     * Changes the given item in place. A missing packing or measure unit name is replaced by an
     * empty string, and its id is cleared with it so name and id stay paired. If any one of
     * frequency, usage, single dose or duration is empty, all six usage fields are copied from the
     * drug's prescription detail, including ones that were present. For example, an item with
     * frequency and usage but no duration also has its frequency and usage replaced. With no
     * prescription detail, the usage fields stay as they were.
     */
    private void backFillUsageInfo(String drugItemId, DrugItemBO drugItemByPid) {
        if (ObjectUtil.isEmpty(drugItemByPid.getWholePackingUnitName())) {
            drugItemByPid.setWholePackingUnitName("");
            drugItemByPid.setWholePackingUnitId("");
        }
        if (ObjectUtil.isEmpty(drugItemByPid.getMeasureUnitName())) {
            drugItemByPid.setMeasureUnitName("");
            drugItemByPid.setMeasureUnitId("");
        }
        //判断 服药等是否为空
        String frequencyDesc = drugItemByPid.getFrequencyDesc();
        String usageDesc = drugItemByPid.getUsageDesc();
        String singleDose = drugItemByPid.getSingleDose();
        Integer duration = drugItemByPid.getDuration();
        boolean flag = ObjectUtil.isEmpty(frequencyDesc) || ObjectUtil.isEmpty(usageDesc) || ObjectUtil.isEmpty(singleDose)
                || ObjectUtil.isEmpty(duration);
        if (flag) {
            //根据drugItemId 去处方中查用药信息
            DrugPrescriptionDetailBO drugPrescriptionDetailByDrugId = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailByDrugId(drugItemId);
            if (ObjectUtil.isNotEmpty(drugPrescriptionDetailByDrugId)) {
                //填充参数
                drugItemByPid.setFrequencyDesc(drugPrescriptionDetailByDrugId.getFrequencyDesc());
                drugItemByPid.setFrequencyId(drugPrescriptionDetailByDrugId.getFrequencyId());
                drugItemByPid.setUsageDesc(drugPrescriptionDetailByDrugId.getUsageDesc());
                drugItemByPid.setUsageId(drugPrescriptionDetailByDrugId.getUsageId());
                drugItemByPid.setSingleDose(drugPrescriptionDetailByDrugId.getSingleDose());
                drugItemByPid.setDuration(drugPrescriptionDetailByDrugId.getDuration());
            }
        }

    }


    /**
     * Checks the paging and product code, turns chronic disease ids into names, then runs the
     * paged query. A product code ending in a comma (for example "A1,") or failing
     * ValidateMatch.isStoreOrDrug is rejected before any query runs; an empty code skips the
     * check.
     */
    @Override
    public PageInfo<DrugItemDto> getDrugItemList(DrugItemPageVO drugItemPageVO) {
        if (Objects.isNull(drugItemPageVO) || Objects.isNull(drugItemPageVO.getPageIndex()) || Objects.isNull(drugItemPageVO.getPageSize())) {
            throw new BusinessException("请输入分页参数");
        }
        String productCode = drugItemPageVO.getProductCode();
        boolean isInvalidProductCode = ObjectUtil.isNotEmpty(productCode)
                && (productCode.endsWith(",") || !ValidateMatch.isStoreOrDrug(productCode));
        if (isInvalidProductCode) {
            throw new BusinessException("药品编码输入格式错误");
        }
        DrugItemQO drugItemQo = new DrugItemQO();
        BeanUtils.copyProperties(drugItemPageVO, drugItemQo);
        // Must run before startPage because it issues its own query. PageHelper pages the first
        // query after startPage on this thread, so swapping the two would page the chronic disease
        // lookup instead of the drug list.
        transChronicNames(drugItemPageVO, drugItemQo);
        PageHelper.startPage(drugItemPageVO.getPageIndex(), drugItemPageVO.getPageSize());
        //获取数据
        List<DrugItemBO> drugItemBOList = biDrugItemDao.getDrugItemList(drugItemQo);
        // The PageInfo is built from the list the DAO returned, because that list carries the
        // total and page counts PageHelper attached to the query result.
        PageInfo<DrugItemBO> drugItem = new PageInfo<>(drugItemBOList);
        return DrugItemDto.toDtoPageFromBoPage(drugItem);
    }

    /**
     * 获取慢病名称
     *
     * @param drugItemPageVO
     * @param drugItemQo
     */
    private void transChronicNames(DrugItemPageVO drugItemPageVO, DrugItemQO drugItemQo) {
        // Acts only when chronicType is not empty. The value is a comma-separated id list, for
        // example "1,2,3" becomes [1, 2, 3]; the ids are looked up in one batch, and the illness
        // names are set on the query object in place of ids. A non-numeric part such as "1,x"
        // makes Integer.valueOf throw NumberFormatException.
        if (ObjectUtil.isNotEmpty(drugItemPageVO.getChronicType())) {
            String chronicType = drugItemPageVO.getChronicType();
            //查多个慢性病逗号分割(慢病id 1,2,3--查询多个慢病的名称)
            String[] split = chronicType.split(",");
            List<Integer> chronicNames = Lists.newArrayList();
            for (String chronicTypeId : split) {
                chronicNames.add(Integer.valueOf(chronicTypeId));
            }
            //根据id批量查详情
            List<ChronicDisease> chronicDiseases = chronicDiseaseDao.batchQueryChronicDiseaseById(chronicNames);
            List<String> names = chronicDiseases.stream().map(ChronicDisease::getIllnessName).collect(Collectors.toList());
            drugItemQo.setChronicTypeNames(names);
        }

    }

    /**
     * Same flow as getDrugItemList, using the DAO's NoUsage query and without the product code
     * format check.
     */
    @Override
    public PageInfo<DrugItemDto> getDrugItemListNoUsage(DrugItemPageVO drugItemPageVO) {
        if (Objects.isNull(drugItemPageVO) || Objects.isNull(drugItemPageVO.getPageIndex()) || Objects.isNull(drugItemPageVO.getPageSize())) {
            throw new BusinessException("请输入分页参数");
        }
        DrugItemQO drugItemQo = new DrugItemQO();
        BeanUtils.copyProperties(drugItemPageVO, drugItemQo);
        transChronicNames(drugItemPageVO, drugItemQo);
        PageHelper.startPage(drugItemPageVO.getPageIndex(), drugItemPageVO.getPageSize());
        //获取数据
        List<DrugItemBO> drugItemBOList = biDrugItemDao.getDrugItemListNoUsage(drugItemQo);
        PageInfo<DrugItemBO> drugItem = new PageInfo<>(drugItemBOList);
        return DrugItemDto.toDtoPageFromBoPage(drugItem);
    }

    /**
     * Reuses the DAO's getDrugItemList query but skips both the product code check and the chronic
     * name translation, then maps the page to the applet DTO.
     */
    @Override
    public PageInfo<DrugAppletItemDto> getDrugItemListByApplet(DrugItemPageVO drugItemPageVO) {
        if (Objects.isNull(drugItemPageVO) || Objects.isNull(drugItemPageVO.getPageIndex()) || Objects.isNull(drugItemPageVO.getPageSize())) {
            throw new BusinessException("请输入分页参数");
        }
        DrugItemQO drugItemQo = new DrugItemQO();
        BeanUtils.copyProperties(drugItemPageVO, drugItemQo);
        PageHelper.startPage(drugItemPageVO.getPageIndex(), drugItemPageVO.getPageSize());
        //获取数据
        List<DrugItemBO> drugItemBOList = biDrugItemDao.getDrugItemList(drugItemQo);
        PageInfo<DrugItemBO> drugItem = new PageInfo<>(drugItemBOList);
        return DrugAppletItemDto.toDtoPageFromBoPage(drugItem);
    }

    /**
     * Unpaged count over the same copied criteria, without the paging check or the chronic name
     * translation used by the list queries.
     */
    @Override
    public DrugItemCount getDrugItemCount(DrugItemPageVO drugItemPageVO) {
        DrugItemQO drugItemQo = new DrugItemQO();
        BeanUtils.copyProperties(drugItemPageVO, drugItemQo);
        return biDrugItemDao.getDrugItemCount(drugItemQo);
    }

    /**
     * Creates a drug when drugItemId is empty and updates it otherwise, in one transaction rolled
     * back on any exception. The operator must exist with the INITIAL_STATUS value, or the call
     * fails before any write. updateTime and updateBy come from the operator's login name on both
     * paths.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AddDrugResponseDto saveDrugItem(SaveDrugRequestVO saveDrugRequestVO) {

        log.info("调用了保存药品接口，传参为:{}", JSON.toJSONString(saveDrugRequestVO));
        if (Objects.isNull(saveDrugRequestVO)
                || StringUtils.isEmpty(saveDrugRequestVO.getOptionUserId())) {
            throw new BusinessException("参数校验失败");
        }

        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(saveDrugRequestVO.getOptionUserId());

        //判断操作人状态
        if (Objects.isNull(accountInfoBO)
                || !BaseStatusEnum.INITIAL_STATUS.getValue().equals(accountInfoBO.getStatus())) {
            throw new BusinessException("当前账号已被禁用！");
        }

        DrugItemBO drugItemBO = new DrugItemBO();
        BeanUtils.copyProperties(saveDrugRequestVO, drugItemBO);
        Date now = new Date();
        drugItemBO.setUpdateTime(now);

        drugItemBO.setUpdateBy(accountInfoBO.getLoginName());

        if (StringUtils.isEmpty(saveDrugRequestVO.getDrugItemId())) {
            // On create, the brand comes from the operator's store. A product code already present
            // under that store's pharmaceutical company is rejected, so codes are unique per
            // company rather than per store.
            PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreByPid(accountInfoBO.getStoreId());
            DrugItemBO drugItemBO1 = biDrugItemDao.getDrugItemByCodeANDPharmaceuticalId(drugItemBO.getProductCode(), patientStoreBO.getPharmaceuticalCompanyId());
            if (Objects.nonNull(drugItemBO1)) {
                log.info("门店id{}已有编号{}的药品", patientStoreBO.getPharmaceuticalCompanyId(), drugItemBO.getProductCode());
                throw new BusinessException("当前门店已有此编号的药品！");
            }
            // New items get a generated id and start with status 1 and online status 1; the
            // returned DTO carries this id back to the caller.
            drugItemBO.setDrugItemId(GenSeqUtils.getUniqueNo());
            drugItemBO.setCreateTime(now);
            drugItemBO.setCreateBy(accountInfoBO.getLoginName());
            drugItemBO.setStatus(1);
            drugItemBO.setOnlineStatus(1);
            drugItemBO.setPharmaceuticalId(patientStoreBO.getPharmaceuticalCompanyId());
            log.info("新增的药品信息{}", JSON.toJSONString(drugItemBO));
            biDrugItemDao.insert(drugItemBO);
        } else { // drugItemId不为空 修改
            // On update, the copied request fields are written by primary key; createTime,
            // createBy and pharmaceuticalId are not set on this path.
            log.info("编辑的药品信息{}", JSON.toJSONString(drugItemBO));
            biDrugItemDao.updateByPrimaryKey(drugItemBO);
        }

        AddDrugResponseDto addDrugResponseDto = new AddDrugResponseDto();
        addDrugResponseDto.setDrugItemId(drugItemBO.getDrugItemId());

        return addDrugResponseDto;
    }


    /**
     * The operator must exist with status 1. The whole request, including its drug id list, is
     * handed to the DAO in one call; the ids are not checked one by one here.
     */
    @Override
    public void updateDrugOnlineStatus(UpdateDrugOnlineStatusRequestVO updateDrugOnlineStatusRequestVO) {
        if (Objects.isNull(updateDrugOnlineStatusRequestVO)) {
            throw new BusinessException("参数校验错误");
        }

        AccountInfoBO accountInfoEntity =
                biAccountInfoDao.getAccountInfoByPid(updateDrugOnlineStatusRequestVO.getOptionUserId());


        //若当前账号已被禁用则禁止操作
        if (Objects.isNull(accountInfoEntity) || !Integer.valueOf(1).equals(accountInfoEntity.getStatus())) {
            throw new BusinessException("当前用户已禁用");
        }
        log.info("要上架/下架的药品id:{}", updateDrugOnlineStatusRequestVO.getDrugItemIds());
        biDrugItemDao.updateDrugOnlineStatusByDrugItemIds(updateDrugOnlineStatusRequestVO);
        log.info("上架/下架操作成功");
    }

    @Override
    public void importDrugItem(List<DrugItemExcel> drugItemExcelList) {

    }


    /**
     * Limits a search to the brand of the given pharmacy. The query needs a drug store id and
     * non-empty search params. The store must map to a brand record with a non-empty
     * pharmaceutical company id, which is written into the query before the paged DAO call.
     */
    @Override
    public PageResult<DrugItemListDTO> selectDrugByPharmacy(PageRequest<DrugIteamListReqVO> vo) {
        log.info("急速购药搜索药品传参:{}", JSON.toJSONString(vo));
        if (Objects.isNull(vo) || Objects.isNull(vo.getQuery().getDrugStoreId()) || vo.getQuery().getSearchParams().isEmpty()) {
            throw new BusinessException("请输入药品名称或编码搜索药品,参数为空");
        }
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(vo.getQuery().getDrugStoreId());
        if (ObjectUtils.isEmpty(brandByPharmacyId)) {
            throw new BusinessException("药房品牌异常");
        }
        if (com.alibaba.druid.util.StringUtils.isEmpty(brandByPharmacyId.getPharmaceuticalCompanyId())) {
            throw new BusinessException("药房品牌异常");
        }
        vo.getQuery().setPharmaceuticalCompanyId(brandByPharmacyId.getPharmaceuticalCompanyId());
        PageHelper.startPage(vo.getPageNum(), vo.getPageSize());
        Page<DrugItemListDTO> list = biDrugItemDao.selectDrugItemByParam(vo.getQuery());
        PageResult<DrugItemListDTO> pageResult = new PageResult<>();
        // Page.getTotal is a long and is narrowed with intValue to fit PageResult's int total;
        // page size and number are echoed from the request.
        pageResult.setTotal(Long.valueOf(list.getTotal()).intValue());
        pageResult.setContent(list);
        pageResult.setPageSize(vo.getPageSize());
        pageResult.setPageNum(vo.getPageNum());
        pageResult.setTotalPages(list.getPages());
        return pageResult;
    }

    @Override
    public List<GetThreeDrugInfoListDto> getThreeDrugInfoList(GetThreeDrugInfoVO getThreeDrugInfoVO) {
        log.info("开始调用获取第三方药品列表，参数为{}", JSON.toJSONString(getThreeDrugInfoVO));

        return threeManage.getThreeDrugInfoDtos(getThreeDrugInfoVO);
    }

    @Override
    public List<GetThreeDrugQtyDto> getThreeDrugQty(GetThreeDrugQtyVO getThreeDrugQtyVO) {
        log.info("开始调用获取第三方药品库存接口，参数为{}", JSON.toJSONString(getThreeDrugQtyVO));
        return threeManage.getThreeDrugQtyDtos(getThreeDrugQtyVO);
    }

    /**
     * Writes the instruction sheets for a comma-separated id string to the response as an Excel
     * file; for example "d1,d2" becomes [d1, d2]. A blank string writes nothing. An IOException
     * from the writer is logged and thrown again as BusinessException.
     */
    @Override
    public void exportDrugSpecification(String drugIds, HttpServletResponse response) {
        log.info("导出药品说明书的id的集合,参数为{}", JSON.toJSONString(drugIds));

        if (StringUtil.isNotBlank(drugIds)) {
            //获取集合
            List<String> drugIdList = Arrays.asList(drugIds.split(","));
            //根据id集合获取用药说明书
            List<DrugSpecificationExcel> patientMedicationInstructionsList
                    = biPatientMedicationInstructionsDao.getPatientMedicationInstructionsListByDrugIds(drugIdList);
            log.info("需要导出的数据, {}", JSON.toJSONString(patientMedicationInstructionsList));
            //导出Excel
            String fileName = "药品说明书";
            try {
                ExcelUtils.exportExcel(patientMedicationInstructionsList, fileName, fileName, DrugSpecificationExcel.class,
                        fileName, true, response);
            } catch (IOException e) {
                log.error("导出药品说明书 异常", e);
                throw new BusinessException("导出药品说明书异常");
            }
        }
    }

    /**
     * Imports drug rows for one brand, taken from the first row only. checkRepeat runs first and
     * removes rejected rows from list in place, so the list must be modifiable and
     * checkAndTransInfo sees only the rows that remain. Example: 5 rows, one a repeated code and
     * one missing a required field, give failCount 2, successCount 3 and a failId for download.
     */
    @Override
    public ImportColdChainDto importDrug(List<ImportDrugItemDto> list, String userId, HttpServletResponse response) {
        ImportColdChainDto dto = new ImportColdChainDto();
        List<ImportDrugItemDto> failList = new ArrayList<>();
        List<DrugItemBO> drugItems = new ArrayList<>();
        // An empty list returns a DTO with no counts and no failId set, and nothing is cached.
        if (CollectionUtil.isEmpty(list)) {
            return dto;
        }
        String brandId = list.get(0).getBrandId();
        if (ObjectUtil.isEmpty(brandId)) {
            throw new BusinessException("导入的品牌不存在");
        }
        List<PharmaceuticalCompanyBO> pharmaceuticalCompanyByNames = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyByNames(Lists.newArrayList(brandId));
        if (CollectionUtil.isEmpty(pharmaceuticalCompanyByNames)) {
            throw new BusinessException("导入的品牌不存在");
        }
        // If several companies match the brand value, the first one returned is used.
        String pharmaceuticalId = pharmaceuticalCompanyByNames.stream().map(PharmaceuticalCompany::getPharmaceuticalCompanyId).findFirst().get();
        //品牌下重复数据
        checkRepeat(list, failList, pharmaceuticalId);
        //校验
        checkAndTransInfo(list, userId, failList, drugItems, pharmaceuticalId);
        //redis缓存 失败数据
        if (CollectionUtil.isNotEmpty(failList)) {
            // A fresh snowflake id keys the failed rows, with an expiry argument of 60*60 = 3600.
            // A failId is set only when at least one row failed.
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 60 * 60);
        }
        //批量添加
        if (CollectionUtil.isNotEmpty(drugItems)) {
            // Only rows that passed both checkRepeat and checkAndTransInfo reach the batch insert.
            biDrugItemDao.batchInsertDrugItem(drugItems);
        }
        dto.setFailCount(failList.size());
        dto.setSuccessCount(drugItems.size());
        return dto;
    }

    /**
     * 校验和转化数据
     *
     * @param list
     * @param userId
     * @param failList
     * @param drugItems
     * @param pharmaceuticalId
     */
    private void checkAndTransInfo(List<ImportDrugItemDto> list, String userId, List<ImportDrugItemDto> failList, List<DrugItemBO> drugItems, String pharmaceuticalId) {
        //创建人loginName
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);

        // The operator's account is read once before the loop and gives createBy for every row. A
        // row missing any required field (code, name, spec, suggested price, packing unit, measure
        // number and unit, manufacturer, approval number, drug type) goes to failList unchanged
        // and is skipped.
        if (CollectionUtils.isNotEmpty(list)) {
            for (ImportDrugItemDto importDrugItemDto : list) {
                //必填项为空
                boolean flag = StringUtil.isBlank(importDrugItemDto.getProductCode())
                        || StringUtil.isBlank(importDrugItemDto.getProductName())
                        || StringUtil.isBlank(importDrugItemDto.getDrugSpec())
                        || Objects.isNull(importDrugItemDto.getDrugSuggestPrice())
                        || StringUtil.isBlank(String.valueOf(importDrugItemDto.getDrugSuggestPrice()))
                        || StringUtil.isBlank(importDrugItemDto.getWholePackingUnitName())
                        || ObjectUtil.isEmpty(importDrugItemDto.getMeasureNum())
                        || StringUtil.isBlank(importDrugItemDto.getMeasureUnitName())
                        || StringUtil.isBlank(importDrugItemDto.getManufacturer())
                        || StringUtil.isBlank(importDrugItemDto.getDrugApprovalNumber())
                        || StringUtil.isBlank(importDrugItemDto.getDrugType());
                if (flag) {
                    failList.add(importDrugItemDto);
                    continue;
                }
                // Each passing row becomes a new entity with its own snowflake id, INITIAL_STATUS
                // as both status and online status, the import's pharmaceutical id, and the
                // current time as create and update time.
                DrugItemBO entity = new DrugItemBO();
                entity.setDrugItemId(String.valueOf(IdUtil.getSnowflakeNextId()));
                entity.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                entity.setCreateBy(accountInfoByPid.getLoginName());
                entity.setProductCode(importDrugItemDto.getProductCode());
                entity.setProductName(importDrugItemDto.getProductName());
                entity.setDrugSpec(importDrugItemDto.getDrugSpec());
                entity.setDrugSuggestPrice(importDrugItemDto.getDrugSuggestPrice());
                entity.setWholePackingUnitName(importDrugItemDto.getWholePackingUnitName());
                entity.setMeasureNum(importDrugItemDto.getMeasureNum());
                entity.setMeasureUnitName(importDrugItemDto.getMeasureUnitName());
                entity.setManufacturer(importDrugItemDto.getManufacturer());
                entity.setDrugApprovalNumber(importDrugItemDto.getDrugApprovalNumber());
                //药品类型  DrugType
                entity.setDrugType(DrugType.getValue(importDrugItemDto.getDrugType()));
                //商品目录类型  DrugMangeType
                entity.setDrugCategory(importDrugItemDto.getDrugMangeType());
                //商品特殊新类型 DrugNewSpecialType
                entity.setSpecialNewType(DrugNewSpecialType.getValue(importDrugItemDto.getDrugNewSpecialType()));
                //医保类型
                entity.setInsuranceType(DrugInsuranceType.getValue(importDrugItemDto.getInsuranceType()));
                entity.setOnlineStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                entity.setPharmaceuticalId(pharmaceuticalId);
                entity.setCreateTime(new Date());
                entity.setUpdateTime(new Date());
                drugItems.add(entity);
            }
        }
    }

    /**
     * 品牌下校验是否有重复数据
     *
     * @param list
     * @param failList
     * @param pharmaceuticalId
     */
    private void checkRepeat(List<ImportDrugItemDto> list, List<ImportDrugItemDto> failList, String pharmaceuticalId) {
        //获取所有的商品编码
        List<String> storeCodes = list.stream().map(ImportDrugItemDto::getProductCode).collect(Collectors.toList());
        //模版有重复数据
        List<String> storeCodeList = Lists.newArrayList();
        // Removes failing rows from list in place and appends them to failList, in two passes. The
        // first pass keeps the first row of each product code and fails later copies. The second
        // pass fails rows whose code already exists under the brand, using one batch query made
        // with all codes. Example: codes A, B, A, with B already stored, leave [A] and fail the
        // second A and B.
        Iterator<ImportDrugItemDto> iterator = list.iterator();
        //批量查询品牌下已存在的商品编码
        List<DrugItemBO> boList = biDrugItemDao.batchQueryDrugInfoByCode(storeCodes, pharmaceuticalId);

        //遍历商品编码 判断模版内是否有重复
        while (iterator.hasNext()) {
            ImportDrugItemDto next = iterator.next();
            if (storeCodeList.contains(next.getProductCode())) {
                failList.add(next);
                iterator.remove();
                continue;
            }
            if (!storeCodeList.contains(next.getProductCode())) {
                storeCodeList.add(next.getProductCode());
            }
        }

        Iterator<ImportDrugItemDto> itemDtoIterator = list.iterator();
        //查询为空 都没有重复数据
        if (CollectionUtil.isNotEmpty(boList)) {
            //集合有数据 说明 有的数据已经更新过 或者导入过
            Map<String, DrugItemBO> storeToMap = boList.stream().collect(Collectors.toMap(DrugItem::getProductCode, Function.identity()));
            // Assumes at most one stored item per product code under the brand, because
            // Collectors.toMap throws IllegalStateException on a repeated key.
            while (itemDtoIterator.hasNext()) {
                ImportDrugItemDto next = itemDtoIterator.next();
                if (storeToMap.containsKey(next.getProductCode())) {
                    failList.add(next);
                    itemDtoIterator.remove();
                }
            }
        }
    }

    /**
     * Reads the rows cached by importDrug. An unknown or expired failId, or an empty cached list,
     * returns without writing anything to the response.
     */
    @Override
    public void downloadFailDrug(String failId, HttpServletResponse response) {
        String data = (String) redisUtil.get("uploadFailedData:" + failId);
        if (Objects.isNull(data)) {
            return;
        }
        List<ImportDrugItemDto> failList = JSON.parseArray(data, ImportDrugItemDto.class);
        //下载
        if (CollectionUtils.isNotEmpty(failList)) {
            try {
                ExcelUtils.exportExcel(failList, null, "下载导入失败的药品", ImportDrugItemDto.class, "下载导入失败的药品", true, response);
            } catch (IOException e) {
                log.error("下载导入失败的药品 异常", e);
                throw new BusinessException("下载导入失败的药品异常");
            }
        }
    }

    /**
     * Exports an empty ImportDrugItemDto list, so the file is shaped by that class and has no data
     * rows.
     */
    @Override
    public void downloadDrugTemplate(HttpServletResponse response) {
        try {
            ExcelUtils.exportExcel(new ArrayList<>(), null, "药品导出模版", ImportDrugItemDto.class, "药品导出模版", true, response);
        } catch (IOException e) {
            log.error("药品导出模版 异常", e);
            throw new BusinessException("药品导出模版异常");
        }
    }

    /**
     * Stores the uploaded file under a directory made from today's year, month and day of month
     * joined by slashes, and returns OssManageUtil's result map as it is.
     */
    @Override
    public Map<String, Object> uploadOss(MultipartFile file, HttpServletResponse response) {
        String rootDir = DateTimeUtil.getYear(new Date()) + "/" + DateTimeUtil.getMonth(new Date()) + "/" + DateTimeUtil.getDayOfMonth(new Date());
        Map<String, Object> map = OssManageUtil.uploadArchive(rootDir, file);
        log.info("===>上传文件成功:{}", JSONObject.toJSONString(map));
        return map;
    }

    /**
     * An empty list returns zero counts with a fresh failId that has nothing cached behind it.
     * Otherwise CheckDrugGuidance splits the rows into failures and matched rows with drugId
     * filled in. Each matched row is saved as the guidance for its drug, and failures are cached
     * for downloadFailMedicalGuidance.
     */
    @Override
    public ImportColdChainDto importMedicalGuidance(List<DrugDrugGuideVO> list, String id, HttpServletResponse response) {
        if(CollectionUtil.isEmpty(list)){
            long failId = IdUtil.getSnowflakeNextId();
            return new ImportColdChainDto(0, 0, failId);
        }
        CheckDrugGuidance checkDrugGuidance = new CheckDrugGuidance(list, id).invoke();
        List<DrugDrugGuideVO> failList = checkDrugGuidance.getFailList();
        long failId = checkDrugGuidance.getFailId();
        ImportColdChainDto dto = checkDrugGuidance.getDto();
        List<DrugDrugGuideVO> subtract = checkDrugGuidance.getSubtract();
        //写入
        if (CollectionUtil.isNotEmpty(subtract)) {
            // saveOrUpdateData depends on the drugId that CheckDrugGuidance set from the brand's
            // product code lookup.
            subtract.forEach(this::saveOrUpdateData);
        }
        if (CollectionUtil.isNotEmpty(failList)) {
            //缓存失败数据 1小时
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 60 * 60);
            dto.setFailId(failId);
        }
        // failCount includes both empty-code rows and rows whose code is unknown under the brand;
        // successCount counts only matched rows.
        dto.setFailCount(failList.size());
        dto.setSuccessCount(subtract.size());
        return dto;
    }

    /**
     * Counterpart of importMedicalGuidance: the cached rows are parsed as DrugDrugGuideVO and
     * exported, and the method returns quietly when nothing is cached.
     */
    @Override
    public void downloadFailMedicalGuidance(String failId, HttpServletResponse response) {
        String data = (String) redisUtil.get("uploadFailedData:" + failId);
        if (Objects.isNull(data)) {
            return;
        }
        List<DrugDrugGuideVO> failList = JSON.parseArray(data, DrugDrugGuideVO.class);
        //下载
        if (CollectionUtils.isNotEmpty(failList)) {
            try {
                ExcelUtils.exportExcel(failList, null, "下载导入的失败的用药指导", DrugDrugGuideVO.class, "下载导入的失败的用药指导", true, response);
            } catch (IOException e) {
                log.error("下载导入的失败的用药指导 异常", e);
                throw new BusinessException("下载导入的失败的用药指导异常");
            }
        }
    }

    /**
     * Same flow as importMedicalGuidance for drug instructions, using CheckDrugDescription. Here
     * the failId is created before the empty check and is returned even for an empty list.
     */
    @Override
    public ImportColdChainDto importMedicalDescription(List<DrugInstructionsVO> list, String id, HttpServletResponse response) {
        long failId = IdUtil.getSnowflakeNextId();
        if(CollectionUtil.isEmpty(list)){
            return new ImportColdChainDto(0,0, failId);
        }
        CheckDrugDescription checkDrugDescription = new CheckDrugDescription(list, id).invoke();
        List<DrugInstructionsVO> failList = checkDrugDescription.getFailList();
        ImportColdChainDto dto = checkDrugDescription.getDto();
        List<DrugInstructionsVO> subtract = checkDrugDescription.getSubtract();
        //写入
        if (CollectionUtil.isNotEmpty(subtract)) {
            // Each matched row costs one lookup and one insert or update through
            // saveOrUpdateMedicalDscrption.
            subtract.forEach(this::saveOrUpdateMedicalDscrption);
        }
        if (CollectionUtil.isNotEmpty(failList)) {
            //缓存失败数据 1小时
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 60 * 60);
            dto.setFailId(failId);
        }
        dto.setFailCount(failList.size());
        dto.setSuccessCount(subtract.size());
        return dto;
    }

    /**
     * Counterpart of importMedicalDescription; the cached rows are parsed as DrugInstructionsVO
     * before export.
     */
    @Override
    public void downloadFailMedicalDescription(String failId, HttpServletResponse response) {
        String data = (String) redisUtil.get("uploadFailedData:" + failId);
        if (Objects.isNull(data)) {
            return;
        }
        List<DrugInstructionsVO> failList = JSON.parseArray(data, DrugInstructionsVO.class);
        //下载
        if (CollectionUtils.isNotEmpty(failList)) {
            try {
                ExcelUtils.exportExcel(failList, null, "下载导入的失败的说明书", DrugInstructionsVO.class, "下载导入的失败的说明书", true, response);
            } catch (IOException e) {
                log.error("下载导入的失败的说明书 异常", e);
                throw new BusinessException("下载导入的失败的说明书异常");
            }
        }
    }


    /**
     * 写入药品说明书
     *
     * @param drugInstructionsVO
     */
    private void saveOrUpdateMedicalDscrption(DrugInstructionsVO drugInstructionsVO) {
        // Keeps one instruction record per drug. It looks up by the drugId set during the check,
        // inserts a new record when none exists, and otherwise reuses the existing primary key for
        // an update. Status is set to INITIAL_STATUS on both paths.
        PatientMedicationInstructionsBO patientMedicationInstructionsBO
                = biPatientMedicationInstructionsDao.queryDrugInstructions(drugInstructionsVO.getDrugId());
        PatientMedicationInstructionsBO bo = new PatientMedicationInstructionsBO();
        BeanUtils.copyProperties(drugInstructionsVO, bo);
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        if (ObjectUtils.isEmpty(patientMedicationInstructionsBO)) {
            biPatientMedicationInstructionsDao.insert(bo);
        } else {
            bo.setPatientMedicationInstructionsId(patientMedicationInstructionsBO.getPatientMedicationInstructionsId());
            biPatientMedicationInstructionsDao.updateByPrimaryKey(bo);
        }
    }

    /**
     * 保存或更新用药指导
     *
     * @param drugDrugGuideVO
     */
    private void saveOrUpdateData(DrugDrugGuideVO drugDrugGuideVO) {
        //查询用药指导
        PatientMedicationGuidanceBO patientMedicationGuidanceBO
                = biPatientMedicationGuidanceDao.queryDrugDrugGuideById(drugDrugGuideVO.getDrugId());
        // Same upsert rule as saveOrUpdateMedicalDscrption, applied to guidance records keyed by
        // drugId.
        PatientMedicationGuidanceBO bo = new PatientMedicationGuidanceBO();
        BeanUtils.copyProperties(drugDrugGuideVO, bo);
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        if (ObjectUtils.isEmpty(patientMedicationGuidanceBO)) {
            biPatientMedicationGuidanceDao.insert(bo);
        } else {
            bo.setPatientMedicationGuidanceId(patientMedicationGuidanceBO.getPatientMedicationGuidanceId());
            biPatientMedicationGuidanceDao.updateByPrimaryKey(bo);
        }
    }

    @Override
    public PageInfo<DrugItemDto> shoppingDrugItemList(DrugItemShoppingPageListReqVO drugItemShoppingPageListReqVO) {
        // The paged query runs directly on the request. drugPicture holds a comma-separated string
        // that is split into drugPictureList, for example "a.jpg,b.jpg" gives [a.jpg, b.jpg];
        // items with no picture are left unchanged.
        PageHelper.startPage(drugItemShoppingPageListReqVO.getPageIndex(), drugItemShoppingPageListReqVO.getPageSize());
        //获取数据
        List<DrugItemBO> drugItemBOList = biDrugItemDao.shoppingDrugItemList(drugItemShoppingPageListReqVO);
        PageInfo<DrugItemDto> list = DrugItemDto.toDtoPageFromBoPage(new PageInfo<>(drugItemBOList));
        for (DrugItemDto item : list.getList()) {
            if (!ObjectUtils.isEmpty(item.getDrugPicture())) {
                item.setDrugPictureList(Arrays.asList(item.getDrugPicture().split(",")));
            }
        }
        return list;
    }

    private class CheckMedicalGuigance {
        private boolean myResult;
        private List<DrugDrugGuideVO> list;
        private String id;
        private List<DrugDrugGuideVO> failList;
        private ImportColdChainDto dto;

        public CheckMedicalGuigance(List<DrugDrugGuideVO> list, String id) {
            this.list = list;
            this.id = id;
        }

        boolean is() {
            return myResult;
        }

        public List<DrugDrugGuideVO> getFailList() {
            return failList;
        }

        public ImportColdChainDto getDto() {
            return dto;
        }

        public CheckMedicalGuigance invoke() {
            myResult = false;
            return this;
        }
    }

    private class CheckDrugDscription {
        private boolean myResult;
        private List<DrugInstructionsVO> list;
        private String id;
        private List<DrugInstructionsVO> failList;
        private ImportColdChainDto dto;

        public CheckDrugDscription(List<DrugInstructionsVO> list, String id) {
            this.list = list;
            this.id = id;
        }

        boolean is() {
            return myResult;
        }

        public List<DrugInstructionsVO> getFailList() {
            return failList;
        }

        public ImportColdChainDto getDto() {
            return dto;
        }

        public CheckDrugDscription invoke() {
            //如果list为空
            if(CollectionUtil.isEmpty(list)){
                myResult = true;
                return this;
            }
            failList = Lists.newArrayList();
            dto = new ImportColdChainDto();
            //第一次检验 商品编码为空
            List<DrugInstructionsVO> collect = list.stream().filter(item -> ObjectUtil.isEmpty(item.getProductCode())).collect(Collectors.toList());
            collect.forEach(item -> {
                item.setFailReason("商品编码为空");
                failList.add(item);
            });
            List<DrugInstructionsVO> subtract = (List<DrugInstructionsVO>) CollUtil.subtract(list, collect);
            //如果为空 说明都是编码是空 直接返回
            if (CollectionUtil.isEmpty(subtract)) {
                myResult = true;
                return this;
            }
            Iterator<DrugInstructionsVO> iterator = subtract.iterator();
            String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(id);
            List<String> storeCodes = list.stream().map(DrugInstructionsVO::getProductCode).collect(Collectors.toList());
            //根据商品编码 批量查询药品信息
            List<DrugItemBO> boList = biDrugItemDao.batchQueryDrugInfoByCode(storeCodes, pharmaceuticalId);
            //将其转化成map key 为商品编码 值为药品id
            Map<String, String> map = boList.stream().collect(Collectors.toMap(DrugItem::getProductCode, DrugItem::getDrugItemId));
            //遍历数据 商品编码为空 / 该品牌下数据不存在
            while (iterator.hasNext()) {
                DrugInstructionsVO drugDrugGuideVO = iterator.next();
                if (ObjectUtil.isEmpty(drugDrugGuideVO.getProductCode())) {
                    drugDrugGuideVO.setFailReason("商品编码为空");
                    failList.add(drugDrugGuideVO);
                    iterator.remove();
                }
                if (ObjectUtil.isEmpty(map.get(drugDrugGuideVO.getProductCode()))) {
                    drugDrugGuideVO.setFailReason("该品牌下不存在该药品");
                    failList.add(drugDrugGuideVO);
                    iterator.remove();
                }
                drugDrugGuideVO.setDrugId(map.get(drugDrugGuideVO.getProductCode()));
            }
            myResult = false;
            return this;
        }
    }

    /**
     * Check step for guidance imports. It is built with the rows and the operator id, and invoke
     * must run once before any getter is read, because the getters return null until then.
     */
    private class CheckDrugGuidance {
        private List<DrugDrugGuideVO> list;
        private String id;
        private List<DrugDrugGuideVO> failList;
        private long failId;
        private ImportColdChainDto dto;
        private List<DrugDrugGuideVO> subtract;

        public CheckDrugGuidance(List<DrugDrugGuideVO> list, String id) {
            this.list = list;
            this.id = id;
        }

        public List<DrugDrugGuideVO> getFailList() {
            return failList;
        }

        public long getFailId() {
            return failId;
        }

        public ImportColdChainDto getDto() {
            return dto;
        }

        public List<DrugDrugGuideVO> getSubtract() {
            return subtract;
        }

        /**
         * Resolves the operator's brand and fails every row with an empty product code. It then
         * looks up the remaining codes under that brand in one query. Rows whose code is unknown
         * there get a fail reason and are moved from subtract to failList, and each remaining row
         * gets its drugId from the code-to-id map. Example: codes "", P1, P9, with only P1 stored,
         * give failList ["", P9] and subtract [P1] carrying P1's drug id.
         */
        public CheckDrugGuidance invoke() {
            failList = new ArrayList<>();
            failId = IdUtil.getSnowflakeNextId();
            dto = new ImportColdChainDto();
            String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(id);
            //第一次检验 商品编码为空
            List<DrugDrugGuideVO> collect = list.stream().filter(item -> ObjectUtil.isEmpty(item.getProductCode())).collect(Collectors.toList());
            collect.forEach(item -> {
                item.setFailReason("商品编码为空");
                failList.add(item);
            });
            // subtract is the result of CollUtil.subtract: the rows of list that were not
            // collected as empty-code failures. The iterator removals below act on subtract.
            subtract = (List<DrugDrugGuideVO>) CollUtil.subtract(list, collect);
            //如果为空 说明编码都是空 无需继续校验
            if (CollectionUtil.isNotEmpty(subtract)) {
                // The code-to-id map assumes distinct product codes under the brand, because
                // Collectors.toMap throws IllegalStateException on a repeated key.
                Iterator<DrugDrugGuideVO> iterator = subtract.iterator();
                List<String> storeCodes = subtract.stream().map(DrugDrugGuideVO::getProductCode).collect(Collectors.toList());
                //根据商品编码 批量查询药品信息
                List<DrugItemBO> boList = biDrugItemDao.batchQueryDrugInfoByCode(storeCodes, pharmaceuticalId);
                //将其转化成map key 为商品编码 值为药品id
                Map<String, String> map = boList.stream().collect(Collectors.toMap(DrugItem::getProductCode, DrugItem::getDrugItemId));
                //遍历数据 商品编码为空 / 该品牌下数据不存在
                while (iterator.hasNext()) {
                    DrugDrugGuideVO drugDrugGuideVO = iterator.next();
                    if (ObjectUtil.isEmpty(drugDrugGuideVO.getProductCode())) {
                        drugDrugGuideVO.setFailReason("商品编码为空");
                        failList.add(drugDrugGuideVO);
                        iterator.remove();
                    } else if (ObjectUtil.isEmpty(map.get(drugDrugGuideVO.getProductCode()))) {
                        drugDrugGuideVO.setFailReason("该品牌下不存在该药品");
                        failList.add(drugDrugGuideVO);
                        iterator.remove();
                    }
                    // Runs for every row, including rows just removed. For matched rows this is
                    // the only place drugId is set, and saveOrUpdateData relies on it.
                    drugDrugGuideVO.setDrugId(map.get(drugDrugGuideVO.getProductCode()));
                }
            }
            return this;
        }
    }

    /**
     * Same check as CheckDrugGuidance for instruction rows; it makes no failId, because
     * importMedicalDescription creates its own.
     */
    private class CheckDrugDescription {
        private List<DrugInstructionsVO> list;
        private String id;
        private List<DrugInstructionsVO> failList;
        private ImportColdChainDto dto;
        private List<DrugInstructionsVO> subtract;

        public CheckDrugDescription(List<DrugInstructionsVO> list, String id) {
            this.list = list;
            this.id = id;
        }

        public List<DrugInstructionsVO> getFailList() {
            return failList;
        }

        public ImportColdChainDto getDto() {
            return dto;
        }

        public List<DrugInstructionsVO> getSubtract() {
            return subtract;
        }

        /**
         * Follows the same steps as CheckDrugGuidance.invoke: the brand comes from the operator
         * id, empty-code rows fail first, the remaining codes are matched in one query under that
         * brand, unmatched rows fail and are removed, and matched rows get their drugId.
         */
        public CheckDrugDescription invoke() {
            failList = new ArrayList<>();
            dto = new ImportColdChainDto();
            String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(id);
            //第一次检验 商品编码为空
            List<DrugInstructionsVO> collect = list.stream().filter(item -> ObjectUtil.isEmpty(item.getProductCode())).collect(Collectors.toList());
            collect.forEach(item -> {
                item.setFailReason("商品编码为空");
                failList.add(item);
            });
            subtract = (List<DrugInstructionsVO>) CollUtil.subtract(list, collect);
            //如果为空 说明编码都是空 无需继续校验
            if (CollectionUtil.isNotEmpty(subtract)) {
                Iterator<DrugInstructionsVO> iterator = subtract.iterator();
                List<String> storeCodes = subtract.stream().map(DrugInstructionsVO::getProductCode).collect(Collectors.toList());
                //根据商品编码 批量查询药品信息
                List<DrugItemBO> boList = biDrugItemDao.batchQueryDrugInfoByCode(storeCodes, pharmaceuticalId);
                //将其转化成map key 为商品编码 值为药品id
                Map<String, String> map = boList.stream().collect(Collectors.toMap(DrugItem::getProductCode, DrugItem::getDrugItemId));
                //遍历数据 商品编码为空 / 该品牌下数据不存在
                while (iterator.hasNext()) {
                    DrugInstructionsVO drugDrugGuideVO = iterator.next();
                    if (ObjectUtil.isEmpty(drugDrugGuideVO.getProductCode())) {
                        drugDrugGuideVO.setFailReason("商品编码为空");
                        failList.add(drugDrugGuideVO);
                        iterator.remove();
                    } else if (ObjectUtil.isEmpty(map.get(drugDrugGuideVO.getProductCode()))) {
                        drugDrugGuideVO.setFailReason("该品牌下不存在该药品");
                        failList.add(drugDrugGuideVO);
                        iterator.remove();
                    }
                    drugDrugGuideVO.setDrugId(map.get(drugDrugGuideVO.getProductCode()));
                }
            }
            return this;
        }
    }
}
