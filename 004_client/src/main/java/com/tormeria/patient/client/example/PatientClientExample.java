/*
 * Starts a client-only Spring context from ServiceClientServerApplication, takes the patient and
 * case client beans from it, and drives a fixed sequence of remote calls. The sequence saves a
 * patient, lists the valid patients of that user and hospital, reads the first one back by id,
 * then saves a case linked to that patient and reads the case back. Each response goes through
 * check, which logs it and throws unless the code is 200, so a failed step stops everything after
 * it.
 */
package com.tormeria.patient.client.example;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.PatientCaseInfoClient;
import com.tormeria.patient.client.PatientInfoClient;
import com.tormeria.patient.client.ServiceClientServerApplication;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;
import com.tormeria.patient.common.vo.PatientInfoVO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例: 启动客户端程序, 通过 Feign 客户端调用运行中的 service-patient-server (001):
 * 保存、列出、查询一个就诊人, 保存并读取一份病例。
 */
public class PatientClientExample {

    private static final Logger log = LoggerFactory.getLogger(PatientClientExample.class);

    public static void main(String[] args) {
        // WebApplicationType.NONE keeps the context from starting a web server of its own, and
        // try-with-resources closes the context whether run returns or throws.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(ServiceClientServerApplication.class)
                .web(WebApplicationType.NONE).run(args)) {
            run(context.getBean(PatientInfoClient.class), context.getBean(PatientCaseInfoClient.class));
        }
    }

    /**
     * @return 保存的病例
     */
    public static PatientCaseInfoDTO run(PatientInfoClient patientInfoClient, PatientCaseInfoClient patientCaseInfoClient) {
        // The current time in milliseconds serves as the user id, so repeated runs are unlikely to
        // reuse a user and the listing below mostly sees this run's patient.
        long userId = System.currentTimeMillis();
        long hospitalId = 1L;
        PatientInfoVO patient = new PatientInfoVO();
        patient.setUserId(userId);
        patient.setHospitalId(hospitalId);
        patient.setRelationship(301);
        patient.setName("示例患者");
        patient.setMobileNumber("13800138000");
        patient.setIdCard("110101199003074514");
        check("save patient", patientInfoClient.savePatientInfo(patient));

        // The list result is cast without a type check; an empty list makes get(0) below throw
        // IndexOutOfBoundsException.
        List<Map<String, Object>> patients = (List<Map<String, Object>>) check("list patients",
                patientInfoClient.getAllValidByUserIdAndHospitalId(userId, hospitalId));
        // The id is read through Number because a JSON number bound into a Map may come back as
        // Integer or Long; longValue gives one type for both.
        Long patientId = ((Number) patients.get(0).get("id")).longValue();
        PatientInfoDTO saved = check("get patient", patientInfoClient.getPatientInfoById(patientId));

        PatientCaseInfoVO caseInfo = new PatientCaseInfoVO();
        // The case is linked through the id and viewId the server returned, not through values
        // built locally.
        caseInfo.setPatientId(saved.getId());
        caseInfo.setPatientViewId(saved.getViewId());
        caseInfo.setUserId(userId);
        caseInfo.setHospitalId(hospitalId);
        caseInfo.setCaseType(1);
        // The saved case's id is taken from the save response and used for the read-back, so the
        // save must succeed first.
        Long caseId = check("save case", patientCaseInfoClient.savePatientCaseInfo(caseInfo)).getId();
        return check("get case", patientCaseInfoClient.getPatientCaseInfoById(caseId));
    }

    /**
     * Returns the result even when it is null, as long as the code is 200; any other code becomes
     * an IllegalStateException naming the step.
     */
    private static <T> T check(String step, ResultInfo<T> resultInfo) {
        log.info("{}: code={} message={} result={}", step, resultInfo.getCode(), resultInfo.getMessage(), resultInfo.getResult());
        if (resultInfo.getCode() != 200) {
            throw new IllegalStateException(step + " failed: " + resultInfo.getMessage());
        }
        return resultInfo.getResult();
    }
}
