/*
 * Exposes two upload endpoints under /api/file that hand content to OSSManageManage and wrap the
 * result in a BaseResponse. The JSON endpoint takes a body carrying a base64 string and returns
 * the service's OssFileVO as is. The multipart endpoint refuses empty files, requires both a
 * file-header check and a suffix check to pass, saves the file, then copies the saved entity into
 * an OssFileVO for the response.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.FileUtils;
import com.tormeria.framework.utils.HexFileHeaderUtil;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.OssFileVO;
import com.tormeria.patient.pojo.dto.OssUploadVo;
import com.tormeria.patient.pojo.model.OssFileEntity;
import com.tormeria.patient.service.OSSManageManage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "OssAPI")
@RequestMapping(value = "/api/file")
@RestController
public class OSSManageController {
    private static final Logger log = LoggerFactory.getLogger(OSSManageController.class);

    @Autowired
    private OSSManageManage ossManageManage;

    @PostMapping(value = "/v1/upload")
    @ApiOperation(value = "上传", notes = "上传")
    public BaseResponse<OssFileVO> upload(@RequestBody @Validated OssUploadVo ossUploadVo, BindingResult bindingResult){
        // Because a BindingResult follows the @Validated body, field errors land here instead of
        // raising an exception; only the first field error's message is returned and nothing is
        // uploaded.
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Only the base64 string reaches the service; decoding and storage are done there.
        OssFileVO ossFileVO = this.ossManageManage.saveBase64Image(ossUploadVo.getBase64String());
        return BaseResponse.success(ossFileVO);
    }

    @PostMapping(value = "/v1/uploadFile")
    @ApiOperation(value = "上传", notes = "上传")
    public BaseResponse<OssFileVO> uploadFile(@RequestParam("file") MultipartFile multipartFile){
        if (multipartFile.isEmpty()) {
            throw new BusinessException("文件不能为空!");
        }
        // Both checks must pass: a file whose header check succeeds but whose suffix
        // validateFileSuffix rejects is still refused below.
        boolean verifyHexFileHeader = HexFileHeaderUtil.verifyHexFileHeader(multipartFile);
        String fileSuffixName = FileUtils.getFileSuffixName(multipartFile);
        // Each logged value is negated, so true here marks a failed check.
        log.info("校验结果 verifyHexFileHeader:"+(!verifyHexFileHeader)+"\t  validateFileSuffix(fileSuffixName)"+(!FileUtils.validateFileSuffix(fileSuffixName)));
        if(!verifyHexFileHeader || !FileUtils.validateFileSuffix(fileSuffixName)){
            throw new BusinessException("不支持的文件类型！");
        }
        OssFileEntity ossFileEntity = this.ossManageManage.save(multipartFile);
        OssFileVO ossFileVO= new OssFileVO();
        // copyProperties matches properties by name, so only fields that OssFileEntity and
        // OssFileVO share reach the response.
        BeanUtils.copyProperties(ossFileEntity,ossFileVO);
        return BaseResponse.success(ossFileVO);
    }

}
