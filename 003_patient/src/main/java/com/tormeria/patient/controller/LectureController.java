/*
 * Forwards lecture, organization, department, doctor and account requests to a remote service
 * whose base URL comes from ProjProperties.getTormeriaDomain(). POST handlers re-serialize the
 * incoming body with fastjson and send it on. GET handlers rebuild the query string from
 * parameters URL-encoded by encode. Each handler parses the remote response body into a JSONObject
 * and returns it directly, so callers receive the remote JSON rather than a BaseResponse envelope.
 * Calls are synchronous and hold no state besides the injected configuration.
 */
package com.tormeria.patient.controller;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.config.ProjProperties;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags ={"云课堂接口转发 API"} )
@RequestMapping("/api/lecture")
@RestController
public class LectureController {

    // The domain is read on each request, and every path below is appended to it directly. Because
    // each path starts with a slash, a configured domain that ends in a slash yields a doubled
    // slash.
    @Autowired
    ProjProperties projProperties;

    // Percent-encodes a query value as UTF-8 form encoding: a space becomes + and reserved
    // characters are escaped. For example, a b&c becomes a+b%26c, which stops an ampersand inside
    // a value from starting a new parameter.
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @PostMapping("/courseInfo/queryManageList")
    @ApiOperation(value = " 获取课程列表",notes = " 获取课程列表")
    public Object queryManageList( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        // Forwards to the same downstream path as get_manage_list below, so both local routes
        // return the same results for the same body.
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/lecture/doctorCourseInfo/get_manage_list").body(json).execute().body();
        // The HTTP status is not checked: whatever body the remote service returns is parsed and
        // handed back.
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    @PostMapping("/doctorCourseInfo/get_manage_list")
    @ApiOperation(value = "新获取课程列表",notes = " 获取课程列表")
    public Object get_manage_list( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/lecture/doctorCourseInfo/get_manage_list").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }

    @PostMapping("/organization/get_list")
    @ApiOperation(value = " 获取当前节点下的医院",notes = " 获取当前节点下的医院")
    public Object get_list( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/doctorbasedata/organization/get_list").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    @PostMapping("/v1/courseClassify/save")
    @ApiOperation(value = " 分类管理 - 添加/修改课程分类",notes = " 分类管理 - 添加/修改课程分类")
    public Object save( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/lecture/v1/courseClassify/save").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    @PostMapping("/v1/courseClassify/delete")
    @ApiOperation(value = " 分类管理 - 删除课程分类",notes = " 分类管理 - 删除课程分类")
    public Object delete( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/lecture/v1/courseClassify/delete").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    @PostMapping("/v1/courseInfo/updateStatus")
    @ApiOperation(value = " 下架课程",notes = " 下架课程")
    public Object updateStatu( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        // The downstream path has no v1 segment, unlike the local route, so the two paths have to
        // be kept in step separately.
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/lecture/courseInfo/updateStatus").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }

    @PostMapping("/v2/courseInfo/studentRoster")
    @ApiOperation(value = " 发布端口-患者端的课程-学员名单（航天）",notes = " 发布端口-患者端的课程-学员名单（航天）")
    public Object studentRoster( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/lecture/v2/courseInfo/studentRoster").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }

    @PostMapping("/courseInfo/save")
    @ApiOperation(value = " 发布端口-患者端的课程-学员名单（航天）",notes = " 发布端口-患者端的课程-学员名单（航天）")
    public Object courseInfoSave( @RequestBody Object  o){
        String json = JSON.toJSONString(o);
        String result=HttpRequest.post(projProperties.getTormeriaDomain()+"/cloud/lecture/courseInfo/save").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    @GetMapping("/doctorCourseInfo/saveCourseDetails")
    @ApiOperation(value = " 获取课程详情",notes = " 发布端口-患者端的课程-学员名单（航天）")
    public Object saveCourseDetails(@RequestParam("id")String id,@RequestParam("subscriberId")String subscriberId){
        // Both query values pass through encode before concatenation. @RequestParam makes them
        // required, so Spring rejects a request missing id or subscriberId before any remote call.
        String result=HttpRequest.get(projProperties.getTormeriaDomain()+"/cloud/lecture/doctorCourseInfo/saveCourseDetails?id="+encode(id)+"&subscriberId="+encode(subscriberId)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }

    @GetMapping("/v1/courseClassify/getCourseClassifyTree")
    @ApiOperation(value = "  分类管理 - 获取课程分类树",notes = "  分类管理 - 获取课程分类树")
    public Object getCourseClassifyTree(@RequestParam("releasePort")String releasePort,@RequestParam("appCode")String appCode){
        // Each required parameter is encoded on its own and joined with & in a fixed order.
        String result=HttpRequest.get(projProperties.getTormeriaDomain()+"/cloud/lecture/v1/courseClassify/getCourseClassifyTree?releasePort="+encode(releasePort)+"&appCode="+encode(appCode)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    @GetMapping("/department/get_dept_by_organId_deptName")
    @ApiOperation(value = "获取当前医院的科室",notes = "获取当前医院的科室")
    public Object get_dept_by_organId_deptName(@RequestParam("organId")String organId,
                                               @RequestParam("deptName")String deptName,
                                               @RequestParam("appCode")String appCode
                                               ){
        // deptName is free text, so encoding matters most here. Without it, a name containing & or
        // = would split into extra query parameters downstream.
        String result=HttpRequest.get(projProperties.getTormeriaDomain()+"/cloud/doctorbasedata/department/get_dept_by_organId_deptName?organId="+encode(organId)+"&deptName="+encode(deptName)+"&appCode="+encode(appCode)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }

    @GetMapping("/doctor/getDepartmentDoctor")
    @ApiOperation(value = "获取当前科室的医生",notes = "获取当前科室的医生")
    public Object getDepartmentDoctor(@RequestParam("deptId")String deptId,
                                               @RequestParam("organId")String organId){
        String result=HttpRequest.get(projProperties.getTormeriaDomain()+"/cloud/doctorbasedata/doctor/getDepartmentDoctor?deptId="+encode(deptId)+"&organId="+encode(organId)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }


    @GetMapping("/cloudaccount/queryUserIdByDoctorId")
    @ApiOperation(value = "获取当前科室的医生",notes = "获取当前科室的医生")
    public Object queryUserIdByDoctorId(@RequestParam("doctorId")String doctorId){
        // Account lookups go to the doctoruser module. It is the third downstream module this
        // controller reaches, after lecture and doctorbasedata.
        String result=HttpRequest.get(projProperties.getTormeriaDomain()+"/cloud/doctoruser/cloudaccount/queryUserIdByDoctorId?doctorId="+encode(doctorId)).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        return jsonObject;
    }
}
