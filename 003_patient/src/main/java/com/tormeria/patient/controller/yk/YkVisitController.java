/*
 * Coordinates a batch pull of historical orders through one JSON record in Redis under
 * YK_GET_DATE, which holds a list of start/end date windows, a cursor currentNum and an
 * actionState. setDate loads a new window list and marks the record "1", but only while the stored
 * state is "-1" or no record exists. getDate hands out one window per call, advancing the cursor
 * and setting "2", and writes "-1" once the list is used up. heartbeat reports whether the state
 * is exactly "1", and a separate Redis integer acts as a one-shot switch for patient sync.
 */
package com.tormeria.patient.controller.yk;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOldeOrderVO;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RedisUtil;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 英克历史订单对接推送中心,处理
 */
@RequestMapping("/api/inge")
@RestController
public class YkVisitController {

    private static final Logger log = LoggerFactory.getLogger(YkVisitController.class);

    /**
     * redis key 英科执行日期的key
     */
    public static final String YK_GET_DATE = "byh-patient-platform:cache:TEST_YK_GETDATE";

    /**
     * 是否允许同步会员的开关
     */
    public static final String INVALID_PATIENT_SYNC_SWITCH_YK = "byh-patient-platform:cache:PATIENT_YK_SWITCH";


    /**
     * Every endpoint reads and rewrites the same Redis keys through this helper, so no run state
     * is kept in the controller instance itself.
     */
    @Autowired
    private RedisUtil redisUtil;


    /**
     * Starts from "-1" and only overwrites it with "1" when the stored record exists, parses, and
     * has actionState exactly "1"; a stored state of "2", set once getDate has handed out a
     * window, therefore also reads as "-1" here.
     */
    @ResponseBody
    @RequestMapping(value = "/v1/heartbeat", method = {RequestMethod.GET, RequestMethod.POST})
    @ApiOperation(value = "英克心跳业务", notes = "英克心跳业务")
    public BaseResponse<Map<String, String>> heartbeat() {
        log.info("---------------------------------------英科调用心跳获取读取状态-------------------------------------------");
        Map<String, String> map = new HashMap<>();
        map.put("actionState", "-1");
        Object dateKey = redisUtil.get(YK_GET_DATE);
        if (Objects.nonNull(dateKey)) {
            SyncOldeOrderVO syncOlde = JSONObject.parseObject(dateKey.toString(), SyncOldeOrderVO.class);
            if (Objects.nonNull(syncOlde)) {
                if ("1".equals(syncOlde.getActionState())) {
                    map.put("actionState", "1");
                }
            }
        }
        return BaseResponse.success(map);
    }


    /**
     * Returns true at most once per arming: a stored value of 2 is rewritten to "3" before
     * replying, so the next call sees 3 and gets false. A missing key or any other number yields
     * false, and a non-numeric stored value makes Integer.valueOf throw NumberFormatException.
     */
    @ResponseBody
    @RequestMapping(value = "/v1/getSyncPatientSwitch", method = {RequestMethod.GET, RequestMethod.POST})
    @ApiOperation(value = "是否执行会员同步", notes = "是否执行会员同步")
    public BaseResponse<Map<String, Boolean>> getSyncPatientSwitch() {
        Map<String, Boolean> map = new HashMap<>();
        map.put("syncPatientSwitch", false);
        Object switchValue = redisUtil.get(INVALID_PATIENT_SYNC_SWITCH_YK);
        Integer syncSwitch = Objects.isNull(switchValue) ? null : Integer.valueOf(switchValue.toString());
        if (Objects.equals(syncSwitch, 2)) {
            redisUtil.set(INVALID_PATIENT_SYNC_SWITCH_YK, "3");
            map.put("syncPatientSwitch", true);
        }
        return BaseResponse.success(map);
    }



    /**
     * The body must carry at least one window, and every planStart and planEnd must parse with
     * DateUtils.parseYMDFullDateTime; any exception from those parses is turned into a
     * BusinessException naming the yyyy-MM-dd HH:mm:ss format.
     */
    @ResponseBody
    @RequestMapping(value = "/v1/setDate", method = RequestMethod.POST)
    @ApiOperation(value = "重新赋值配置中心", notes = "重新赋值配置中心")
    public BaseResponse<Integer> setDate(@RequestBody SyncOldeOrderVO syncOldeOrderVO) {
        log.info("---------------------------------------重新配置英克历史订单配置中心-------------------------------------------");
        if (ObjectUtils.isEmpty(syncOldeOrderVO) || CollectionUtils.isEmpty(syncOldeOrderVO.getPlanDateTimes())) {
            throw new BusinessException("参数为空");
        }

        try {
            for (SyncOldeOrderVO.PlanDateTimesDTO planDateTimesDTO : syncOldeOrderVO.getPlanDateTimes()) {
                DateUtils.parseYMDFullDateTime(planDateTimesDTO.getPlanStart());
                DateUtils.parseYMDFullDateTime(planDateTimesDTO.getPlanEnd());
            }
        } catch (Exception e) {
            throw new BusinessException("日期格式必须为yyyy-MM-dd HH:mm:ss");
        }

        // A stored state other than "-1" blocks the reset, for example "1" while waiting or "2"
        // mid-run, so a new list is accepted only after getDate has exhausted the previous one or
        // when no record exists yet.
        Object dateKey = redisUtil.get(YK_GET_DATE);
        SyncOldeOrderVO syncOlde = null;
        if (Objects.nonNull(dateKey)) {
            syncOlde = JSONObject.parseObject(dateKey.toString(), SyncOldeOrderVO.class);
        }
        if (!ObjectUtils.isEmpty(syncOlde) && !"-1".equals(syncOlde.getActionState())) {
            throw new BusinessException("程序在运行中");
        }
        if (ObjectUtils.isEmpty(syncOlde)) {
            syncOlde = new SyncOldeOrderVO();
        }
        // The existing record is reused so its other fields survive; the cursor restarts at 0 so
        // that the next getDate returns the first of the new windows.
        syncOlde.setActionState("1");
        syncOlde.setCurrentNum(0);
        syncOlde.setPlanDateTimes(syncOldeOrderVO.getPlanDateTimes());
        redisUtil.set(YK_GET_DATE, JSONObject.toJSONString(syncOlde));
        log.info("赋值成功参数为:{}", JSONObject.toJSONString(syncOlde));
        return BaseResponse.success();
    }

    /**
     * Each call consumes one window. With two windows and currentNum 0, the first call returns
     * window 0 and stores currentNum 1 with state "2", and the second returns window 1 and stores
     * 2. The third call finds 2 >= 2, sets "-1" and replies with planStart "-1".
     */
    @ResponseBody
    @RequestMapping(value = "/v1/getDate", method = {RequestMethod.GET, RequestMethod.POST})
    @ApiOperation(value = "获取日期配置", notes = "获取日期配置")
    public BaseResponse<Map<String, String>> getDate() {
        log.info("---------------------------------------英克获取历史订单执行日期-------------------------------------------");
        Map<String, String> map = new HashMap<>();
        map.put("msg", "生成历史订单执行日期");
        Object dateKey = redisUtil.get(YK_GET_DATE);
        SyncOldeOrderVO syncOlde = null;
        if (Objects.nonNull(dateKey)) {
            syncOlde = JSONObject.parseObject(dateKey.toString(), SyncOldeOrderVO.class);
            // 说明循环里面走到头了,进行终止操作
            if (syncOlde.getCurrentNum() >= syncOlde.getPlanDateTimes().size()) {
                syncOlde.setActionState("-1");
            } else {
                SyncOldeOrderVO.PlanDateTimesDTO planDateTimesDTO = syncOlde.getPlanDateTimes().get(syncOlde.getCurrentNum());
                map.put("planStart", planDateTimesDTO.getPlanStart());
                map.put("planEnd", planDateTimesDTO.getPlanEnd());
                log.info("读取到当前次数{}，起始日期{},结束日期{}", syncOlde.getCurrentNum(), planDateTimesDTO.getPlanStart(), planDateTimesDTO.getPlanEnd());
                syncOlde.setActionState("2");
                syncOlde.setCurrentNum(syncOlde.getCurrentNum() + 1);
                // The advanced cursor is written back at once, so a repeated call moves on to the
                // next window instead of returning the same one.
                redisUtil.set(YK_GET_DATE, JSONObject.toJSONString(syncOlde));
            }
        }
        // dateKey is tested first so that the null syncOlde is never dereferenced when no record
        // exists; in that case a fresh record is created and stored with state "-1", which lets
        // setDate accept the next list.
        if (ObjectUtils.isEmpty(dateKey) || "-1".equals(syncOlde.getActionState())) {
            if (Objects.isNull(syncOlde)) {
                syncOlde = new SyncOldeOrderVO();
            }
            map.put("planStart", "-1");
            syncOlde.setActionState("-1");
            redisUtil.set(YK_GET_DATE, JSONObject.toJSONString(syncOlde));
        }
        return BaseResponse.success(map);
    }


}
