/*
 * Exposes HTTP endpoints under /api/trainMaterials for listing, saving, viewing and deleting
 * training materials, and for listing the materials tied to the calling employee's service plans.
 * Each handler passes its body or parameter straight to TrainMaterialsService. Handlers that
 * record who acted first resolve the token header through TokenUtil and write that entity's id
 * into the request. Results are wrapped with BaseResponse.success, except getEmpTrainMaterList,
 * which returns the service's BaseResponse as is.
 */
package com.tormeria.patient.controller.exam;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListReq;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsDetailDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsListDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsSaveDto;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsVo;
import com.tormeria.patient.service.exam.TrainMaterialsService;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc:培训材料controller
 */
@Api(tags = "培训材料管理")
@RequestMapping("/api/trainMaterials")
@RestController
public class TrainMaterialsController {

    /**
     * Every endpoint here delegates to this one service; the controller keeps no state of its own.
     */
    @Autowired
    private TrainMaterialsService trainMaterialsService;

    /**
     * Turns the token request header into a TokenEntity, whose id serves as the creator, updater,
     * deleter or user id.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * 培训材料列表
     * @param trainMaterialsListDto
     * @return
     */
    @PostMapping("/manage/v1/getList")
    @ApiOperation(value = "获取培训材料列表", notes = "获取培训材料列表")
    public BaseResponse<PageInfo<PsExamTrainMaterialsVo>> getList(@RequestBody TrainMaterialsListDto trainMaterialsListDto){
        return BaseResponse.success(trainMaterialsService.getList(trainMaterialsListDto));
    }

    /**
     * 培训材料编辑新增
     * @param trainMaterialsSaveDto
     * @return
     */
    @PostMapping("/manage/v1/save")
    @ApiOperation(value = "新增编辑培训材料", notes = "新增编辑培训材料")
    public BaseResponse save(@RequestHeader(value = "token") String token, @RequestBody @Validated TrainMaterialsSaveDto trainMaterialsSaveDto, BindingResult bindingResult){
        // BindingResult directly follows the validated body, so Spring records constraint failures
        // here instead of throwing; the first field error's message goes back as an error response
        // and nothing is saved.
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String trainMaterialsId = trainMaterialsSaveDto.getId();
        // An empty id means a new record, so only the creator is stamped; a request with id "m1"
        // takes the else branch and stamps only the updater.
        if(StringUtil.isEmpty(trainMaterialsId)){
            trainMaterialsSaveDto.setCreatorId(tokenEntity.getId());
        }else {
            trainMaterialsSaveDto.setUpdateBy(tokenEntity.getId());
        }
        trainMaterialsService.save(trainMaterialsSaveDto);
        return BaseResponse.success();
    }

    /**
     * 查看培训材料详情
     * @param id
     * @return
     */
    @GetMapping("/manage/v1/materialsDetail")
    @ApiOperation(value = "获取培训材料详情", notes = "获取培训材料详情")
    public BaseResponse<TrainMaterialsDetailDto> materialsDetail(@RequestParam String id){
        return BaseResponse.success(trainMaterialsService.materialsDetail(id));
    }

    /**
     * 删除培训材料
     * @param id
     * @return
     */
    @GetMapping("/manage/v1/delete")
    @ApiOperation(value = "删除培训材料", notes = "删除培训材料")
    public BaseResponse delete(@RequestHeader("token") String token, @RequestParam String id){
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The operator id goes first and the material id second; both are strings, so swapping
        // them would still compile.
        trainMaterialsService.delete(tokenEntity.getId(), id);
        return BaseResponse.success();
    }


    /**
     * 描述：获取员工关联服务方案 培训材料列表
     * @param
     * @return com.tormeria.framework.response.BaseResponse<com.github.pagehelper.PageInfo<com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListDto>>
     **/
    @PostMapping("/manage/v1/getEmpTrainMaterList")
    public BaseResponse<PageInfo<EmpTrainMaterialsListDto>> getEmpTrainMaterList(
            @RequestHeader(value = "token") String token,
            @Validated @RequestBody PageRequest<EmpTrainMaterialsListReq> paramVo){

        // 获取员工关联服务方案 培训材料列表 前要获取 员工ID==用户ID
        TokenEntity entity = tokenUtil.getTokenEntity(token);
        // The employee id is taken to be the logged-in user id, so it comes from the token and
        // overwrites whatever userId the client sent in the query.
        String userId = entity.getId();
        paramVo.getQuery().setUserId(userId);

        // No BindingResult follows this body, so a validation failure surfaces as a Spring
        // exception instead of an error response.
        return trainMaterialsService.getEmpTrainMaterList(paramVo);
    }


}
