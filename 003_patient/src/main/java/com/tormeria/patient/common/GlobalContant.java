/*
 * Shared constants for the patient module: map and response keys such as code, data and msg,
 * paging keys with default page values, time-of-day strings for day bounds, and zero fallback
 * values. Every member is static final, so the class holds no changing state.
 */
package com.tormeria.patient.common;

public class GlobalContant {
    public static final String CODE = "code";

    public static final String DATA = "data";

    public static final String MSG = "msg";

    public static final String VIEW_ID ="viewId";

    public static final String TOTAL ="total";

    public static final String PAGENUM ="pageNum";

    public static final String PAGESIZE ="pageSize";

    public static final String CURRENT_PAGE ="currentPage";

    /**
     * The leading space lets this follow a yyyy-MM-dd string directly, turning the date into the
     * first second of that day; DATE_SUFFIX gives the last second.
     */
    public static final String DATE_PREFIX =" 00:00:00";

    public static final String DATE_SUFFIX =" 23:59:59";

    public static final String SUCCESS_STATUS ="success";

    public static final String FILE_TMP = "/tmp/";

    public static final String VALUE = "value";

    public static final String PROJECT_NAME = "projectName";

    public static final String REMARK = "remake";

    public static final String PATIENT_NAME = "patientname";

    public static final String EXPERT_NAME = "expertname";

    /**
     * Differs from EXPERT_NAME only in letter case; keys are case-sensitive, so the two are not
     * interchangeable.
     */
    public static final String EXPERT_NAME_BIG = "expertName";

    public static final String EXPERT_VIDEO_FILE_ID = "expertVideoFileId";

    public static final String DOCTOR_VIDEO_FILE_ID = "doctorVideoFileId";

    public static final String PUSH_CODE = "pushCode";

    public static final String APPLY_ACCEPTS = "applyAccepts";

    /**
     * Holds the Chinese word for patient as text, not a key.
     */
    public static final String PATENT = "患者";

    public static final String RELATION_SHIP="relation_ship";

    public static final String P_DIA_NAME="pDiaName";

    public static final String P_DIA_SEX="pDiaSex";

    public static final String P_DIA_AGE="pDiaAge";

    public static final String P_DIA_TIME="pDiaTime";

    public static final String P_DIA_TIME_CHIE_COM="pDiaTimeChieCom";

    public static final String P_DIA_DESC="pDiaDesc";

    public static final String EHOS_DOCTOR="EHOS_DOCTOR";

    public static final Long DEFAULT_VALUE = 0L;

    /**
     * Page numbering starts at 1, so 1 requests the first page of DEFAULT_PAGE_SIZE rows.
     */
    public static final Integer DEFAULT_PAGE_INDEX = 1;

    public static final Integer DEFAULT_PAGE_SIZE = 20;

    public static final Integer DEFAULT_PATIENT_SIGNER_RELATIONSHIP = 1;

    /**
     * Kept as a String rather than a number, unlike the other defaults.
     */
    public static final String DEFAULT_EXPIRED = "3600";

    public static final Integer DEFAULT_INTEGER_VALUE = 0;
}
