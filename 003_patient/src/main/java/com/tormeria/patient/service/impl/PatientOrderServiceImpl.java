/*
 * Serves patient order data: per-patient order images with an upload cap, paged order lists
 * enriched with each order's drug lines and repurchase dates, the earliest repurchase date across
 * orders, and a full order detail view. The detail view is assembled from several business
 * services and cached in Redis under the order id. Order-list queries are not run locally but
 * posted to an external integration endpoint, whose JSON reply is returned as is or turned into an
 * Excel export. PageHelper paging only takes effect when startPage is called on the same thread
 * directly before the DAO query it should page.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.OrderStatusEnum;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugOrderImagesDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.DrugOrderImagesBO;
import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.dto.DiagnosisInformationDto;
import com.tormeria.patient.pojo.dto.DrugInformationDto;
import com.tormeria.patient.pojo.dto.DrugListDto;
import com.tormeria.patient.pojo.dto.MemberOrderDetailListVo;
import com.tormeria.patient.pojo.dto.OrderDetailDto;
import com.tormeria.patient.pojo.dto.OrderDetailListDto;
import com.tormeria.patient.pojo.dto.OrderInformationDto;
import com.tormeria.patient.pojo.dto.OrderListDto;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.dto.VisitInformationDto;
import com.tormeria.patient.pojo.model.DrugPrescription;
import com.tormeria.patient.pojo.qo.DrugOrderImagesQO;
import com.tormeria.patient.pojo.qo.OrderDetailQO;
import com.tormeria.patient.pojo.qo.OrderListQO;
import com.tormeria.patient.pojo.vo.OrderImagesVO;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.tormeria.patient.service.IDrugOrderBusiness;
import com.tormeria.patient.service.IDrugOrderPayTypeBusiness;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.tormeria.patient.service.IDrugPrescriptionDetailBusiness;
import com.tormeria.patient.service.IPatientInfoBusiness;
import com.tormeria.patient.service.PatientOrderService;
import com.tormeria.patient.service.patient.IPatientSplitService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 描述类的功能：订单服务实现类
 * </p>
 */
@Service
public class PatientOrderServiceImpl implements PatientOrderService {

    private static final Logger log = LoggerFactory.getLogger(PatientOrderServiceImpl.class);

    @Autowired
    private BiDrugOrderImagesDao biDrugOrderImagesDao;

    @Autowired
    private BiDrugOrderDao biDrugOrderDao;

    @Autowired
    private IDrugOrderBusiness iDrugOrderBusiness;

    @Autowired
    private IPatientInfoBusiness iPatientInfoBusiness;

    @Autowired
    IPatientSplitService iPatientSplitService;

    @Autowired
    private IDrugPrescriptionBusiness iDrugPrescriptionBusiness;

    @Autowired
    private IDrugPrescriptionDetailBusiness iDrugPrescriptionDetailBusiness;

    @Autowired
    private IDrugOrderPayTypeBusiness iDrugOrderPayTypeBusiness;


    @Autowired
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Base URL of the integration service, read from the data-integrate-host property;
     * getJsonObject appends the order-list path to it.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;




    @Override
    public BaseResponse<String> addOrderImages(OrderImagesVO vo) {
        // The query object carries only the patient id, so the check below counts that patient's
        // existing images. For example, 49 stored images still allow an insert, which makes 50,
        // and the next upload is rejected.
        DrugOrderImagesQO qo = new DrugOrderImagesQO();
        qo.setPatientId(vo.getPatientId());
        List<DrugOrderImagesBO> drugOrderImagesBOList = biDrugOrderImagesDao.getDrugOrderImagesList(qo);
        if (!CollectionUtils.isEmpty(drugOrderImagesBOList) && drugOrderImagesBOList.size() >= 50) {
            return BaseResponse.error("最多上传50张图片！");
        }
        DrugOrderImagesBO bo = new DrugOrderImagesBO();
        // copyProperties fills only same-named properties, so splitType is mapped onto patientType
        // by hand and the status is forced to the initial value whatever the caller sent.
        BeanUtils.copyProperties(vo, bo);
        bo.setPatientType(vo.getSplitType());
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        // The DAO's insert result is passed back to the caller as a string, not the new record.
        Integer insert = biDrugOrderImagesDao.insert(bo);
        return BaseResponse.success(String.valueOf(insert));
    }

    @Override
    public BaseResponse<String> delOrderImages(OrderImagesVO vo) {
        // Deletes by primary key alone and returns the DAO result as a string.
        Integer ret = biDrugOrderImagesDao.deleteByPrimaryKey(vo.getId());
        return BaseResponse.success(String.valueOf(ret));
    }

    @Override
    public BaseResponse<PageInfo<DrugOrderImagesBO>> getOrderImagesList(DrugOrderImagesQO qo) {
        // pageIndex and pageSize must be non-null, because intValue is called on them; the paging
        // applies to the very next query.
        PageHelper.startPage(qo.getPageIndex().intValue(), qo.getPageSize().intValue());
        List<DrugOrderImagesBO> drugOrderImagesBOList = biDrugOrderImagesDao.getDrugOrderImagesList(qo);
        // PageInfo reads the total count from the paged result, not just the size of this page.
        PageInfo<DrugOrderImagesBO> drugOrderImagesBOPageInfo = new PageInfo<>(drugOrderImagesBOList);
        return BaseResponse.success(drugOrderImagesBOPageInfo);
    }


    @Override
    public BaseResponse<PageInfo<OrderDetailListDto>> getOrderDetailList(DrugOrderImagesQO qo) {
        // getOrderDetailListDtos calls startPage again with the same qo values before its own
        // query, so those values decide the page.
        PageHelper.startPage(qo.getPageIndex().intValue(), qo.getPageSize().intValue());
        List<OrderDetailListDto> list = getOrderDetailListDtos(qo, null);
        PageInfo<OrderDetailListDto> pageInfo = new PageInfo<>(list);
        return BaseResponse.success(pageInfo);
    }

    /**
     * Adds drug lines, a joined drug summary and repurchase dates to each order row of one page.
     * When a VO is passed, it also gets the total count, the rows and the summed amount of that
     * page. On an empty result the VO is left untouched.
     */
    private List<OrderDetailListDto> getOrderDetailListDtos(DrugOrderImagesQO qo, MemberOrderDetailListVo orderDetailListVo) {
        // startPage must sit right before getOrderDetailList so that only this query is paged; the
        // per-order detail queries in the loop run unpaged.
        PageHelper.startPage(qo.getPageIndex().intValue(), qo.getPageSize().intValue());
        List<OrderDetailListDto> list = biDrugOrderDao.getOrderDetailList(qo);
        if (!CollectionUtils.isEmpty(list)) {
            for (OrderDetailListDto orderDetailListDto : list) {
                List<DrugListDto> drugList = new ArrayList<>();
                StringBuffer sb = new StringBuffer();
                // One detail query runs per order row, filtered by the order's service id and the
                // user id from qo.
                List<DrugPrescriptionDetailBO> boList = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailByOrderId(orderDetailListDto.getOrderServiceId(), qo.getUserId());
                if (!CollectionUtils.isEmpty(boList)) {
                    for (DrugPrescriptionDetailBO bo : boList) {
                        // Builds a summary such as "Ax2,Bx1," for drugs A (amount 2) and B (amount
                        // 1); the trailing comma is cut off below.
                        sb.append(bo.getDrugName() + "x" + bo.getAmount() + ",");

                        DrugListDto drugListDto = new DrugListDto();
                        drugListDto.setDrugSpec(bo.getDrugSpec());
                        drugListDto.setDrugName(bo.getDrugName());
                        // Amount must be non-null here, since toString is called on it directly.
                        drugListDto.setAmount(bo.getAmount().toString());
                        drugListDto.setManufacturer(bo.getManufacturer());

                        // 下次购买时间
                        if (null != bo.getDuration()) {
                            // The repurchase time is the line's creation time moved forward by its
                            // duration through DateUtils.getDateAfter; lines without a duration
                            // get no repurchase time.
                            drugListDto.setRepurchaseTime(DateUtils.getDateAfter(bo.getCreateTime(), bo.getDuration()));
                        }

                        drugList.add(drugListDto);
                    }
                }

                String string = sb.toString();
                // If no drug line exists, the summary stays empty and drugDetail is left unset
                // rather than set to an empty string.
                if (!StringUtils.isEmpty(string)) {
                    orderDetailListDto.setDrugDetail(string.substring(0, string.length() - 1));
                }

                orderDetailListDto.setDrugList(drugList);


            }

            if (ObjectUtil.isNotEmpty(orderDetailListVo)) {
                // A new PageInfo over the same list still yields the query's full total, because
                // the list is the paged result.
                PageInfo<OrderDetailListDto> pageInfo = new PageInfo<>(list);
                long total = pageInfo.getTotal();
                orderDetailListVo.setTotal(total);
                orderDetailListVo.setOrderDetailListDos(list);
                // Sums only the rows of the current page, and each amount must be non-null for
                // Double.valueOf. Example: 12.3 and 4.567 sum to about 16.867, which HALF_UP at
                // scale 2 turns into "16.87".
                double sum = list.stream().map(OrderDetailListDto::getOrderAmount).mapToDouble(Double::valueOf).sum();
                String s = String.valueOf(BigDecimal.valueOf(sum).setScale(2, RoundingMode.HALF_UP));
                orderDetailListVo.setOrderAmount(s);
            }
        }
        return list;

    }

    @Override
    public BaseResponse<String> getFristReviewTime(DrugOrderImagesQO qo) {
        // Collects the order service ids that match qo, without paging, so every matching order is
        // checked.
        List<String> list = biDrugOrderDao.getorderServiceIdList(qo);
        if (!CollectionUtils.isEmpty(list)) {

            List<Date> drugList = new ArrayList<>();
            for (String s : list) {

                List<DrugPrescriptionDetailBO> boList = biDrugPrescriptionDetailDao.getDrugTimeByOrderId(s, qo.getUserId());
                if (!CollectionUtils.isEmpty(boList)) {
                    for (DrugPrescriptionDetailBO bo : boList) {

                        Date repurchaseTime = null;
                        // 下次购买时间
                        if (null != bo.getDuration()) {
                            // Only lines with a duration add a date here, computed from creation
                            // time and duration with DateUtils.getDateAfterNew.
                            repurchaseTime = DateUtils.getDateAfterNew(bo.getCreateTime(), bo.getDuration());
                            drugList.add(repurchaseTime);
                        }
                    }
                }
            }

            if (drugList.size() > 0) {
                // Ascending sort puts the earliest repurchase date first. For example, dates on
                // the 5th and the 2nd of a month give the 2nd.
                Collections.sort(drugList);

                Date date = drugList.get(0);
                String res = DateUtils.dateToSimpleString(date);
                return BaseResponse.success(res);
            }
        }
        // Reached when there are no orders or no line has a duration; the error carries an empty
        // message.
        return BaseResponse.error("");

    }

    /**
     * 根据订单Id获取订单详情
     *
     * @param qo
     * @return
     */
    @Override
    public BaseResponse<OrderDetailDto> getOrderDetail(OrderDetailQO qo) {
        // The cache key depends only on the order id, so a hit returns the stored copy with no
        // further lookups until the entry expires.
        String key = "PATIENT_ORDER_DETAIL_PRESID:" + qo.getOrderId();
        Object detailObj = redisUtil.get(key);
        if (Objects.nonNull(detailObj)) {
            log.info("从缓存中获取订单详情,销售单号:{}", qo.getOrderId());
            OrderDetailDto orderDetailDto = JSONObject.parseObject(detailObj.toString(), OrderDetailDto.class);
            return BaseResponse.success(orderDetailDto);
        }
        OrderDetailDto orderDetailDto = new OrderDetailDto();
        // 获取订单信息
        DrugOrderBO drugOrderById = iDrugOrderBusiness.getDrugOrderById(qo.getOrderId());
        OrderInformationDto dtoFuture = iDrugOrderBusiness.getOrderInformationDto(drugOrderById.getDrugOrderId());


        //订单支付方式设置
        List<DrugOrderPayTypeBO> drugOrderPayTypeByOrderId = iDrugOrderPayTypeBusiness.getDrugOrderPayTypeByOrderId(drugOrderById.getDrugOrderId());
        // Joins each payment with a non-blank type as type, amount and the yuan sign, separated by
        // commas. For example, type A paying 20 and type B paying 5 give "A20元,B5元" once the
        // trailing comma is cut. If no payment qualifies, payMethod stays unset.
        StringBuffer sb = new StringBuffer();
        if (!CollectionUtils.isEmpty(drugOrderPayTypeByOrderId)) {
            for (DrugOrderPayTypeBO drugOrderPayTypeBO : drugOrderPayTypeByOrderId) {
                if (org.apache.commons.lang3.StringUtils.isNotBlank(drugOrderPayTypeBO.getPayType())) {
                    sb.append(drugOrderPayTypeBO.getPayType());
                    sb.append(drugOrderPayTypeBO.getPayAmount());
                    sb.append("元");
                    sb.append(",");
                }
            }

            if (org.apache.commons.lang3.StringUtils.isNotBlank(sb.toString())) {
                dtoFuture.setPayMethod(sb.toString().substring(0, sb.length() - 1));
            }
        }

        // 根据订单状态设置支付状态
        if (OrderStatusEnum.PAID.getValue()
                .equals(dtoFuture.getStatus())) {
            dtoFuture.setPayStaus("已支付");
        } else if (OrderStatusEnum.NO_PAY.getValue().equals(dtoFuture.getStatus())
                || OrderStatusEnum.CANCEL.getValue().equals(dtoFuture.getStatus())) {
            dtoFuture.setPayStaus("待支付");
        } else if (OrderStatusEnum.REFUND.getValue().equals(dtoFuture.getStatus())) {
            dtoFuture.setPayStaus("已退款");
            //如果订单退款成功时 数据里面的退款金额未数据库里没有传的情况下默认取支付的金额
            if (StringUtils.isEmpty(dtoFuture.getRefundAmount()) && Objects.nonNull(dtoFuture.getPayAmount())) {
                dtoFuture.setRefundAmount(BigDecimalUtil.getNoZeros(BigDecimal.valueOf(Math.abs(dtoFuture.getPayAmount().doubleValue()))));
            }
        } else if (OrderStatusEnum.PART_CANCEL.getValue().equals(dtoFuture.getStatus())) {
            dtoFuture.setPayStaus("部分退款");
        } else {
            dtoFuture.setPayStaus("");

        }


        //仅退款和部分退款的订单展示退款金额
        dtoFuture.setRefundAmount((OrderStatusEnum.REFUND.getValue().equals(dtoFuture.getStatus()) ||
                OrderStatusEnum.PART_CANCEL.getValue().equals(dtoFuture.getStatus()))
                && org.apache.commons.lang3.StringUtils.isNotBlank(dtoFuture.getRefundAmount()) ?
                BigDecimalUtil.getPriceByString(dtoFuture.getRefundAmount(), 2) : "");


        // 获取病人信息
        PatientInformationDto patientInfoByIdAsync = iPatientInfoBusiness.getPatientInfoByIdAsync(drugOrderById.getPatientId());
        // 获取患者拆分信息
        PatientInformationDto patientSplitInfoByIdAsync = iPatientSplitService.getPatientSplitInfoByIdAsync(drugOrderById.getPatientSplitId());
        // 获取开方信息
        DrugPrescription drugPrescription = iDrugPrescriptionBusiness.getVisitInformationDto(drugOrderById.getDrugOrderId());

        // Visit, diagnosis and prescription images are filled only when a prescription exists;
        // otherwise they stay unset in the view and in the cache.
        if (Objects.nonNull(drugPrescription)) {
            VisitInformationDto visitInformationDto = new VisitInformationDto();
            visitInformationDto.setPresDeptName(drugPrescription.getPresDeptName());
            visitInformationDto.setPresDoctorName(drugPrescription.getPresDoctorName());
            visitInformationDto.setPresHospitalName(drugPrescription.getPresHospitalName());
            // 设置就诊信息
            orderDetailDto.setVisitInformationDto(visitInformationDto);
            DiagnosisInformationDto diagnosisInformationDto = new DiagnosisInformationDto();
            diagnosisInformationDto.setDiagnosis(drugPrescription.getDiagnosis());
            diagnosisInformationDto.setAllergicHistory(drugPrescription.getAllergicHistory());
            // 设置诊断信息
            orderDetailDto.setDiagnosisInformationDto(diagnosisInformationDto);
            // prescriptionData is parsed as a JSON array of strings, and a blank value gives an
            // empty list.
            orderDetailDto.setPrescriptionImages(org.apache.commons.lang3.StringUtils.isNotBlank(drugPrescription.getPrescriptionData()) ? JSON.parseArray(drugPrescription.getPrescriptionData(), String.class) : new ArrayList<>());
        }
        // 获取用药信息
        List<DrugInformationDto> drugInformationDto = iDrugPrescriptionDetailBusiness.getDrugInformationDto(drugOrderById.getDrugOrderId());
        orderDetailDto.setOrderInformationDto(dtoFuture);
        orderDetailDto.setPatientInformationDto(patientInfoByIdAsync);
        orderDetailDto.setPatientSplitInformationDto(patientSplitInfoByIdAsync);
        orderDetailDto.setDrugInformationDto(drugInformationDto);
        // The assembled view is cached with a timeout of 86400 passed to RedisUtil.set, so later
        // calls return this copy until it lapses.
        redisUtil.set(key, JSON.toJSONString(orderDetailDto), 86400L);
        return BaseResponse.success(orderDetailDto);
    }


    @Override
    public Object getOrderList(OrderListQO qo) {
        JSONObject jsonObject = getJsonObject(qo);
        return jsonObject;
    }

    private JSONObject getJsonObject(OrderListQO qo) {

        // Widens date-only bounds to whole days; a day D becomes "D 00:00:00" to "D 23:59:59".
        // This changes the caller's qo object itself.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(qo.getEndTime())) {
            qo.setEndTime(qo.getEndTime() + " 23:59:59");
        }
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(qo.getStartTime())) {
            qo.setStartTime(qo.getStartTime() + " 00:00:00");
        }
        String json = JSON.toJSONString(qo);
        // The whole qo, including the widened times, is posted as JSON, and the reply body is
        // parsed into a JSONObject.
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getOrderList").body(json)
                .execute().body();
        return JSON.parseObject(result);
    }

    @Override
    public void downloadOrderList(OrderListQO conditionDto, HttpServletResponse response) {

        //导出数量限制50000
        if (conditionDto.getTotal().intValue() >= 50000) {
            throw new BusinessException("订单导出数量不能超过50000条");
        }
        JSONObject jsonObject = getJsonObject(conditionDto);
        // The reply is expected to look like {data:{list:[...]}}. A JSON round trip turns the list
        // into typed OrderListDto objects.
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");

        List<OrderListDto> orderListDtos = JSON.parseArray(JSON.toJSONString(list), OrderListDto.class);

        if (CollectionUtil.isNotEmpty(orderListDtos)) {
            //订单状态设置为中文
            orderListDtos.forEach(orderListDto -> {
                // Replaces each status code with its description from OrderStatusEnum for the
                // spreadsheet.
                orderListDto.setOrderStatusStr(OrderStatusEnum.getDesc(orderListDto.getStatus()));
            });
        }

        try {
            // Writes the workbook straight to the servlet response; an IOException is logged and
            // rethrown as a BusinessException.
            ExcelUtils.exportExcel(orderListDtos, null, "订单列表导出", OrderListDto.class, "订单列表导出", true, response);
        } catch (IOException e) {
            log.error("订单列表导出", e);
            throw new BusinessException("订单列表导出失败");
        }

    }


    @Override
    public MemberOrderDetailListVo getOrderDetailListByPatientId(DrugOrderImagesQO qo) {
        MemberOrderDetailListVo memberOrderDetailListVo = new MemberOrderDetailListVo();
        // The helper fills the VO as a side effect, so its returned list is not needed here; qo's
        // paging decides which rows appear.
        getOrderDetailListDtos(qo, memberOrderDetailListVo);
        return memberOrderDetailListVo;
    }

    @Override
    public List<MemberQueryPieTrendVo> queryPortraitPieTrend(DrugOrderImagesQO conditionDto) {
        // Passes the query straight to the DAO and returns its rows unchanged.
        List<MemberQueryPieTrendVo> trendVoList = biDrugOrderDao.queryPortraitPieTrend(conditionDto);
        return trendVoList;
    }


}
