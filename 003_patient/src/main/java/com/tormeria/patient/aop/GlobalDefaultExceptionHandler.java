/*
 * Turns exceptions escaping any controller into a BaseResponse body sent with HTTP 200, so clients
 * learn of failure from the code in the body, not the status. Spring sends
 * MethodArgumentNotValidException to the more specific handler below and every other exception to
 * the catch-all.
 */
package com.tormeria.patient.aop;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.patient.exception.BusinessException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @Description 统一异常捕获类
 */
@ControllerAdvice
public class GlobalDefaultExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalDefaultExceptionHandler.class);

    /**
     * Catch-all: a BusinessException keeps its own code and message, while any other exception is
     * reported only as the generic unknown-system error, so its details stay in the log.
     */
    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public BaseResponse handleException(HttpServletRequest req, Exception ex) {
        log.error("系统错误！uri:{},错误信息:{}", req.getRequestURI(),ex);
        if(ex instanceof BusinessException) {
            BusinessException businessException = (BusinessException) ex;
            return new BaseResponse(businessException.getCode(), businessException.getMessage(), null);
        } else {
            return BaseResponse.error(IError.SYSYTEM_UNKNOW);
        }
    }


    @ExceptionHandler(value = MethodArgumentNotValidException.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public BaseResponse handleParamCheckException(HttpServletRequest req, MethodArgumentNotValidException ex) {
        // Each validation error adds its default message; for the two errors "name required" and
        // "age too large" the result is "name required,age too large".
        BindingResult bindingResult = ex.getBindingResult();
        //错误信息拼接
        StringBuilder paramErrorMsg=new StringBuilder();
        if (bindingResult.hasErrors()) {
            List<ObjectError> allErrors = bindingResult.getAllErrors();
            for (ObjectError objectError : allErrors) {
                String msg = objectError.getDefaultMessage();
                // A comma goes only between messages, never before the first one.
                if (paramErrorMsg.length()==0){
                    paramErrorMsg.append(msg);
                }else {
                    paramErrorMsg.append(',');
                    paramErrorMsg.append(msg);
                }
            }
        }

        log.error("参数校验失败! uri:{},错误信息:{}",req.getRequestURI(),paramErrorMsg.toString());

        // The joined text is returned as the message, together with the parameter-check error
        // code.
        return BaseResponse.error(IError.PARAM_CHECK_FAILD,paramErrorMsg.toString());
    }


}
