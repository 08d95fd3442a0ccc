package com.tormeria.patient.service.payAccount;

import com.tormeria.patient.common.QrCodeResVO;
import com.tormeria.patient.pojo.dto.pay.PayNotifyReqVO;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalAccount;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalOrderRecord;
import com.tormeria.patient.pojo.model.payAccount.PharmaceuticalPackage;
import com.tormeria.patient.pojo.vo.payAccount.DeductionBalanceVo;
import com.tormeria.patient.pojo.vo.payAccount.EcpNumRespVo;
import com.tormeria.patient.pojo.vo.payAccount.OrderQueryRespVo;
import com.tormeria.patient.pojo.vo.payAccount.OrderQueryVo;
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
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 药品账户相关服务接口类
 */
public interface PayAccountService {

    /**
     * 查询个人账户总额
     * @param officialAccounts 公众号openId
     * @return
     */
    public PharmaceuticalAccount accountTotal(String officialAccounts);

    /**
     * 查询可以购买的套餐包
     * @param packageQueryVo
     * @return
     */
    List<PharmaceuticalPackage> queryPackage(PackageQueryVo packageQueryVo);

    /**
     * 查询电子券结果列表
     * @param packageQueryVo
     * @return
     */
    PageInfo<EcpNumRespVo> queryEcpNumberList(PackageQueryVo packageQueryVo,String userId);

    /**
     * 生成抵扣订单，并返回结果
     * @param deductionBalanceVo
     * @return
     */
    Map deductionBalance(DeductionBalanceVo deductionBalanceVo);



    /**
     * 重置药品账户
     * @param openid
     */
    void resetPharmaceuticalAccount(String openid);

    /**
     * 查询电话详情列表
     * @param telPhoneQueryQo
     * @return
     */
    PageInfo<TelPhoneListVo> queryTelephoneList(TelPhoneQueryQo telPhoneQueryQo);

    /**
     * 电子券购买记录
     * @param packageQueryQo
     * @return
     */
    PageInfo<PharmaceuticalOrderRecordVo> payRecord(PackageQueryVo packageQueryQo);

    /**
     * 生成订单
     * @param orderQueryVo
     * @return
     */
    OrderQueryRespVo payOrder(OrderQueryVo orderQueryVo);

    /**
     * 套餐包列表
     * @param packageQueryQo
     * @return
     */
    PackageListRespVo packageList(PackageQueryVo packageQueryQo);

    /**
     * 查询订单
     * @param orderSeq
     * @return
     */
    PharmaceuticalOrderRecordVo queryOrderRecordByOrderSeq(String orderSeq);

    /**
     * 导出套餐包列表
     */
    void exportPackageList(PackageQueryVo packageQueryVo,HttpServletResponse response);

    /**
     * 固定电话导出
     * @param telPhoneQueryQo
     */
    void exportTelephoneList(TelPhoneQueryQo telPhoneQueryQo,HttpServletResponse response);


    /**
     * 查询短信详情
     * @param querySendSmsListQo
     * @return
     */
    PageInfo<SendSmsListVo> querySendSmsDetailList(SendSmsListQo querySendSmsListQo);

    /**
     * 查询电话详情列表
     * @param personTelDetailListQo
     * @return
     */
    PageInfo<PersonTelDetailListVo> queryPersonTelDetailList(PersonTelDetailListQo personTelDetailListQo);

    /**
     * 创建抵用券
     * @param packageBuyVo
     */
    QrCodeResVO createPackagePayOrder(PackageBuyVo packageBuyVo);

    /**
     * 生成二维码
     * @param pharmaceuticalOrderRecord
     * @return
     */
    public QrCodeResVO createQrCode(PharmaceuticalOrderRecord pharmaceuticalOrderRecord,String remoteIpAddr);

    /**
     * 支付回调
     * @param payNotifyReqVO
     * @return
     */
    String callBackPayNotifyAggregation(PayNotifyReqVO payNotifyReqVO);



    /**
     * 查询短信接口
     * @param querySendSmsListQo
     * @return
     */
    PageInfo<QuerySendSmsListVo> querySendSmsList(SendSmsListQo querySendSmsListQo);

    /**
     * 短信导出接口
     * @param querySendSmsListQo
     * @param response
     */
    void exportSendSmsList(SendSmsListQo querySendSmsListQo, HttpServletResponse response);

    /**
     * 查询套餐包实际使用详情列表
     * @param packageQueryDetailQo
     * @return
     */
    PageInfo<PackageQueryDetailVo> queryPackageDetailList(PackageQueryDetailQo packageQueryDetailQo);

    /**
     * 导出套餐包使用详情列表
     * @param packageQueryDetailQo
     * @param response
     */
    void exportPackageDetailList(PackageQueryDetailQo packageQueryDetailQo, HttpServletResponse response);
}
