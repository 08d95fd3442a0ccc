/*
 * Serves the mini-program membership card endpoints. Each endpoint hands the request straight to
 * the member card service and wraps the result in a success response. The same /wechat-event path
 * answers WeChat in two ways: GET for the official account's server check and POST for pushed
 * event messages. Both pass the raw servlet request and response, so the service reads and writes
 * them itself. The remaining endpoints return card-opening parameters, check whether a patient
 * exists by phone number, and build a card-opening QR code for a scene and app id.
 */
package com.tormeria.patient.controller.memberCard;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.vo.memberCard.MemberCardQo;
import com.tormeria.patient.pojo.vo.memberCard.MemberCardVo;
import com.tormeria.patient.service.memberCard.IMemberCardService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 小程序会员开卡api
 **/
@Api(tags = "小程序会员开卡api")
@RequestMapping("/api/member/card")
@RestController
public class MemberCardController {

    private static final Logger log = LoggerFactory.getLogger(MemberCardController.class);

    @Resource
    private IMemberCardService iMemberCardService;

    @ApiOperation("接收微信消息")
    @PostMapping(value = "/wechat-event")
    public BaseResponse<Boolean> acceptWxPostEvent(HttpServletRequest request, HttpServletResponse response) {
        // The raw request and response go to the service so it can read the pushed message body;
        // its Boolean becomes the success payload.
        return BaseResponse.success(iMemberCardService.acceptWxPostEvent(request, response));
    }

    @ApiOperation("校验微信公众号")
    @GetMapping(value = "/wechat-event")
    public BaseResponse<Boolean> acceptWxGetEvent(HttpServletRequest request, HttpServletResponse response) {
        iMemberCardService.acceptWxGetEvent(request, response);
        // the echostr written to the response is WeChat's whole answer
        return null;
    }

    @ApiOperation("获取开卡参数")
    @PostMapping(value = "/getCardParam")
    public BaseResponse<MemberCardVo> getOpenCardParamInfo(@RequestHeader(name = "appCode",required = false) String appCode,@RequestBody @Validated MemberCardQo memberCardQo) {
        return BaseResponse.success(iMemberCardService.getOpenCardParamInfo(memberCardQo,appCode));
    }

    @ApiOperation("获取患者是否存在接口")
    @GetMapping(value = "/queryPatientExit")
    public BaseResponse<Boolean> queryPatientExit(@RequestParam("telephone") String telephone) {
        return BaseResponse.success(iMemberCardService.queryPatientExit(telephone));
    }

    @ApiOperation("获取微信开卡二维码")
    @GetMapping(value = "/getWxOpenQrCard")
    public BaseResponse<String> getWxOpenQrCard(@RequestParam("scene") String scene, @RequestParam("appId") String appId) {
        return BaseResponse.success(iMemberCardService.getWxOpenQrCard(scene, appId));
    }

}
