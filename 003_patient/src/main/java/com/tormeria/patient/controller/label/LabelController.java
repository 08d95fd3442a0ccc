/*
 * Serves category and label management under /api/label. It creates or edits labels, reads label
 * details, deletes categories and moves labels between categories. It also returns paged lists of
 * labels, categories and label members, plus a category tree, and adds, removes or moves members.
 * Every handler makes a single call to ILabelService. Handlers that take the token header first
 * resolve it through TokenUtil and write the user id onto the query object, or pass the id
 * straight to the service for the tree. Bodies are checked with @Validated, so Spring rejects
 * invalid input before a handler runs.
 */
package com.tormeria.patient.controller.label;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.label.LabelRequestQo;
import com.tormeria.patient.pojo.qo.label.QueryLabelListQo;
import com.tormeria.patient.pojo.qo.label.QueryLabelQo;
import com.tormeria.patient.pojo.vo.label.CategoryTreeVo;
import com.tormeria.patient.pojo.vo.label.CatetoryListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailVo;
import com.tormeria.patient.pojo.vo.label.LabelListVo;
import com.tormeria.patient.service.label.ILabelService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "标签 API")
@RequestMapping("/api/label")
@RestController
public class LabelController {
    /**
     * Used only by the handlers that take a token header, to obtain the caller's user id.
     */
    @Autowired
    private TokenUtil tokenUtil;
    @Autowired
    private ILabelService iLabelService;

    /**
     * 新增或编辑标签
     */
    @PostMapping("/addOrUpdate")
    @ApiOperation(value = "分类-标签新增编辑接口",notes = "分类-标签新增编辑接口]")
    public BaseResponse<String> addOrUpdateLabelInfo(@RequestHeader("token") String token, @RequestBody @Validated LabelRequestQo requestQo){
        // The token header is required; the resolved id is written onto the request, so the
        // service gets the user id from the token rather than from the body.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        requestQo.setUserId(tokenEntity.getId());
        // Whatever String the service returns for the add-or-edit becomes the success payload.
        return BaseResponse.success(iLabelService.addOrUpdateLabelInfo(requestQo));
    }

    /**
     * 获取标签详情
     */
    @GetMapping("/details")
    @ApiOperation(value = "分类-标签详情",notes = "分类-标签详情")
    public BaseResponse<LabelDetailVo> getLabelDetails(@RequestParam("labelId") String labelId){
        // labelId is a required query parameter, so Spring rejects a request without it before
        // this runs.
        return BaseResponse.success(iLabelService.getLabelDetails(labelId));
    }

    /**
     * 删除分类
     */
    @GetMapping("/del")
    @ApiOperation(value = "删除分类",notes = "分删除分类")
    public BaseResponse<String>  delCategory(@RequestParam("categoryId") String categoryId){
        // Takes a category id even though it sits under the label path; the service's String
        // result is returned as the payload.
        return BaseResponse.success(iLabelService.delCategory(categoryId));
    }

    /**
     * 标签转移
     */
    @PostMapping("/changeCategory")
    @ApiOperation(value = "标签转移分类",notes = "标签转移分类")
    public BaseResponse changeCategory(@RequestBody @Validated QueryLabelListQo queryLabelQo){
        // The service call returns nothing here, so an empty success is sent once it completes
        // without throwing.
        iLabelService.changeCategory(queryLabelQo);
        return BaseResponse.success();
    }


    /**
     * 标签列表查询接口
     */
    @PostMapping("/queryLabelListInfo")
    @ApiOperation(value = "标签列表查询接口",notes = "列表查询接口]")
    public BaseResponse<PageInfo<LabelListVo>> queryLabelListInfo(@RequestHeader("token") String token,@RequestBody @Validated QueryLabelQo queryLabelQo){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The same QueryLabelQo type also drives the category list below, with each endpoint
        // calling its own service query after setting userId from the token.
        queryLabelQo.setUserId(tokenEntity.getId());
        return BaseResponse.success(iLabelService.queryListInfo(queryLabelQo));
    }

    /**
     * 分类列表查询接口
     */
    @PostMapping("/queryCategoryListInfo")
    @ApiOperation(value = "分类列表查询接口",notes = "分类列表查询接口]")
    public BaseResponse<PageInfo<CatetoryListVo>> queryCategoryListInfo(@RequestHeader("token") String token,@RequestBody @Validated QueryLabelQo queryLabelQo){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        queryLabelQo.setUserId(tokenEntity.getId());
        return BaseResponse.success(iLabelService.queryCategoryListInfo(queryLabelQo));
    }


    /**
     * Takes no body; the tree is requested with the token's user id alone, passed straight to the
     * service instead of through a query object.
     */
    @GetMapping("/queryCategoryConditionList")
    @ApiOperation(value = "分类列表条件查询接口",notes = "分类列表条件查询接口")
    public BaseResponse<List<CategoryTreeVo>> queryCategoryConditionList(@RequestHeader("token") String token){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iLabelService.queryCategoryConditionList(tokenEntity.getId()));
    }

    /**
     * 标签明细列表查询接口
     */
    @PostMapping("/queryLabelDetailListInfo")
    @ApiOperation(value = "标签明细列表查询接口",notes = "标签明细列表查询接口]")
    public BaseResponse<PageInfo<LabelDetailListVo>> queryLabelDetailListInfo(@RequestBody @Validated QueryLabelListQo queryLabelQo){
        // No token is read here, so the QueryLabelListQo reaches the service with whatever userId
        // the body carried.
        return BaseResponse.success(iLabelService.queryLabelDetailListInfo(queryLabelQo));
    }

    /**
     * Removes members using the same QueryLabelListQo type as the detail list, with no user id
     * taken from a token; an empty success follows the call.
     */
    @PostMapping("/delMemberInfo")
    @ApiOperation(value = "移除会员",notes = "移除会员]")
    public BaseResponse delMemberInfo(@RequestBody @Validated QueryLabelListQo queryLabelQo){
        iLabelService.delMemberInfo(queryLabelQo);
        return BaseResponse.success();
    }

    /**
     * Of the handlers taking QueryLabelListQo, this is the only one that stamps the token's user
     * id onto it before calling the service.
     */
    @PostMapping("/addMemberInfo")
    @ApiOperation(value = "导入、选择会员",notes = "导入、选择会员")
    public BaseResponse addMemberInfo(@RequestHeader("token") String token, @RequestBody @Validated QueryLabelListQo queryLabelQo){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        queryLabelQo.setUserId(tokenEntity.getId());
        iLabelService.addMemberInfo(queryLabelQo);
        // As with the other member operations, the service returns nothing, so the reply is an
        // empty success envelope.
        return BaseResponse.success();
    }


    /**
     * Like delMemberInfo, passes the validated body straight to the service and returns an empty
     * success once the call completes.
     */
    @PostMapping("/changeMemberInfo")
    @ApiOperation(value = "转移会员",notes = "转移会员")
    public BaseResponse changeMemberInfo(@RequestBody @Validated QueryLabelListQo queryLabelQo){
        iLabelService.changeMemberInfo(queryLabelQo);
        return BaseResponse.success();
    }



}
