/*
 * Keeps drug order records and links them to ML, an outside order platform, and to an external
 * ERP. Local CRUD methods pass straight to BiDrugOrderDao. ML push and sync callbacks build or
 * update orders, logistics records and prescription detail rows. ML list and status calls go out
 * through MLManage, using a host URL and sign key from MLPushMainConfig. The order sequence number
 * is the key between both systems: pushes store it, and the later sync, cancel and query calls
 * look orders up by it. Cancelling and querying also call the ERP through ThreeManage, and
 * querying adds missing hospital, department, doctor and drug item master data as a side effect.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.config.MLPushMainConfig;
import com.tormeria.patient.common.enums.OrderChannelTypeEnum;
import com.tormeria.patient.common.enums.OrderStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiDrugDepartmentDao;
import com.tormeria.patient.dao.BiDrugHospitalDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugOrderPayTypeDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.MLManage;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.DrugDepartmentBO;
import com.tormeria.patient.pojo.bo.DrugHospitalBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.DrugLogisticsOrderBO;
import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.DrugInformationDto;
import com.tormeria.patient.pojo.dto.OrderInformationDto;
import com.tormeria.patient.pojo.dto.order.ml.MLResponseDto;
import com.tormeria.patient.pojo.dto.order.ml.MLResponseOrderListDto;
import com.tormeria.patient.pojo.dto.order.ml.MLResponseOrderPageListDto;
import com.tormeria.patient.pojo.qo.DrugOrderQO;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.DrugMainDoctorVO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.tormeria.patient.pojo.vo.order.CancelOrderVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestGoodInfoVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestOrderListVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestPushOrderVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestSyncOrderStatusVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestSyncStatusVO;
import com.tormeria.patient.pojo.vo.order.three.yingke.CancelOrderSendInfo;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendDetailInfoRes;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendInfo;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendInfoRes;
import com.tormeria.patient.pojo.vo.order.three.yingke.CashOrderSendPresInfoRes;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugLogisticsOrderBusiness;
import com.tormeria.patient.service.IDrugOrderBusiness;
import com.tormeria.patient.service.IDrugPrescriptionDetailBusiness;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class DrugOrderBusiness implements IDrugOrderBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugOrderBusiness.class);

    @Autowired
    private BiDrugOrderDao biDrugOrderDao;

    @Autowired
    private BiDrugOrderPayTypeDao biDrugOrderPayTypeDao;

    @Autowired
    private MLManage mlManage;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private BiDrugHospitalDao biDrugHospitalDao;

    @Autowired
    private BiDrugDepartmentDao biDrugDepartmentDao;

    @Autowired
    private IDrugLogisticsOrderBusiness iDrugLogisticsOrderBusiness;


    @Autowired
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;

    @Autowired
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Autowired
    private IDrugPrescriptionDetailBusiness iDrugPrescriptionDetailBusiness;

    @Autowired
    DrugHospitalBusiness drugHospitalBusiness;

    @Autowired
    DrugDepartmentBusiness drugDepartmentBusiness;

    @Autowired
    DrugDoctorBusiness drugDoctorBusiness;

    @Autowired
    BiDrugItemDao biDrugItemDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * Supplies the ML host URL that every ML endpoint path is appended to, and the key used to
     * sign those requests.
     */
    @Autowired
    private MLPushMainConfig mlPushMainConfig;

    /**
     * Gateway for ERP calls: cancelling a cash order and querying one by order id.
     */
    @Autowired
    private ThreeManage threeManage;

    /**
     * Used only to evict the cached order detail entry when an order is cancelled.
     */
    @Autowired
    private com.tormeria.patient.utils.RedisUtil redisUtil;


    @Override
    public String insertOrUpdateDrugOrder(DrugOrderBO bo) {

        String id;

        if (StringUtils.isEmpty(bo.getDrugOrderId())) {
            this.biDrugOrderDao.insert(bo);
            // On insert the id is read back from the same BO after the DAO call, so any id set
            // during the insert is returned.
            id = bo.getDrugOrderId();
        }else {
            // Update path: the stored record must exist, otherwise a BusinessException with code
            // -1 is thrown and nothing is written.
            DrugOrderBO selectBo = biDrugOrderDao.getDrugOrderByPid(bo.getDrugOrderId());
            if (selectBo == null) {
                log.error("校验失败:{}", "药品订单表数据不存在");
                throw new BusinessException("-1", "药品订单表数据不存在");
            }
            // BeanUtils.copyProperties copies every readable property, nulls included, so a null
            // field in the incoming BO overwrites the stored value before the full-row update.
            BeanUtils.copyProperties(bo, selectBo);
            biDrugOrderDao.updateByPrimaryKey(selectBo);
            id = selectBo.getDrugOrderId();
        }
        return id;
    }


    @Override
    public Integer deleteDrugOrderById(String drugOrderId) {

        if(drugOrderId == null){
            log.error("校验失败:{}", "药品订单表Id不能为Null");
            throw new BusinessException("-1", "药品订单表Id不能为Null");
        }

        Integer ret = this.biDrugOrderDao.deleteByPrimaryKey(drugOrderId);
        return ret;
    }


    @Override
    public DrugOrderBO getDrugOrderById(String drugOrderId) {

        // Uses getDrugOrderByPrePid, a different DAO lookup from the getDrugOrderByPid used by the
        // update path.
        DrugOrderBO drugOrderBO = biDrugOrderDao.getDrugOrderByPrePid(drugOrderId);
        return drugOrderBO;
    }

    @Override
    public PageInfo<DrugOrderBO> getDrugOrderList(PageVO pageVO, DrugOrderQO drugOrderQO) {
        // PageHelper.startPage binds paging to the next query on this thread, so it must stay
        // directly before the DAO list call; the PageInfo then carries the totals.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<DrugOrderBO> drugOrderBOList = biDrugOrderDao.getDrugOrderList(drugOrderQO);
        PageInfo<DrugOrderBO> drugOrderBOPageInfo = new PageInfo<>(drugOrderBOList);

        return drugOrderBOPageInfo;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public MLResponseDto mlPushOrderRequest(MLRequestPushOrderVO mlRequestPushOrderVO) {
        log.info("执行了美玲推送至患者管理订单信息，参数为{}", JSON.toJSONString(mlRequestPushOrderVO));
        // The order info and at least one good are required; baseInfo is read without a null
        // check.
        if (Objects.isNull(mlRequestPushOrderVO) || Objects.isNull(mlRequestPushOrderVO.getOrderInfo())
        || CollectionUtils.isEmpty(mlRequestPushOrderVO.getGoodInfoS())) {
            throw new BusinessException("参数错误!");
        }
        Date date = new Date();
        DrugOrderBO drugOrderBO = new DrugOrderBO();
        drugOrderBO.setCreateTime(date);
        drugOrderBO.setUpdateTime(date);
        // The ML view id becomes presChannelOrderId, which cancelOrder later uses to build the
        // cache key it deletes.
        drugOrderBO.setPresChannelOrderId(mlRequestPushOrderVO.getBaseInfo().getViewId());
        drugOrderBO.setPresChannelId(OrderChannelTypeEnum.ML_REQUEST_PUSH_ORDER.getValue().toString());
        drugOrderBO.setPresChannelName(OrderChannelTypeEnum.ML_REQUEST_PUSH_ORDER.getDesc());
        // A fresh unique number is the local order id, and every detail row below points at it
        // through mainId.
        drugOrderBO.setDrugOrderId(GenSeqUtils.getUniqueNo());
        // If no store matches the shop code, storeId is left unset and the order is still saved.
        PatientStoreBO patientStoreBO = biPatientStoreDao.getStoreByCode(mlRequestPushOrderVO.getBaseInfo().getShopCode().toString());
        if (Objects.nonNull(patientStoreBO)) {
            drugOrderBO.setStoreId(patientStoreBO.getPatientStoreId());
        }
        drugOrderBO.setOrderMainType(2);
        // The channel day serial becomes orderSeq, the value that the sync and cancel callbacks
        // look the order up by.
        drugOrderBO.setOrderSeq(mlRequestPushOrderVO.getBaseInfo().getChannelDaySn().toString());
        drugOrderBO.setOrderAmount(BigDecimalUtil.
                getPriceByString(mlRequestPushOrderVO.getOrderInfo().getTotalPrice()));
        drugOrderBO.setPayAmount(BigDecimalUtil.
                getPriceByString(mlRequestPushOrderVO.getOrderInfo().getPayPrice()));
        drugOrderBO.setOrderLogisticsType(mlRequestPushOrderVO.getBaseInfo().getDeliverType());
        // A logistics record is created only when user info is sent; otherwise the order has no
        // logisticsOrderId and later status syncs skip the delivery update.
        if (Objects.nonNull(mlRequestPushOrderVO.getUserInfo())) {
            DrugLogisticsOrderBO drugLogisticsOrderBO = new DrugLogisticsOrderBO();
            drugLogisticsOrderBO.setDrugLogisticsOrderId(GenSeqUtils.getUniqueNo());
            drugLogisticsOrderBO.setCreateTime(date);
            drugLogisticsOrderBO.setUpdateTime(date);
            drugLogisticsOrderBO.setSrcAddress(mlRequestPushOrderVO.getUserInfo().getSenderAddr());
            drugLogisticsOrderBO.setSrcName(mlRequestPushOrderVO.getUserInfo().getSenderName());
            drugLogisticsOrderBO.setSrcPhone(mlRequestPushOrderVO.getUserInfo().getSenderPhone());
            drugLogisticsOrderBO.setDestAddress(mlRequestPushOrderVO.getUserInfo().getRecvAddr());
            drugLogisticsOrderBO.setDestName(mlRequestPushOrderVO.getUserInfo().getRecvName());
            drugLogisticsOrderBO.setDestPhone(mlRequestPushOrderVO.getUserInfo().getRecvPhone());
            // Maps ML deliver type to the local send type: 1 becomes 2, 3 becomes 1, and any other
            // value, null included, becomes 0.
            drugLogisticsOrderBO.setSendType(Integer.valueOf(1).equals(mlRequestPushOrderVO.getBaseInfo().getDeliverType()) ? 2 :
                    (Integer.valueOf(3).equals(mlRequestPushOrderVO.getBaseInfo().getDeliverType()) ? 1 : 0));
            // The logistics record is saved first so its generated id can be stored on the order
            // before the order row is inserted.
            iDrugLogisticsOrderBusiness.insertOrUpdateDrugLogisticsOrder(drugLogisticsOrderBO);
            drugOrderBO.setLogisticsOrderId(drugLogisticsOrderBO.getDrugLogisticsOrderId());
        }
        List<DrugPrescriptionDetailBO> detailBOList = new ArrayList<>();

        for (MLRequestGoodInfoVO goodInfo : mlRequestPushOrderVO.getGoodInfoS()) {
            DrugPrescriptionDetailBO drugPrescriptionDetailBO = new DrugPrescriptionDetailBO();
            drugPrescriptionDetailBO.setDrugPrescriptionDetailId(GenSeqUtils.getUniqueNo());
            drugPrescriptionDetailBO.setCreateTime(date);
            drugPrescriptionDetailBO.setUpdateTime(date);
            drugPrescriptionDetailBO.setDrugName(goodInfo.getGoodsName());
            // Quantity is stored as a double converted from the good's number.
            drugPrescriptionDetailBO.setAmount(goodInfo.getNumber().doubleValue());
            drugPrescriptionDetailBO.setArcimCode(goodInfo.getCustomCode());
            drugPrescriptionDetailBO.setUnitPrice(BigDecimalUtil.
                    getPriceByString(goodInfo.getUnitPrice()));
            // The detail's total price is taken as-is from the supplier price field, not worked
            // out from unit price and quantity.
            drugPrescriptionDetailBO.setTotalPrice(BigDecimalUtil.
                    getPriceByString(goodInfo.getSupplierPrice()));
            drugPrescriptionDetailBO.setMainId(drugOrderBO.getDrugOrderId());
            detailBOList.add(drugPrescriptionDetailBO);
        }
        // Detail rows are inserted before their order row; both depend on the transaction to stay
        // consistent if the order insert fails.
        biDrugPrescriptionDetailDao.batchInsertDrugPrescriptionDetail(detailBOList);
        biDrugOrderDao.insert(drugOrderBO);
        // An empty response object means success to the caller; failures surface as exceptions.
        return new MLResponseDto();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public MLResponseDto mlSyncOrderStatusInfo(MLRequestSyncOrderStatusVO mlRequestSyncOrderStatusVO) {
        log.info("美玲请求了同步订单状态接口");
        if (Objects.isNull(mlRequestSyncOrderStatusVO)
                || StringUtils.isBlank(mlRequestSyncOrderStatusVO.getOrderId())) {
            throw new BusinessException("参数错误");
        }
        // 业务验证传递的订单ID是否有误
        DrugOrderBO drugOrderBO = biDrugOrderDao.getDrugOrderByOrderSeq(mlRequestSyncOrderStatusVO.getOrderId());
        if (Objects.isNull(drugOrderBO)) {
            throw new BusinessException("当前订单为空");
        }
        // The delivery update runs only when the order has a logistics record and the callback
        // carries delivery info; otherwise the call still succeeds and does nothing.
        if (StringUtils.isNotBlank(drugOrderBO.getLogisticsOrderId()) && Objects.nonNull(mlRequestSyncOrderStatusVO.getDeliveryInfo())) {
            DrugLogisticsOrderBO drugLogisticsOrderBO = iDrugLogisticsOrderBusiness.getDrugLogisticsOrderById(drugOrderBO.getLogisticsOrderId());
            if (Objects.nonNull(drugLogisticsOrderBO)) {
                drugLogisticsOrderBO.setMainNo(mlRequestSyncOrderStatusVO.getDeliveryInfo().getChannelDelNum());
                drugLogisticsOrderBO.setLogisticsName(mlRequestSyncOrderStatusVO.getDeliveryInfo().getContractorName());
                drugLogisticsOrderBO.setDistributor(mlRequestSyncOrderStatusVO.getDeliveryInfo().getDeliveryName());
                drugLogisticsOrderBO.setDistributorPhone(mlRequestSyncOrderStatusVO.getDeliveryInfo().getDeliveryPhone());
                drugLogisticsOrderBO.setUpdateTime(new Date());
                drugLogisticsOrderBO.setSrcAddress(mlRequestSyncOrderStatusVO.getDeliveryInfo().getSenderAddr());
                drugLogisticsOrderBO.setSrcName(mlRequestSyncOrderStatusVO.getDeliveryInfo().getSenderName());
                drugLogisticsOrderBO.setSrcPhone(mlRequestSyncOrderStatusVO.getDeliveryInfo().getSenderPhone());
                drugLogisticsOrderBO.setDestAddress(mlRequestSyncOrderStatusVO.getDeliveryInfo().getRecvAddr());
                drugLogisticsOrderBO.setDestName(mlRequestSyncOrderStatusVO.getDeliveryInfo().getRecvName());
                drugLogisticsOrderBO.setDestPhone(mlRequestSyncOrderStatusVO.getDeliveryInfo().getRecvPhone());
                // The record now has an id, so this call takes the update path of the logistics
                // business.
                iDrugLogisticsOrderBusiness.insertOrUpdateDrugLogisticsOrder(drugLogisticsOrderBO);
            }
        }
        return new MLResponseDto();
    }

    @Override
    public List<MLResponseOrderListDto> getMlOrderList(MLRequestOrderListVO mlRequestOrderListVO) {
        // Asks ML for one page of orders; the page total is only logged, and just the list of that
        // page is returned.
        String url = mlPushMainConfig.getMlHostUrl() + "/order/orderList";
        MLResponseOrderPageListDto mlResponseOrderPageListDto = mlManage.
                getMlOrderList(url,mlRequestOrderListVO,mlPushMainConfig.getMlSignKey());
        log.info("获取到数据总条数{}",mlResponseOrderPageListDto.getTotal());
        return mlResponseOrderPageListDto.getList();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void syncMlOrder(MLRequestSyncStatusVO mlRequestSyncStatusVO) {
        // Sends a status sync to ML; the transaction wraps no local writes, so it only matters if
        // MLManage writes to the database.
        String url = mlPushMainConfig.getMlHostUrl() + "/order/syncStatus";
        mlManage.syncMlOrder(url,mlRequestSyncStatusVO,mlPushMainConfig.getMlSignKey());
        log.info("同步完成");
    }

    @Override
    @Transactional
    public boolean cancelOrder(CancelOrderVO cancelOrderVO) {
        log.info("调用取消订单接口，参数为:{}", JSON.toJSONString(cancelOrderVO));
        if (Objects.isNull(cancelOrderVO) || StringUtils.isBlank(cancelOrderVO.getOrderId())) {
            throw new BusinessException("取消订单参数错误");
        }
        DrugOrderBO drugOrderBO = biDrugOrderDao.getDrugOrderByOrderSeq(cancelOrderVO.getOrderId());
        // 校验状态
        if (Objects.isNull(drugOrderBO)) {
            throw new BusinessException("订单不存在");
        }
        if (!OrderStatusEnum.NO_PAY.getValue().equals(drugOrderBO.getStatus())) {
            throw new BusinessException("待支付状态的订单才可以取消");
        }
        // A new BO holding only the id and new status is passed to updateByPrimaryKey, so what
        // happens to the other columns depends on that mapper statement.
        DrugOrderBO drugOrderBONew = new DrugOrderBO();
        drugOrderBONew.setDrugOrderId(drugOrderBO.getDrugOrderId());
        drugOrderBONew.setStatus(OrderStatusEnum.CANCEL.getValue());
        biDrugOrderDao.updateByPrimaryKey(drugOrderBONew);

        PatientStoreBO storeBO = biPatientStoreDao.getPatientStoreById(drugOrderBO.getStoreId());
        // The ERP is told about the cancellation only for stores whose pharmaceuticalCompanyId is
        // "1", case-insensitively; the ERP order id sent is the local orderSeq.
        if (Objects.nonNull(storeBO) && "1".equalsIgnoreCase(storeBO.getPharmaceuticalCompanyId())) {
            CancelOrderSendInfo cashOrderSendInfo = new CancelOrderSendInfo();
            cashOrderSendInfo.setOrderid(drugOrderBO.getOrderSeq());
            cashOrderSendInfo.setComefrom("明远DTP");
            // This runs after the local status update, so under the default @Transactional rules a
            // runtime exception here rolls the cancellation back.
            threeManage.cancelCashOrderSendToErp(cashOrderSendInfo);
        }
        // The cached order detail is keyed by the prescription channel order id, so it is evicted
        // only once the database change and ERP call have not thrown.
        String key = "PATIENT_ORDER_DETAIL_PRESID:" + drugOrderBO.getPresChannelOrderId();
        redisUtil.del(key);
        return true;
    }

    @Override
    public OrderInformationDto getOrderInformationDto(String orderId) {
        OrderInformationDto orderInformationDto = biDrugOrderDao.getOrderInformationDto(orderId);
        return orderInformationDto;
    }

    /**
     * 查询第三方订单
     */
    @Override
    public CashOrderSendInfoRes queryThreeOrder(CancelOrderVO cancelOrderVO) {
        CashOrderSendInfoRes cashOrderSendInfoRes = new CashOrderSendInfoRes();
        CashOrderSendInfo cashOrderSendInfo = new CashOrderSendInfo();
        cashOrderSendInfo.setOrderId(cancelOrderVO.getOrderId());
        cashOrderSendInfo.setComefrom("明远DTP");
        try {
            //调用英克接口查询订单具体情况
            String orderInfo = threeManage.cashOrderQuery(cashOrderSendInfo);
            log.info("查询英克的订单返回:{}",orderInfo);
            // A null parse result or a missing orderId field counts as the ERP not knowing the
            // order, which triggers the local lookup.
            JSONObject jsonObject = JSON.parseObject(orderInfo);
            if (Objects.isNull(jsonObject) || StringUtils.isBlank(jsonObject.getString("orderId"))) {
                //查询本地数据库
                if (queryLocalSql(cancelOrderVO, cashOrderSendInfoRes)) return null;
            } else {
                cashOrderSendInfoRes = JSON.parseObject(orderInfo, CashOrderSendInfoRes.class);
            }
        } catch (Exception e) {
            log.error("查询英克的订单异常", e);
            throw new BusinessException("查询订单异常");
        }
        //查询此用户的门店,检查药品是否上架,然后补充/新增药品信息
        AccountInfoBO accountInfoByPid = biAccountInfoDao.selectAccountDetailById(cancelOrderVO.getUserId());
        String pharmaceuticalId = accountInfoByPid.getBrandId();
        // The user's store code must equal the order's shopId; for example, store code A01 against
        // shopId B02 returns null before any master data is written.
        if (!StringUtils.equals(accountInfoByPid.getStoreCode(),cashOrderSendInfoRes.getShopId())) {
            log.info("不属于本门店的销售单");
            return null;
        }
        CashOrderSendPresInfoRes cashOrderSendPresInfoRes = null;
        // Only the first prescription entry is used for hospital, department and doctor data;
        // locally rebuilt results carry an empty list, so this step is skipped for them.
        if (!CollectionUtils.isEmpty(cashOrderSendInfoRes.getPresInfo())) {
            cashOrderSendPresInfoRes = cashOrderSendInfoRes.getPresInfo().get(0);
        }
        if (Objects.nonNull(cashOrderSendPresInfoRes)) {
            if (StringUtils.isNotBlank(cashOrderSendPresInfoRes.getPresHospitalName())) {
                DrugMainHospatlVO drugMainHospatlVO = new DrugMainHospatlVO();
                drugMainHospatlVO.setHospitalName(cashOrderSendPresInfoRes.getPresHospitalName());
                // Hospital and department are added by name before the doctor, so the name lookups
                // below can find the rows just added and link the doctor to them.
                drugHospitalBusiness.addDrugMainHospatl(drugMainHospatlVO);
            }
            if (StringUtils.isNotBlank(cashOrderSendPresInfoRes.getPresDeptName())) {
                DrugDepartmentVO drugDepartmentVO = new DrugDepartmentVO();
                drugDepartmentVO.setDepartmentName(cashOrderSendPresInfoRes.getPresDeptName());
                drugDepartmentBusiness.addDrugMainDepartment(drugDepartmentVO);
            }
            if (StringUtils.isNotBlank(cashOrderSendPresInfoRes.getPresDoctorName())) {
                DrugMainDoctorVO drugMainDoctorVO = new DrugMainDoctorVO();
                DrugDepartmentBO departmentBO = null;
                DrugHospitalBO drugHospitalBO = null;
                // Department and hospital ids are looked up by name; if a lookup returns nothing,
                // that link on the doctor stays unset.
                if (StringUtils.isNotBlank(cashOrderSendPresInfoRes.getPresDeptName())) {
                    departmentBO = biDrugDepartmentDao.getDepartmentByName(cashOrderSendPresInfoRes.getPresDeptName());
                }
                if (StringUtils.isNotBlank(cashOrderSendPresInfoRes.getPresHospitalName())) {
                    drugHospitalBO = biDrugHospitalDao.getHospitalByName(cashOrderSendPresInfoRes.getPresHospitalName());
                }
                if (Objects.nonNull(departmentBO)) {
                    drugMainDoctorVO.setDepartmentId(departmentBO.getId());
                }
                if (Objects.nonNull(drugHospitalBO)) {
                    drugMainDoctorVO.setHospitalId(drugHospitalBO.getId());
                }
                drugMainDoctorVO.setDoctorName(cashOrderSendPresInfoRes.getPresDoctorName());
                drugDoctorBusiness.addDrugMainDoctor(drugMainDoctorVO);
            }
        }
        // Each order line is matched to a local drug item by goods id within pharmaceutical id
        // "1", and each line ends up with an item that is online and active.
        if (!CollectionUtils.isEmpty(cashOrderSendInfoRes.getDetails())) {
            //如果本地没有药品或者药品下架,则插入,或每次更新上架
            for (int i = cashOrderSendInfoRes.getDetails().size() - 1; i >= 0; i--) {
                CashOrderSendDetailInfoRes cashOrderSendDetailInfoRes = cashOrderSendInfoRes.getDetails().get(i);
                DrugItemBO drugItemBO = biDrugItemDao.getDrugItemByCodeANDPharmaceuticalId(cashOrderSendDetailInfoRes.getGoodsId(),"1");
                // A missing item is inserted, and an existing item that is offline or not active
                // is set back to online and active; only an item already online and active is left
                // unchanged.
                if (Objects.isNull(drugItemBO)
                        || !Objects.equals(drugItemBO.getOnlineStatus(), 1)
                        || !Objects.equals(drugItemBO.getStatus(), 1)) {
                    //插入到药品信息中
                    Date now = new Date();
                    if (Objects.isNull(drugItemBO)) {
                        drugItemBO = new DrugItemBO();
                        // For a new item the goods id doubles as the drug item id, so the response
                        // line gets the same id as the inserted row.
                        cashOrderSendDetailInfoRes.setDrugItemId(cashOrderSendDetailInfoRes.getGoodsId());
                        drugItemBO.setDrugItemId(cashOrderSendDetailInfoRes.getGoodsId());
                        drugItemBO.setProductCode(cashOrderSendDetailInfoRes.getGoodsId());
                        drugItemBO.setProductName(cashOrderSendDetailInfoRes.getGoodsName());
                        drugItemBO.setDrugApprovalNumber(cashOrderSendDetailInfoRes.getBatchNum());
                        drugItemBO.setDrugSpec(cashOrderSendDetailInfoRes.getSpec());
                        drugItemBO.setOnlineStatus(1);
                        drugItemBO.setStatus(1);
                        drugItemBO.setCreateTime(now);
                        drugItemBO.setUpdateTime(now);
                        drugItemBO.setPharmaceuticalId("1"); // ERP goods (id = goods code) are brand 1's, as looked up above
                        biDrugItemDao.insert(drugItemBO);
                        log.info("新增的药品信息:{}",JSON.toJSONString(drugItemBO));
                    } else {
                        //更新
                        drugItemBO.setOnlineStatus(1);
                        drugItemBO.setStatus(1);
                        log.info("恢复的药品信息:{}",JSON.toJSONString(drugItemBO));
                        biDrugItemDao.updateByPrimaryKey(drugItemBO);
                        // After the item is reactivated, its same-named properties are copied onto
                        // the response line, enriching it with local item data.
                        BeanUtils.copyProperties(drugItemBO, cashOrderSendDetailInfoRes);
                    }
                } else {
                    BeanUtils.copyProperties(drugItemBO, cashOrderSendDetailInfoRes);
                    log.info("扩充后的药品信息:{}",JSON.toJSONString(cashOrderSendDetailInfoRes));
                }
            }
        }
        log.info("返回的药品信息:{}",cashOrderSendInfoRes);
        return cashOrderSendInfoRes;
    }

    /**
     * Returns true when the order is not in the local database, and false after copying it into
     * the given response object.
     */
    private boolean queryLocalSql(CancelOrderVO cancelOrderVO, CashOrderSendInfoRes cashOrderSendInfoRes) {
        DrugOrderBO drugOrderBO = biDrugOrderDao.getDrugOrderByOrderSeq(cancelOrderVO.getOrderId());
        if (Objects.nonNull(drugOrderBO)) {
            log.info("接口返回为空,查询本地数据库");
            cashOrderSendInfoRes.setOrderId(cancelOrderVO.getOrderId());
            PatientStoreBO patientStoreBO = biPatientStoreDao.getPatientStoreById(drugOrderBO.getStoreId());
            // Store code and name come from the order's store, so the store code check in the
            // caller compares against this value for local orders.
            cashOrderSendInfoRes.setShopId(patientStoreBO.getStoreCode());
            cashOrderSendInfoRes.setShopName(patientStoreBO.getStoreName());
            cashOrderSendInfoRes.setPayTime(drugOrderBO.getPayTime());
            cashOrderSendInfoRes.setPayAmount(drugOrderBO.getPayAmount());
            cashOrderSendInfoRes.setSalesman(drugOrderBO.getSalesmanId());
            cashOrderSendInfoRes.setMaramount(drugOrderBO.getGrossProfit());
            // An empty prescription list makes the caller skip hospital, department and doctor
            // handling for locally rebuilt orders.
            cashOrderSendInfoRes.setPresInfo(new ArrayList<>());
            List<DrugInformationDto> drugInformationDto = iDrugPrescriptionDetailBusiness.getDrugInformationDto(drugOrderBO.getDrugOrderId());
            List<CashOrderSendDetailInfoRes> cashOrderSendDetailInfoResList = new ArrayList<>();
            for (DrugInformationDto dto : drugInformationDto) {
                CashOrderSendDetailInfoRes res = new CashOrderSendDetailInfoRes();
                res.setGoodsId(dto.getProductCode());
                res.setGoodsName(dto.getProductName());
                res.setSpec(dto.getDrugSpec());
                // Each local drug line is turned into an ERP-style detail line, with the quantity
                // converted from the stored amount into a BigDecimal.
                res.setGoodsqty(new BigDecimal(dto.getAmount()));
                res.setBatchNum(dto.getDrugApprovalNumber());
                res.setRemark(dto.getDocRemark());
                cashOrderSendDetailInfoResList.add(res);
            }
            cashOrderSendInfoRes.setDetails(cashOrderSendDetailInfoResList);
            log.info("从数据库中查出的订单信息:{}", JSON.toJSONString(cashOrderSendInfoRes));
        }else {
            log.info("查询结果为空");
            return true;
        }
        return false;
    }


    @Transactional(rollbackFor = Exception.class)
    @Override
    public Integer batchInsertDrugOrder(List<DrugOrderBO> list) {
        if (CollectionUtils.isEmpty(list)){
            return 0;
        }
        int page=500;
        // Chunk count rounds up: 1203 rows give 1203 / 500 + 1 = 3 chunks, while 1000 rows give
        // exactly 2.
        int count=list.size()%page==0?list.size()/page:list.size()/page+1;
        for (int i = 0; i < count; i++) {
            // The last chunk runs to the end of the list, so 1203 rows are inserted as 0 to 500,
            // 500 to 1000 and 1000 to 1203.
            if(i==count-1){
                this.biDrugOrderDao.batchInsertDrugOrder(list.subList(i*page,list.size()));
            }else {
                this.biDrugOrderDao.batchInsertDrugOrder(list.subList(i*page,(i+1)*page));
            }
        }
        return 1;
    }


}
