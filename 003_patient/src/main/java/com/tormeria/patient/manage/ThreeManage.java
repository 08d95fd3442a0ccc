/*
 * Wraps the HTTP calls this service makes to two outside systems, behind one Spring component.
 * Most methods follow one pattern: build a URL from the configured host plus a fixed path, POST
 * the argument serialized by fastjson as UTF-8 JSON, log the raw reply, check a status field, then
 * unpack one field or the whole reply. The status field and its success value differ by endpoint
 * ("code" 200, "code" 0, or "returnCode" 1). The cold-chain lookup instead does a GET and uses a
 * Redis key per device group so that each group is queried at most once per short window. Failures
 * mostly surface as BusinessException, with resolveErrorMsg turning other exception messages into
 * readable text.
 */
package com.tormeria.patient.manage;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugInfoListDto;
import com.tormeria.patient.pojo.dto.drug.nanhua.GetThreeDrugQtyDto;
import com.tormeria.patient.pojo.dto.patient.nanhua.GetThreePatientInfoDto;
import com.tormeria.patient.pojo.model.ColdChainTemperatureReg;
import com.tormeria.patient.pojo.vo.coupon.SyncCouponRulesInfo;
import com.tormeria.patient.pojo.vo.coupon.SyncCouponSendInfo;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugInfoVO;
import com.tormeria.patient.pojo.vo.drug.nanhua.GetThreeDrugQtyVO;
import com.tormeria.patient.pojo.vo.order.three.coldChain.DevCurrentStateDeviceRes;
import com.tormeria.patient.pojo.vo.order.three.coldChain.DevCurrentStateReq;
import com.tormeria.patient.pojo.vo.order.three.coldChain.DevCurrentStateRes;
import com.tormeria.patient.pojo.vo.order.three.yingke.CancelOrderSendInfo;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendInfo;
import com.tormeria.patient.pojo.vo.order.three.yingke.SyncCashOrderSendInfo;
import com.tormeria.patient.pojo.vo.patient.nanhua.GetThreePatientListVO;
import com.tormeria.patient.pojo.vo.patient.nanhua.SyncPatienInfo;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.RedisUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ThreeManage {
    /**
     * Shared by every method to log the request URL, the serialized payload and the raw reply, so
     * the logs hold the full exchange.
     */
    private static final Logger log = LoggerFactory.getLogger(ThreeManage.class);

    /**
     * Supplies both base hosts. The path strings added to them have no leading slash, so each host
     * value must end with one.
     */
    @Autowired
    private ThreeConfig threeConfig;
    /**
     * Used only by searchDevCurrentState to hold its per-group throttle keys.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 请求第三方会员信息
     *
     * @param getThreePatientListVO
     * @return
     */
    public List<GetThreePatientInfoDto> getThreePatientInfoDtos(GetThreePatientListVO getThreePatientListVO) {
        // Queries member records by posting the whole view object as JSON. Success is "code" equal
        // to "200", and the list is read from "data".
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/by/queryinsider";
        log.info("请求第三方会员信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(getThreePatientListVO));

        try {
            // The same payload is serialized twice, once for the log and once for the body; the
            // body is the one sent.
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(getThreePatientListVO), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());

            log.info("result : {}", result);
            // An empty reply is raised as BusinessException. The catch below rethrows it
            // unchanged, so the caller sees this exact message.
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("请求第三方会员信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            // The reply is accepted only when "code" is exactly "200"; a missing or blank code
            // counts as a failure. Since the codes are digits, equalsIgnoreCase behaves like
            // equals.
            if (StringUtils.isBlank(code) || !"200".equalsIgnoreCase(code)) {
                // "500" is the one failure code treated as "no member found" and turned into an
                // empty list. Any other code, or a blank one, falls through to the exception.
                if(!StringUtils.isBlank(code) && Objects.equals(code,"500")){
                    log.warn("没有查到会员信息!");
                    return new ArrayList<>();
                }
                // The remote "msg" becomes the exception text. If the reply has no "msg", the
                // message is null.
                throw new BusinessException(jsonObject.getString("msg"));
            }
            // If "data" is absent, getString yields null and the parsed list may be null rather
            // than empty. Callers should check for both.
            List<GetThreePatientInfoDto> patientInfoDtos =
                    JSONArray.parseArray(jsonObject.getString("data"), GetThreePatientInfoDto.class);
            return patientInfoDtos;
        } catch (Exception e) {
            log.error("请求第三方会员信息，返回数据为失败" + e.getMessage(), e);
            if (e instanceof BusinessException) {
                throw (BusinessException) e;
            }
            throw new BusinessException(resolveErrorMsg(e));
        }

    }

    /**
     * 请求第三方药品信息
     *
     * @param getThreeDrugInfoVO
     * @return
     */
    public List<GetThreeDrugInfoListDto> getThreeDrugInfoDtos(GetThreeDrugInfoVO getThreeDrugInfoVO) {
        // Same flow as the member query, but with no "500" special case. Any non-200 code throws,
        // so an unknown product is an error here, not an empty list.
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/by/querygoods";
        log.info("请求第三方药品信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(getThreeDrugInfoVO));

        try {
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(getThreeDrugInfoVO), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());

            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("请求第三方药品信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (StringUtils.isBlank(code) || !"200".equalsIgnoreCase(code)) {
                throw new BusinessException(jsonObject.getString("msg"));
            }
            List<GetThreeDrugInfoListDto> drugInfoListDtos =
                    JSONArray.parseArray(jsonObject.getString("data"), GetThreeDrugInfoListDto.class);
            return drugInfoListDtos;
        } catch (Exception e) {
            log.error("请求第三方药品信息，返回数据为失败" + e.getMessage(), e);
            if (e instanceof BusinessException) {
                throw (BusinessException) e;
            }
            throw new BusinessException(resolveErrorMsg(e));
        }
    }


    /**
     * 请求第三方药品库存信息
     *
     * @param getThreeDrugQtyVO
     * @return
     */
    public List<GetThreeDrugQtyDto> getThreeDrugQtyDtos(GetThreeDrugQtyVO getThreeDrugQtyVO) {
        // Stock query against its own path. Apart from the path and the result type, its checks
        // and error handling match the product query.
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/by/querygoodsqty";
        log.info("请求第三方药品信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(getThreeDrugQtyVO));

        try {
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(getThreeDrugQtyVO), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());

            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("请求第三方药品信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (StringUtils.isBlank(code) || !"200".equalsIgnoreCase(code)) {
                throw new BusinessException(jsonObject.getString("msg"));
            }
            List<GetThreeDrugQtyDto> drugInfoListDtos =
                    JSONArray.parseArray(jsonObject.getString("data"), GetThreeDrugQtyDto.class);
            return drugInfoListDtos;
        } catch (Exception e) {
            log.error("请求第三方药品信息，返回数据为失败" + e.getMessage(), e);
            if (e instanceof BusinessException) {
                throw (BusinessException) e;
            }
            throw new BusinessException(resolveErrorMsg(e));
        }
    }

    /**
     * @param syncPatienInfo
     * @return insiderId
     */
    public String syncPatientInfoToErp(SyncPatienInfo syncPatienInfo) {
        // Pushes a member record to the ERP. Unlike the queries, success is signalled by
        // "returnCode" equal to "1".
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/genInsider.do";
        log.info("向ERP同步会员(患者)信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(syncPatienInfo));

        try {
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(syncPatienInfo), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());

            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("向ERP同步会员(患者)信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("returnCode");
            if (StringUtils.isBlank(code) || !"1".equalsIgnoreCase(code)) {
                throw new BusinessException(jsonObject.getString("msg"));
            }
            // Only the new member id is returned; if the reply has no "insiderid" field, the
            // method returns null.
            return jsonObject.getString("insiderid");
        } catch (Exception e) {
            log.error("向ERP同步会员(患者)信息，返回数据为失败" + e.getMessage(), e);
            if (e instanceof BusinessException) {
                throw (BusinessException) e;
            }
            throw new BusinessException(resolveErrorMsg(e));
        }
    }

    /**
     * 优惠券规则写入
     *
     * @param syncCouponRulesInfo
     */
    public String syncCouponRulesInfoToErp(SyncCouponRulesInfo syncCouponRulesInfo) {
        // Coupon rule sync treats "code" equal to "0" as success.
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/genCouponRule.do";
        log.info("向ERP同步会员(患者)信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(syncCouponRulesInfo));

        try {
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(syncCouponRulesInfo), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());

            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("向ERP同步优惠券规则写入信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (StringUtils.isBlank(code) || !"0".equalsIgnoreCase(code)) {
                throw new BusinessException(jsonObject.getString("msg"));
            }
            // Returns the entire raw reply string, not a parsed field, so callers must parse it
            // themselves.
            return result;
        } catch (Exception e) {
            log.error("向ERP同步优惠券规则写入信息，返回数据为失败" + e.getMessage(), e);
            if (e instanceof BusinessException) {
                throw (BusinessException) e;
            }
            throw new BusinessException(resolveErrorMsg(e));
        }

    }

    /**
     * 优惠券发放信息
     *
     * @param syncCouponSendInfo
     */
    public String syncCouponSendInfoToErp(SyncCouponSendInfo syncCouponSendInfo) {
        // Coupon issue sync, also successful on "code" equal to "0".
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/genCoupon.do";
        log.info("向ERP同步优惠券发放信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(syncCouponSendInfo));
        try {
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(syncCouponSendInfo), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());

            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("向ERP同步优惠券发放信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("code");
            if (StringUtils.isBlank(code) || !"0".equalsIgnoreCase(code)) {
                throw new BusinessException(jsonObject.getString("msg"));
            }
            // On success the ERP's "msg" text is returned as the result.
            return jsonObject.getString("msg");
        } catch (Exception e) {
            log.error("向ERP同步优惠券发放信息，返回数据为失败" + e.getMessage(), e);
            if (e instanceof BusinessException) {
                throw (BusinessException) e;
            }
            throw new BusinessException(resolveErrorMsg(e));
        }
    }

    /**
     * 向ERP同步收银单信息
     *
     * @param syncCashOrderSendInfo
     * @return
     */
    public String syncCashOrderSendToErp(SyncCashOrderSendInfo syncCashOrderSendInfo) {
        // Cash receipt sync uses the "returnCode" equal to "1" convention, like the member sync.
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/saCash.do";
        log.info("向ERP同步收银单信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(syncCashOrderSendInfo));
        try {
            String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(syncCashOrderSendInfo), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());

            log.info("result : {}", result);
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("向ERP同步收银单信息，返回数据为空");
            }
            JSONObject jsonObject = JSON.parseObject(result);
            String code = jsonObject.getString("returnCode");
            if (StringUtils.isBlank(code) || !"1".equalsIgnoreCase(code)) {
                throw new BusinessException(jsonObject.getString("msg"));
            }
            return jsonObject.getString("msg");
        } catch (Exception e) {
            log.error("向ERP同步收银单信息，返回数据为失败" + e.getMessage(), e);
            // Unlike the methods above, every exception is rewrapped here with its raw message. A
            // BusinessException from the code check keeps its text but becomes a new instance, and
            // JSON-formatted messages are not unpacked through resolveErrorMsg.
            throw new BusinessException(e.getMessage());
        }
    }

    /**
     * ERP取消收银单信息
     *
     * @param cashOrderSendInfo
     */
    public void cancelCashOrderSendToErp(CancelOrderSendInfo cashOrderSendInfo) {
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/cancelSaCash.do";
        log.info("向ERP取消收银单信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(cashOrderSendInfo));
        // Starts null so the log line after the try still compiles and records "null" when the
        // POST throws.
        String result = null;
        // Only IOException is caught; it is logged and the method returns normally. The reply is
        // logged but never parsed, so this method does not report whether the cancellation was
        // accepted.
        try {
            result = HttpUtils.doPost(requestUrl, JSON.toJSONString(cashOrderSendInfo), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());
        } catch (IOException e) {
            log.error("向ERP取消收银单信息，返回数据为失败" + e.getMessage(), e);
        }
        log.info("result : {}", result);

    }

    /**
     * 收银单信息查询接口
     *
     * @param cashOrderSendInfo
     * @return
     */
    public String cashOrderQuery(CashOrderSendInfo cashOrderSendInfo) throws Exception {
        // Lets exceptions propagate untouched through the throws clause rather than wrapping them
        // in BusinessException.
        String requestUrl = threeConfig.getThreeRequestHost() + "npserver/querySaCash.do";
        log.info("收银单信息查询接口，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(cashOrderSendInfo));
        String result = HttpUtils.doPost(requestUrl, JSON.toJSONString(cashOrderSendInfo), Consts.UTF_8.name(),
                ContentType.APPLICATION_JSON.getMimeType());
        log.info("result : {}", result);
        // An empty reply and any non-success returnCode both produce null, so a null result does
        // not tell the caller which of the two happened.
        if (StringUtils.isEmpty(result)) {
            return null;
        }
        JSONObject jsonObject = JSON.parseObject(result);
        String code = jsonObject.getString("returnCode");
        if (!StringUtils.isBlank(code) && "1".equalsIgnoreCase(code)) {
            // On success the parsed object is serialized back to a string, returning the whole
            // reply rather than a field.
            return jsonObject.toJSONString();
        }
        return null;
    }

    /**
     * Reads the latest reading of a temperature-logging device and maps it into a
     * ColdChainTemperatureReg. The loop waits until no request for the same device group has been
     * made recently, then sends the request.
     */
    public ColdChainTemperatureReg searchDevCurrentState(DevCurrentStateReq devCurrentStateReq) throws InterruptedException {
        // The group code is both the key suffix and a required query parameter, so a missing one
        // is rejected before any Redis or HTTP call.
        if (StringUtils.isEmpty(devCurrentStateReq.getDevGroupCode())) {
            throw new BusinessException("参数错误，设备组号为空");
        }
        /* 防止接口频繁请求 */
        while (true) {
            // The key is the prefix joined directly to the group code with no separator, e.g.
            // group "G1" gives "coldChain:query:delayG1".
            Object value = redisUtil.get("coldChain:query:delay" + devCurrentStateReq.getDevGroupCode());
            if (Objects.isNull(value)) {
                String requestUrl = threeConfig.getColdChainRequestHost() + "api/searchDevCurrentStateList.action";
                Map params = new HashMap();
                params.put("devGroupCode", devCurrentStateReq.getDevGroupCode());
                // Literal parameter names as the remote API expects them; number and IMEI go in as
                // they are, even when null.
                params.put("bm_d$devNum", devCurrentStateReq.getDevNum());
                params.put("bm_d$devImei", devCurrentStateReq.getDevImei());
                log.info("获取冷链温度计信息，路径为:{}，传参为：{}", requestUrl, JSON.toJSONString(params));
                String result = HttpUtils.get(requestUrl, params);
                // The throttle key is written right after the GET returns and before any parsing.
                // A reply that later fails checks still blocks the group, but an exception thrown
                // by the GET itself leaves no key.
                redisUtil.set("coldChain:query:delay" + devCurrentStateReq.getDevGroupCode(), "1", 3L);
                log.info("获取冷链温度计信息返回: {}", result);
                if (StringUtils.isEmpty(result)) {
                    throw new BusinessException("获取冷链温度计信息返回数据为空");
                }
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("jsonCode");
                if (StringUtils.isBlank(code) || !"200".equalsIgnoreCase(code)) {
                    // The whole raw reply, not a message field, becomes the exception text.
                    throw new BusinessException(result);
                }
                ColdChainTemperatureReg reg = new ColdChainTemperatureReg();
                JSONArray dcsvoList = jsonObject.getJSONArray("dcsvoList");
                if (CollectionUtil.isEmpty(dcsvoList)) {
                    throw new BusinessException("没有查到相应设备的记录");
                }
                // Only the first device record is used. The JSON round trip converts the generic
                // element into DevCurrentStateRes.
                DevCurrentStateRes devState = JSONObject.parseObject(JSON.toJSONString(dcsvoList.get(0)), DevCurrentStateRes.class);

                DevCurrentStateDeviceRes dev = devState.getDevice();
                reg.setGatherTime(devState.getLastReportTime());
                // Empty strings map to null. Non-empty text must be a plain decimal such as "4.5";
                // otherwise new BigDecimal throws NumberFormatException, which is not wrapped
                // because this method has no try block.
                reg.setGatherHumidity(StringUtils.isEmpty(devState.getCurrentRhdata()) ? null : new BigDecimal(devState.getCurrentRhdata()));
                reg.setGatherTemperature(StringUtils.isEmpty(devState.getCurrentTempdata()) ? null : new BigDecimal(devState.getCurrentTempdata()));
                reg.setLatitude(devState.getBaiduLat());
                reg.setLongitude(devState.getBaiduLng());
                // Threshold limits come from the nested device object, while the readings and
                // coordinates come from the state record itself.
                reg.setTemperatureUpperThreshold(StringUtils.isEmpty(dev.getTempHight()) ? null : new BigDecimal(dev.getTempHight()));
                reg.setTemperatureLowerThreshold(StringUtils.isEmpty(dev.getTempLower()) ? null : new BigDecimal(dev.getTempLower()));
                return reg;
            } else {
                log.info("组号{}在3秒内有过请求,等待下一秒重试", devCurrentStateReq.getDevGroupCode());
                // The wait is one second per pass with no cap on passes. The call blocks until the
                // key expires, and an interrupt leaves the method as InterruptedException.
                Thread.sleep(1000L);
            }
        }
    }

    /**
     * Used by the catch blocks to produce readable text from any exception.
     */
    private static String resolveErrorMsg(Exception e) {
        try {
            // If the message is JSON, its "msg" field is returned. For a message such as
            // {"msg":"timeout"} the result is "timeout".
            JSONObject jsonObject = JSON.parseObject(e.getMessage());
            if (jsonObject != null) {
                return jsonObject.getString("msg");
            }
        } catch (Exception ignored) {
            // the message is plain text, not JSON
        }
        // Reached when the message is not JSON or parses to null, so the raw message, possibly
        // null, is returned.
        return e.getMessage();
    }
}
