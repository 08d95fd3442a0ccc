/*
 * Serves dashboard statistics by passing each request on to a data-integration HTTP service and
 * caching the returned payload in Redis. Each method that takes ignoreCache follows one pattern.
 * It builds a fixed Redis key and, unless ignoreCache is set, returns the cached text reparsed as
 * JSON. Otherwise it sends a GET to the matching /integrate/statistics path under
 * dataIntegrateHost, takes the data field of the reply, stores its string form with a jittered
 * expiry and wraps it in BaseResponse.success. The only shared state is the Redis store and the
 * configured host, so the methods neither call each other nor need any call order.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.vo.chronicDisease.ProportSalesOfChineseAndWesternMedicinesReqVo;
import com.tormeria.patient.service.ChronicDiseaseDataBigScreenService;
import com.tormeria.patient.utils.RedisUtil;

import java.util.Objects;
import java.util.Random;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ChronicDiseaseDataBigScreenServiceImpl implements ChronicDiseaseDataBigScreenService {

    private static final Logger log = LoggerFactory.getLogger(ChronicDiseaseDataBigScreenServiceImpl.class);
    /**
     * Shared by every method. Values go in as JSON text and come back as Object, whose toString is
     * parsed again on a cache hit.
     */
    @Resource
    private RedisUtil redisUtil;
    /**
     * Base address of the statistics service. Each method appends a path that starts with a slash
     * directly to it, with no separator added.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    /**
     * On a hit, the stored text is parsed into a JSONObject. On a miss, the caller gets the data
     * value exactly as fastjson produced it from the HTTP body, so both paths give the same JSON
     * shape but through different parses.
     */
    @Override
    public BaseResponse<Object> ShopTransactAnalysis(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:ShopTransactAnalysis";
        // With ignoreCache set, the Redis read is skipped, but the fresh result is still written
        // back below, so a forced refresh also renews the copy that later callers read.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/shopTransactAnalysis").execute().body();
        // An empty body makes fastjson return null, and text that is not a JSON object makes it
        // throw. Either way the method fails before anything is cached.
        JSONObject jsonObject = JSON.parseObject(result);
        // A reply with no data field leaves obj null, so the toString in the cache write throws
        // and no error payload ends up in Redis.
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        // The expiry written just above is 5*60*60 + nextInt(61)*60, which ranges from 18000 to
        // 21600. For example, a draw of 30 gives 18000 + 1800 = 19800. The random minutes spread
        // out the expiry of keys filled in the same run.
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> storeGrossProfitMargin(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:storeGrossProfitMargin";
        // Redis is read here before ignoreCache is checked, so a forced refresh still performs one
        // read and then discards its result. The returned data and the cache write are the same as
        // in the other methods.
        Object detailObj = redisUtil.get(key);
        if (!ignoreCache && Objects.nonNull(detailObj)) {
            // The cached text is parsed as a JSON array because this endpoint's data is stored as
            // array text, and a parse as an object would not accept it.
            return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/avgGrossMarginPerStore").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> topTenBestSellingDrugs(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:topTenBestSellingDrugs";
        // Same flow as the first method. Only the key, the endpoint path and the array parse on a
        // hit differ.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/topTenBestSellingDrugs").execute().body();
        // The whole response body is parsed as an object, and only its data member reaches the
        // caller or the cache. Any status fields around it are dropped.
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> ProportionOfMajorSalesCategories() {
        return null;
    }

    @Override
    public BaseResponse<Object> averageSalesRevenueOfStores(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:averageSalesRevenueOfStores";
        // The key and the endpoint path use the same final segment, which keeps a cached entry
        // tied to its source query.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                // A hit returns a JSONArray, so the cached form of this endpoint's data is
                // expected to be array text.
                return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/averageSalesRevenueOfStores").execute().body();
        // Parsed as an object even though the data inside it is an array. The array shape only
        // matters when the cached text is read back.
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> monthlySalesDataByCategory(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:monthlySalesDataByCategory";
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                // This endpoint's cached data is parsed as an object, unlike the per-store figures
                // above, which are arrays.
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/monthlySalesDataByCategory").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> proportionSalesOfChineseAndWesternMedicines(ProportSalesOfChineseAndWesternMedicinesReqVo requestParam) {
        return null;
    }

    @Override
    public BaseResponse<Object> averageSalesRevenueOfZXCPharmacy(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:averageSalesRevenueOfZXCPharmacy";
        // A null from Redis, whether from expiry or a key never written, falls through to the
        // remote query below.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                // Array parse on a hit, matching the array data stored for this endpoint.
                return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/averageSalesRevenueOfZXCPharmacy").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> monthlySalesDataOfSegmentedTraditional(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:monthlySalesDataOfSegmentedTraditional";
        // Skipping the read under ignoreCache saves a Redis round trip, since the value would be
        // replaced anyway.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                // Object parse on a hit. The same key is rewritten on each miss, so the cached
                // shape follows whatever the service last returned.
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/monthlySalesDataOfSegmentedTraditional").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> memberTransactionAnalysis(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:memberTransactionAnalysis";
        // Each method checks only its own key, so refreshing one dashboard panel leaves the
        // others' cached values untouched.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/memberTransactionAnalysis").execute().body();
        // If the service answers with a JSON array at top level, this object parse fails and the
        // request errors without caching.
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> memberConsumptionConversionData(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:memberConsumptionConversionData";
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                // Object parse on a hit, matching the object data stored for this endpoint.
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/memberConsumptionConversionData").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> consumerPerStoreRatio(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:consumerPerStoreRatio";
        // Same pattern as above, with an array parse on a hit.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/consumerPerStoreRatio").execute().body();
        // As in every method, only data is kept from the reply.
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> chronicDiseaseMembers(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:chronicDiseaseMembers";
        // A stale cached value is served until its 5 to 6 hour expiry, unless a caller passes
        // ignoreCache.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/chronicDiseaseMembers").execute().body();
        // Object-shaped data for this endpoint, parsed again with parseObject on a later hit.
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> chronicDiseaseMemberstAge(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:chronicDiseaseMemberstAge";
        // The key suffix and the endpoint path both use the same segment, so the cache entry and
        // the remote query stay paired.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/chronicDiseaseMemberstAge").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> memberDetectionData(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:memberDetectionData";
        // Reads the cache first, and falls through to the remote query on a miss or when a refresh
        // is forced.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/memberDetectionData").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> dailyTestCount(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:dailyTestCount";
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                // Array parse on a hit. The data for this endpoint is cached as array text.
                return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/dailyTestCount").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> memberFollowUpData(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:memberFollowUpData";
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                // Array parse on a hit, as for dailyTestCount.
                return BaseResponse.success(JSONObject.parseArray(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/memberFollowUpData").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        // On a miss, the caller gets the data value as fastjson parsed it from the HTTP body, not
        // the stored string.
        return BaseResponse.success(obj);
    }

    @Override
    public BaseResponse<Object> degreeCompletion(boolean ignoreCache) {
        // 查询数据大屏缓存
        String key = "byh-patient-platform:dashboard:store:degreeCompletion";
        // Same pattern as the other methods, with an object parse on a hit.
        if (!ignoreCache) {
            Object detailObj = redisUtil.get(key);
            if (Objects.nonNull(detailObj)) {
                return BaseResponse.success(JSONObject.parseObject(detailObj.toString()));
            }
        }
        // 调用数据集市服务进行数据查询
        String result = HttpRequest.get(dataIntegrateHost + "/integrate/statistics/degreeCompletion").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // 缓存到redis，缓存时间五到六个小时随机
        redisUtil.set(key, obj.toString(), 5 * 60 * 60 + new Random().nextInt(61) * 60L);
        // The cache write above happens before this return, so a failure to write to Redis stops
        // the freshly fetched data from reaching the caller.
        return BaseResponse.success(obj);
    }
}
