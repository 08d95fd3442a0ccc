package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.CallAgentBO;
import com.tormeria.patient.pojo.qo.CallAgentQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * Delete takes an Object id, get takes a Long, and closeSeats takes a String agentId. getseats has
 * no argument, so seat choice is left wholly to the implementation.
 */
public interface ICallAgentBusiness {

    /**
     * 插入或者更新CallAgent
     * @param callAgentBO
     * @return
     */
    Integer insertOrUpdateCallAgent(CallAgentBO callAgentBO);

    /**
     * 删除CallAgent
     * @param id
     * @return
     */
    Integer deleteCallAgentById(Object id);

    /**
     * 获取CallAgent
     * @param id
     * @return
     */
    CallAgentBO getCallAgentById(Long id);

    /**
     * 获取CallAgent
     * @param pageVO
     * @param callAgentQO
     * @return
     */
    PageInfo<CallAgentBO> getCallAgentList(PageVO pageVO, CallAgentQO callAgentQO);

    /**
     * 获取可用的座席
     * @return
     */
    CallAgentBO getseats();

    /**
     * 关闭未得到响应的座席
     * @param agentId
     */
    void closeSeats(String agentId);
}
