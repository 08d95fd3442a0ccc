/*
 * Manages a pharmaceutical account's money balance and quota packages. It reads balances and
 * packages, deducts usage from paid package orders (buying new packages from the money balance
 * when they run short), creates purchase orders paid by bank transfer, by balance or by QR code,
 * and applies signed payment callbacks to pending orders. deductionBalance, createPackagePayOrder
 * and callBackPayNotifyAggregation share one Redis flag lock: a key for the account and package
 * type plus the account's money-package key, polled every 500 ms, set before work and deleted in
 * finally. createPackagePayOrder embeds its order sequence in the QR payment, and the callback
 * finds the order again through outTradeNo. The list and export methods resolve a brand id from
 * the user id, start PageHelper paging where needed and pass the DAO rows to PageInfo or
 * ExcelUtils.
 */
package com.tormeria.patient.service.payAccount;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.PayChannelEnum;
import com.tormeria.patient.common.PayMethodEnum;
import com.tormeria.patient.common.PayOrderDtoReq;
import com.tormeria.patient.common.QrCodeResVO;
import com.tormeria.patient.common.SignUtil;
import com.tormeria.patient.common.enums.PayOrderRecordStatusEnum;
import com.tormeria.patient.common.enums.ReturnCodeEnum;
import com.tormeria.patient.common.enums.payAccount.PackageTypeEnum;
import com.tormeria.patient.common.enums.payAccount.PayAccountChannelEnum;
import com.tormeria.patient.dao.patient.BiPatientSplitStoreDao;
import com.tormeria.patient.dao.payAccount.PayAccountDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.pay.CreateOrderDto;
import com.tormeria.patient.pojo.dto.pay.PayNotifyAggregationVo;
import com.tormeria.patient.pojo.dto.pay.PayNotifyReqVO;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalAccount;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalOrderRecord;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalPackage;
import com.tormeria.patient.pojo.vo.payAccount.DeductionBalanceVo;
import com.tormeria.patient.pojo.vo.payAccount.EcpNumRespVo;
import com.tormeria.patient.pojo.vo.payAccount.OrderQueryRespVo;
import com.tormeria.patient.pojo.vo.payAccount.OrderQueryVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageBalanceListVO;
import com.tormeria.patient.pojo.vo.payAccount.PackageBuyVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageListRespVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryDetailQo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryDetailVo;
import com.tormeria.patient.pojo.vo.payAccount.PackageQueryVo;
import com.tormeria.patient.pojo.vo.payAccount.PersonTelDetailListQo;
import com.tormeria.patient.pojo.vo.payAccount.PersonTelDetailListVo;
import com.tormeria.patient.pojo.vo.payAccount.PharmaceuticalOrderRecordVo;
import com.tormeria.patient.pojo.vo.payAccount.QuerySendSmsListVo;
import com.tormeria.patient.pojo.vo.payAccount.SendSmsListQo;
import com.tormeria.patient.pojo.vo.payAccount.SendSmsListVo;
import com.tormeria.patient.pojo.vo.payAccount.TelPhoneListVo;
import com.tormeria.patient.pojo.vo.payAccount.TelPhoneQueryQo;
import com.tormeria.patient.service.sms.Pay.PayChanelFactory;
import com.tormeria.patient.service.sms.Pay.PayChanelHandle;
import com.tormeria.patient.service.sms.Pay.RemoteCallAddressConfig;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 账户实现
 */

@Service
public class PayAccountServiceImpl implements PayAccountService {
    private static final Logger log = LoggerFactory.getLogger(PayAccountServiceImpl.class);
    /**
     * Compared with the query's type in the package-detail methods to choose between the two
     * detail queries.
     */
    private static final Integer FOUR = 4;
    /**
     * Order records, packages, balances and usage lists are read and written through this DAO.
     */
    @Autowired
    PayAccountDao payAccountDao;

    /**
     * Only get, set and del are used, to hold and release the account lock flags.
     */
    @Autowired
    RedisUtil redisUtil;

    /**
     * Supplies the QR_CODE pay channel handle that createQrCode calls.
     */
    @Resource
    private PayChanelFactory payChanelFactory;

    /**
     * Maps a user id to the brand id that the usage queries and exports filter on.
     */
    @Resource
    private BiPatientSplitStoreDao biPatientSplitStoreDao;


    /**
     * Supplies the callback base address and account callback path for QR payments, and the key
     * that callback signatures are checked against.
     */
    @Resource
    RemoteCallAddressConfig remoteCallAddressConfig;

    @Override
    public PharmaceuticalAccount accountTotal(String pharmaceuticalId) {
        return payAccountDao.accountTotal(pharmaceuticalId);
    }

    @Override
    public List<PharmaceuticalPackage> queryPackage(PackageQueryVo packageQueryVo) {
        return payAccountDao.queryPackage(packageQueryVo);
    }

    @Override
    public PageInfo<EcpNumRespVo> queryEcpNumberList(PackageQueryVo packageQueryVo,String userId) {
        // PageHelper paging applies to the next query on this thread, so the DAO call must follow
        // directly; PageInfo then reads the totals from the returned list.
        PageHelper.startPage(packageQueryVo.getPageIndex(),packageQueryVo.getPageSize());
        List<EcpNumRespVo> list =  payAccountDao.queryEcpNumberList(packageQueryVo.getPharmaceuticalId(),userId);

        return new PageInfo(list);
    }

    /**
     * 扣减余额和数量并记录订单
     * @param deductionBalanceVo
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.NESTED)
    public Map deductionBalance(DeductionBalanceVo deductionBalanceVo) {
        log.info("待扣减信息:{}", JSONObject.toJSONString(deductionBalanceVo));

        //分布式锁   锁(本企业的) + 锁(本企业的货币套餐)
        String key1 = "byh-patient-platform:account_redis_key:"+deductionBalanceVo.getPharmaceuticalId()+"_"+deductionBalanceVo.getPackageType();
        // key1 locks the requested package type and key2 the same account's money package, because
        // buying a new package below spends the money balance; both must be free before work
        // starts.
        String key2 = "byh-patient-platform:account_redis_key:"+deductionBalanceVo.getPharmaceuticalId()+"_"+PackageTypeEnum.MONEY.getValue();

        // Maps each order-record id to the quantity taken from it; this is the return value, and
        // it stays empty when nothing is deducted.
        Map map = new HashMap();

        // A zero or negative count returns the empty map before locking, so no record is touched
        // and the finally block never runs.
        if(deductionBalanceVo.getCount()<=0){
            return map;
        }

        try{
            // Waits with no timeout until neither flag exists, polling every 500 ms; an
            // interruption falls into the catch below and becomes a BusinessException.
            while (Objects.nonNull(redisUtil.get(key1)) || Objects.nonNull(redisUtil.get(key2))) {
                Thread.sleep(500L);
            }
            // Both flags are set only after both were seen absent; the finally block deletes them
            // on success and on failure.
            redisUtil.set(key1, "1");
            redisUtil.set(key2, "1");

            //首先按可用的套餐余额进行扣减
            PackageQueryVo queryVo = new PackageQueryVo();
            // Candidates for deduction are this account's existing order records of the same
            // package type, filtered by the DAO with use status 3.
            queryVo.setPharmaceuticalId(deductionBalanceVo.getPharmaceuticalId());
            queryVo.setPackageType(deductionBalanceVo.getPackageType());
            queryVo.setUseStatus(3);
            List<PharmaceuticalOrderRecordVo> list = payAccountDao.queryOrderRecord(queryVo);

            // Read once; its money balance is lowered in memory after each purchase in the loop,
            // so several purchases in one call chain from each other.
            PharmaceuticalAccount pAccount = payAccountDao.accountTotal(deductionBalanceVo.getPharmaceuticalId());

            //需要购买时使用的套餐信息, 只查询一次
            PharmaceuticalPackage pPackage = null;

            //待扣减的数量
            int count = deductionBalanceVo.getCount();
            // Each pass first tries existing records, then buys one package; it repeats until the
            // whole count is covered or an exception is thrown.
            while (count > 0) { //循环扣减
                //1.先扣历史套餐
                //从尾部遍历可用的套餐订单, 余额不足本次数量的跳过
                for (int i = list.size() - 1; i >= 0; ) {
                    PharmaceuticalOrderRecordVo vo = list.get(i);
                    if (vo.getBalanceQuota() < count) {  //套餐余额不满足数量需求
                        i--;
                        continue;
                    }
                    // The quota is cut in the in-memory row and then persisted with
                    // updateOrderRecord.
                    vo.setBalanceQuota(vo.getBalanceQuota() - count);
                    map.put(vo.getId(), count);
                    count = 0;
                    payAccountDao.updateOrderRecord(vo);

                    break;
                }
                // count reaches 0 only when an existing record covered it, or when a purchase
                // below covered it in an earlier pass.
                if (count == 0) { //扣减完成, 跳出while循环
                    break;
                }

                //2.历史套餐不足, 查询需要购买的套餐
                if (Objects.isNull(pPackage)) {
                    PackageQueryVo qvo = new PackageQueryVo();
                    qvo.setPharmaceuticalId(deductionBalanceVo.getPharmaceuticalId());
                    qvo.setPackageType(deductionBalanceVo.getPackageType());
                    qvo.setCount(count);

                    pPackage = payAccountDao.queryPackageMin(qvo);
                    if (Objects.isNull(pPackage)) {
                        // The catch below replaces this message with the generic deduction error,
                        // so the package query details appear only in the error log.
                        throw new BusinessException("套餐配置异常,需要购买套餐的信息:" + JSONObject.toJSONString(qvo));
                    }
                }

                //3.用账户余额购买新套餐并在其中扣减
                PharmaceuticalOrderRecord record = new PharmaceuticalOrderRecord();
                // Each purchase becomes a new, already paid order record for one package, bought
                // through the CASH channel from the money balance.
                record.setId(GenSeqUtils.getUniqueNo());
                record.setPharmaceuticalId(deductionBalanceVo.getPharmaceuticalId());
                record.setPackageType(deductionBalanceVo.getPackageType());
                record.setCreatePerson(deductionBalanceVo.getCreatePerson());
                record.setOrderSeq(GenSeqUtils.genOrderSeq(""));
                record.setPayAmount(pPackage.getTotalPrice());
                record.setBuyCount(1);
                // The package price is taken from the balance and written back to pAccount. E.g. a
                // balance of 100 and a price of 30 gives 70, and a second purchase in the same
                // call gives 40.
                record.setCurrentBalance(pAccount.getMoneyBalance() - pPackage.getTotalPrice());
                pAccount.setMoneyBalance(record.getCurrentBalance());
                record.setComboQuota(pPackage.getTotalCount());
                record.setUnitPrice(pPackage.getUnitPrice());
                record.setPayChannel(PayAccountChannelEnum.CASH.getValue());
                record.setPayTime(new Date());
                record.setPayStatus(PayOrderRecordStatusEnum.PAID.getValue());
                record.setHandleStatus(PayOrderRecordStatusEnum.PAID.getValue());
                // With a package of 100 and 30 still needed, the record keeps 70 and the loop
                // ends. With a package of 20 and 50 needed, the record keeps 0, the map gets 20
                // and 30 carries into the next pass, which buys again.
                if (pPackage.getTotalCount() >= count) {
                    record.setBalanceQuota(pPackage.getTotalCount() - count);
                    map.put(record.getId() , count);
                    count = 0;
                } else{
                    map.put(record.getId() , pPackage.getTotalCount());
                    record.setBalanceQuota(0);
                    count = count - pPackage.getTotalCount();
                }

                // The existing-record scan in the next pass sees the same list, so it finds
                // nothing again and the loop goes straight to another purchase.
                payAccountDao.insertOrderRecord(record);
            }
            return  map;
        }catch (Exception e) {
            // Every failure, including the business errors above, is logged with its cause and
            // rethrown as the same generic BusinessException.
            log.error("扣减发生异常",e);
            throw new BusinessException("扣减发生异常");
        }finally {
            // Runs on every exit from the try, releasing both lock flags for the other locked
            // methods.
            redisUtil.del(key1);
            redisUtil.del(key2);
        }
    }

    /**
     * 把企业套餐还原到默认状态
     * @param pharmaceuticalId
     */
    @Override
    public void resetPharmaceuticalAccount(String pharmaceuticalId) {
        // A blank id returns without calling the DAO.
        if(StringUtil.isBlank(pharmaceuticalId)){
            return;
        }
        payAccountDao.resetPharmaceuticalAccount(pharmaceuticalId);
    }

    @Override
    public PageInfo<PharmaceuticalOrderRecordVo> payRecord(PackageQueryVo packageQueryVo) {
        // Date-only bounds must be widened to full-day times before the query and before paging
        // starts.
        timeParamSuffix(packageQueryVo);
        // Fixes pay status 2 and the money package type, so only money-package records come back,
        // whatever the caller passed.
        packageQueryVo.setPayStatus(2);
        packageQueryVo.setPackageType(PackageTypeEnum.MONEY.getValue());

        // Paging must be started just before queryOrderRecord so that it, and not another query,
        // is paged.
        PageHelper.startPage(packageQueryVo.getPageIndex(),packageQueryVo.getPageSize());
        List<PharmaceuticalOrderRecordVo> list = payAccountDao.queryOrderRecord(packageQueryVo);

        return new PageInfo<>(list);
    }

    @Override
    public OrderQueryRespVo payOrder(OrderQueryVo orderQueryVo) {
        PackageQueryVo packageQueryVo = new PackageQueryVo();
        packageQueryVo.setPharmaceuticalId(orderQueryVo.getPharmaceuticalId());
        // The month value gets "-01 00:00:00" appended as the range start, and DateUtils supplies
        // the month's end as the range end.
        packageQueryVo.setPayTimeStart(orderQueryVo.getMonth()+"-01 00:00:00");
        packageQueryVo.setPayTimeEnd(DateUtils.getMonthEndString(orderQueryVo.getMonth()));
        packageQueryVo.setPayStatus(2);
        // Not paged: every record of the month is loaded for the totals.
        List<PharmaceuticalOrderRecordVo> list = payAccountDao.queryOrderRecord(packageQueryVo);

        OrderQueryRespVo orderQueryRespVo = new OrderQueryRespVo();
        //所有的金额相加汇总
        BigDecimal pay = new BigDecimal(0);
        BigDecimal buy = new BigDecimal(0);
        BigDecimal payPackageSmsBase = new BigDecimal(0);
        BigDecimal payPackageSmsMarketing = new BigDecimal(0);
        BigDecimal payPackageVoice = new BigDecimal(0);

        for (int i=0;i<list.size();i++) {
            PharmaceuticalOrderRecordVo p = list.get(i);
            //第一条记录取余额, 最后一条记录取期初余额
            if (Objects.equals(i,0)) {
                orderQueryRespVo.setBalance(p.getCurrentBalance());
            }
            if (Objects.equals(i,list.size()-1)) {
                orderQueryRespVo.setHeaderBalance(p.getCurrentBalance());
            }
            //货币套餐充值
            if (Objects.equals(p.getPackageType(), PackageTypeEnum.MONEY.getValue())) {
                // Going through Double.toString keeps the short decimal form, e.g. 0.1 stays 0.1
                // instead of the double's long binary expansion.
                BigDecimal p1 = new BigDecimal(Double.toString(p.getPayAmount()));
                pay= pay.add(p1) ;
            }
            //账户余额支付
            else if (Objects.equals(p.getPayChannel(), PayAccountChannelEnum.CASH.getValue())) {
                BigDecimal b1 = new BigDecimal(Double.toString(p.getPayAmount()));
                buy = buy.add(b1);
            }
            // 套餐购买
            else{
                if(Objects.equals(p.getPackageType(), PackageTypeEnum.SMS_BASE.getValue())) {
                    BigDecimal pp1 = new BigDecimal(Double.toString(p.getPayAmount()));
                    payPackageSmsBase = payPackageSmsBase.add(pp1);
                }else if(Objects.equals(p.getPackageType(), PackageTypeEnum.SMS_MARKETING.getValue())) {
                    BigDecimal pp2 = new BigDecimal(Double.toString(p.getPayAmount()));
                    payPackageSmsMarketing = payPackageSmsMarketing.add(pp2);
                }else if(Objects.equals(p.getPackageType(), PackageTypeEnum.VOICE.getValue())) {
                    BigDecimal pp3 = new BigDecimal(Double.toString(p.getPayAmount()));
                    payPackageVoice = payPackageVoice.add(pp3);
                }
            }
        }

        orderQueryRespVo.setPay(pay.doubleValue());
        orderQueryRespVo.setBuy(buy.doubleValue());
        orderQueryRespVo.setPayPackageSmsBase(payPackageSmsBase.doubleValue());
        orderQueryRespVo.setPayPackageSmsMarketing(payPackageSmsMarketing.doubleValue());
        orderQueryRespVo.setPayPackageVoice(payPackageVoice.doubleValue());
        // The package total is the sum of the three package-type sums.
        orderQueryRespVo.setPayPackageTotal(payPackageSmsBase.add(payPackageSmsMarketing).add(payPackageVoice).doubleValue());
        return orderQueryRespVo;
    }

    @Override
    public PackageListRespVo packageList(PackageQueryVo packageQueryVo) {

        // The summary query sees the PAID status and the caller's date values unchanged, because
        // it runs before timeParamSuffix and before paging starts.
        packageQueryVo.setPayStatus(PayOrderRecordStatusEnum.PAID.getValue());
        PackageListRespVo packageListRespVo = payAccountDao.queryPackageBalance(packageQueryVo);

        timeParamSuffix(packageQueryVo);
        PageHelper.startPage(packageQueryVo.getPageIndex(),packageQueryVo.getPageSize());
        List<PharmaceuticalOrderRecordVo> list = payAccountDao.queryOrderRecord(packageQueryVo);

        // Copies the page fields of PageInfo, such as rows and totals, onto the summary object so
        // one response carries both.
        BeanUtils.copyProperties(new PageInfo(list), packageListRespVo);
        return packageListRespVo;

    }

    @Override
    public PharmaceuticalOrderRecordVo queryOrderRecordByOrderSeq(String orderSeq) {
        return payAccountDao.queryOrderRecordByOrderSeq(orderSeq);
    }

    @Override
    public void exportPackageList(PackageQueryVo packageQueryVo,  HttpServletResponse response) {
        try{
            // The export is not paged, so every matching record goes to the spreadsheet.
            timeParamSuffix(packageQueryVo);
            List<PackageBalanceListVO> list = payAccountDao.exportOrderRecord(packageQueryVo);
            ExcelUtils.exportExcel(list,"交易订单导出","交易订单导出",PackageBalanceListVO.class,"交易订单导出",true,response);
        } catch (Exception e) {
            log.error("交易订单导出失败", e);
            throw new BusinessException("交易订单导出失败");
        }
    }

    @Override
    public PageInfo<TelPhoneListVo> queryTelephoneList(TelPhoneQueryQo queryQo) {
        //此处查询数据需要加上条件，品牌ID（brand_id）
        queryQo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(queryQo.getUserId()));
        PageHelper.startPage(queryQo.getPageIndex(),queryQo.getPageSize());
        // Shared with exportTelephoneList, so the paged list and the export use the same query.
        List<TelPhoneListVo> listVos = getTelPhoneListVos(queryQo);
        return new PageInfo<TelPhoneListVo>(listVos);
    }

    private List<TelPhoneListVo> getTelPhoneListVos(TelPhoneQueryQo queryQo) {
        return payAccountDao.queryTelephoneList(queryQo);
    }

    @Override
    public void exportTelephoneList(TelPhoneQueryQo queryQo,HttpServletResponse response) {
        try{
            // Same brand lookup as the paged list, but with no paging, so all rows are exported.
            queryQo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(queryQo.getUserId()));
            List<TelPhoneListVo> listVos = getTelPhoneListVos(queryQo);
            ExcelUtils.exportExcel(listVos,"人工电话查询列表导出","人工电话查询列表导出",TelPhoneListVo.class,"人工电话查询列表导出",true,response);
        } catch (Exception e) {
            // Any failure, including the brand lookup, is replaced by this message.
            throw new BusinessException("人工电话查询列表导出失败");
        }
    }

    @Override
    public PageInfo<SendSmsListVo> querySendSmsDetailList(SendSmsListQo qo) {
        // The brand lookup runs before startPage, so the paging lands on querySendSmsDetailList.
        qo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(qo.getUserId()));
        //查询该页数据
        PageHelper.startPage(qo.getPageIndex(), qo.getPageSize());
        List<SendSmsListVo> listVos = payAccountDao.querySendSmsDetailList(qo);
        return new PageInfo<>(listVos);
    }

    @Override
    public PageInfo<PersonTelDetailListVo> queryPersonTelDetailList(PersonTelDetailListQo qo) {
        // Same order as the other lists: brand lookup, then paging, then the query.
        qo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(qo.getUserId()));
        PageHelper.startPage(qo.getPageIndex(), qo.getPageSize());
        List<PersonTelDetailListVo> listVos = payAccountDao.queryPersonTelDetailList(qo);
        return new PageInfo<>(listVos);
    }

    @Override
    @Transactional
    public QrCodeResVO createPackagePayOrder(PackageBuyVo packageBuyVo) {
           log.info("调用创建支付订单接口,入参:{}",JSONObject.toJSONString(packageBuyVo));
           //查询套餐信息
           PharmaceuticalPackage pPackage = payAccountDao.queryPackageById(packageBuyVo.getPackageId());
           PharmaceuticalOrderRecord record = new PharmaceuticalOrderRecord();
           QrCodeResVO qrCodeResVO = null;
           //非货币套餐必须存在有效的套餐信息
           if(!Objects.equals(PackageTypeEnum.MONEY.getValue(),packageBuyVo.getPackageType())&&Objects.isNull(pPackage)){
                throw new BusinessException("当前套餐已失效");
           }
           // The client's total must equal the package price times the count, e.g. 30 × 2 must
           // equal 60, or the client is asked to refresh.
           if(!Objects.equals(PackageTypeEnum.MONEY.getValue(),packageBuyVo.getPackageType())&&
                   !Objects.equals(pPackage.getTotalPrice() * packageBuyVo.getCount(),packageBuyVo.getTotalPrice())){
                throw new BusinessException("当前套餐价格已发生变化,请刷新页面重试");
           }
           // The same two lock keys as deductionBalance, so purchases and deductions on one
           // account run one after another.
           String key1 = "byh-patient-platform:account_redis_key:"+packageBuyVo.getPharmaceuticalId()+"_"+packageBuyVo.getPackageType();
           String key2 = "byh-patient-platform:account_redis_key:"+packageBuyVo.getPharmaceuticalId()+"_"+PackageTypeEnum.MONEY.getValue();
           try {
               while (Objects.nonNull(redisUtil.get(key1)) || Objects.nonNull(redisUtil.get(key2))) {
                   Thread.sleep(500L);
               }
               redisUtil.set(key1, "1");
               redisUtil.set(key2, "1");
               //加锁后读取账户余额, 保证购买时金额不变
               PharmaceuticalAccount pAccount = payAccountDao.accountTotal(packageBuyVo.getPharmaceuticalId());
               record.setId(GenSeqUtils.getUniqueNo());
               record.setPharmaceuticalId(packageBuyVo.getPharmaceuticalId());
               record.setPackageType(packageBuyVo.getPackageType());
               record.setCreatePerson(packageBuyVo.getCreatePerson());
               record.setPayAmount(packageBuyVo.getTotalPrice());
               record.setOrderSeq(GenSeqUtils.genOrderSeq(""));
               // By default the recorded balance is the current one; for the money package type,
               // under the condition below, the top-up total is added to it.
               record.setCurrentBalance(pAccount.getMoneyBalance());
               if(Objects.equals(PackageTypeEnum.MONEY.getValue(),packageBuyVo.getPackageType())&&!Objects.equals(PayAccountChannelEnum.CASH.getValue(),packageBuyVo.getPackageType())){
                   record.setCurrentBalance(pAccount.getMoneyBalance()+packageBuyVo.getTotalPrice());
               }
               if(Objects.nonNull(pPackage)){
                   // Quotas scale with the number bought, e.g. a package of 500 bought 3 times
                   // gives 1500 for both the combo quota and the balance quota.
                   record.setBuyCount(packageBuyVo.getCount());
                   record.setComboQuota(pPackage.getTotalCount() * packageBuyVo.getCount());
                   record.setBalanceQuota(pPackage.getTotalCount() * packageBuyVo.getCount());
                   record.setUnitPrice(pPackage.getUnitPrice());
               }
               //银行转账或现金消费
               if(Objects.equals(PayAccountChannelEnum.TRANSFER.getValue(),packageBuyVo.getPayMethod())){
                   // A transfer is recorded as paid at once, with the bank details from the
                   // request.
                   record.setBankCardNo(packageBuyVo.getBankCardNo());
                   record.setBankCardName(packageBuyVo.getBankCardName());
                   record.setTransferTime(packageBuyVo.getTransferTime());
                   record.setPayChannel(PayAccountChannelEnum.TRANSFER.getValue());
                   record.setPayTime(new Date());
                   record.setPayStatus(PayOrderRecordStatusEnum.PAID.getValue());
                   record.setHandleStatus(PayOrderRecordStatusEnum.PAID.getValue());
               }else if(Objects.equals(PayAccountChannelEnum.CASH.getValue(),packageBuyVo.getPayMethod())){
                   //判断账户余额是否够
                   if(pAccount.getMoneyBalance() < packageBuyVo.getTotalPrice()){
                       throw new BusinessException("账户余额不足");
                   }
                   record.setCurrentBalance(pAccount.getMoneyBalance() - packageBuyVo.getTotalPrice());
                   record.setPayChannel(PayAccountChannelEnum.CASH.getValue());
                   record.setPayTime(new Date());
                   record.setPayStatus(PayOrderRecordStatusEnum.PAID.getValue());
                   record.setHandleStatus(PayOrderRecordStatusEnum.PAID.getValue());
               }else{
                   //微信或支付宝支付
                   record.setPayStatus(PayOrderRecordStatusEnum.NO_PAY.getValue());
                   record.setHandleStatus(PayOrderRecordStatusEnum.NO_PAY.getValue());
                   //获取二维码
                   qrCodeResVO = createQrCode(record,record.getOrderSeq());
               }
               // The insert happens only after the QR code or the payment checks succeed, so a
               // failure earlier leaves no order row.
               payAccountDao.insertOrderRecord(record);
               return qrCodeResVO;
           } catch (Exception e) {
               // All failures, including a low balance, reach the caller as the generic purchase
               // error.
               log.error("购买发生异常",e);
               throw new BusinessException("购买发生异常");
           }finally {
               redisUtil.del(key1);
               redisUtil.del(key2);
           }
    }

    /**
     * 生成二维码
     * @param vo
     * @param orderNo
     * @return
     */
    @Override
    public QrCodeResVO createQrCode(PharmaceuticalOrderRecord vo, String orderNo) {
        // With no record given, the order is loaded by its sequence, so a code can be requested
        // again for an existing order.
        if(Objects.isNull(vo)){
            vo = payAccountDao.queryOrderRecordByOrderSeq(orderNo);
        }
        if(Objects.isNull(vo)){
            throw  new BusinessException("没有找到订单信息!");
        }
        // Only orders still in NO_PAY state get a code.
        if(!Objects.equals(PayOrderRecordStatusEnum.NO_PAY.getValue(),vo.getPayStatus())){
            throw  new BusinessException("订单不是待支付状态，不允许支付!");
        }
        //构造二维码参数信息
        PayOrderDtoReq  payOrderDtoReq = new PayOrderDtoReq();
        QrCodeResVO qrCodeResVO = new QrCodeResVO();
        // The QR price is the order's pay amount, and it is also the amount sent to the channel.
        qrCodeResVO.setPrice(BigDecimal.valueOf(vo.getPayAmount()));
        payOrderDtoReq.setPayChannel(PayChannelEnum.QR_CODE.getValue());
        PayChanelHandle payChanelHandle =  payChanelFactory.getpayChanelByType("QR_CODE");
        CreateOrderDto createOrderDto = new CreateOrderDto();
        // Payment notices for this order go to the base address followed by the account callback
        // path.
        String callBackUrl = remoteCallAddressConfig.getPayCallbackAddress()
                + remoteCallAddressConfig.getAccountPayCallback();
        BaseResponse<JSONObject> pay = payChanelHandle.pay(createOrderDto, orderNo, qrCodeResVO.getPrice(), callBackUrl);
        // The channel's code is compared with SUCCEED ignoring case; anything else fails the
        // request.
        if (!ReturnCodeEnum.SUCCEED.getValue().equalsIgnoreCase(pay.getCode())){
            throw  new BusinessException("生成订单二维码失败");
        }
        // The code URL is read from the response data and returned with the stored order sequence.
        qrCodeResVO.setQrCode(((JSONObject)pay.getData()).getString("codeUrl"));
        qrCodeResVO.setOrderSeq(vo.getOrderSeq());
        return qrCodeResVO;
    }



    /**
     * 支付回调后更新订单
     * @param payNotifyReqVO
     * @return
     */
    @Override
    public String callBackPayNotifyAggregation(PayNotifyReqVO payNotifyReqVO) {
        // outTradeNo carries the order sequence given to the channel in createQrCode; an unknown
        // order fails before any lock is taken.
        PharmaceuticalOrderRecord vo = payAccountDao.queryOrderRecordByOrderSeq(payNotifyReqVO.getOutTradeNo());
        if(Objects.isNull(vo)){
            throw  new BusinessException("没有找到订单信息!");
        }
        // Keys are built from the stored order, not from the notice, so they match the keys used
        // when the order was created.
        String key1 = "byh-patient-platform:account_redis_key:"+vo.getPharmaceuticalId()+"_"+vo.getPackageType();
        String key2 = "byh-patient-platform:account_redis_key:"+vo.getPharmaceuticalId()+"_"+PackageTypeEnum.MONEY.getValue();
        try {
            while (Objects.nonNull(redisUtil.get(key1)) || Objects.nonNull(redisUtil.get(key2))) {
                Thread.sleep(500L);
            }
            redisUtil.set(key1, "1");
            redisUtil.set(key2, "1");

            //1.组装验签对象
            PayNotifyAggregationVo payNotifyAggregationVo = new PayNotifyAggregationVo();
            // Each field of the notice is copied into the object whose key and value pairs are
            // signed.
            payNotifyAggregationVo.setReturnCode(payNotifyReqVO.getReturnCode());
            payNotifyAggregationVo.setReturnMsg(payNotifyReqVO.getReturnMsg());
            payNotifyAggregationVo.setResultCode(payNotifyReqVO.getResultCode());
            payNotifyAggregationVo.setErrCode(payNotifyReqVO.getErrCode());
            payNotifyAggregationVo.setErrCodeDes(payNotifyReqVO.getErrCodeDes());
            payNotifyAggregationVo.setPayChannel(payNotifyReqVO.getPayChannel());
            payNotifyAggregationVo.setServiceCode(payNotifyReqVO.getServiceCode());
            payNotifyAggregationVo.setDealTradeNo(payNotifyReqVO.getDealTradeNo());
            payNotifyAggregationVo.setOutTradeNo(payNotifyReqVO.getOutTradeNo());
            payNotifyAggregationVo.setTotalAmount(payNotifyReqVO.getTotalAmount());
            payNotifyAggregationVo.setPayTime(payNotifyReqVO.getPayTime());
            payNotifyAggregationVo.setTradeNo(payNotifyReqVO.getTradeNo());
            payNotifyAggregationVo.setMchCode(payNotifyReqVO.getMchCode());
            payNotifyAggregationVo.setMchId(payNotifyReqVO.getMchId());
            payNotifyAggregationVo.setMchName(payNotifyReqVO.getMchName());
            payNotifyAggregationVo.setNotifyResultStr(payNotifyReqVO.getNotifyResultStr());
            payNotifyAggregationVo.setAttach(payNotifyReqVO.getAttach());
            payNotifyAggregationVo.setRemake(payNotifyReqVO.getRemake());
            payNotifyAggregationVo.setSign(payNotifyReqVO.getSign());
            payNotifyAggregationVo.setApplyId(payNotifyReqVO.getApplyId());

            //2.验签
            log.info("支付账单——payNotifyAggregationVo：{}；",payNotifyAggregationVo);

            // SignUtil turns the object into a key and value map and checks it against the
            // configured key; a null or false result counts as a failed check.
            Map<String,String> map = SignUtil.getKeyAndValue(payNotifyAggregationVo);
            Boolean bool =SignUtil.checkSign(map,remoteCallAddressConfig.getSignKey());
            log.info("支付账单——验签结果bool：{}；",bool);
            if(!Boolean.TRUE.equals(bool)){
                throw new BusinessException("验签失败");
            }
            // compareTo ignores scale, so 10.0 and 10.00 match; a missing amount is refused.
            if(Objects.isNull(payNotifyReqVO.getTotalAmount()) || payNotifyReqVO.getTotalAmount().compareTo(BigDecimal.valueOf(vo.getPayAmount())) != 0){
                throw new BusinessException("支付金额与订单金额不一致");
            }

            // The balance is re-read under the lock; the money package type adds the paid amount
            // to it, and a CASH channel takes it off.
            PharmaceuticalAccount pAccount = payAccountDao.accountTotal(vo.getPharmaceuticalId());
            vo.setCurrentBalance(pAccount.getMoneyBalance());
            if(Objects.equals(PackageTypeEnum.MONEY.getValue(),vo.getPackageType())&&!Objects.equals(PayAccountChannelEnum.CASH.getValue(),vo.getPackageType())){
                vo.setCurrentBalance(pAccount.getMoneyBalance()+vo.getPayAmount());
            }
            if(Objects.equals(PayAccountChannelEnum.CASH.getValue(),vo.getPayChannel())){
                vo.setCurrentBalance(pAccount.getMoneyBalance()-vo.getPayAmount());
            }
            vo.setPayTime(new Date());
            vo.setPayStatus(PayOrderRecordStatusEnum.PAID.getValue());
            vo.setHandleStatus(PayOrderRecordStatusEnum.PAID.getValue());
            // The channel's trade number is stored as the bank number of the order.
            vo.setBankNo(payNotifyReqVO.getTradeNo());  //支付流水号

            // An ALI_PAY notice sets the Alipay channel, and every other value sets WeChat Pay.
            if(Objects.equals(PayMethodEnum.ALI_PAY.getValue(),payNotifyReqVO.getPayChannel())){
                vo.setPayChannel(PayAccountChannelEnum.ALI_PAY.getValue());
            }else{
                vo.setPayChannel(PayAccountChannelEnum.WECHAT_PAY.getValue());
            }
            payAccountDao.updateOrderRecord(vo);

            // Returns the account id of the paid order to the caller.
            return vo.getPharmaceuticalId();
        }catch (Exception e) {
            // Signature, amount and database failures all come back as the same generic callback
            // error.
            log.error("支付回调发生异常",e);
            throw new BusinessException("支付回调发生异常");
        }finally {
            redisUtil.del(key1);
            redisUtil.del(key2);
        }
    }

    @Override
    public PageInfo<QuerySendSmsListVo> querySendSmsList(SendSmsListQo qo) {
        qo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(qo.getUserId()));
        // Paging is started after the brand lookup so that only querySendSmsList is paged.
        PageHelper.startPage(qo.getPageIndex(),qo.getPageSize());
        List<QuerySendSmsListVo> listVos = getQuerySendSmsListVos(qo);
        PageInfo<QuerySendSmsListVo > pageInfo = new PageInfo<QuerySendSmsListVo>(listVos);
        return pageInfo;
    }

    @Override
    public void exportSendSmsList( SendSmsListQo qo,HttpServletResponse response) {
        try{
            // Same query as the paged list but with no paging, so every row is exported.
            qo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(qo.getUserId()));
            List<QuerySendSmsListVo> listVos = getQuerySendSmsListVos(qo);
            ExcelUtils.exportExcel(listVos,"短信消费列表导出","短信消费列表导出",QuerySendSmsListVo.class,"短信消费列表导出",true,response);
        }catch (Exception e){
            throw new BusinessException("短信消费列表导出");
        }
    }

    private List<QuerySendSmsListVo> getQuerySendSmsListVos(SendSmsListQo qo) {
        return payAccountDao.querySendSmsList(qo);
    }

    @Override
    public PageInfo<PackageQueryDetailVo> queryPackageDetailList(PackageQueryDetailQo qo) {
        // The brand id is resolved first; type must be set, because equals is called on it.
        qo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(qo.getUserId()));
        PageHelper.startPage(qo.getPageIndex(),qo.getPageSize());
        List<PackageQueryDetailVo> list;
        // Type 4 reads from queryPackageDetailList and every other type from
        // querySmsPackageDetailList.
        if(qo.getType().equals(FOUR)){
            list = payAccountDao.queryPackageDetailList(qo);
        } else {
            list = payAccountDao.querySmsPackageDetailList(qo);
        }
        return new PageInfo<>(list);
    }

    @Override
    public void exportPackageDetailList(PackageQueryDetailQo qo, HttpServletResponse response) {
        qo.setBrandId(biPatientSplitStoreDao.getBrandIdByUserId(qo.getUserId()));
        List<PackageQueryDetailVo> list;
        if(qo.getType().equals(FOUR)){
            list = payAccountDao.queryPackageDetailList(qo);
            // Rows of the type 4 query get the content "录音" before export; the other query's rows
            // are left as they are.
            for (PackageQueryDetailVo p:list){
                p.setConsumerContent("录音");
            }
        } else {
            list = payAccountDao.querySmsPackageDetailList(qo);
        }
        try{
            // Exported with no title row, under the sheet and file name "套餐消费详情".
            ExcelUtils.exportExcel(list,null,"套餐消费详情",PackageQueryDetailVo.class,"套餐消费详情",true,response);
        } catch (Exception e) {
            log.error("套餐消费详情导出错误"+Arrays.toString(e.getStackTrace()));
            throw new BusinessException("套餐消费详情导出错误");
        }
    }

    /**
     * Appends the day's first and last second to each non-blank date bound, e.g. an end date
     * becomes "<date> 23:59:59"; it changes the query object itself, so each object must pass
     * through it only once.
     */
    private void timeParamSuffix(PackageQueryVo packageQueryVo) {
        if(StringUtil.isNotBlank(packageQueryVo.getPayTimeStart())){
            packageQueryVo.setPayTimeStart(packageQueryVo.getPayTimeStart()+ " 00:00:00");
        }
        if(StringUtil.isNotBlank(packageQueryVo.getPayTimeEnd())){
            packageQueryVo.setPayTimeEnd(packageQueryVo.getPayTimeEnd()+ " 23:59:59");
        }
        if(StringUtil.isNotBlank(packageQueryVo.getCreateTimeStart())){
            packageQueryVo.setCreateTimeStart(packageQueryVo.getCreateTimeStart()+ " 00:00:00");
        }
        if(StringUtil.isNotBlank(packageQueryVo.getCreateTimeEnd())){
            packageQueryVo.setCreateTimeEnd(packageQueryVo.getCreateTimeEnd()+ " 23:59:59");
        }
    }
}
