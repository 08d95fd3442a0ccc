/*
 * Applies a batch of order status changes pushed from an external system, all inside one
 * transaction. Each entry is matched to a local order by its external order number. Status 700
 * records a payment and collects one pay-type row per payment method. Any other status records a
 * refund, adding the amount to the refund already stored. All order updates and pay-type inserts
 * are written in two batch calls after the loop, so an unknown order number aborts the batch
 * before anything is written.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugOrderPayTypeDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
import com.tormeria.patient.pojo.dto.sync.order.SyncOrderStatusDto;
import com.tormeria.patient.pojo.dto.sync.order.SyncOrderStatusPayTypeDto;
import com.tormeria.patient.service.ISyncOrderInfoService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.GenSeqUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SyncOrderInfoServiceBusiness implements ISyncOrderInfoService {

    private static final Logger log = LoggerFactory.getLogger(SyncOrderInfoServiceBusiness.class);

    @Autowired
    private BiDrugOrderDao biDrugOrderDao;

    @Autowired
    private BiDrugOrderPayTypeDao biDrugOrderPayTypeDao;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void payStatus(List<SyncOrderStatusDto> payStatus) {
        log.info("批量更新订单状态，入参为：{}",JSON.toJSONString(payStatus));

        List<DrugOrderBO> drugOrderList = new ArrayList<>();

        List<DrugOrderPayTypeBO> drugOrderPayTypeList = new ArrayList<>();
        //逐条处理订单状态
        for (SyncOrderStatusDto statusDto : payStatus) {
            //根据订单号查询订单，取出订单id用于批量更新
            DrugOrderBO bo = biDrugOrderDao.getDrugOrderByPrePid(statusDto.getOrderId());
            if(Objects.isNull(bo)){
                // A single unmatched order fails the whole batch.
                throw new BusinessException("订单号:'"+statusDto.getOrderId()+"'未查询到对应订单");
            }

            // The update object carries only the order id and the fields set below.
            DrugOrderBO drugOrderBO = new DrugOrderBO();
            drugOrderBO.setDrugOrderId(bo.getDrugOrderId());

            // Objects.equals also copes with a null status, which fails this test and falls into
            // the refund branch.
            if(Objects.equals(statusDto.getOrderStatus(), 700)){
                //支付状态
                drugOrderBO.setStatus(1);
                drugOrderBO.setPayAmount(statusDto.getBusinessAmount());
                // The business time string is parsed by DateUtils.parseDate and becomes the
                // payment time.
                drugOrderBO.setPayTime(DateUtils.parseDate(statusDto.getBusinessTime()));

                //组装订单支付方式记录
                for (SyncOrderStatusPayTypeDto payType : statusDto.getPayTypeList()) {
                    DrugOrderPayTypeBO payTypeBO = new DrugOrderPayTypeBO();
                    // Each payment-method row gets its own generated id but shares the order id
                    // and payment time.
                    payTypeBO.setDrugOrderPayTypeId(GenSeqUtils.getUniqueNo());
                    payTypeBO.setOrderId(bo.getDrugOrderId());
                    payTypeBO.setPayTime(DateUtils.parseDate(statusDto.getBusinessTime()));
                    payTypeBO.setPayType(payType.getPayType());
                    // The amount is converted from BigDecimal to double for the pay-type record.
                    payTypeBO.setPayAmount(payType.getPayAmount().doubleValue());
                    drugOrderPayTypeList.add(payTypeBO);
                }
            }else{
                //退款状态
                BigDecimal refundAmount = statusDto.getBusinessAmount();
                if(Objects.nonNull(bo.getRefundAmount())){
                    refundAmount = refundAmount.add(bo.getRefundAmount());
                }
                drugOrderBO.setRefundAmount(refundAmount);
                drugOrderBO.setRefundTime(DateUtils.parseDate(statusDto.getBusinessTime()));
                // 760 sets status 2 and 761 sets status 5, while any other non-700 code records
                // the refund without setting a status.
                if(Objects.equals(statusDto.getOrderStatus(), 760)){
                    drugOrderBO.setStatus(2);
                }else if(Objects.equals(statusDto.getOrderStatus(), 761)){
                    drugOrderBO.setStatus(5);
                }
            }
            drugOrderList.add(drugOrderBO);
        }

        //批量更新订单表数据
        if(!drugOrderList.isEmpty()){
            biDrugOrderDao.batchUpdateOrderInfo(drugOrderList);
        }

        //批量插入订单支付方式记录
        if(!drugOrderPayTypeList.isEmpty()){
            // Pay-type rows are inserted only after the order updates, in the same transaction.
            biDrugOrderPayTypeDao.batchInsertDrugOrderPayType(drugOrderPayTypeList);
        }

    }
}
