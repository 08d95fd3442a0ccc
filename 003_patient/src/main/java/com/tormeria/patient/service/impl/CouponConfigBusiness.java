/*
 * Manages coupon configurations for the back office. It creates and edits a coupon together with
 * its store and drug links, lists coupons with claim and use counts, changes status, and lists or
 * exports redemption records. saveCoupon is the main path. It resolves the caller's brand id,
 * fills in fixed defaults and a coupon code, and writes the row through
 * insertOrUpdateCouponConfig. It then rewrites the store and drug link rows through the two link
 * services. For brand "1" on a new coupon, it also sends the rules out through threeManage and
 * stores the code that comes back. The paged queries all rely on PageHelper.startPage being called
 * right before the DAO query it should page.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiContractStageCouponRegDao;
import com.tormeria.patient.dao.BiCouponConfigDao;
import com.tormeria.patient.dao.BiCouponDrugRegDao;
import com.tormeria.patient.dao.BiCouponPatientRegDao;
import com.tormeria.patient.dao.BiCouponStoreRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.ThreeManage;
import com.tormeria.patient.pojo.bo.CouponConfigBO;
import com.tormeria.patient.pojo.bo.CouponDrugRegBO;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.bo.CouponStoreRegBO;
import com.tormeria.patient.pojo.dto.ManagerCouponConfigDto;
import com.tormeria.patient.pojo.dto.ManagerCouponRecordDto;
import com.tormeria.patient.pojo.dto.ManagerCouponRecordExcelDto;
import com.tormeria.patient.pojo.model.CouponConfig;
import com.tormeria.patient.pojo.model.CouponDrugReg;
import com.tormeria.patient.pojo.model.CouponStoreReg;
import com.tormeria.patient.pojo.qo.CouponConfigQO;
import com.tormeria.patient.pojo.vo.ManagerCouponListvo;
import com.tormeria.patient.pojo.vo.ManagerCouponRecordVo;
import com.tormeria.patient.pojo.vo.SaveManagerCouponVo;
import com.tormeria.patient.pojo.vo.UpdateManagerCouponVo;
import com.tormeria.patient.pojo.vo.coupon.SyncCouponRulesInfo;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.ICouponConfigBusiness;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 优惠券配置表 业务处理类
 */
@Service
public class CouponConfigBusiness implements ICouponConfigBusiness {

    private static final Logger log = LoggerFactory.getLogger(CouponConfigBusiness.class);

    @Resource
    private BiCouponConfigDao biCouponConfigDao;
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;
    @Resource
    private CouponDrugRegBusiness couponDrugRegBusiness;
    @Resource
    private CouponStoreRegBusiness couponStoreRegBusiness;
    @Resource
    private BiCouponPatientRegDao couponPatientRegDao;
    @Resource
    private BiContractStageCouponRegDao contractStageCouponRegDao;
    @Autowired
    private BiCouponStoreRegDao biCouponStoreRegDao;
    @Autowired
    private BiCouponDrugRegDao biCouponDrugRegDao;
    /**
     * saveCoupon uses this to send a new brand-"1" coupon's rules out and to get back the code
     * that replaces the generated one.
     */
    @Autowired
    private ThreeManage threeManage;

    /**
     * Chooses insert or update by id. A null or 0 id inserts and returns the id read back from the
     * BO after the insert, so the result is whatever the insert leaves there. Any other id must
     * already exist, or a BusinessException with code "-1" is thrown. On update, Spring
     * BeanUtils.copyProperties copies every property of the input, nulls included, over the stored
     * row, so a field left null in the input is also null in the row written back.
     */
    @Override
    public Long insertOrUpdateCouponConfig(CouponConfigBO couponConfigBO){
        Long id;
        //校验id是否为null,如果是null 新增,否则修改
        if(couponConfigBO.getId() == null||couponConfigBO.getId() == 0L){
            biCouponConfigDao.insert(couponConfigBO);
            id = couponConfigBO.getId();
        }else{
            //约束:需更新的数据一定是通过id选择出来的
            //查询出目前已存在的数据
            CouponConfigBO selectBo = biCouponConfigDao.getCouponConfigByPid(couponConfigBO.getId());
            if (selectBo == null) {
                log.error("校验失败:{}","优惠券配置记录不存在");
                throw new BusinessException("-1", "优惠券配置记录不存在");
            }
            //将要更新的数据拷贝进查询出来的数据中(couponConfigBO中为更新过的数据，selectBo中为数据库中原数据)
            BeanUtils.copyProperties(couponConfigBO,selectBo);
            //执行update操作
            biCouponConfigDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }
        return id;
    }

    /**
     * Only a null id is rejected. The count the DAO returns is passed through, so an unknown id
     * gives whatever the DAO reports rather than an exception.
     */
    @Override
    public Integer deleteCouponConfigById(Object couponConfigId){

        if(couponConfigId == null){
            log.error("校验失败:{}","优惠券配置Id不能为Null");
            throw new BusinessException("-1", "优惠券配置Id不能为Null");
        }

        Integer ret = biCouponConfigDao.deleteByPrimaryKey(couponConfigId);

        return ret;
    }

    /**
     * Returns the DAO result as is; it may be null for an unknown id, since no check is made here.
     */
    @Override
    public CouponConfigBO getCouponConfigById(Long couponConfigId){

        CouponConfigBO couponConfigBO  = biCouponConfigDao.getCouponConfigByPid(couponConfigId);

        return  couponConfigBO ;
    }

    @Override
    public PageInfo<CouponConfigBO> getCouponConfigList(PageVO pageVO, CouponConfigQO couponConfigQO){

        // PageHelper pages the next query run on this thread, so startPage must stay right before
        // getCouponConfigList. The PageInfo built from that list carries the total and the page
        // numbers.
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize() );

        List<CouponConfigBO> couponConfigBOList = biCouponConfigDao.getCouponConfigList(couponConfigQO);

        PageInfo<CouponConfigBO> couponConfigBOPageInfo = new PageInfo<>(couponConfigBOList);

        return  couponConfigBOPageInfo;

    }

    /**
     * Runs in one transaction that rolls back on any Exception, checked or not. A failure in the
     * link writes, the external sync or the JSON parse after it therefore also undoes the coupon
     * row written first. Every save resets the status to 1 (waiting to launch) and the stock limit
     * type to 1, whatever the request carried.
     */
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> saveCoupon(SaveManagerCouponVo saveManagerCouponVo) {

        //通过userid来获取用户对应的连锁药店加盟商id
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(saveManagerCouponVo.getUserId());
        //将要存的参数组装
        CouponConfigBO bo = new CouponConfigBO();
        // The request is copied first, so the brand id, status, stock type and code set next
        // override any same-named fields that came from the request.
        BeanUtils.copyProperties(saveManagerCouponVo,bo);
        bo.setPharmaceuticalId(pharmaceuticalId);
        bo.setCouponStatus(1);//优惠券状态 1：待投放，2：投放中，3：已废弃
        bo.setStockLimitType(1); // 库存限制类型
        // Uses the same new-or-existing test as insertOrUpdateCouponConfig. A new code is "H", the
        // yyyyMMdd date, "-" and four random digits, so 1 + 8 + 1 + 4 = 14 characters in all.
        if (bo.getId() == null || bo.getId() == 0L) {
            String date = DateUtils.getDate("yyyyMMdd");
            String h = new StringBuffer().append("H").append(date).append("-").append(RandomStringUtils.randomNumeric(4)).toString();
            bo.setCouponCode(h);//H+yyyymmdd+4位编号
        } else {
            // An update keeps the stored coupon code.
            bo.setCouponCode(biCouponConfigDao.getCouponConfigByPid(bo.getId()).getCouponCode());
        }
        //保存
        Long couponId = insertOrUpdateCouponConfig(bo);
        /**
         * 保存优惠券门店，药品关系
         */
        if (saveManagerCouponVo.getApplyStoreType() == 2) {
            // Apply type 2 means a chosen list of stores. Existing link rows for this coupon go
            // through updateByCouponId before the new ones are written, and that call is skipped
            // when there are none. Each store id is then passed as a new BO carrying only the
            // coupon id and store id.
            List<String> storeIds = saveManagerCouponVo.getStoreIds();
            List<CouponStoreReg> list = couponStoreRegBusiness.getByCouponId(couponId);
            if (!CollectionUtils.isEmpty(list)) {
                couponStoreRegBusiness.updateByCouponId(couponId);
            }
            storeIds.forEach(s -> {
                CouponStoreRegBO storeRegBO = new CouponStoreRegBO();
                storeRegBO.setCouponId(couponId.toString());
                storeRegBO.setStoreId(s);
                couponStoreRegBusiness.insertOrUpdateCouponStoreReg(storeRegBO);
            });
        }
        // Drug counterpart of the store step. Each new BO has no link id set, which
        // CouponDrugRegBusiness.insertOrUpdateCouponDrugReg treats as an insert.
        if (saveManagerCouponVo.getApplyDrugType() == 2) {
            List<String> drugIds = saveManagerCouponVo.getDrugIds();
            List<CouponDrugReg> list = couponDrugRegBusiness.getByCouponId(couponId);
            if (!CollectionUtils.isEmpty(list)) {
                couponDrugRegBusiness.updateByCouponId(couponId);
            }
            drugIds.forEach(s -> {
                CouponDrugRegBO drugRegBO = new CouponDrugRegBO();
                drugRegBO.setCouponId(couponId.toString());
                drugRegBO.setDrugId(s);
                couponDrugRegBusiness.insertOrUpdateCouponDrugReg(drugRegBO);
            });
        }
//连锁，新增时执行
        if("1".equalsIgnoreCase(pharmaceuticalId)&& Objects.isNull(saveManagerCouponVo.getId())){
            // Reached only for brand id "1" and a request with no id. An id of 0 inserts a new row
            // above but does not enter this branch. Calling equalsIgnoreCase on the literal keeps
            // a null brand id out without a separate null check.
            SyncCouponRulesInfo syncCouponRulesInfo =new SyncCouponRulesInfo();
            // With chosen stores, the sync lists the store codes read back from the link rows just
            // written. Otherwise it sends the fixed center ids "13" to "23", eleven in all.
            if(Integer.valueOf(2).equals(saveManagerCouponVo.getApplyStoreType())){
               List<String> drugs= biCouponStoreRegDao.getCouponStoreCodes(couponId);
               syncCouponRulesInfo.setShop_ids(drugs);
            }else{
                List<String> centers=new ArrayList<>();
                for(int i=13;i<24;i++){
                    centers.add(i+"");
                }
                syncCouponRulesInfo.setCenter_ids(centers);
            }
            // Goods range 2 sends the codes of the chosen drugs; goods range 1 sends no goods
            // list.
            if(Integer.valueOf(2).equals(saveManagerCouponVo.getApplyDrugType())){
                List<String> goods= biCouponDrugRegDao.getCouponDrugCodes(couponId);
                syncCouponRulesInfo.setGood_ids(goods);
                syncCouponRulesInfo.setGoodsrang(2);
            }else{
                syncCouponRulesInfo.setGoodsrang(1);
            }
            // These fixed values are sent on every sync and do not depend on the request.
            syncCouponRulesInfo.setSerialnoid(3);
            syncCouponRulesInfo.setCustomrange(2);
            syncCouponRulesInfo.setCoupon_type(1);
            syncCouponRulesInfo.setCoupon_name(bo.getCouponName());
            syncCouponRulesInfo.setTime_type(0);
            syncCouponRulesInfo.setComefrom(3);
            syncCouponRulesInfo.setEffective_days(bo.getValidDays());
            // The amount goes through a double before becoming a BigDecimal again, and
            // BigDecimalUtil turns it into its string form. A null amount throws here and rolls
            // back the whole save.
            syncCouponRulesInfo.setCoupon_amount(BigDecimalUtil.getPriceStringByBig(BigDecimal.valueOf(bo.getCouponAmount().doubleValue())));
            syncCouponRulesInfo.setLimit_amount(bo.getCouponMinLimitAmount());
            // The reply is parsed as JSON, and its "coupon_id" value replaces the H-code generated
            // above. A reply that is not a JSON object makes this step throw, which rolls back the
            // save.
            String result=threeManage.syncCouponRulesInfoToErp(syncCouponRulesInfo);
            JSONObject jsonObject= JSON.parseObject(result);
            CouponConfigBO couponConfigBONew=new CouponConfigBO();
            couponConfigBONew.setId(couponId);
            couponConfigBONew.setCouponCode(jsonObject.getString("coupon_id"));
            biCouponConfigDao.updateByPrimaryKey(couponConfigBONew);
        }
        return BaseResponse.success();
    }

    /**
     * The brand lookup runs before startPage, so PageHelper pages the coupon list query and not
     * the lookup.
     */
    public BaseResponse<PageInfo<ManagerCouponConfigDto>> getCouponList(ManagerCouponListvo managerCouponListvo) {
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(managerCouponListvo.getUserId());
        //处理时间
        String createTimeBegin = managerCouponListvo.getCreateTimeBegin();
        String createTimeEnd = managerCouponListvo.getCreateTimeEnd();
        // Dates are padded only when both ends are given, which turns day-only bounds into a range
        // covering both whole days. With one end missing, both values pass through unchanged.
        if (!StringUtils.isEmpty(createTimeBegin) && !StringUtils.isEmpty(createTimeEnd)) {
            managerCouponListvo.setCreateTimeBegin(createTimeBegin + " 00:00:00");
            managerCouponListvo.setCreateTimeEnd(createTimeEnd + " 23:59:59");
        }
        //通过userid来获取用户对应的连锁药店加盟商id
        managerCouponListvo.setPharmaceuticalId(pharmaceuticalId);
        PageHelper.startPage(managerCouponListvo.getPageIndex(),managerCouponListvo.getPageSize() );
        //获取优惠劵列表
        List<ManagerCouponConfigDto> configList = biCouponConfigDao.getCouponList(managerCouponListvo);
        //设置已领取人数与已使用人数
        configList.forEach(managerCouponConfigDto -> {
            CouponPatientRegBO b1 = new CouponPatientRegBO();
            b1.setCouponId(managerCouponConfigDto.getId().toString());
            Integer receiveNum= couponPatientRegDao.getNumByCoupon(b1);
            managerCouponConfigDto.setReceiveNum(receiveNum);
            b1.setCouponRegStatus(3);
            Integer useNum= couponPatientRegDao.getNumByCoupon(b1);
            managerCouponConfigDto.setUseNum(useNum);
        });
        // The PageInfo is built from the list the paged query returned, so its totals still come
        // from PageHelper after the counts are filled in.
        PageInfo<ManagerCouponConfigDto> result = new PageInfo<>(configList);
        return BaseResponse.success(result);
    }

    /**
     * Handles delete and status change in one update that carries only the id and the changed
     * fields. A null request or id throws. The two refusals below return an error response and
     * write nothing. If both delete and status are sent, both go into the same update; if neither
     * is sent, the update carries the id alone.
     */
    public BaseResponse<String> updateStatus(UpdateManagerCouponVo updateManagerCouponVo) {
        if (Objects.isNull(updateManagerCouponVo) || Objects.isNull(updateManagerCouponVo.getId())) {
            throw new BusinessException("请选择一个优惠券");
        }
        //查询该优惠券
        CouponConfig config = biCouponConfigDao.getById(updateManagerCouponVo.getId().toString());
        //不存在这个优惠券
        if(Objects.isNull(config)){
            throw new BusinessException("优惠券不存在");
        }
        CouponConfigBO bo=new CouponConfigBO();
        bo.setId(updateManagerCouponVo.getId().longValue());
        Integer isDelete = updateManagerCouponVo.getIsDelete();
        //是否删除,只能在待投放状态删除
        if (isDelete != null && isDelete == 1) {
            if (!config.getCouponStatus().equals(1)) {
                return BaseResponse.error("优惠券已投放不可删除");
            } else {
                bo.setStatus(-1);
            }
        }
        Integer couponStatus= updateManagerCouponVo.getCouponStatus();
        if(null!=couponStatus){
            // Status 3 (discarded) is refused while any contract stage still refers to the coupon.
            // The use channel is copied only together with a status change.
            if(couponStatus==3){
                //废弃时判断是否绑定合约,绑定后不允许废弃
                Integer num = contractStageCouponRegDao.getByCouponId(updateManagerCouponVo.getId());
                if (num > 0) {
                    return BaseResponse.error("该优惠券已被发布的合约引用，请勿进行废弃操作！");
                }
            }
            bo.setCouponStatus(couponStatus);
            bo.setUseChannel(updateManagerCouponVo.getUseChannel());
        }
        //执行更新
        biCouponConfigDao.updateByPrimaryKey(bo);
        return BaseResponse.success();
    }

    /**
     * Applies the same day padding as getCouponList, then runs one paged query of redemption
     * records.
     */
    public BaseResponse<PageInfo<ManagerCouponRecordDto>> getManagerCouponRecord(ManagerCouponRecordVo managerCouponRecordvo) {
        //处理时间
        String createTimeBegin = managerCouponRecordvo.getCheckTimeBegin();
        String createTimeEnd = managerCouponRecordvo.getCheckTimeEnd();
        if (!StringUtils.isEmpty(createTimeBegin) && !StringUtils.isEmpty(createTimeEnd)) {
            managerCouponRecordvo.setCheckTimeBegin(createTimeBegin + " 00:00:00");
            managerCouponRecordvo.setCheckTimeEnd(createTimeEnd + " 23:59:59");
        }
        PageHelper.startPage(managerCouponRecordvo.getPageIndex(), managerCouponRecordvo.getPageSize());
        List<ManagerCouponRecordDto> recordDtoList = biCouponConfigDao.getManagerCouponRecord(managerCouponRecordvo);
        PageInfo<ManagerCouponRecordDto> result = new PageInfo<>(recordDtoList);
        return BaseResponse.success(result);
    }

    /**
     * Uses the same filter as getManagerCouponRecord but without paging, so every matching row
     * goes into the sheet written to the response. An IOException is logged and not rethrown, so
     * the caller sees a normal return.
     */
    public void downloadCouponRecord(ManagerCouponRecordVo managerCouponRecordvo, HttpServletResponse response) {
        //处理时间
        String createTimeBegin = managerCouponRecordvo.getCheckTimeBegin();
        String createTimeEnd = managerCouponRecordvo.getCheckTimeEnd();
        if (!StringUtils.isEmpty(createTimeBegin) && !StringUtils.isEmpty(createTimeEnd)) {
            managerCouponRecordvo.setCheckTimeBegin(createTimeBegin + " 00:00:00");
            managerCouponRecordvo.setCheckTimeEnd(createTimeEnd + " 23:59:59");
        }
        List<ManagerCouponRecordExcelDto> recordDtoList = biCouponConfigDao.downloadCouponRecord(managerCouponRecordvo);
        try {
            ExcelUtils.exportExcel(recordDtoList, "优 惠 券 领 取 记 录 表 格", "优惠券领取记录", ManagerCouponRecordExcelDto.class, "优惠券领取记录表格", true, response);
        } catch (IOException e) {
            log.error("下载核销明细异常",e);
        }
    }
}
