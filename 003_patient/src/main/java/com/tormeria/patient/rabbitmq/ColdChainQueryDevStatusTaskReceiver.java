/*
 * Polls a thermometer for one cold-chain delivery each time a delivery id arrives on the queue,
 * stores each new reading, and calls the sender when a reading is out of range. A Redis entry
 * keyed by the delivery id works as the on/off switch: while it exists, each run republishes the
 * same id through RabbitMqUtils with delayTime, so the handler keeps invoking itself. The delivery
 * row supplies the thermometer id and the start time. The thermometer row supplies the device
 * identifiers sent to ThreeManage, and the returned reading is deduplicated by an MD5 data id
 * before it is inserted.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiColdChainDao;
import com.tormeria.patient.dao.BiColdChainTemperatureRegDao;
import com.tormeria.patient.dao.BiColdChainThermometerDao;
import com.tormeria.patient.manage.IhuyiManage;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.model.ColdChainInfoDo;
import com.tormeria.patient.pojo.model.ColdChainTemperatureReg;
import com.tormeria.patient.pojo.model.ColdChainThermometer;
import com.tormeria.patient.pojo.vo.order.three.coldChain.DevCurrentStateReq;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 查询冷链设备状态
 */
@Component
public class ColdChainQueryDevStatusTaskReceiver {

    private static final Logger log = LoggerFactory.getLogger(ColdChainQueryDevStatusTaskReceiver.class);

    /**
     * Delay passed with every republish of the delivery id; the log in the finally block calls it
     * one minute.
     */
    private Long delayTime = 60L;
    @Autowired
    BiColdChainThermometerDao coldChainThermometerDao;

    @Autowired
    BiColdChainTemperatureRegDao coldChainTemperatureRegDao;

    @Autowired
    BiColdChainDao coldChainDao;

    @Resource
    private IhuyiManage ihuyiManage;
    @Autowired
    private ThreeManage threeManage;

    @Resource
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @RabbitListener(queues = "cold.chain.temperature.task.queue")
    @RabbitHandler
    public void addColdChainQueryDevStatusTaskReceiver(Long coldChainId) {
        // 从缓存中查询是否存在，如果存在才继续执行任务
        log.info("开始执行冷链配送单" + coldChainId + "的获取温度定时任务");

        // This check is outside the try block, so a missing key returns without reaching the
        // finally republish and ends the polling chain for this delivery.
        Object value = redisUtil.get("coldChain:cache:deliverStatus" + coldChainId);

        if (Objects.isNull(value)) {
            log.info("冷链配送单" + coldChainId + "的获取温度定时任务已经停止");
            return;
        }
        // 先调第三方接口获取当前温度 并将温度保存到数据库
        try {
            // From here on, any exception is logged by the outer catch, and the finally block
            // still schedules the next run.
            ColdChainInfoDo chainInfoDo = coldChainDao.getColdChainDeliverById(coldChainId);
            // This return and the one below still pass through finally, so polling continues even
            // when no thermometer can be queried.
            if (Objects.isNull(chainInfoDo.getTemperatureId())) {
                log.error("冷链配送单" + coldChainId + "的温度计信息缺失");
                return;
            }

            ColdChainThermometer coldChainThermometer = coldChainThermometerDao.getById(chainInfoDo.getTemperatureId());

            if (Objects.isNull(coldChainThermometer)) {
                log.error("没有查找到温度计id:{}的信息", chainInfoDo.getTemperatureId());
                return;
            }

            DevCurrentStateReq devCurrentStateReq = new DevCurrentStateReq();
            devCurrentStateReq.setDevGroupCode(coldChainThermometer.getEquipmentGroupNumber());
            devCurrentStateReq.setDevImei(coldChainThermometer.getEquipmentIem());
            devCurrentStateReq.setDevNum(coldChainThermometer.getThermometerNumber());

            ColdChainTemperatureReg coldChainTemperatureReg = threeManage.searchDevCurrentState(devCurrentStateReq);


            // Readings gathered before the delivery started are not stored, and a reading taken at
            // exactly the start time is accepted.
            if (DateUtils.parseDate(coldChainTemperatureReg.getGatherTime()).getTime() >=
                    DateUtils.parseDate(chainInfoDo.getDeliverStartTime()).getTime()) {
                // devNum coldChainId gatherTime 三者需要唯一
                String dataIdPre = coldChainId + "|" + devCurrentStateReq.getDevNum() + "|" + coldChainTemperatureReg.getGatherTime();
                // For example, delivery 12, device number T01 and gather time g hash the string
                // "12|T01|g", so polling an unchanged reading again yields the same id and is
                // skipped.
                String dataId = DigestUtils.md5Hex(dataIdPre);
                Integer count = coldChainTemperatureRegDao.getExistByDataId(dataId);
                // Only a count equal to 0 inserts; any other value, null included, takes the
                // duplicate branch.
                if (Objects.equals(0, count)) {
                    coldChainTemperatureReg.setDataId(dataId);
                    coldChainTemperatureReg.setTemperatureId(chainInfoDo.getTemperatureId());
                    coldChainTemperatureReg.setColdChainId(coldChainId);
                    coldChainTemperatureRegDao.insert(coldChainTemperatureReg);
                    // Separate try, so a failure in the account lookup or the call is logged
                    // without affecting the row already inserted or reaching the outer catch.
                    try{
                        //温度超出范围时报警，呼叫配送人
                        if(chainInfoDo.getDeliverType() == 0) {
                            BigDecimal lowerLimit = new BigDecimal("3");
                            BigDecimal upperLimit = new BigDecimal("7");
                            // The range is inclusive: 3 and 7 pass, while 2.9 or 7.1 trigger the
                            // call; only deliverType 0 is checked.
                            if(coldChainTemperatureReg.getGatherTemperature().compareTo(lowerLimit) < 0 ||
                                    coldChainTemperatureReg.getGatherTemperature().compareTo(upperLimit) > 0){
                                AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(chainInfoDo.getSendPerson());
                                log.info("温度报警 呼叫信息{}",accountInfoByPid);
                                // No call is made when the sender has no account or its telephone
                                // is empty.
                                if(null!=accountInfoByPid&&StringUtil.isNotEmpty(accountInfoByPid.getTelephone())){
                                    ihuyiManage.callDoctor(accountInfoByPid.getLoginName(), accountInfoByPid.getTelephone());
                                }
                            }
                        }
                    } catch (Exception ex) {
                        log.info("温度报警 呼叫信息异常"+ex.getMessage());
                    }
                } else {
                    log.warn("已有重复数据,订单id:{},设备号:{},获取时间:{}", coldChainId, devCurrentStateReq.getDevNum(), coldChainTemperatureReg.getGatherTime());
                }
            } else {
                log.warn("获取到的数据采集时间无效");
            }

        } catch (Exception e) {
            log.error("获取第三方设备信息异常", e);
        } finally {
            // 本次定时任务结束后需要在生成一个1分钟后执行的定时任务
            log.info("将在一分钟后再次执行冷链配送单" + coldChainId + "的获取温度定时任务");
            // This runs on every path inside the try, errors and early returns included, so
            // polling stops only at the Redis check.
            RabbitMqUtils.senderColdChainQueryDevStatusTaskRouting(rabbitTemplate, coldChainId, delayTime);
        }
    }
}
