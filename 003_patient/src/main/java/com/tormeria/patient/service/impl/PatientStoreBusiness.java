/*
 * Manages pharmacy store records: creating, editing and deleting them, paged and filtered lookups,
 * spreadsheet import and export, and nearest-store lists for the shopping applet. Store rows go
 * through BiPatientStoreDao, and each store's link to an organisation is kept in step through
 * BiPatientOrgDao. The spreadsheet import is a pipeline. checkRepeat removes repeated or already
 * stored codes, company names are resolved to ids, checkAndTransImportInfo fetches the area tree
 * from the doctor service and builds the entities, and the rows that fail are cached in Redis
 * under an id. downloadFailStore later turns those cached rows back into a spreadsheet.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.vo.basedata.doctor.ListAreaVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.ListCityVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.ListDistrictVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.LocationUtils;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.StoreInsuranceType;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiPatientOrgDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPatientStoreRegDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.dto.DrugStoreListResDTO;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.main.medicalcloud.SearchPharmacyDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.PatientStoreExportInfoDto;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.model.PharmaceuticalCompany;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.pojo.qo.PatientStoreRegQO;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.PatientStoreShoppingReqVo;
import com.tormeria.patient.pojo.vo.PatientStoreVO;
import com.tormeria.patient.pojo.vo.SearchStoreByMlVO;
import com.tormeria.patient.pojo.vo.ShoppingDrugDetailVO;
import com.tormeria.patient.pojo.vo.StoreImportDto;
import com.tormeria.patient.service.IPatientStoreBusiness;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.ValidateMatch;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class PatientStoreBusiness implements IPatientStoreBusiness {
    private static final Logger log = LoggerFactory.getLogger(PatientStoreBusiness.class);

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Autowired
    private BiPatientStoreRegDao biPatientStoreRegDao;
    @Autowired
    private BiAccountInfoDao biAccountInfoDao;
    /**
     * Supplies the doctor service host that checkAndTransImportInfo calls to fetch the province,
     * city and district tree.
     */
    @Autowired
    private ThreeConfig threeConfig;
    /**
     * Holds the failed import rows as JSON under "uploadFailedData:" plus a snowflake id, for one
     * hour, until downloadFailStore reads them.
     */
    @Autowired
    private RedisUtil redisUtil;
    @Resource
    private BiPatientOrgDao biPatientOrgDao;
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;
    @Resource
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public BaseResponse insertOrUpdatePatientStore(PatientStoreBO bo) {
        if (checkStoreRepeat(bo)) {
            return BaseResponse.error("门店名称或编码重复、请修改后再尝试！");
        }
        if (!StringUtils.isEmpty(bo.getPatientStoreId())) {
            try {
                biPatientStoreDao.updateByPrimaryKey(bo);
                // The time stamped here comes after updateByPrimaryKey has already run, so it only
                // reaches the organisation link written next.
                bo.setUpdateTime(new Date());
                Integer orgStoreRegById = biPatientOrgDao.getStoreRegById(bo.getPatientStoreId());
                // A count below 1 means the store has no organisation link yet, so one is created
                // with the initial status. A null count would fail on unboxing and be rethrown as
                // BusinessException by the catch below.
                if (orgStoreRegById < 1) {
                    bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                    insertOrgStoreReg(bo);
                } else {
                    biPatientOrgDao.updateOrgStoreReg(bo);
                }
                return BaseResponse.success("门店修改成功");
            } catch (Exception e) {
                log.error("门店信息修改失败：{}", e);
                throw new BusinessException("门店信息修改失败");
            }
        }else {
            try {
                // The id is generated before the insert because the store row and its organisation
                // link share it.
                bo.setPatientStoreId(GenSeqUtils.getUniqueNo());
                biPatientStoreDao.insert(bo);
                bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                insertOrgStoreReg(bo);
                return BaseResponse.success("门店新增成功！");
            }catch (Exception e){
                log.error("门店新增失败：{}", e);
                throw new BusinessException("门店新增失败");
            }
        }
        
    }

    /**
     * Stamps the create and update times on the caller's bo itself before inserting the link, so
     * the caller sees those fields change.
     */
    private void insertOrgStoreReg(PatientStoreBO bo) {
        bo.setCreateTime(new Date());
        bo.setUpdateTime(new Date());
        biPatientOrgDao.insertOrgStoreReg(bo);
    }

    /**
     * Returns true when another store already has the same name or code. For a new store, any
     * match counts as a duplicate. For an edit, a match counts only if its id differs from the
     * edited store's id. For example, editing store X whose code is unchanged finds X itself and
     * returns false.
     */
    private boolean checkStoreRepeat(PatientStoreBO bo) {
        PatientStoreBO patientStoreBO;
        if (ObjectUtil.isEmpty(bo.getPatientStoreId())) {
            patientStoreBO = biPatientStoreDao.getStoreByNameOrCode(bo.getStoreName(), bo.getStoreCode(), null);
        } else {
            patientStoreBO = biPatientStoreDao.getStoreByNameOrCode(bo.getStoreName(), bo.getStoreCode(), bo.getPatientStoreId());
        }
        if (null != patientStoreBO && ObjectUtil.isNotEmpty(bo.getPatientStoreId()) && !patientStoreBO.getPatientStoreId().equals(bo.getPatientStoreId())) {
            return true;
        } else if (null != patientStoreBO && ObjectUtil.isEmpty(bo.getPatientStoreId())) {
            return true;
        }
        return false;
    }

    @Override
    public BaseResponse deletePatientStoreById(String patientStoreId) {
        if (patientStoreId == null) {
            log.error("删除失败:{}", "门店表Id不能为Null");
            return BaseResponse.error("删除失败，门店表Id不能为空");
        }
        PatientStoreRegQO patientStoreRegQO = new PatientStoreRegQO();
        patientStoreRegQO.setStoreId(patientStoreId);

        try {
            // A failure of this lookup is logged and ends the request without deleting the
            // store.
            List<PatientStoreRegBO> patientStoreRegBOS = biPatientStoreRegDao.getPatientStoreRegList(patientStoreRegQO);
            if (!patientStoreRegBOS.isEmpty()) {
                log.error("门店下已有关联患者信息，删除失败！");
                return BaseResponse.error("门店下已有关联患者信息，删除失败");
            }
        } catch (Exception e) {
            log.error("门店删除失败：{}", e);
            return BaseResponse.error("门店删除失败");
        }

        AccountInfoQO accountInfoQO = new AccountInfoQO();
        accountInfoQO.setStoreId(patientStoreId);
        List<AccountInfoBO> accountInfo = biAccountInfoDao.getAccountInfoDtoListManageAll(accountInfoQO);
        if (!accountInfo.isEmpty()) {
            log.error("删除失败！门店有至少1个关联账号：{}", JSON.toJSONString(accountInfo));
            return BaseResponse.error("删除失败！门店有关联账号");
        }

        try {
            // The store row and the link are deleted inside one try block, so a failure in either
            // becomes the same error response.
            biPatientStoreDao.deleteByPrimaryKey(patientStoreId);
            biPatientOrgDao.deleteStoreOrgReg(patientStoreId);
            return BaseResponse.success("删除成功！");
        } catch (Exception e) {
            log.error("删除失败{}", e);
            return BaseResponse.error("删除失败!");
        }
    }

    @Override
    public PatientStoreBO getPatientStoreById(String patientStoreId) {

        PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreByPid(patientStoreId);

        return patientStoreBO;
    }

    /**
     * 门店查询
     *
     * @param patientStoreQO 门店类
     * @return 分页数据
     */
    @Override
    public PageInfo<PatientStoreBO> getPatientStoreList(PatientStoreQO patientStoreQO) {
        if (null != patientStoreQO.getPageIndex() && null != patientStoreQO.getPageSize()) {
            PageHelper.startPage(patientStoreQO.getPageIndex(), patientStoreQO.getPageSize());
        }
        List<PatientStoreBO> patientStoreBOList = biPatientStoreDao.getPatientStoreList(patientStoreQO);
        PageInfo<PatientStoreBO> patientStoreBOPageInfo = new PageInfo<>(patientStoreBOList);
        return patientStoreBOPageInfo;
    }

    @Override
    public SearchPharmacyDto selectStoreByThreeMlCode(SearchStoreByMlVO searchStoreByMl) {
        if (searchStoreByMl == null || org.apache.commons.lang.StringUtils.isEmpty(searchStoreByMl.getThreeMlCode())) {
            throw new BusinessException("请输入药房编码");
        }
        return biPatientStoreDao.selectStoreByThreeMlCode(searchStoreByMl.getThreeMlCode());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer batchInsertPatientStore(List<PatientStoreBO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        int page = 500;
        int count = list.size() % page == 0 ? list.size() / page : list.size() / page + 1;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                biPatientStoreDao.batchInsertPatientStore(list.subList(i * page, list.size()));
            } else {
                biPatientStoreDao.batchInsertPatientStore(list.subList(i * page, (i + 1) * page));

            }
        }
        return 1;
    }

    /**
     * 分页查询门店信息
     *
     * @param patientStoreQO
     * @return
     */
    @Override
    public PageInfo<PatientStoreBO> getPatientStoreListByStore(PatientStoreQO patientStoreQO) {
        if (null != patientStoreQO.getPageIndex() && null != patientStoreQO.getPageSize()) {
            PageHelper.startPage(patientStoreQO.getPageIndex(), patientStoreQO.getPageSize());
        }
        String storeCode = patientStoreQO.getStoreCode();
        boolean b = ObjectUtil.isNotEmpty(storeCode) && (storeCode.endsWith(",") || !ValidateMatch.isStoreOrDrug(storeCode));
        if (b) {
            throw new BusinessException("门店编码错误，请检查");
        }
        List<PatientStoreBO> patientStoreBOList = biPatientStoreDao.getPatientStoreListByStore(patientStoreQO);
        PageInfo<PatientStoreBO> patientStoreBOPageInfo = new PageInfo<>(patientStoreBOList);
        return patientStoreBOPageInfo;
    }

    @Override
    public PageInfo<PatientStoreBO> getStoreListByIds(PatientStoreQO patientStoreQO) {

        if (null != patientStoreQO.getPageIndex() && null != patientStoreQO.getPageSize()) {
            PageHelper.startPage(patientStoreQO.getPageIndex(), patientStoreQO.getPageSize());
        }
        List<PatientStoreBO> patientStoreBOList = biPatientStoreDao.getStoreListByIds(patientStoreQO);
        PageInfo<PatientStoreBO> patientStoreBOPageInfo = new PageInfo<>(patientStoreBOList);
        return patientStoreBOPageInfo;
    }

    @Override
    public PageInfo<DrugStoreListResDTO> getAppletStoreList(ShoppingDrugDetailVO shoppingDrugDetailVO) {
        log.info("获取小程序门店列表，参数为:{}", JSON.toJSONString(shoppingDrugDetailVO));
        PageHelper.startPage(shoppingDrugDetailVO.getPageIndex(), shoppingDrugDetailVO.getPageSize());
        List<DrugStoreListResDTO> list = biPatientStoreDao.queryShoppingPatient(shoppingDrugDetailVO);
        list.parallelStream().forEach(s -> {
            s.setDistanceString(org.apache.commons.lang3.StringUtils.isNotBlank(s.getDistance()) ?
                    Double.parseDouble(s.getDistance()) > 1000 ?
                            BigDecimalUtil.getNoZerosByString(String.valueOf(Double.parseDouble(s.getDistance()) / 1000)) + "km"
                            : BigDecimalUtil.getNoZerosByString(s.getDistance()) + "m" : "");
        });
        return new PageInfo<>(list);
    }

    @Override
    public List<String> getAppletStoreCouponList(ShoppingDrugDetailVO shoppingDrugDetailVO) {
        PatientStoreQO patientStoreQO = new PatientStoreQO();
        patientStoreQO.setCouponId(shoppingDrugDetailVO.getCouponId());
        return biPatientStoreDao.getStoreNameListByCouponQO(patientStoreQO);
    }

    /**
     * 门店分页查询
     *
     * @param patientStoreVO 门店信息
     * @return 门店分页数据
     */
    @Override
    public PageInfo<PatientStoreBO> getStoreList(PatientStoreVO patientStoreVO) {
        if (ObjectUtils.isEmpty(patientStoreVO) || StringUtils.isEmpty(patientStoreVO.getPageIndex()) ||
                StringUtils.isEmpty(patientStoreVO.getPageSize())) {
            throw new BusinessException("传参信息空");
        }
        PageHelper.startPage(patientStoreVO.getPageIndex(), patientStoreVO.getPageSize());
        PatientStoreQO patientStore = new PatientStoreQO();
        BeanUtils.copyProperties(patientStoreVO, patientStore);
        List<PatientStoreBO> patientStoreListByStore = biPatientStoreDao.getPatientStoreListByStore(patientStore);
        return new PageInfo<>(patientStoreListByStore);
    }

    @Override
    public Integer updateStoreStatus(PatientStoreVO patientStoreVO) {
        if (ObjectUtils.isEmpty(patientStoreVO) || CollectionUtils.isEmpty(patientStoreVO.getPatientStoreIds()) ||
                (StringUtils.isEmpty(patientStoreVO.getPharmaceuticalAffairsStatus()) && StringUtils.isEmpty(patientStoreVO.getChronicAffairsStatus()))) {
            throw new BusinessException("药房数量信息空");
        }
        PatientStoreBO bo = new PatientStoreBO();
        bo.setPatientStoreIds(patientStoreVO.getPatientStoreIds());
        bo.setPharmaceuticalAffairsStatus(patientStoreVO.getPharmaceuticalAffairsStatus());
        bo.setChronicAffairsStatus(patientStoreVO.getChronicAffairsStatus());
        return biPatientStoreDao.updateAffairsStatus(bo);
    }

    @Override
    public ImportColdChainDto importStore(List<StoreImportDto> list, String userId, HttpServletResponse response) {
        ImportColdChainDto dto = new ImportColdChainDto();
        List<StoreImportDto> failList = new ArrayList<>();
        List<PatientStoreBO> patientStores = new ArrayList<>();

        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
        biChronicDiseaseTemplateDao.getBrandIdByUser(userId);
        checkRepeat(list, failList);

        if (CollectionUtil.isEmpty(list)) {
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 3600L);
            dto.setFailCount(failList.size());
            dto.setSuccessCount(patientStores.size());
            return dto;
        }
        // Distinct company names let one query resolve every company id used in the file.
        List<String> bandNames = list.stream().map(StoreImportDto::getPharmaceuticalCompanyName).distinct().collect(Collectors.toList());

        List<PharmaceuticalCompanyBO> pharmaceuticalCompanyByNames = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyByNames(bandNames);
        // When no company name matches, the remaining rows join failList, which is cached for
        // download, and nothing is inserted.
        if (CollectionUtil.isEmpty(pharmaceuticalCompanyByNames)) {
            failList.addAll(list);
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 3600L);
            dto.setFailCount(failList.size());
            dto.setSuccessCount(patientStores.size());
            return dto;
        }
        // Fills patientStores with rows that pass the required field check and adds the rest to
        // failList. It may throw BusinessException if the area service returns nothing.
        checkAndTransImportInfo(list, failList, patientStores, accountInfoByPid, pharmaceuticalCompanyByNames);

        // A failId is issued only when something failed, so callers get a null failId after a
        // fully successful import.
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(failList)) {
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 3600L);
        }
        if (CollectionUtil.isNotEmpty(patientStores)) {
            // All valid stores are inserted in one batch call. Organisation links are written only
            // for entities whose orgId is non-empty; checkAndTransImportInfo sets "" when no
            // organisation matches the brand name.
            biPatientStoreDao.batchInsertPatientStore(patientStores);
            //过滤掉空orgId的值
            List<PatientStoreBO> orgStoreList = patientStores.stream().filter(item -> !ObjectUtil.isEmpty(item.getOrgId())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(orgStoreList)) {
                biPatientOrgDao.batchInsertOrgStoreReg(orgStoreList);
            }
        }

        dto.setFailCount(failList.size());
        dto.setSuccessCount(patientStores.size());
        return dto;
    }

    /**
     * Fetches the whole area tree from the doctor service before looking at any row. An
     * IOException is only printed, which leaves result null, and that then raises
     * BusinessException. Collectors.toMap throws IllegalStateException if two companies share a
     * name. Rows missing any of the nine required fields go to failList. The others become
     * entities with initial status values and the current user's login name as creator.
     */
    private void checkAndTransImportInfo(List<StoreImportDto> list, List<StoreImportDto> failList, List<PatientStoreBO> patientStores,
                                         AccountInfoBO accountInfoByPid, List<PharmaceuticalCompanyBO> companyBOList) {

        Map<String, String> provinceMaps = Maps.newHashMap();
        Map<String, String> cityMaps = Maps.newHashMap();
        Map<String, String> distinctMaps = Maps.newHashMap();
        String requestUrl = threeConfig.getDoctorRequestHost() + "cloud/doctorbasedata/doctor/list/area/district";
        log.info("doctor-url:{}", requestUrl);
        String result = null;
        try {
            result = HttpUtils.doPost(requestUrl, null, Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        log.info("result : {}", result);
        if (org.apache.commons.lang.StringUtils.isEmpty(result)) {
            throw new BusinessException("请求第三方会员信息，返回数据为空");
        }
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        String dataStr = JSON.toJSONString(data);
        List<ListAreaVO> listAreaVOS = JSON.parseArray(dataStr, ListAreaVO.class);
        //省市区名称到编码的映射
        setAreaInfo(listAreaVOS, provinceMaps, cityMaps, distinctMaps);
        Map<String, String> brandToMap = companyBOList.stream().collect(Collectors.toMap(PharmaceuticalCompany::getPharmaceuticalCompanyName, PharmaceuticalCompany::getPharmaceuticalCompanyId));
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(list)) {
            for (StoreImportDto storeImportDto : list) {
                boolean flag = StringUtil.isBlank(storeImportDto.getStoreCode()) || StringUtil.isBlank(storeImportDto.getStoreName()) || StringUtil.isBlank(storeImportDto.getPharmaceuticalCompanyName()) || StringUtil.isBlank(storeImportDto.getProvince())
                        || StringUtil.isBlank(storeImportDto.getCity()) || StringUtil.isBlank(storeImportDto.getDistrict())
                        || StringUtil.isBlank(storeImportDto.getStoreContact()) || StringUtil.isBlank(storeImportDto.getStoreManager()) || StringUtil.isBlank(storeImportDto.getBrandName());
                if (flag) {
                    failList.add(storeImportDto);
                    continue;
                }
                PatientStoreBO entity = new PatientStoreBO();
                entity.setPatientStoreId(String.valueOf(IdUtil.getSnowflakeNextId()));
                entity.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                // accountInfoByPid comes from the userId passed to importStore. If no account is
                // found, this line throws NullPointerException.
                entity.setCreatePerson(accountInfoByPid.getLoginName());
                entity.setStoreCode(storeImportDto.getStoreCode());
                entity.setStoreName(storeImportDto.getStoreName());
                entity.setStoreManager(StringUtil.isEmpty(storeImportDto.getStoreManager()) ? null : storeImportDto.getStoreManager());
                entity.setStoreContact(StringUtil.isEmpty(storeImportDto.getStoreContact()) ? null : storeImportDto.getStoreContact());
                // Only a non-empty insurance label is mapped through StoreInsuranceType.getValue;
                // an empty one is stored as null.
                entity.setInsuranceMedical(ObjectUtil.isEmpty(storeImportDto.getInsuranceMedical()) ? null : StoreInsuranceType.getValue(storeImportDto.getInsuranceMedical()));
                entity.setProvince(storeImportDto.getProvince());
                // Area codes are looked up by name alone. A province, city or district name
                // missing from the service's tree leaves the code null while the name is still
                // stored.
                entity.setProvinceCode(ObjectUtil.isEmpty(provinceMaps.get(storeImportDto.getProvince())) ? null : provinceMaps.get(storeImportDto.getProvince()));

                entity.setCity(storeImportDto.getCity());
                entity.setCityCode(ObjectUtil.isEmpty(cityMaps.get(storeImportDto.getCity())) ? null : cityMaps.get(storeImportDto.getCity()));
                entity.setDistrict(storeImportDto.getDistrict());
                entity.setDistrictCode(ObjectUtil.isEmpty(distinctMaps.get(storeImportDto.getDistrict())) ? null : distinctMaps.get(storeImportDto.getDistrict()));
                entity.setDetailAddress(storeImportDto.getDetailAddress());
                // The business hours cell holds start and end joined by "-". For example,
                // "08:00-20:00" gives start "08:00" and end "20:00". A cell with no "-" gives an
                // end of null.
                entity.setBusinessStartTime(ObjectUtil.isEmpty(storeImportDto.getBusinessStartTime()) ? null : storeImportDto.getBusinessStartTime().split("-")[0]);
                entity.setBusinessEndTime((ObjectUtil.isEmpty(storeImportDto.getBusinessStartTime()) || storeImportDto.getBusinessStartTime().split("-").length < 2 || ObjectUtil.isEmpty(storeImportDto.getBusinessStartTime().split("-")[1])) ? null : storeImportDto.getBusinessStartTime().split("-")[1]);
                // Coordinates are also split on "-", longitude first and latitude second. For
                // example, "121.47-31.23" gives longitude "121.47" and latitude "31.23". With no
                // second part, latitude is null.
                entity.setLongitude(StringUtil.isEmpty(storeImportDto.getLatAndLongitude()) ? null : storeImportDto.getLatAndLongitude().split("-")[0]);
                entity.setLatitude((StringUtil.isEmpty(storeImportDto.getLatAndLongitude()) || storeImportDto.getLatAndLongitude().split("-").length < 2 || ObjectUtil.isEmpty(storeImportDto.getLatAndLongitude().split("-")[1])) ? null : storeImportDto.getLatAndLongitude().split("-")[1]);
                entity.setCreateTime(new Date());
                entity.setUpdateTime(new Date());
                entity.setOnlineStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                entity.setPharmaceuticalAffairsStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                entity.setChronicAffairsStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                // The company id comes from the map built from companyBOList. A company name the
                // lookup did not resolve leaves the id null, and the row still imports.
                entity.setPharmaceuticalCompanyId(ObjectUtil.isEmpty(brandToMap.get(storeImportDto.getPharmaceuticalCompanyName())) ? null : brandToMap.get(storeImportDto.getPharmaceuticalCompanyName()));
                // One organisation query runs per row, looked up by brand name. A missing
                // organisation becomes "", so importStore later skips writing the link for that
                // store.
                String orgId = biPatientOrgDao.getOrgInfoByName(storeImportDto.getBrandName());
                entity.setOrgId(ObjectUtil.isEmpty(orgId) ? "" : orgId);
                patientStores.add(entity);

            }
        }
    }

    /**
     * Flattens the province, city and district tree into three maps keyed by name alone. A city or
     * district name that appears under more than one parent keeps the code of the last one
     * visited, because HashMap.put overwrites earlier entries.
     */
    private void setAreaInfo(List<ListAreaVO> provinceVOList, Map<String, String> provinceMaps, Map<String, String> cityMaps,
                             Map<String, String> distinctMaps) {

        provinceVOList.forEach(item -> {
            provinceMaps.put(item.getProvinceName(), item.getProvinceCode());
            List<ListCityVO> cityVOS = item.getCityVOS();
            if (CollectionUtil.isNotEmpty(cityVOS)) {
                cityVOS.forEach(city -> {
                    cityMaps.put(city.getCityName(), city.getCityCode());
                    List<ListDistrictVO> districtVOS = city.getDistrictVOS();
                    if (CollectionUtil.isNotEmpty(districtVOS)) {
                        districtVOS.forEach(distinct -> {
                            distinctMaps.put(distinct.getDistrictName(), distinct.getDistrictCode());

                        });

                    }
                });
            }
        });

    }

    /**
     * Two passes over the caller's list, both of which remove rows from it. The first pass keeps
     * the first row for each code and moves later repeats to failList. The second pass moves rows
     * whose code already exists in the database. For example, with codes A, B, A where B is
     * already stored, the second A and B fail and only the first A remains. The database query
     * uses the codes from before the first pass. toMap throws if the database returns two stores
     * with the same code.
     */
    private void checkRepeat(List<StoreImportDto> list, List<StoreImportDto> failList) {

        List<String> storeCodes = list.stream().map(StoreImportDto::getStoreCode).collect(Collectors.toList());
        List<PatientStoreBO> storeByCodes = biPatientStoreDao.getStoreByCodes(storeCodes);
        Iterator<StoreImportDto> iterator = list.iterator();
        List<String> storeCodeList = Lists.newArrayList();
        while (iterator.hasNext()) {
            StoreImportDto next = iterator.next();
            if (storeCodeList.contains(next.getStoreCode())) {
                failList.add(next);
                iterator.remove();
                continue;
            }
            if (!storeCodeList.contains(next.getStoreCode())) {
                storeCodeList.add(next.getStoreCode());
            }
        }

        if (CollectionUtil.isNotEmpty(storeByCodes)) {
            Iterator<StoreImportDto> importDtoIterator = list.iterator();
            Map<String, PatientStoreBO> storeToMap = storeByCodes.stream().collect(Collectors.toMap(PatientStore::getStoreCode, Function.identity()));
            while (importDtoIterator.hasNext()) {
                StoreImportDto next = importDtoIterator.next();
                if (storeToMap.containsKey(next.getStoreCode())) {
                    failList.add(next);
                    importDtoIterator.remove();
                }

            }

        }
    }

    @Override
    public void downloadFailStore(String failId, HttpServletResponse response) {
        String data = (String) redisUtil.get("uploadFailedData:" + failId);
        if (Objects.isNull(data)) {
            return;
        }
        List<StoreImportDto> failList = JSON.parseArray(data, StoreImportDto.class);
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(failList)) {
            try {
                ExcelUtils.exportExcel(failList, null, "下载导入失败的门店", StoreImportDto.class, "下载导入失败的门店", true, response);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void downloadStoreTemplate(HttpServletResponse response) {
        try {
            ExcelUtils.exportExcel(new ArrayList<>(), null, "门店导出模版", StoreImportDto.class, "门店导出模版", true, response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<PatientStoreBO> shoppingStoreList(PatientStoreShoppingReqVo patientStoreShoppingReqVo) {

        PatientStoreQO patientStoreQO = new PatientStoreQO();

        patientStoreQO.setStoreName("DTP");
        patientStoreQO.setPharmaceuticalCompanyId(patientStoreShoppingReqVo.getPharmaceuticalId());

        List<PatientStoreBO> list = biPatientStoreDao.getPatientStoreListByStore(patientStoreQO);
        List<PatientStoreBO> listRespVOS = list.stream().filter(s -> StringUtil.isNotEmpty(s.getLongitude()) && StringUtil.isNotEmpty(s.getLatitude())).collect(Collectors.toList());

        if (StringUtil.isNotEmpty(patientStoreShoppingReqVo.getLatitude()) && StringUtil.isNotEmpty(patientStoreShoppingReqVo.getLongitude())) {
            for (PatientStoreBO respVO : listRespVOS) {
                double distance = LocationUtils.getDistance(Double.valueOf(patientStoreShoppingReqVo.getLatitude()), Double.valueOf(patientStoreShoppingReqVo.getLongitude()),
                        Double.valueOf(respVO.getLatitude()), Double.valueOf(respVO.getLongitude()));
                respVO.setDistance(distance);
            }
            List<PatientStoreBO> collect = listRespVOS.stream().sorted(Comparator.comparing(PatientStoreBO::getDistance)).collect(Collectors.toList());
            log.info("根据经纬度返回出参:{}", collect);
            return collect;
        } else {
            log.info("无经纬度返回出参:{}", listRespVOS);
            return listRespVOS;
        }

    }

    /**
     * 导出门店列表信息
     *
     * @return
     */
    @Override
    public Boolean exportPatientStoreListInfo(PatientStoreQO patientStoreQO, HttpServletResponse response) {
        List<PatientStoreBO> patientStoreBOList = biPatientStoreDao.getPatientStoreListExport(patientStoreQO);
        List<PatientStoreExportInfoDto> patientStoreExportBOList = new ArrayList<>();
        if (null != patientStoreBOList && patientStoreBOList.size() > 0) {
            for (PatientStoreBO patientStoreBO : patientStoreBOList) {
                PatientStoreExportInfoDto patientStoreExportInfoDto = new PatientStoreExportInfoDto();
                BeanUtils.copyProperties(patientStoreBO, patientStoreExportInfoDto);
                patientStoreExportBOList.add(patientStoreExportInfoDto);
            }
        }
        try {
            ExcelUtils.exportExcel(patientStoreExportBOList, null, "导出门店列表数据", PatientStoreExportInfoDto.class, "导出门店列表数据", true, response);
        } catch (Exception e) {
            log.error("导出门店列表数据" + Arrays.toString(e.getStackTrace()));
            return false;
        }

        return true;
    }

    @Override
    public AccountInfoBO getStoreManager(AccountInfoVO accountInfoVO) {
        //门店管理员查询
        AccountInfoBO accountInfoBO = biAccountInfoDao.getStoreManager(accountInfoVO);
        //未查到时按数据权限查询门店管理员
        if (ObjectUtil.isEmpty(accountInfoBO)) {
            accountInfoBO = biAccountInfoDao.getStoreDateAuthManager(accountInfoVO);
        }
        return accountInfoBO;
    }

    @Override
    public AccountInfoBO getStorePharmacist(AccountInfoVO accountInfoVO) {
        return biAccountInfoDao.getStorePharmacist(accountInfoVO);
    }
}
