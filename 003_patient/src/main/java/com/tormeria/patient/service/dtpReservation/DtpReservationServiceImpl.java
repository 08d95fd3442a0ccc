/*
 * Runs the reservation-order workflow behind these service calls. New orders are saved with their
 * detail lines in one transaction, after which a pool thread phones the store manager and pushes a
 * WeChat subscribe message. Manager and applet list queries, export and status changes all go
 * through DtpReservationDao, and status changes fill in timestamps, tracking numbers, pickup codes
 * or cancel reasons depending on the target status. Per-account cart counts and shipping addresses
 * are handled through two further DAOs. Every paged query relies on PageHelper.startPage being
 * called directly before its DAO call, because the page setting applies to the next query on the
 * thread.
 */
package com.tormeria.patient.service.dtpReservation;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.common.enums.ReservationOrderStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.dtpReservation.DtpReservationAddressDao;
import com.tormeria.patient.dao.dtpReservation.DtpReservationDao;
import com.tormeria.patient.dao.dtpReservation.DtpReservationShopCartDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.IhuyiManage;
import com.tormeria.patient.manage.WXAppletManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.dtpReservation.GetShipAddressDTO;
import com.tormeria.patient.pojo.dto.dtpReservation.ShoppingCartDTO;
import com.tormeria.patient.pojo.dto.dtpReservation.ShoppingCartListDTO;
import com.tormeria.patient.pojo.model.dtpReservation.AddressEntity;
import com.tormeria.patient.pojo.model.dtpReservation.ReservationOrder;
import com.tormeria.patient.pojo.model.dtpReservation.ReservationOrderDetail;
import com.tormeria.patient.pojo.model.dtpReservation.ShoppingCartEntity;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.dtpReservation.AddOrderDetailReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.AddOrderReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.DelAllItemVO;
import com.tormeria.patient.pojo.vo.dtpReservation.DelItemVO;
import com.tormeria.patient.pojo.vo.dtpReservation.GetItemVO;
import com.tormeria.patient.pojo.vo.dtpReservation.GetShipAddressVO;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderDetailResVo;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderListForAppletReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.OrderListForManagerReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.SetSalesOrderReqVo;
import com.tormeria.patient.pojo.vo.dtpReservation.ShipAddressVO;
import com.tormeria.patient.pojo.vo.dtpReservation.ShoppingCartVO;
import com.tormeria.patient.pojo.vo.dtpReservation.UpdateOrderStatusReqVo;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DtpReservationServiceImpl implements DtpReservationService {

	private static final Logger log = LoggerFactory.getLogger(DtpReservationServiceImpl.class);

	/**
	 * Lets addOrder hand the phone call and WeChat push to another thread, so the caller gets the
	 * order id without waiting on either call.
	 */
	@Autowired
	private ThreadPoolTaskExecutor threadPoolExecutor;

	@Resource
	private IhuyiManage ihuyiManage;

	@Resource
	private WXAppletManage wxAppletManage;


	/**
	 * Sent as template_id in every subscribe message, and the data keys filled by setData are sent
	 * against this template.
	 */
	private static final String ORDER_TEMPLATE_ID = "B1ecEWqMHp3RxguOU-tHHYUvwaVO8IaXORohM8rbfXQ";

	@Autowired
	private BiAccountInfoDao biAccountInfoDao;
	@Resource
	DtpReservationDao dtpReservationDao;

	@Resource
	DtpReservationShopCartDao dtpReservationShopCartDao;

	@Resource
	DtpReservationAddressDao dtpReservationAddressDao;


	/**
	 * The transaction covers the order insert and the detail insert, so a failure in the second
	 * rolls back the first; the notification task is outside its control.
	 */
	@Override
	@Transactional
	public Long addOrder(AddOrderReqVo addOrderReqVo) {
		ReservationOrder reservationOrder = new ReservationOrder();
		// copyProperties copies same-named properties, but the status is overwritten right after,
		// so every new order starts at TO_EXAMINE whatever the request holds.
		BeanUtils.copyProperties(addOrderReqVo, reservationOrder);
		reservationOrder.setOrderStatus(ReservationOrderStatusEnum.TO_EXAMINE.getValue());
		// Must run before the loop, which reads reservationOrder.getId() for each detail's
		// orderId; if this insert does not set the generated id on the object, every detail gets a
		// null orderId.
		dtpReservationDao.addOrder(reservationOrder);

		List<ReservationOrderDetail> drugList = new ArrayList<>();
		// A null drug list throws here; an empty one reaches addOrderDetail as an empty list.
		for (AddOrderDetailReqVo addOrderDetailReqVo : addOrderReqVo.getDrugList()) {
			ReservationOrderDetail reservationOrderDetail = new ReservationOrderDetail();
			BeanUtils.copyProperties(addOrderDetailReqVo, reservationOrderDetail);
			reservationOrderDetail.setOrderId(reservationOrder.getId());
			drugList.add(reservationOrderDetail);
		}
		dtpReservationDao.addOrderDetail(drugList);

		// Nothing is sent when the request has no storeId. The one manager lookup feeds both
		// channels independently, so a manager may get the call, the message, both or neither
		// depending on which of telephone and wxOpenId are non-empty. Exceptions here do not reach
		// the caller or the returned id.
		threadPoolExecutor.execute(() -> {
			//电话通知
			if(ObjectUtil.isNotEmpty(addOrderReqVo.getStoreId())){
				AccountInfoVO accountInfoVO = new AccountInfoVO();
				accountInfoVO.setStoreId(addOrderReqVo.getStoreId());

				AccountInfoBO accountInfoBO = biAccountInfoDao.getStoreManagerNew(accountInfoVO);
				if (ObjectUtil.isNotEmpty(accountInfoBO) && ObjectUtil.isNotEmpty(accountInfoBO.getTelephone())
						) {
					ihuyiManage.callStore(accountInfoBO.getTelephone());
				}
				//微信模版消息待审核的订单
				if (ObjectUtil.isNotEmpty(accountInfoBO) && ObjectUtil.isNotEmpty(accountInfoBO.getWxOpenId())){
					pushWxMessage(accountInfoBO.getWxOpenId(), reservationOrder);
				}
			}
		});

		return reservationOrder.getId();
	}

	/**
	 * signId is used as the message's touser. A new access token is fetched for every message,
	 * then the body is built with template, landing page, language and data before being posted.
	 */
	private void pushWxMessage(String signId, ReservationOrder reservationOrder) {
		// 获取微信小程序token
		String wxToken = getWxToken();
		Map<String, Object> bodyParams = Maps.newHashMap();
		String requestUrl = "https://api.weixin.qq.com/cgi-bin/message/subscribe/send" + "?access_token=" + wxToken;
		bodyParams.put("touser", signId);
		bodyParams.put("template_id", ORDER_TEMPLATE_ID);
		bodyParams.put("miniprogram_state", "developer");
		bodyParams.put("page", "pages/home/home");
		bodyParams.put("lang", "zh_CN");
		setData(bodyParams,reservationOrder);

		wxAppletManage.sendMessage(requestUrl, bodyParams);
	}

	/**
	 * Each template field is a map with a single "value" entry. phrase1 and thing5 are fixed
	 * texts, date4 is the time of sending rather than the order's creation time, and
	 * character_string2 is the order number.
	 */
	private void setData(Map<String, Object> bodyParams, ReservationOrder reservationOrder) {
		Map<String, Map<String, String>> data = Maps.newHashMap();
		Map<String, String> childData = Maps.newHashMap();
		Map<String, String> childData1 = Maps.newHashMap();
		Map<String, String> childData2 = Maps.newHashMap();
		Map<String, String> childData3 = Maps.newHashMap();
		String strDate3 = null;

		if(ObjectUtil.isNotEmpty(reservationOrder)){
			// A local formatter per call, since SimpleDateFormat keeps mutable state and this code
			// runs on pool threads.
			SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			strDate3 = sdf3.format(new Date());
		}

		childData.put("value", "新特药预约");
		data.put("phrase1", childData);

		// Prefers the sales order number and falls back to the database id; with no salesOrder and
		// id 1024 the field is "1024".
		if(StringUtils.isNotEmpty(reservationOrder.getSalesOrder())){
			childData1.put("value", reservationOrder.getSalesOrder());
			data.put("character_string2", childData1);
		}else {
			childData1.put("value", reservationOrder.getId().toString());
			data.put("character_string2", childData1);
		}

		childData2.put("value", strDate3);
		data.put("date4", childData2);

		childData3.put("value", "您有新的订单待审核");
		data.put("thing5", childData3);

		bodyParams.put("data", data);

	}

	/**
	 * Requests a token with the client_credential grant each time it is called; no token is kept
	 * between messages.
	 */
	private String getWxToken() {
		String tokenUrl = "https://api.weixin.qq.com/cgi-bin/token";
		Map<String, String> tokenBodyParam = Maps.newHashMap();
		tokenBodyParam.put("appid", "YOUR_WX_APP_ID");
		tokenBodyParam.put("secret", "YOUR_WX_APP_SECRET");
		tokenBodyParam.put("grant_type", "client_credential");

		return wxAppletManage.getWxToken(tokenUrl, tokenBodyParam);
	}

	@Override
	public OrderDetailResVo orderDetail(Long id) {
		return dtpReservationDao.orderDetail(id);
	}

	@Override
	public String queryOrderIdByCatchCode(String catchCode) {
		return dtpReservationDao.queryOrderIdByCatchCode(catchCode);
	}

	/**
	 * Date bounds are widened first. Paging applies only when both page index and size are given;
	 * otherwise every matching row comes back wrapped in a single PageInfo.
	 */
	@Override
	public PageInfo<ReservationOrder> orderListForManager(OrderListForManagerReqVo orderListForManagerReqVo) {
		addTimeParams(orderListForManagerReqVo);
		if (null != orderListForManagerReqVo.getPageIndex() && null != orderListForManagerReqVo.getPageSize()) {
			PageHelper.startPage(orderListForManagerReqVo.getPageIndex(), orderListForManagerReqVo.getPageSize());
		}
		List<ReservationOrder> list = dtpReservationDao.orderListForManager(orderListForManagerReqVo);
		return new PageInfo<>(list);
	}

	/**
	 * Uses the same filters as the list but never pages, so the workbook holds every matching row
	 * and is written directly to the response.
	 */
	@Override
	public void orderListForManagerExport(OrderListForManagerReqVo orderListForManagerReqVo, HttpServletResponse response) throws IOException {
		addTimeParams(orderListForManagerReqVo);
		List<ReservationOrder> list = dtpReservationDao.orderListForManager(orderListForManagerReqVo);
		ExcelUtils.exportExcel(list, null, "预约单导出", ReservationOrder.class, "预约单导出", true, response);
	}

	/**
	 * Same filters as the manager list; the map is returned exactly as the DAO builds it.
	 */
	@Override
	public Map<Integer, Integer> queryTodo(OrderListForManagerReqVo orderListForManagerReqVo) {
		addTimeParams(orderListForManagerReqVo);
		return dtpReservationDao.queryTodo(orderListForManagerReqVo);
	}

	/**
	 * Mutates the request in place so day-only bounds cover whole days: an end of "D" becomes "D
	 * 23:59:59", so orders made late on the last day still match.
	 */
	private void addTimeParams(OrderListForManagerReqVo orderListForManagerReqVo) {
		if (StringUtils.isNotEmpty(orderListForManagerReqVo.getCreateTimeEnd())) {
			orderListForManagerReqVo.setCreateTimeEnd(orderListForManagerReqVo.getCreateTimeEnd() + " 23:59:59");
		}
		if (StringUtils.isNotEmpty(orderListForManagerReqVo.getCreateTimeStart())) {
			orderListForManagerReqVo.setCreateTimeStart(orderListForManagerReqVo.getCreateTimeStart() + " 00:00:00");
		}
	}

	@Override
	public PageInfo<OrderDetailResVo> orderListForApplet(OrderListForAppletReqVo orderListForAppletReqVo) {
		if (null != orderListForAppletReqVo.getPageIndex() && null != orderListForAppletReqVo.getPageSize()) {
			PageHelper.startPage(orderListForAppletReqVo.getPageIndex(), orderListForAppletReqVo.getPageSize());
		}
		List<OrderDetailResVo> list = dtpReservationDao.orderListForApplet(orderListForAppletReqVo);
		return new PageInfo<>(list);
	}

	/**
	 * Checks that the id is present and the status value is known, then confirms the order exists.
	 * It builds a ReservationOrder holding only the id, updater, status and the fields that status
	 * needs, and writes it.
	 */
	@Override
	public void updateOrderStatusInfo(UpdateOrderStatusReqVo updateOrderStatusReqVo) {
		if (ObjectUtil.isEmpty(updateOrderStatusReqVo) || ObjectUtil.isEmpty(updateOrderStatusReqVo.getId()) ||
				ObjectUtil.isEmpty(ReservationOrderStatusEnum.getByValue(updateOrderStatusReqVo.getOrderStatus()))) {
			throw new BusinessException("参数错误");
		}

		OrderDetailResVo orderDetailResVo = dtpReservationDao.orderDetail(updateOrderStatusReqVo.getId());
		if (ObjectUtil.isEmpty(orderDetailResVo)) {
			throw new BusinessException("找不到订单");
		}

		ReservationOrder reservationOrder = new ReservationOrder();
		reservationOrder.setId(updateOrderStatusReqVo.getId());
		reservationOrder.setUpdateAccount(updateOrderStatusReqVo.getUserId());
		reservationOrder.setOrderStatus(updateOrderStatusReqVo.getOrderStatus());

		// 如果是待签收的话,需要发货时间设置为当前时间
		if (ReservationOrderStatusEnum.TO_SIGN.getValue().equals(updateOrderStatusReqVo.getOrderStatus())) {
			// Delivery start is stamped on entering TO_SIGN; the tracking number is copied only
			// when the stored order's deliveryType equals 2.
			reservationOrder.setDeliverTimeStart(new Date());
			// 如果物流形式是快递,需要写一下运单号
			if (Objects.equals(orderDetailResVo.getDeliveryType(), 2)) {
				reservationOrder.setExpressOrder(updateOrderStatusReqVo.getExpressOrder());
			}
		}
		// 如果是待自取的话,需要生成取货码
		if (ReservationOrderStatusEnum.TO_GET.getValue().equals(updateOrderStatusReqVo.getOrderStatus())) {
			// Draws 8-character random codes until one is found that no order already holds, so a
			// collision just costs another lookup.
			while (StringUtils.isEmpty(reservationOrder.getCatchCode())) {
				String catchCode = GenSeqUtils.genRandomSeq(8);
				String id = dtpReservationDao.queryOrderIdByCatchCode(catchCode);
				if (StringUtils.isEmpty(id)) {
					reservationOrder.setCatchCode(catchCode);
				}
			}
		}
		// 如果是已完成的话,需要签收时间设置为当前时间
		if (ReservationOrderStatusEnum.DONE.getValue().equals(updateOrderStatusReqVo.getOrderStatus())) {
			// The actual delivery time is the moment the order is marked DONE.
			reservationOrder.setDeliverTimeReality(new Date());
		}

		// 如果是已取消,设置取消原因
		if (ReservationOrderStatusEnum.CANCEL.getValue().equals(updateOrderStatusReqVo.getOrderStatus())) {
			// Both reasons are copied as given, even when null.
			reservationOrder.setCancelReason(updateOrderStatusReqVo.getCancelReason());
			reservationOrder.setVerifyReason(updateOrderStatusReqVo.getVerifyReason());
		}

		dtpReservationDao.updateOrderStatusInfo(reservationOrder);
	}

	/**
	 * Checks only the id, not the sales order value, and reuses the status-update DAO call with a
	 * status left null.
	 */
	@Override
	public void setSalesOrder(SetSalesOrderReqVo setSalesOrderReqVo) {
		if (ObjectUtil.isEmpty(setSalesOrderReqVo) || ObjectUtil.isEmpty(setSalesOrderReqVo.getId())) {
			throw new BusinessException("参数错误");
		}

		OrderDetailResVo orderDetailResVo = dtpReservationDao.orderDetail(setSalesOrderReqVo.getId());
		if (ObjectUtil.isEmpty(orderDetailResVo)) {
			throw new BusinessException("找不到订单");
		}

		ReservationOrder reservationOrder = new ReservationOrder();
		reservationOrder.setId(setSalesOrderReqVo.getId());
		reservationOrder.setUpdateAccount(setSalesOrderReqVo.getUserId());
		reservationOrder.setSalesOrder(setSalesOrderReqVo.getSalesOrder());
		dtpReservationDao.updateOrderStatusInfo(reservationOrder);
	}

	/**
	 * 购物车添加商品
	 * @param vo
	 */
	@Override
	public void addItem(ShoppingCartVO vo) {
		ShoppingCartEntity shoppingCartEntity = dtpReservationShopCartDao.selectItemById(vo);
		if (Objects.isNull(shoppingCartEntity)) {
			ShoppingCartEntity entity = new ShoppingCartEntity();
			// 将vo 拷贝给 entity
			BeanUtils.copyProperties(vo, entity);
			entity.setItemNum(1L);
			dtpReservationShopCartDao.insert(entity);
		} else {
			//已在购物车内，商品数量+1
			shoppingCartEntity.setItemNum(shoppingCartEntity.getItemNum()+1);
			dtpReservationShopCartDao.updateById(shoppingCartEntity);
		}
	}

	@Override
	public ShoppingCartDTO getItem(GetItemVO vo) {
		ShoppingCartDTO shoppingCartDTO = new ShoppingCartDTO();
		ShoppingCartVO shoppingCartVO = new ShoppingCartVO();
		shoppingCartVO.setAccountNo(vo.getAccountNo());
		List<ShoppingCartListDTO> list = dtpReservationShopCartDao.selectAccountCart(shoppingCartVO);
		if (CollectionUtils.isNotEmpty(list)) {
			shoppingCartDTO.setList(list);
			long allCount = 0L;
			BigDecimal oldPriceSum = new BigDecimal(0);
			for(ShoppingCartListDTO shoppingCartListDTO : list){
				//商品价格乘数量等于价格合计
				BigDecimal price = new BigDecimal(shoppingCartListDTO.getPrice());
				BigDecimal count = new BigDecimal(shoppingCartListDTO.getItemNum());
				BigDecimal multiply = price.multiply(count);
				oldPriceSum = oldPriceSum.add(multiply);
				allCount += shoppingCartListDTO.getItemNum();
			}
			shoppingCartDTO.setAllCount(allCount);
			shoppingCartDTO.setPriceSum(oldPriceSum.toString());
		}
        return shoppingCartDTO;
	}

	@Override
	public void delItem(ShoppingCartVO vo) {
		ShoppingCartEntity shoppingCartEntity = dtpReservationShopCartDao.selectItemById(vo);
		if (Objects.isNull(shoppingCartEntity) || 0 == shoppingCartEntity.getItemNum()) {
			throw new BusinessException("购物车删除失败！");
		}
		if(1 == shoppingCartEntity.getItemNum()){
			DelItemVO delItemVO = new DelItemVO();
			delItemVO.setId(shoppingCartEntity.getId());
			dtpReservationShopCartDao.delItem(delItemVO);
		}else {
			shoppingCartEntity.setItemNum(shoppingCartEntity.getItemNum() - 1);
			dtpReservationShopCartDao.updateById(shoppingCartEntity);
		}
	}

	@Override
	public void delItemDrug(ShoppingCartVO vo) {
		ShoppingCartEntity shoppingCartEntity = dtpReservationShopCartDao.selectItemById(vo);
		if (Objects.isNull(shoppingCartEntity) || 0 == shoppingCartEntity.getItemNum()) {
			throw new BusinessException("购物车删除失败！");
		}
		DelItemVO delItemVO = new DelItemVO();
		delItemVO.setId(shoppingCartEntity.getId());
		dtpReservationShopCartDao.delItem(delItemVO);

	}

	@Override
	public void delAllItem(DelAllItemVO vo) {
		dtpReservationShopCartDao.delAllItem(vo);
	}

	@Override
	public void addShipAddress(ShipAddressVO vo) {
		AddressEntity addressEntity = dtpReservationAddressDao.selectIsDefault(vo);
		if (Objects.nonNull(addressEntity) && 1 == vo.getIsDefault()) {
			throw new BusinessException("只能添加一个默认地址！");
		}
		dtpReservationAddressDao.insert(vo);

	}

	@Override
	public void updateShipAddress(ShipAddressVO vo) {
		AddressEntity addressEntity = dtpReservationAddressDao.selectIsDefault(vo);
		if (Objects.nonNull(addressEntity) && 1 == vo.getIsDefault()) {
			addressEntity.setIsDefault(0);
			ShipAddressVO updateVo = new ShipAddressVO();
			BeanUtils.copyProperties(addressEntity,updateVo);
			dtpReservationAddressDao.updateById(updateVo);
		}
		dtpReservationAddressDao.updateById(vo);
	}

	@Override
	public void delShipAddress(ShipAddressVO vo) {
		dtpReservationAddressDao.delShipAddress(vo);
	}

	@Override
	public PageInfo<GetShipAddressDTO> getShipAddress(GetShipAddressVO vo) {
		PageHelper.startPage(vo.getPageNum(), vo.getPageSize());
		List<GetShipAddressDTO> list = dtpReservationAddressDao.getShipAddress(vo);

		return new PageInfo<>(list);
	}
}
