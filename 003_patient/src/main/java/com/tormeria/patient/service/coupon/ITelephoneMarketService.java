/*
 * Declares the operations for telephone marketing activities: saving and editing an activity,
 * loading its detail, paging its list, its task details and its tasks by type, and exporting each
 * of those three lists to an HttpServletResponse. Three import methods take rows already read from
 * a spreadsheet, as store, drug or account value objects, together with a task id as a String.
 * downloadFailStore writes the store rows that failed for a given task and user to the response.
 * The detail lookup returns the same request type that save and update accept.
 */
package com.tormeria.patient.service.coupon;

import com.tormeria.patient.pojo.qo.TelephoneMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketUpdateQo;
import com.tormeria.patient.pojo.qo.coupon.TelephoneMarketTaskQo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneAccountVo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneDrugVo;
import com.tormeria.patient.pojo.vo.coupon.ImportTelephoneStoreVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketListVo;
import com.tormeria.patient.pojo.vo.coupon.TelephoneMarketTaskListVo;
import com.tormeria.patient.pojo.vo.coupon.VisitAssistantListVo;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Saving returns a Long, unlike the Boolean returned by editing, and the activity list and its
 * export reuse the coupon marketing filter CouponMarketQo.
 */
public interface ITelephoneMarketService {

    /**
     * 新增
     * @return
     */
    Long saveTelephoneMarketInfo(TelephoneMarketRequestQo telephoneMarketRequestQo);

    /**
     * 编辑
     * @param telephoneMarketRequestQo
     * @return
     */
    Boolean updateTelephoneMarketInfo(TelephoneMarketRequestQo telephoneMarketRequestQo);

    /**
     * 获取详情
     * @param couponMarketUpdateQo
     * @return
     */
    TelephoneMarketRequestQo getTelephoneMarketDetailById(CouponMarketUpdateQo couponMarketUpdateQo);

    /**
     * 列表展示
     * @return
     */
    PageInfo<TelephoneMarketListVo> queryTelephoneMarketList(CouponMarketQo couponMarketQo);

    /**
     * 获取任务明细列表
     * @param couponMarketUpdateQo
     * @return
     */
    PageInfo<TelephoneMarketTaskListVo> queryTaskDetailList(TelephoneMarketTaskQo couponMarketUpdateQo);

    /**
     * 获取任务列表
     * @param couponMarketUpdateQo
     * @return
     */
    PageInfo<VisitAssistantListVo> queryTaskListByType(TelephoneMarketTaskQo couponMarketUpdateQo);

    /**
     * 下载列表展示
     */
    void downloadTelephoneMarketList(CouponMarketQo couponMarketQo, HttpServletResponse response);

    /**
     * 下载任务明细列表
     * @param taskQo
     * @param response
     */
    void downloadTaskDetailList(TelephoneMarketTaskQo taskQo, HttpServletResponse response);

    /**
     * 下载任务列表导出
     * @param telephoneMarketTaskQo
     * @param response
     */
    void downTaskListByType(TelephoneMarketTaskQo telephoneMarketTaskQo, HttpServletResponse response);

    /**
     * The keys of the returned map are not fixed by this signature, so callers must read them as
     * the implementation fills them.
     */
    Map<String,Object> importStoreExcel(List<ImportTelephoneStoreVo> importTelephoneStoreVos, String taskId);

    Map<String,Object> importDrugExcel(List<ImportTelephoneDrugVo> importTelephoneDrugVos, String taskId);

    Map<String, Object> importAccountExcel(List<ImportTelephoneAccountVo> importTelephoneAccountVos, String taskId);

    /**
     * 下载电销营销活动读取门店失败数据
     * @param taskId
     * @param userId the importing user
     * @param response
     */
    void downloadFailStore(String taskId , String userId, HttpServletResponse response);
}
