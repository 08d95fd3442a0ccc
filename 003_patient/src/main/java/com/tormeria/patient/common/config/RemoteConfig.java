package com.tormeria.patient.common.config;

/**
 * 远程url配置常量类
 *
 */
public class RemoteConfig {

        /**
         * OSS保存base64图片的请求路径
         */
        public static final String OSS_SAVE_BASE64_IMAGE_URL = "cloud/doctoruser/oss/api/file/store/v1/saveBase64Image";

        //患者-发送处方到处方流转平台
        public static final String SEND_MAIN_TO_PRESCRIPTION_PLATFORM_URL = "/api/ncefyPrescription/v1/patientPushMain";

        //处方首页数据
        public static final String PRESCRIPTION_CIRCULATION_INDEX_DATA = "prescription/JXHQRDSPT/api/circulation/manage/v1/getDrugMainTodoValue";
}
