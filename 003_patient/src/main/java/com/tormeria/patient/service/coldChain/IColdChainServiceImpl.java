/*
 * Records cold-chain deliveries and the drugs each one carries, then lists, exports and shows
 * their details, and moves them through delivery statuses. Creating a waiting delivery can queue a
 * delayed message, and starting a delivery writes a Redis status key and queues a status-polling
 * message. Both messages go through RabbitMQ. List queries share one date-widening step and use
 * PageHelper, which must be started just before the mapper query it pages. Linking a sales order
 * first checks that an ERP lookup returns an order id and that no other delivery already uses the
 * number.
 */
package com.tormeria.patient.service.coldChain;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.ColdChainDeliverStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiColdChainDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.cold.ColdChainConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainDeliverDetailVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainDetailConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainDrugDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainOrderQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainPatientInfoDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryConditionDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryRecordVo;
import com.tormeria.patient.pojo.dto.cold.ColdChainQueryTemperatureDto;
import com.tormeria.patient.pojo.dto.cold.ColdChainStatusCondtionDto;
import com.tormeria.patient.pojo.dto.cold.ColdDeliverTemperatureConditionDto;
import com.tormeria.patient.pojo.dto.cold.UpdateColdChainInfoDto;
import com.tormeria.patient.pojo.model.ColdChainConfig;
import com.tormeria.patient.pojo.model.ColdChainDrugRegDo;
import com.tormeria.patient.pojo.model.ColdChainInfoDo;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendInfo;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.http.HttpUtil;
import com.tormeria.patient.utils.image.ImageUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 冷链配送
 */

@Service
public class IColdChainServiceImpl implements IColdChainService {

    private static final Logger log = LoggerFactory.getLogger(IColdChainServiceImpl.class);

    /**
     * Compared against the affected-row or match counts that the DAO returns; a count of zero or
     * less means no delivery row was found.
     */
    private static final long ZERO = 0L;

    @Resource
    private BiColdChainDao biColdChainDao;

    @Resource
    private ThreeManage threeManage;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private BiAccountInfoDao biAccountInfoDao;

    @Resource
    private RabbitTemplate rabbitTemplate;

    @Override
    public Long saveColdChainInfo(ColdChainConditionDto conditionDto) {
        log.info("冷链数据开始录入:{}", conditionDto);
        // An empty request, an empty drug list or a status other than WAITING or TO_DELIVER
        // returns null, and nothing is written.
        if (ObjectUtil.isEmpty(conditionDto)) {
            return null;
        }
        List<ColdChainDrugDto> coldChainDrugDtos = conditionDto.getColdChainDrugDtos();
        if (CollectionUtil.isEmpty(coldChainDrugDtos)) {
            return null;
        }
        if (!Objects.equals(ColdChainDeliverStatusEnum.WAITING.getCode(), conditionDto.getDeliverStatus()) && !Objects.equals(ColdChainDeliverStatusEnum.TO_DELIVER.getCode(), conditionDto.getDeliverStatus())) {
            return null;
        }
        //冷链信息插入
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(conditionDto.getUserId());
        // Properties are copied by matching names, so any field whose name differs between the DTO
        // and the record stays unset unless it is set below.
        ColdChainInfoDo coldChainConditionDto = new ColdChainInfoDo();
        BeanUtils.copyProperties(conditionDto, coldChainConditionDto);
        coldChainConditionDto.setDeliverStatus(conditionDto.getDeliverStatus());
        coldChainConditionDto.setDeliverType(conditionDto.getDeliverType());
        coldChainConditionDto.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        coldChainConditionDto.setCreatePerson(conditionDto.getUserId());
        //立即配送补充字段信息
        if (Objects.equals(ColdChainDeliverStatusEnum.DELIVERING.getCode(), conditionDto.getDeliverStatus())) {
            coldChainConditionDto.setSendPerson(coldChainConditionDto.getCreatePerson());
            coldChainConditionDto.setDeliverStartTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
        }
        // A missing store id on the account is stored as an empty string rather than null.
        coldChainConditionDto.setStoreId(Objects.isNull(accountInfoBO.getStoreId()) ? "" : accountInfoBO.getStoreId());
        // The insert must run first, because the drug rows below read the id it sets on this
        // object.
        biColdChainDao.insertColdChainInfo(coldChainConditionDto);
        //药品关系插入
        List<ColdChainDrugRegDo> coldChainDrugDtoList = Lists.newArrayList();
        coldChainDrugDtos.forEach((coldChainDrugDto) -> {
            ColdChainDrugRegDo coldChainDrugDto1 = new ColdChainDrugRegDo();
            BeanUtils.copyProperties(coldChainDrugDto, coldChainDrugDto1);
            // Each drug row points back to the delivery through the id just generated.
            coldChainDrugDto1.setColdChainId(coldChainConditionDto.getId());
            coldChainDrugDto1.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            coldChainDrugDtoList.add(coldChainDrugDto1);
        });
        biColdChainDao.batchInsertColdChainAndDrugInfo(coldChainDrugDtoList);
        //配送新建后操作
        createInfoAfterProcess(coldChainConditionDto, accountInfoBO.getBrandId());
        return coldChainConditionDto.getId();
    }

    @Override
    public void addPatientInfo(ColdChainPatientInfoDto coldChainPatientInfoDto) {
        // The DAO returns the number of rows updated; zero means no delivery matched the DTO, so
        // the caller gets an error instead of silent success.
        Integer chainInfoById = biColdChainDao.updateColdChainPatientInfo(coldChainPatientInfoDto);
        if (chainInfoById <= ZERO) {
            throw new BusinessException("找不到订单");
        }
    }


    @Override
    public void updateColdChainAndOrderRelation(UpdateColdChainInfoDto conditionDto) {
        Integer chainInfoById = biColdChainDao.updateColdChainInfo(conditionDto);
        if (chainInfoById <= ZERO) {
            throw new BusinessException("找不到订单");
        }
    }


    /**
     * Acts only on deliveries created as WAITING. When the brand's config has mode "1", it queues
     * a delayed task for this delivery. The delay is call_time_delay minutes turned into seconds,
     * so a value of "5" sends 300.
     */
    private void createInfoAfterProcess(ColdChainInfoDo coldChainConditionDto, String pharmaceuticalId) {
        if (Objects.equals(ColdChainDeliverStatusEnum.WAITING.getCode(), coldChainConditionDto.getDeliverStatus())) {
            List<ColdChainConfig> configList = biColdChainDao.readColdChainConfig(pharmaceuticalId);
            // Collectors.toMap throws if two config rows share a key or if a value is null.
            Map<String, String> map = configList.stream().collect(Collectors.toMap(ColdChainConfig::getConfigKey, ColdChainConfig::getConfigValue));
            String mode = map.get("mode");
            if (StringUtils.equals(mode, "1")) {
                String callTimeDelay = map.get("call_time_delay");
                //启动定时任务
                RabbitMqUtils.senderColdChainWaitingTaskRouting(rabbitTemplate, coldChainConditionDto.getId(), Long.valueOf(callTimeDelay) * 60);
            }
        }
    }

    @Override
    public PageInfo<ColdChainQueryRecordVo> queryColdChainDeliverList(ColdChainQueryConditionDto conditionDto) {
        log.info("冷链配送列表conditionDto：{}", conditionDto);
        // PageHelper pages the next query run on this thread; preProcess only edits strings, so
        // the page still applies to the list query below.
        PageHelper.startPage(conditionDto.getPageIndex(), conditionDto.getPageSize());
        preProcess(conditionDto);
        List<ColdChainQueryRecordVo> coldChainQueryRecordVos = biColdChainDao.queryColdChainDeliverList(conditionDto);
        PageInfo<ColdChainQueryRecordVo> coldChainQueryRecordVoPageInfo = new PageInfo<>(coldChainQueryRecordVos);
        return coldChainQueryRecordVoPageInfo;
    }

    @Override
    public PageInfo<ColdChainQueryRecordVo> queryColdChainDeliverListPr(ColdChainQueryConditionDto conditionDto) {
        preProcess(conditionDto);
        //按当前账号所属门店过滤
        AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByPid(conditionDto.getUserId());
        List<String> storeIds = new ArrayList<>();
        storeIds.add(accountInfoBO.getStoreId());
        conditionDto.setStoreIds(storeIds);
        log.info("冷链配送列表conditionDto：{}", conditionDto);
        // Paging starts here, after the account lookup, so the page limit applies to the delivery
        // query and not to the account query.
        PageHelper.startPage(conditionDto.getPageIndex(), conditionDto.getPageSize());
        List<ColdChainQueryRecordVo> coldChainQueryRecordVos = biColdChainDao.queryColdChainDeliverListPr(conditionDto);
        PageInfo<ColdChainQueryRecordVo> coldChainQueryRecordVoPageInfo = new PageInfo<>(coldChainQueryRecordVos);
        return coldChainQueryRecordVoPageInfo;
    }

    @Override
    public ColdChainDeliverDetailVo getColdChainDeliverDetail(ColdChainDetailConditionDto conditionDto) {
        ColdChainDeliverDetailVo coldChainDeliverDetail = biColdChainDao.getColdChainDeliverDetail(conditionDto);
        if (Objects.isNull(coldChainDeliverDetail)) {
            throw new BusinessException("找不到订单");
        }
        // The detail row and its drug list come from two separate queries keyed by the same
        // condition.
        List<ColdChainDrugDto> coldChainDrugList = biColdChainDao.getColdChainDrugInfoById(conditionDto);
        coldChainDeliverDetail.setColdChainDrugDtos(coldChainDrugList);
        // Signature images are turned into Base64 strings for the response; an empty URL field
        // leaves the Base64 field null.
        coldChainDeliverDetail.setDeliverSignUrlsBase64(ObjectUtil.isEmpty(coldChainDeliverDetail.getDeliverSignUrls()) ? null : ImageUtil.getStrings(coldChainDeliverDetail.getDeliverSignUrls()));
        coldChainDeliverDetail.setReceiverSignUrlBase64(ObjectUtil.isEmpty(coldChainDeliverDetail.getReceiverSignUrl()) ? null : ImageUtil.imageUrlToBase64(coldChainDeliverDetail.getReceiverSignUrl()));
        return coldChainDeliverDetail;
    }

    @Override
    public Boolean updateColdChainDeliverStatus(ColdChainStatusCondtionDto condtionDto) {
        if (ObjectUtil.isEmpty(condtionDto)) {
            throw new BusinessException("参数错误");
        }
        // This is a match count, not a record; zero or less means the delivery does not exist.
        Integer chainInfoById = biColdChainDao.selectColdChainInfoById(condtionDto);
        if (chainInfoById <= ZERO) {
            throw new BusinessException("找不到订单");
        }
        // 待配送
        if (ColdChainDeliverStatusEnum.WAITING_ALL.getCode().equals(condtionDto.getDeliverStatus())) {
            // Going back to waiting clears the assigned courier.
            condtionDto.setSendPerson("");
        }
        //已结束
        if (ColdChainDeliverStatusEnum.DELIVER_SUCCESS.getCode().equals(condtionDto.getDeliverStatus())) {
            condtionDto.setDeliverEndTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
        }
        // The cached status is always cleared first, so only a move to DELIVERING leaves a key in
        // Redis; every other status ends with no key.
        redisUtil.del("coldChain:cache:deliverStatus"+condtionDto.getColdChainId());
        //配送中（开始配送）
        if (ColdChainDeliverStatusEnum.DELIVERING.getCode().equals(condtionDto.getDeliverStatus())) {
            condtionDto.setSendPerson(condtionDto.getUserId());
            condtionDto.setDeliverStartTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            // Redis and the polling message are written before the database update, so a failed
            // update still leaves them in place.
            redisUtil.set("coldChain:cache:deliverStatus"+condtionDto.getColdChainId(),String.valueOf(ColdChainDeliverStatusEnum.DELIVERING.getCode()));
            //系统自动开始定时任务
            RabbitMqUtils.senderColdChainQueryDevStatusTaskRouting(rabbitTemplate, condtionDto.getColdChainId(), ZERO);
        }
        Integer deliverStatus = biColdChainDao.updateColdChainDeliverStatus(condtionDto);
        return deliverStatus > ZERO;
    }


    @Override
    public ColdChainQueryTemperatureDto queryDeliverTemperatureInfo(ColdDeliverTemperatureConditionDto conditionDto) {
        ColdChainQueryTemperatureDto coldChainQueryTemperatureDto = biColdChainDao.queryDeliverTemperatureInfo(conditionDto);
        // No temperature record returns null; a record with no track points returns an empty area
        // list instead of null.
        if (ObjectUtil.isEmpty(coldChainQueryTemperatureDto)) {
            return null;
        }
        List<ColdChainQueryTemperatureDto> coldChainQueryTemperatureDtos = biColdChainDao.queryLatAndLongInfoById(conditionDto.getColdChainId());
        if (CollectionUtil.isEmpty(coldChainQueryTemperatureDtos)) {
            coldChainQueryTemperatureDto.setArea( Lists.newArrayList());
            return coldChainQueryTemperatureDto;
        }
        // Each track point becomes a map with "latitude" and "longitude" keys holding BigDecimal
        // values, kept in the order the DAO returns them.
        List<Map<String,BigDecimal>> area=  Lists.newArrayList();
        coldChainQueryTemperatureDtos.forEach((item)->{
            Map<String ,BigDecimal> hashMap= Maps.newHashMap();
            hashMap.put("latitude",new BigDecimal(item.getLatitude()));
            hashMap.put("longitude",new BigDecimal(item.getLongitude()));
            area.add(hashMap);
        });
        coldChainQueryTemperatureDto.setArea(area);
        return coldChainQueryTemperatureDto;
    }

    @Override
    public Boolean saveColdChainAndOrderRelation(ColdChainOrderQueryConditionDto conditionDto) {
        // An empty sales order number returns false without an error; the two checks below throw
        // instead.
        if (ObjectUtil.isEmpty(conditionDto.getSalesOrderNo())) {
            return false;
        }
        //查询英克订单信息
        if (queryErpOrderInfo(conditionDto)) {
            throw new BusinessException("未能匹配到订单信息");
        }
        //判断商品订单对应的所有配送信息是否有重复
        Integer salesOrderNoNums = biColdChainDao.queryColdChainSalesOrderNo(conditionDto);
        if (salesOrderNoNums > ZERO) {
            throw new BusinessException("冷链配送中已存在该销售单号");
        }
        //订单信息插入
        Integer orderNoFlag = biColdChainDao.updateColdChainSalesOrderNo(conditionDto);
        return orderNoFlag > ZERO;
    }

    @Override
    public void downloadColdChainList(ColdChainQueryConditionDto conditionDto, HttpServletResponse response) {
        // No PageHelper call is made here, so the export contains every row that matches the
        // filter.
        preProcess(conditionDto);
        List<ColdChainQueryRecordVo> coldChainQueryRecordVos = biColdChainDao.queryColdChainDeliverList(conditionDto);
        try {
            ExcelUtils.exportExcel(coldChainQueryRecordVos, null, "冷链订单列表导出",
                    ColdChainQueryRecordVo.class, "冷链订单列表导出", true, response);
        } catch (IOException e) {
            log.error("冷链订单列表导出", e);
            throw new BusinessException("冷链订单列表导出失败");
        }
    }


    @Override
    public List<ColdChainConfig> readColdChainConfig(String pharmaceuticalId) {
        return biColdChainDao.readColdChainConfig(pharmaceuticalId);
    }

    @Override
    public void updateColdChainConfig(ColdChainConfig coldChainConfig) {
        biColdChainDao.updateColdChainConfig(coldChainConfig);
    }

    @Override
    public Object driving(HttpServletRequest request) {
        if(StringUtils.isEmpty( request.getQueryString())){
            throw new BusinessException("参数不能为空");
        }
        String param = "";
        param = request.getQueryString();
        String params [] = param.split("&");
        // Sorting the raw "key=value" strings orders the parameters by key, e.g. "to=1,2&from=3,4"
        // becomes from, then to.
        Arrays.sort(params);
        // The true flag makes the JSONObject keep insertion order, so the sorted order survives
        // into the outgoing request.
        JSONObject json = new JSONObject(true);
        for (int i = 0 ; i < params.length ; i++){
            String key = "";
            String value = "";
            key = URLDecoder.decode(params[i].split("=")[0]);
            // Only the text between the first and second "=" is kept as the value, and a bare key
            // with no "=" is sent with an empty value.
            if(params[i].split("=").length>1){
                value = URLDecoder.decode(params[i].split("=")[1]);
                json.put(key,value);
            }else{
                json.put(key,"");
            }
        }
        return HttpUtil.doGet("https://apis.map.qq.com/ws/direction/v1/driving/", json);
    }

    /**
     * Returns false only when the ERP reply parses to JSON with a non-blank orderId. An empty
     * reply, a blank orderId or any exception from the call or the parsing returns true.
     */
    private boolean queryErpOrderInfo(ColdChainOrderQueryConditionDto conditionDto) {
        CashOrderSendInfo cashOrderSendInfo = new CashOrderSendInfo();
        cashOrderSendInfo.setOrderId(conditionDto.getSalesOrderNo());
        // The order source is sent as a fixed label with every lookup.
        cashOrderSendInfo.setComefrom("示例药房DTP");
        try {
            String orderInfo = threeManage.cashOrderQuery(cashOrderSendInfo);
            log.info("查询英克的订单返回:{}", orderInfo);
            JSONObject jsonObject = JSON.parseObject(orderInfo);
            if (Objects.isNull(jsonObject) || StringUtils.isBlank(jsonObject.getString("orderId"))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            log.info("查询英克的订单异常:{}", e);
        }
        return true;
    }

    /**
     * Widens day-only bounds to whole days, so a start day d becomes "d 00:00:00" and an end day e
     * becomes "e 23:59:59". Nothing changes unless both bounds are present.
     */
    private void preProcess(ColdChainQueryConditionDto checkConditionQO) {
        String checkStartTime = checkConditionQO.getDeliverStartTime();
        String checkEndTime = checkConditionQO.getDeliverEndTime();
        if (StringUtils.isNotBlank(checkStartTime) && StringUtils.isNotBlank(checkEndTime)) {
            checkConditionQO.setDeliverStartTime(checkStartTime + " 00:00:00");
            checkConditionQO.setDeliverEndTime(checkEndTime + " 23:59:59");
        }
    }
}
