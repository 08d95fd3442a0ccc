/*
 * Serves dashboard statistics by caching replies from a data-integration HTTP service in Redis.
 * Most public methods follow one pattern: build a Redis key from the request, return the cached
 * JSON unless ignoreCache is set, and otherwise POST to dataIntegrateHost and hand the reply's
 * "data" to cacheData, which stores it with a randomized expiry. Query-type and flag checks throw
 * BusinessException before any cache lookup. kstDtoAnalysis and lsDtoAnalysisList first narrow the
 * store scope by the caller's account auth type and return BaseResponse.error when access is
 * refused. kstDtoAnalysis computes a per-row ratio itself, while lsDtoAnalysisList never caches.
 */
package com.tormeria.patient.service.dashboard;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiUserDataAuthsDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.model.UserDataAuths;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.pojo.vo.DashboardCommonReqVO;
import com.tormeria.patient.pojo.vo.DashboardDtpDrugReqVO;
import com.tormeria.patient.pojo.vo.DtoAnalysisReqVo;
import com.tormeria.patient.pojo.vo.DtoAnalysisResVo;
import com.tormeria.patient.pojo.vo.patient.statics.LsStandardMedicationStaticsQo;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @类名： DashboardServiceImpl
 * @功能： Dashbaord
 */
@Service
public class DashboardServiceImpl implements DashboardService {

    private static final Logger log = LoggerFactory.getLogger(DashboardServiceImpl.class);

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Resource
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiUserDataAuthsDao biUserDataAuthsDao;

    /**
     * Base URL that prefixes every integration endpoint called in this class, read from the
     * data-integrate-host property.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Account auth type for store-level access, used as a case label in both permission switches
     * next to the literal case 1.
     */
    private static final int STORE_AUTH_TYPE = 2;
    /**
     * Full store scope for type 1 in kstDtoAnalysis: it is the default storeCode for brand-level
     * accounts and the membership set that store-level accounts are checked against.
     */
    private static final String STORECODES_KST = "3145275,3145403,3145426,3153410,3145351,3145575";
    /**
     * Store scope used by kstDtoAnalysis for any type other than 1.
     */
    private static final String STORECODES_TBD = "3145275";
    /**
     * Returned unchanged by dtoAnalysisList for type 1; each entry is a "name,code" string whose
     * codes repeat STORECODES_KST, so the two must be changed together.
     */
    private static final List<String> STORECODES_KST_LIST = Lists.newArrayList("DTP南昌市樟树国药局,3145275",
            "DTP萍乡市健康药店,3145403",
            "DTP上饶市鸿春堂信江大药房,3145426",
            "DTP赣州市新特药店,3153410",
            "DTP吉安市新特分店,3145351",
            "DTP九江市朝阳药店,3145575");

    /**
     * Returned by dtoAnalysisList for type 2; its single code matches STORECODES_TBD.
     */
    private static final List<String> STORECODES_TBD_LIST = Lists.newArrayList("DTP南昌市樟树国药局,3145275");

    /**
     * Returned by dtoAnalysisList for type 3; unlike the two store lists, each entry puts the code
     * before the name.
     */
    private static final List<String> LS_DRUG_CODE_LIST = Lists.newArrayList("96866,(K)(冷)利妥昔单抗注射液美罗华",
            "98586,(K)(冷)利妥昔单抗注射液 美罗华",
            "1008918,奥妥珠单抗注射液 佳罗华",
            "1021742,注射用维泊妥珠单抗 优罗华",
            "990059,注射用曲妥珠单抗 赫赛汀",
            "991119,帕妥珠单抗注射液 帕捷特",
            "1015623,利司扑兰口服溶液用散艾满欣",
            "988900,盐酸阿来替尼胶囊安圣莎");

    /**
     * Drug codes sent to the integration service when kstDtoAnalysis is called with type 1.
     */
    private static final String DRUGCODES_KST = "1001327,1032743,1028531";
    /**
     * Drug codes sent by kstDtoAnalysis for every type other than 1.
     */
    private static final String DRUGCODES_TBD = "1022421,998854";

    /**
     * Company id that auth type 1 accounts must have; a type 1 account from any other company is
     * refused in both permission switches.
     */
    private static final String BRAND_ID = "1";

    /**
     * 功能描述: 患者数据描述分析
     *
     */
    @Override
    public Object patientData(String brandId, boolean ignoreCache) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:patient:" + brandId;
        // With ignoreCache false, a cache hit skips the HTTP call. With true, the service is
        // always queried and the key is overwritten whenever the reply has data.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取患者数据分析数据");
                // The cache stores data.toString(), which is JSON text, so a hit is parsed again
                // into a JSONObject; a miss returns whatever object fastjson built for "data".
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        // The body carries only brandId, so the result and its cache key depend on nothing else.
        Map param = new HashMap();
        param.put("brandId", brandId);
        log.info("从集成服务查询患者数据分析数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardPatientData")
                .body(JSON.toJSONString(param)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * Caches the reply's "data" under the key and returns it. Expiry is 18000 plus 0 to 60 whole
     * minutes. For example, nextInt giving 25 yields 18000 + 1500 = 19500, so keys written
     * together do not all expire at once. A reply without "data" is returned as null and nothing
     * is cached.
     */
    private Object cacheData(String key, JSONObject jsonObject) {
        Object data = jsonObject.get("data");
        if (Objects.nonNull(data)) {
            redisUtil.set(key, data.toString(), 18000L +
                    new Random().nextInt(61) * 60);
        }
        return data;
    }

    /**
     * 功能描述: 患者性别分析
     *
     */
    @Override
    public Object patientSex(String brandId, boolean ignoreCache) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:patient-sex:" + brandId;
        if (!ignoreCache) {

            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取患者性别分析数据");
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        // Same request shape as patientData; only the endpoint and the key prefix differ.
        Map param = new HashMap();
        param.put("brandId", brandId);
        log.info("从集成服务查询患者性别分析数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardPatientSex")
                .body(JSON.toJSONString(param)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * 功能描述: 患者年龄分析
     *
     */
    @Override
    public Object patientAge(String brandId, boolean ignoreCache) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:patient-age:" + brandId;
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取患者年龄分析数据");
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        // Same request shape as patientData; only the endpoint and the key prefix differ.
        Map param = new HashMap();
        param.put("brandId", brandId);
        log.info("从集成服务查询患者年龄分析数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardPatientAge")
                .body(JSON.toJSONString(param)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * Same cache-or-query flow as patientData, keyed and queried by brandId alone.
     */
    @Override
    public Object patientIndication(String brandId, boolean ignoreCache) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:patient-indication:" + brandId;
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取患者适应症分析数据");
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        Map param = new HashMap();
        param.put("brandId", brandId);
        log.info("从集成服务查询患者适应症分析数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardPatientIndication")
                .body(JSON.toJSONString(param)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    @Override
    public Object hospitalPresData(DashboardCommonReqVO dashboardCommonReqVO) {
        // Only query types 3 and 4 are accepted; any other value, null included, throws before the
        // cache is touched.
        if (!Objects.equals(dashboardCommonReqVO.getQueryType(), 3) && !Objects.equals(dashboardCommonReqVO.getQueryType(), 4)) {
            throw new BusinessException("参数错误");
        }
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:hospital-pres:" + dashboardCommonReqVO.getBrandId() + ":" +
                dashboardCommonReqVO.getQueryType();
        // The key combines brandId and queryType, so the two allowed query types are cached
        // separately.
        if (!dashboardCommonReqVO.isIgnoreCache()) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取医院处方量数据分析数据");
                // The cached value is a JSON array for this endpoint, so a hit is parsed with
                // parseArray rather than parseObject.
                return JSONObject.parseArray(detailObj.toString());
            }
        }
        log.info("从集成服务查询医院处方量数据分析数据");
        // The whole request object is serialized as the POST body, not just brandId.
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardHospitalPresData")
                .body(JSON.toJSONString(dashboardCommonReqVO)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    @Override
    public Object dtpDrugData(DashboardCommonReqVO dashboardCommonReqVO) {
        // Same 3-or-4 queryType rule as hospitalPresData.
        if (!Objects.equals(dashboardCommonReqVO.getQueryType(), 3) && !Objects.equals(dashboardCommonReqVO.getQueryType(), 4)) {
            throw new BusinessException("参数错误");
        }
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:dtpDrug:" + dashboardCommonReqVO.getBrandId() + ":" +
                dashboardCommonReqVO.getQueryType();
        // Keyed by brandId and queryType like hospitalPresData, under the dtpDrug prefix.
        if (!dashboardCommonReqVO.isIgnoreCache()) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取特药品种分析数据");
                return JSONObject.parseArray(detailObj.toString());
            }
        }
        log.info("从集成服务查询特药品种分析数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardDtpDrugData")
                .body(JSON.toJSONString(dashboardCommonReqVO)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    @Override
    public Object dtpDrugSaleOrPatientCount(DashboardDtpDrugReqVO dashboardDtpDrugReqVO) {
        if (!Objects.equals(dashboardDtpDrugReqVO.getQueryType(), 3) && !Objects.equals(dashboardDtpDrugReqVO.getQueryType(), 4)) {
            throw new BusinessException("参数错误");
        }
        // patientOrSale must be 1 or 2, and it chooses the key prefix: 1 gives saleCount, 2 gives
        // patientCount.
        if (!Objects.equals(dashboardDtpDrugReqVO.getPatientOrSale(), 1) && !Objects.equals(dashboardDtpDrugReqVO.getPatientOrSale(), 2)) {
            throw new BusinessException("参数错误");
        }
        // 先从缓存中获取数据
        String key = (Objects.equals(dashboardDtpDrugReqVO.getPatientOrSale(), 1) ? "byh-patient-platform:dashboard:dtpDrug:saleCount:" : "byh-patient-platform:dashboard:dtpDrug:patientCount:") + dashboardDtpDrugReqVO.getQueryType() + ":" +
                dashboardDtpDrugReqVO.getDrugId();
       // The key is built from queryType and drugId and leaves out brandId. For example, queryType
       // 3, drugId 42 and patientOrSale 2 give the suffix dtpDrug:patientCount:3:42.
       if (!dashboardDtpDrugReqVO.isIgnoreCache()) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取特药品种分析销售/患者数量分布数据");
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        log.info("从集成服务查询特药品种分析销售/患者数量分布数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardDtpDrugSaleOrPatientCount")
                .body(JSON.toJSONString(dashboardDtpDrugReqVO)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    @Override
    public Object dtpDrugPatientSex(DashboardDtpDrugReqVO dashboardDtpDrugReqVO) {
        // Checks only queryType; patientOrSale is not validated here because it does not enter the
        // key.
        if (!Objects.equals(dashboardDtpDrugReqVO.getQueryType(), 3) && !Objects.equals(dashboardDtpDrugReqVO.getQueryType(), 4)) {
            throw new BusinessException("参数错误");
        }
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:dtpDrug:patientSex:" + dashboardDtpDrugReqVO.getQueryType() + ":" +
                dashboardDtpDrugReqVO.getDrugId();
        // Keyed by queryType and drugId, without brandId.
        if (!dashboardDtpDrugReqVO.isIgnoreCache()) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取特药品种分析患者性别分布数据");
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        log.info("从集成服务查询特药品种分析患者性别分布数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardDtpDrugPatientSex")
                .body(JSON.toJSONString(dashboardDtpDrugReqVO)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * 功能描述: 销售数据
     *
     */
    @Override
    public Object saleData(String brandId, boolean ignoreCache) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:saleData:" + brandId;
        // Same brandId-only cache-or-query flow as patientData.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取销售数据");
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        Map param = new HashMap();
        param.put("brandId", brandId);
        log.info("从集成服务查询销售数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardSaleData")
                .body(JSON.toJSONString(param)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * 功能描述: 昨日销售数据 - 按门店昨日销售排名
     *
     */
    @Override
    public Object saleYesterdayStoreData(DashboardCommonReqVO dashboardCommonReqVO) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:saleData:store:" + dashboardCommonReqVO.getBrandId();
        // The key carries only brandId, so the cached ranking is reused whatever other fields the
        // request sets.
        if (!dashboardCommonReqVO.isIgnoreCache()) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取昨日门店销售数据排名");
                return JSONObject.parseArray(detailObj.toString());
            }
        }
        log.info("从集成服务查询昨日门店销售数据排名");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardSaleYesterdayStoreData")
                .body(JSON.toJSONString(dashboardCommonReqVO)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * 功能描述: 昨日销售数据 - 按药品昨日销售排名
     *
     */
    @Override
    public Object saleYesterdayDrugData(DashboardCommonReqVO dashboardCommonReqVO) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:saleData:drug:" + dashboardCommonReqVO.getBrandId();
        // The key carries only brandId, as in saleYesterdayStoreData, under a separate drug
        // prefix.
        if (!dashboardCommonReqVO.isIgnoreCache()) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取昨日药品销售数据排名");
                return JSONObject.parseArray(detailObj.toString());
            }
        }
        log.info("从集成服务查询昨日药品销售数据排名");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardSaleYesterdayDrugData")
                .body(JSON.toJSONString(dashboardCommonReqVO)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * 功能描述: 昨日销售数据 - 按地区昨日销售排名
     *
     */
    @Override
    public Object saleYesterdayOrgData(DashboardCommonReqVO dashboardCommonReqVO) {
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:saleData:org:" + dashboardCommonReqVO.getBrandId();
        // The key carries only brandId, under the org prefix.
        if (!dashboardCommonReqVO.isIgnoreCache()) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取昨日地区销售数据排名");
                return JSONObject.parseArray(detailObj.toString());
            }
        }
        log.info("从集成服务查询昨日地区销售数据排名");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardSaleYesterdayOrgData")
                .body(JSON.toJSONString(dashboardCommonReqVO)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * 功能描述: 本月回访任务
     *
     */
    @Override
    public Object followTaskData(String userId, boolean ignoreCache) {
        // The cache key comes from the user's auth type and auth id, so users with the same auth
        // share one cached result, while the request still sends the individual userId.
        UserDataAuths auth = biUserDataAuthsDao.getUserDataAuthsStrByUserId(userId);
        // 先从缓存中获取数据
        String key = "byh-patient-platform:dashboard:followTask:" + auth.getAuthType() + "*" + auth.getAuthId();
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                log.info("从缓存中获取回访数据分析数据");
                return JSONObject.parseObject(detailObj.toString());
            }
        }
        Map param = new HashMap();
        param.put("userId", userId);
        log.info("从集成服务查询回访数据分析数据");
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dashboardFollowTaskData")
                .body(JSON.toJSONString(param)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return cacheData(key, jsonObject);
    }

    /**
     * 功能描述: DTO分析数据（按权限限定门店）
     *
     */
    @Override
    public Object kstDtoAnalysis(boolean ignoreCache, String storeCode, String userId, Integer type) {
        // The account record supplies the auth type that drives the permission switch below.
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
        // Supplies both the company id checked against BRAND_ID and the user's own store code used
        // for store-level accounts.
        PatientStore brandIdAndStoreCodeByUser = biChronicDiseaseTemplateDao.getBrandIdAndStoreCodeByUser(userId);
        String pharmaceuticalId = brandIdAndStoreCodeByUser.getPharmaceuticalCompanyId();
        String staystoreCode = brandIdAndStoreCodeByUser.getStoreCode();
        String storeCodes;
        String drugCodes;
        // Type 1 selects the KST store and drug codes; any other value falls back to the TBD
        // codes.
        if (type == 1) {
            storeCodes = STORECODES_KST;
            drugCodes = DRUGCODES_KST;
        } else {
            storeCodes = STORECODES_TBD;
            drugCodes = DRUGCODES_TBD;
        }
        switch (accountInfoByPid.getAuthType()) {
            case 1:
                // Brand-level accounts must belong to BRAND_ID. An empty storeCode then widens to
                // every code in the selected list, while a given storeCode is used as it is.
                if (!BRAND_ID.equals(pharmaceuticalId)) {
                    return BaseResponse.error("权限不足");
                }
                storeCode = StringUtil.isEmpty(storeCode) ? storeCodes : storeCode;
                break;
            case STORE_AUTH_TYPE:
                // Store-level accounts with no storeCode must find their own store in the list;
                // with a storeCode, it must equal their own store. For example, if the own store
                // is 3145403 and type is 1, an empty request becomes 3145403 and a request for
                // 3145275 is refused.
                if (StringUtil.isEmpty(storeCode) && !storeCodes.contains(staystoreCode)) {
                    return BaseResponse.error("权限不足");
                }
                if (StringUtil.isNotEmpty(storeCode) && !storeCode.equals(staystoreCode)) {
                    return BaseResponse.error("权限不足");
                }
                // Only reached when the list contains the own store, so an empty request narrows
                // to that single store.
                if (StringUtil.isEmpty(storeCode) && storeCodes.contains(staystoreCode)) {
                    storeCode = staystoreCode;
                }
                break;
            // Other auth types pass storeCode through unchanged, whether or not it is empty.
            default:
                break;
        }
        // 先从缓存中获取数据，缓存按门店区分
        String key = "byh-patient-platform:dashboard:store:kstDtoAnalysis-" + type + ":" + storeCode;
        // Keyed by type and the resolved storeCode, so each scope is cached separately. A hit is
        // wrapped in BaseResponse.success, while a fresh query below returns the bare list.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
            }
        }
        // The request carries the selected drug codes, the resolved store scope and the type.
        DtoAnalysisReqVo dtoAnalysisReqVo = new DtoAnalysisReqVo();
        dtoAnalysisReqVo.setDrugCodes(drugCodes);
        dtoAnalysisReqVo.setStoreCodes(storeCode);
        dtoAnalysisReqVo.setType(type);
        log.info("从集成服务查询dto分析数据{}",dtoAnalysisReqVo);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/statistics/dtoAnalysis")
                .body(JSON.toJSONString(dtoAnalysisReqVo)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        // Converts "data" to JSON text and back so it binds to DtoAnalysisResVo rows.
        List<DtoAnalysisResVo> orderListDtos = JSON.parseArray(JSON.toJSONString(data), DtoAnalysisResVo.class);
        if (CollectionUtil.isNotEmpty(orderListDtos)) {
            if (type == 1) {
                for (DtoAnalysisResVo dtoAnalysisResVo : orderListDtos) {
                    // dto is salesQuantity divided by patientCount to two places, rounded half-up,
                    // and a zero patient count gives 0 instead of dividing. For example, 7 sold
                    // over 3 patients gives 2.33.
                    if (new BigDecimal(dtoAnalysisResVo.getPatientCount()).compareTo(BigDecimal.ZERO) == 0) {
                        dtoAnalysisResVo.setDto(new BigDecimal(0));
                    } else {
                        dtoAnalysisResVo.setDto(new BigDecimal(dtoAnalysisResVo.getSalesQuantity())
                                .divide(new BigDecimal(dtoAnalysisResVo.getPatientCount()), 2, RoundingMode.HALF_UP));
                    }
                }
            } else {
                for (DtoAnalysisResVo dtoAnalysisResVo : orderListDtos) {
                    if (new BigDecimal(dtoAnalysisResVo.getPatientCount()).compareTo(BigDecimal.ZERO) == 0) {
                        dtoAnalysisResVo.setDto(new BigDecimal(0));
                    } else {
                        // 将销售数量乘以2
                        BigDecimal doubledSalesQuantity = new BigDecimal(dtoAnalysisResVo.getSalesQuantity()).multiply(BigDecimal.valueOf(2));
                        // For other types the sales quantity is doubled first, so 7 sold over 3
                        // patients gives 14 / 3 = 4.67.
                        dtoAnalysisResVo.setDto(doubledSalesQuantity
                                .divide(new BigDecimal(dtoAnalysisResVo.getPatientCount()), 2, RoundingMode.HALF_UP));
                    }
                }
            }
        }
        // The computed list is cached here directly instead of through cacheData, so it is stored
        // even when empty, using the same randomized expiry rule.
        redisUtil.set(key, JSONObject.toJSONString(orderListDtos), 18000L +
                new Random().nextInt(61) * 60);
        return orderListDtos;
    }

    @Override
    public Object dtoAnalysisList(Integer type) {

        // type selects one fixed list; any value other than 1, 2 or 3 returns null.
        switch (type) {
            case 1:
                return STORECODES_KST_LIST;
            case 2:
                return STORECODES_TBD_LIST;
            case 3:
                return LS_DRUG_CODE_LIST;
            default:
                return null;
        }
    }

    /**
     * 标准用药统计分析
     */
    @Override
    public Object lsDtoAnalysisList(LsStandardMedicationStaticsQo qo) {
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(qo.getUserId());
        // Only the company id is fetched here; the user's own store comes from the account record
        // below.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(qo.getUserId());
        // 获取门店ids
        PatientStoreQO patientStoreQO = new PatientStoreQO();
        // The candidate stores are those matching the name filter "DTP" under the user's company,
        // and their comma-joined ids form the full scope.
        patientStoreQO.setStoreName("DTP");
        patientStoreQO.setPharmaceuticalCompanyId(pharmaceuticalId);
        List<PatientStoreBO> patientStoreBOList = biPatientStoreDao.getPatientStoreListByStore(patientStoreQO);

        // The own store is taken from the account record, unlike kstDtoAnalysis, which reads it
        // from the chronic-disease template lookup.
        String staystoreCode = accountInfoByPid.getStoreId();
        String storeIds = patientStoreBOList.stream().map(PatientStore::getPatientStoreId).collect(Collectors.joining(","));
        // 入参
        String storeId = qo.getStoreId();

        switch (accountInfoByPid.getAuthType()) {
            case 1:
                if (!BRAND_ID.equals(pharmaceuticalId)) {
                    return BaseResponse.error("权限不足");
                }
                // Brand-level accounts must belong to BRAND_ID; an empty storeId widens to all
                // candidate store ids.
                storeId = StringUtil.isEmpty(storeId) ? storeIds : storeId;
                break;
            case STORE_AUTH_TYPE:
                // Store-level accounts follow the same rules as in kstDtoAnalysis, checked against
                // the candidate store ids and the account's own store.
                if (StringUtil.isEmpty(storeId) && !storeIds.contains(staystoreCode)) {
                    return BaseResponse.error("权限不足");
                }
                if (StringUtil.isNotEmpty(storeId) && !storeId.equals(staystoreCode)) {
                    return BaseResponse.error("权限不足");
                }
                if (StringUtil.isEmpty(storeId) && storeIds.contains(staystoreCode)) {
                    storeId = staystoreCode;
                }
                break;
            // Other auth types keep the storeId from the request as it is.
            default:
                break;
        }

        try {
            // The resolved scope is split back into a list, and a single id gives a one-element
            // list.
            List<String> collect = Arrays.stream(storeId.split(",")).collect(Collectors.toList());
            qo.setStoreIds(collect);
            // daysRange must be computed here, because getStandardMecicalListResult later appends
            // time-of-day suffixes to these same date fields.
            qo.setDaysRange(String.valueOf(DateUtils.getDaysBetween(qo.getBuyDrugStartTime(), qo.getBuyDrugEndTime())));
        } catch (Exception e) {
            // Any failure from splitting the ids or computing the day range is rethrown as an
            // unchecked exception.
            throw new RuntimeException(e);
        }
        // The parsed reply is returned whole and is never cached.
        JSONObject jsonObject = getStandardMecicalListResult(qo);


        return jsonObject;
    }

    /**
     * 标准用药统计list
     *
     */
    private JSONObject getStandardMecicalListResult(LsStandardMedicationStaticsQo qo) {

        // Extends the bounds to cover whole days: the start gets 00:00:00 and the end gets
        // 23:59:59. qo is changed in place, so calling this twice on one object appends the suffix
        // twice.
        if (StringUtils.isNotEmpty(qo.getBuyDrugStartTime())) {
            qo.setBuyDrugStartTime(qo.getBuyDrugStartTime() + " 00:00:00");
        }
        if (StringUtils.isNotEmpty(qo.getBuyDrugEndTime())) {
            qo.setBuyDrugEndTime(qo.getBuyDrugEndTime() + " 23:59:59");
        }
        // 调用集成服务接口查询数据
        String json = JSON.toJSONString(qo);

        // Sends the whole query object and returns the full parsed reply, not just its "data"
        // field.
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getLsStandardMedicalStaticListDp")
                .body(json).execute().body();
        final JSONObject parseObject = JSON.parseObject(result);
        return parseObject;
    }
}
