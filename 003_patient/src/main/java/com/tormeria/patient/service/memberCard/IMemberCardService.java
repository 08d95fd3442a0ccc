package com.tormeria.patient.service.memberCard;

import com.tormeria.patient.pojo.vo.memberCard.MemberCardQo;
import com.tormeria.patient.pojo.vo.memberCard.MemberCardVo;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 会员卡 服务类
 * </p>
 */
public interface IMemberCardService {

    /**
     * 微信接口配置
     * @param request
     * @return
     */
    Boolean acceptWxGetEvent(HttpServletRequest request, HttpServletResponse response);


    /**
     * 微信开卡事件
     * @param request
     * @return
     */
    Boolean acceptWxPostEvent(HttpServletRequest request, HttpServletResponse response);



    /**
     * 获取开卡组件参数
     *
     * @param memberCardQo 参数
     * @param appCode      品牌
     * @return 开卡参数
     */
    MemberCardVo getOpenCardParamInfo(MemberCardQo memberCardQo, String appCode);

    /**
     * 查询患者是否存在
     *
     * @param telephone 电话
     * @return 是否存在
     */
    Boolean queryPatientExit(String telephone);

    /**
     * 获取微信开卡小程序二维码
     *
     * @param scene 场景值
     * @param appId 品牌，同公众号一致
     * @return url
     */
    String getWxOpenQrCard(String scene, String appId);

    /**
     * 处理微信开卡测试实现接口
     * @return
     */
    Boolean acceptWxPostEventTest(Map<String,String> param);
}
