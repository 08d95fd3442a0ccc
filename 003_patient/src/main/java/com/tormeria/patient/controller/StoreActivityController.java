/*
 * Offers create, list, lookup and update endpoints for store activities under
 * /api/store-activities, all delegating to StoreActivityService. Lookup and update first fetch the
 * activity by id and answer with an error message when nothing is found. Create, list and found
 * results are wrapped in success.
 */
package com.tormeria.patient.controller;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.StoreActivityResDTO;
import com.tormeria.patient.pojo.model.StoreActivity;
import com.tormeria.patient.service.StoreActivityService;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/store-activities")
@Api(tags = "活动 API")
public class StoreActivityController {

    @Autowired
    private StoreActivityService storeActivityService;

    @PostMapping("/createActivity")
    public BaseResponse<String> createActivity(@RequestBody StoreActivity activity) {
        // The string returned by the service's save becomes the response data.
        return BaseResponse.success(storeActivityService.save(activity));
    }

    @PostMapping("/getAllActivities")
    public BaseResponse<List<StoreActivityResDTO>> getAllActivities() {
        return BaseResponse.success(storeActivityService.findAll());
    }

    @GetMapping("/getById")
    public BaseResponse<StoreActivity> getActivityById(@RequestParam("id") Integer id) {
        StoreActivity activity = storeActivityService.findById(id);
        // hutool's ObjectUtil.isNotEmpty is false for a null result, so a missing activity yields
        // the not-found error message rather than a success wrapping null.
        if (ObjectUtil.isNotEmpty(activity)) {
            return BaseResponse.success(activity);
        } else {
            return BaseResponse.error("未找到活动信息");
        }
    }

    @PostMapping("/updateActivityById")
    public BaseResponse<String> updateActivity(@RequestBody StoreActivity activityDetails) {
        // The id comes from the posted body; the update runs only if an activity with that id
        // exists, otherwise the same not-found message is returned.
        StoreActivity optionalActivity = storeActivityService.findById(activityDetails.getId());
        if (ObjectUtil.isNotEmpty(optionalActivity)) {
            String updatedActivity = storeActivityService.update(activityDetails);
            return BaseResponse.success(updatedActivity);
        } else {
            return BaseResponse.error("未找到活动信息");
        }
    }
}
