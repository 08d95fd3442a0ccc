/*
 * Manages call-agent seat records through BiCallAgentDao: create or update, delete, lookup and
 * paged listing, plus a claim and release pair for seats. getseats takes the seat the DAO offers
 * and claims it by setting quantityUsed to 1 when it is 0. When that seat is already in use, it
 * asks WXOutboundManage for the staff member's live status, using credentials from
 * WXOutBoundConfig, and claims the seat only if the status is not BUSY. closeSeats puts
 * quantityUsed back to 0 for the one seat matching a mail. Both seat methods lock the same bean
 * instance, so a claim and a release never interleave inside it.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.config.WXOutBoundConfig;
import com.tormeria.patient.common.enums.DescriptionEnum;
import com.tormeria.patient.dao.BiCallAgentDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.WXOutboundManage;
import com.tormeria.patient.pojo.bo.CallAgentBO;
import com.tormeria.patient.pojo.qo.CallAgentQO;
import com.tormeria.patient.pojo.vo.main.wx.WxOutBoundVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.ICallAgentBusiness;
import com.tormeria.patient.utils.StringUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.tencentcloudapi.ccc.v20200210.models.DescribeStaffStatusMetricsResponse;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class CallAgentBusiness implements ICallAgentBusiness {
    private static final Logger log = LoggerFactory.getLogger(CallAgentBusiness.class) ;
    @Autowired
    private BiCallAgentDao biCallAgentDao;
    @Autowired
    private WXOutboundManage wxOutboundManage;
    @Autowired
    private WXOutBoundConfig wxOutBoundConfig;

    @Override
    public Integer insertOrUpdateCallAgent(CallAgentBO bo) {
        Integer id;
        // A null or 0 id means create. The id returned after the insert is read back from bo, so
        // the result depends on the DAO writing the generated key into bo.
        if (bo.getCallAgentId() == null || bo.getCallAgentId() == 0l) {
            // 新增
            biCallAgentDao.insert(bo);
            id = bo.getCallAgentId();
        } else {
            // 修改
            CallAgentBO selectBo = biCallAgentDao.getCallAgentByPid(bo.getCallAgentId().longValue());
            // The stored row is loaded first, so an unknown id fails with BusinessException code
            // "-1" rather than updating zero rows.
            if (selectBo == null) {
                log.error("校验失败:{}", "通话坐席表记录不存在");
                throw new BusinessException("-1", "通话坐席表记录不存在");
            }
            // Spring copies every readable property, nulls included. Fields left null in bo
            // overwrite stored values.
            BeanUtils.copyProperties(bo, selectBo);
            biCallAgentDao.updateByPrimaryKey(selectBo);
            // After the copy, selectBo carries bo's id, so the update path returns the id the
            // caller passed in.
            id = selectBo.getCallAgentId();
        }
        return id;
    }

    @Override
    public Integer deleteCallAgentById(Object callAgentId) {
        // Only null is rejected. An id with no row still reaches the DAO, and its count is
        // returned unchanged.
        if (callAgentId == null) {
            // 参数校验失败
            log.error("校验失败:{}", "通话坐席表Id不能为Null");
            throw new BusinessException("-1", "通话坐席表Id不能为Null");
        }
        Integer ret = biCallAgentDao.deleteByPrimaryKey(callAgentId);
        return ret;
    }

    @Override
    public CallAgentBO getCallAgentById(Long callAgentId) {
        CallAgentBO callAgentBO = biCallAgentDao.getCallAgentByPid(callAgentId);
        return callAgentBO;
    }

    @Override
    public PageInfo<CallAgentBO> getCallAgentList(PageVO pageVO, CallAgentQO callAgentQO) {
        // PageHelper pages the next query run on this thread, so startPage must come directly
        // before the DAO call. PageInfo then reads the paged list for its totals.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<CallAgentBO> callAgentBOList = biCallAgentDao.getCallAgentList(callAgentQO);
        PageInfo<CallAgentBO> callAgentBOPageInfo = new PageInfo<>(callAgentBOList);
        return callAgentBOPageInfo;
    }

    /**
     * 锁定坐席客服
     * 1.锁定0值数据
     * 2.查看新的坐席状态
     * @return CallAgentBO
     */
    @Override
    public CallAgentBO getseats() {
        log.info("锁定坐席客服==>请求获取坐席客服");

        // Uses the same monitor as closeSeats, so checking and setting quantityUsed happen as one
        // step against a concurrent release.
        synchronized (this){
            //查询坐席客服信息
            CallAgentQO callAgent = new CallAgentQO();
            // The query object is empty, so which seat comes back is decided entirely by the DAO's
            // getSeats query.
            CallAgentBO getseats = biCallAgentDao.getSeats(callAgent);
            if (ObjectUtils.isEmpty(getseats)) {
                log.info("没有坐席客服资源，请配置坐席客服资源");
                return null;
            }
            // The time is stamped before the branch, so the busy path that still writes the row
            // also records this check.
            getseats.setUpdateTime(new Date());
            log.info("获取到的坐席客服{}", JSONArray.toJSONString(getseats));

            //判断状态
            if (getseats.getQuantityUsed() == 0){
                getseats.setQuantityUsed(1);
            }else {
                log.info("全部占满,，尝试查询最先执行的坐席客服，尝试查看其状态");
                WxOutBoundVO wxOutBoundVO = new WxOutBoundVO();
                wxOutBoundVO.setSecretId(wxOutBoundConfig.getSecretId());
                wxOutBoundVO.setSecretKey(wxOutBoundConfig.getSecretKey());
                wxOutBoundVO.setSdkAppId(wxOutBoundConfig.getSdkAppId());
                wxOutBoundVO.setEndpoint(wxOutBoundConfig.getEndpoint());
                // Only this seat's mail is sent, so the response is read at metrics index 0 as
                // that staff member's status.
                String[] staffList = {getseats.getMail()};
                wxOutBoundVO.setStaffList(staffList);
                //获取坐席客服设备状态
                DescribeStaffStatusMetricsResponse exampleOfObtaining = wxOutboundManage.getExampleOfObtaining(wxOutBoundVO);

                //判断
                if (!ObjectUtils.isEmpty(exampleOfObtaining)){
                    // Any status other than the BUSY description counts as available, and the seat
                    // is handed out again with quantityUsed kept at 1.
                    if (!exampleOfObtaining.getMetrics()[0].getStatus().equals(DescriptionEnum.BUSY.getDesc())){
                        log.info("状态可用,修改数据,当前状态：{}",exampleOfObtaining.getMetrics()[0].getStatus());
                        getseats.setQuantityUsed(1);
                    }else {
                        log.info("确认数据状态不可用,当前状态：{}",exampleOfObtaining.getMetrics()[0].getStatus());
                        // The busy seat is written only to keep its new updateTime. Its
                        // quantityUsed is unchanged, and null tells the caller that no seat is
                        // free.
                        biCallAgentDao.updateByPrimaryKey(getseats);
                        getseats = null;
                    }
                }else {
                    // An empty status response is treated as unavailable, and nothing is written.
                    log.info("确认数据状态不可用,查询状态为空：{}",JSONArray.toJSONString(exampleOfObtaining));
                    getseats = null;
                }
            }

            // Only a claimed seat reaches this write. Both unavailable paths set getseats to null
            // beforehand.
            if (!ObjectUtils.isEmpty(getseats)){
                Integer updateSize = biCallAgentDao.updateByPrimaryKey(getseats);
                log.info("更改坐席客服状态数{}", updateSize);
            }
            return getseats;
        }
    }



    /**
     * 关闭坐席，名字不可为空
     * 将坐席使用量置为0
     * @param userId userId名字，根据坐席客服表唯一
     */
    @Override
    public void closeSeats(String userId){
        log.info("锁定坐席==>关闭坐席：{}",userId);
        // An empty userId returns quietly without taking the lock or touching the DAO.
        if (StringUtil.isEmpty(userId)){
            log.info("userId为空：{}",userId);
            return;
        }
        synchronized (this){
            //查询对应坐席
            CallAgentQO callAgent = new CallAgentQO();
            callAgent.setMail(userId);
            List<CallAgentBO> callAgentMail = biCallAgentDao.getCallAgentBOByMail(callAgent);
            // The mail must match exactly one row. No match or several matches are logged as an
            // error and left unchanged.
            if (CollectionUtils.isNotEmpty(callAgentMail) && callAgentMail.size() == 1){
                // A seat already at 0 is not rewritten, so releasing it twice does no harm.
                if (callAgentMail.get(0).getQuantityUsed() != 0){
                    CallAgentBO callAgentBO = callAgentMail.get(0);
                    callAgentBO.setQuantityUsed(0);
                    Integer integer = biCallAgentDao.updateByPrimaryKey(callAgentBO);
                    log.info("关闭完成==>坐席：{},关闭数：{}",userId,integer);
                }else {
                    log.info("完成==>坐席使用量已为0");
                }
            }else {
                log.error("出现异常坐席数据:{}", JSONObject.toJSONString(callAgentMail));
            }
        }

    }

}
