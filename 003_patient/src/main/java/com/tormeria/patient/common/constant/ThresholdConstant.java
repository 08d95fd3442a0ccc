/*
 * Gathers the fixed values used to label and grade health indicators: numeric indicator ids,
 * display names and units, grade words such as 正常 or 偏高, and Double cut points for each measure.
 * Main indicators carry ids 1 through 12, from BMI to bone density. Finer readings use higher ids:
 * 26 to 35 for child blood sugar times, and 36 to 41 for liver and stomach tests. Bounds usually
 * come as a lower and upper pair, such as BMI 18.5, 24.0 and 28.0 splitting four grades, but bone
 * density T runs downward from -1.0 to -2.5. The ids and bounds are boxed Integer and Double, so
 * unlike the String fields they are not compile-time constants inlined into callers. The class
 * holds no methods, so whether a bound is compared inclusively is decided where it is read.
 */
package com.tormeria.patient.common.constant;

/**
 * @description： 指标异常/检验值常量
 */
public class ThresholdConstant {

    /** 字符串分割符号 */
    public static final String SPLIT_STR = "@@##&&";

    /** 连接符 */
    public static final String CONNECT_STR = "/";

    /** 空值 */
    public static final String NULL_STR = "-";

    /** 左括号 */
    public static final String LEFT_BRACE = "(";
    /** 右括号 */
    public static final String RIGHT_BRACE = ")";

    /** count,,return： 0 */
    public static final Integer RESULT_ZERO = 0;
    /** count,,return： 1 */
    public static final Integer RESULT_ONE = 1;
    /** count,,return： 2 */
    public static final Integer RESULT_TWO = 2;
    /** count,,return： 3 */
    public static final Integer RESULT_THREE = 3;
    /** count,,return： 4 */
    public static final Integer RESULT_FOUR = 4;
    /** count,,return： 5 */
    public static final Integer RESULT_FIVE = 5;


    /** BMI-指标id */
    public static final Integer BMI_ID = 1;
    /** BMI-中文名称 */
    public static final String BMI_NAME = "BMI";
    /** BMI-儿童中文名称 */
    public static final String CHILD_BMI_NAME = "身高/体重/体脂指数";
    /** BMI-明细中文名称 */
    public static final String BMI_DETAIL_NAME = "体质指数";
    /** BMI-身高/体重名称 */
    public static final String HEIGHT_NAME = "身高/cm";
    /**
     * Weight label paired with HEIGHT_NAME above. Both give the measure and then its unit after a
     * slash, the same character as CONNECT_STR, while CHILD_BMI_NAME joins three measure names
     * with that slash and no units.
     */
    public static final String WEIGHT_NAME = "体重/kg";
    /** BMI-历史数据单位 */
    public static final String BMI_UNIT_NAME = "BMI";
    /** BMI-正常 */
    public static final String BMI_NORMAL = "正常";
    /** BMI-偏瘦 */
    public static final String BMI_THIN = "偏瘦";
    /** BMI-超重 */
    public static final String BMI_OVERWEIGHT = "超重";
    /** BMI-肥胖 */
    public static final String BIM_OBESITY = "肥胖";
    /** BMI阈值-偏瘦/正常 */
    public static final Double BMI_VALUE_THIN = 18.5;
    /** BMI阈值-正常 */
    public static final Double BMI_VALUE_NORMAL = 24.0;
    /** BMI阈值-超重 */
    public static final Double BMI_VALUE_OVERWEIGHT = 28.0;

    /** 血压-指标id */
    public static final Integer BLOOD_PRESSURE_ID = 2;
    /** 血压-中文名称 */
    public static final String BLOOD_PRESSURE_NAME = "血压";
    /** 血压-儿童中文名称 */
    public static final String CHILD_BLOOD_PRESSURE_NAME = "高压/低压/心率";
    /** 血压-明细中文名称 */
    public static final String BLOOD_PRESSURE_DETAIL_NAME = "血压数据";
    /** 血压-高压 */
    public static final String HEIGHT_BLOOD_PRESSURE_NAME = "高压";
    /** 血压-低压 */
    public static final String LOW_BLOOD_PRESSURE_NAME = "低压";
    /** 血压-心率 */
    public static final String HEART_RATE_NAME = "心率";
    /** 血压-历史数据单位 */
    public static final String BLOOD_PRESSURE_UNIT_NAME = "高/低压";
    /** 血压-正常 */
    public static final String BLOOD_PRESSURE_NORMAL = "正常";
    /** 血压-轻度 */
    public static final String BLOOD_PRESSURE_LIGHT = "轻度";
    /** 血压-中度 */
    public static final String BLOOD_PRESSURE_MODERATE = "中度";
    /** 血压-重度 */
    public static final String BLOOD_PRESSURE_SEVERE = "重度";
    /** 血压第一高压阈值-正常 */
    public static final Double HEIGHT_BLOOD_PRESSURE_VALUE_NORMAL = 90.0;
    /** 血压第一高压阈值-轻度 */
    public static final Double HEIGHT_BLOOD_PRESSURE_VALUE_LIGHT = 140.0;
    /** 血压第一高压阈值-中度 */
    public static final Double HEIGHT_BLOOD_PRESSURE_VALUE_MODERATE = 160.0;
    /** 血压第一高压阈值-重度 */
    public static final Double HEIGHT_BLOOD_PRESSURE_VALUE_SEVERE = 180.0;
    /** 血压第一低压阈值-正常 */
    public static final Double LOW_BLOOD_PRESSURE_VALUE_NORMAL = 60.0;
    /** 血压第一低压阈值-轻度 */
    public static final Double LOW_BLOOD_PRESSURE_VALUE_LIGHT = 90.0;
    /** 血压第一低压阈值-中度 */
    public static final Double LOW_BLOOD_PRESSURE_VALUE_MODERATE = 100.0;
    /** 血压第一低压阈值-重度 */
    public static final Double LOW_BLOOD_PRESSURE_VALUE_SEVERE = 110.0;
    /** 血压-心跳-正常 */
    public static final Double HEART_RATE_VALUE_NORMAL = 60.0;
    /** 血压-心跳-过快 */
    public static final Double HEART_RATE_VALUE_HEIGHT = 100.0;

    /** 血糖-指标id */
    public static final Integer BLOOD_SUGAR_ID = 3;
    /** 血糖-中文名称 */
    public static final String BLOOD_SUGAR_NAME = "血糖";
    /** 血糖-明细中文名称 */
    public static final String BLOOD_SUGAR_DETAIL_NAME = "血糖数据";
    /** 血糖-正常 */
    public static final String BLOOD_SUGAR_NORMAL = "正常";
    /** 血糖-偏低 */
    public static final String BLOOD_SUGAR_LOW = "偏低";
    /** 血糖-偏高 */
    public static final String BLOOD_SUGAR_HIGH = "偏高";
    /** 儿童血糖-空腹 */
    public static final Integer CHILD_FASTING_BLOOD_SUGAR_ID = 26;
    /** 儿童血糖-三餐前后 */
    public static final Integer CHILD_BEFORE_BREAKFAST_BLOOD_SUGAR_ID = 27;
    /**
     * Ids 27 to 32 run through the three meals in before and after pairs, with odd ids before and
     * even ids after: 27 and 28 for breakfast, 29 and 30 for lunch, 31 and 32 for dinner. This id,
     * 28, is the after-breakfast reading.
     */
    public static final Integer CHILD_AFTER_BREAKFAST_BLOOD_SUGAR_ID = 28;
    /**
     * Before-lunch reading, id 29, the odd member of the lunch pair.
     */
    public static final Integer CHILD_BEFORE_LUNCH_BLOOD_SUGAR_ID = 29;
    /**
     * After-lunch reading, id 30, the even member of the lunch pair.
     */
    public static final Integer CHILD_AFTER_LUNCH_BLOOD_SUGAR_ID = 30;
    /**
     * Before-dinner reading, id 31. The class keeps separate before-meal bounds (3.9, 6.1) and
     * after-meal bounds (3.9, 7.8), and which pair applies to each id is chosen where these values
     * are read.
     */
    public static final Integer CHILD_BEFORE_DINNER_BLOOD_SUGAR_ID = 31;
    /**
     * After-dinner reading, id 32, which closes the meal pairs. The bedtime, midnight and morning
     * ids that follow continue the run to 35 without gaps.
     */
    public static final Integer CHILD_AFTER_DINNER_BLOOD_SUGAR_ID = 32;
    /** 儿童血糖-睡前 */
    public static final Integer CHILD_BEFORE_SLEEP_BLOOD_SUGAR_ID = 33;
    /** 儿童血糖-凌晨 */
    public static final Integer CHILD_MIDNIGHT_BLOOD_SUGAR_ID = 34;
    /** 儿童血糖-早 */
    public static final Integer CHILD_AM_BLOOD_SUGAR_ID = 35;

    /** 空腹血糖阈值-偏低/正常 */
    public static final Double FASTING_BLOOD_SUGAR_VALUE_NORMAL = 3.9;
    /** 空腹血糖阈值-偏高 */
    public static final Double FASTING_BLOOD_SUGAR_VALUE_HIGH = 6.1;
    /** 餐前血糖阈值-偏低/正常 */
    public static final Double BEFORE_MEAL_BLOOD_SUGAR_VALUE_NORMAL = 3.9;
    /** 餐前血糖阈值-偏高 */
    public static final Double BEFORE_MEAL_BLOOD_SUGAR_VALUE_HIGH = 6.1;
    /** 餐后血糖阈值-偏低/正常 */
    public static final Double AFTER_MEAL_BLOOD_SUGAR_VALUE_NORMAL = 3.9;
    /** 餐后血糖阈值-偏高 */
    public static final Double AFTER_MEAL_BLOOD_SUGAR_VALUE_HIGH = 7.8;
    /** 睡前-偏低/正常 */
    public static final Double SLEEP_VALUE_NORMAL = 3.9;
    /** 睡前---偏高 */
    public static final Double SLEEP_VALUE_HIGH = 7.8;



    /** 糖化血红蛋白-指标id */
    public static final Integer HBA1C_ID = 4;
    /** 糖化血红蛋白-指标名称 */
    public static final String HBA1C_NAME = "HbA1c";
    /** 糖化血红蛋白-指标单位 */
    public static final String HBA1C_UNIT = "%";
    /** 糖化血红蛋白-指标别名 */
    public static final String GLYCOHEMOGLOBIN_NAME = "糖血红蛋白";
    /** 糖化血红蛋白-正常 */
    public static final String HBA1C_NORMAL = "正常";
    /** 糖化血红蛋白-偏低 */
    public static final String HBA1C_LOW = "偏低";
    /** 糖化血红蛋白-偏高 */
    public static final String HBA1C_HIGH = "偏高";
    /** 糖化血红蛋白-阈值 */
    public static final Double HBA1C_VALUE_NORMAL = 4.0;
    /** 糖化血红蛋白-阈值 */
    public static final Double HBA1C_VALUE_HIGH = 6.0;


    /** 胆固醇-指标id */
    public static final Integer CHOLESTEROL_ID = 5;
    /** 胆固醇-指标名称 */
    public static final String CHOLESTEROL_NAME = "胆固醇";
    /** 胆固醇-指标单位 */
    public static final String CHOLESTEROL_UNIT = "mmol/L";
    /** 胆固醇-正常 */
    public static final String CHOLESTEROL_NORMAL = "正常";
    /** 胆固醇-偏低 */
    public static final String CHOLESTEROL_LOW = "偏低";
    /** 胆固醇-偏高 */
    public static final String CHOLESTEROL_HIGH = "偏高";

    /** 胆固醇-阈值 */
    public static final Double CHOLESTEROL_VALUE_NORMAL = 2.9;
    /** 胆固醇-阈值 */
    public static final Double CHOLESTEROL_VALUE_HIGH = 6.0;


    /** 甘油三酯-指标id */
    public static final Integer TRIGLYCERIDE_ID = 6;
    /** 甘油三酯-指标名称 */
    public static final String TRIGLYCERIDE_NAME = "甘油三酯";
    /** 甘油三酯-指标单位 */
    public static final String TRIGLYCERIDE_UNIT = "mmol/L";
    /** 甘油三酯-正常 */
    public static final String TRIGLYCERIDE_NORMAL = "正常";
    /** 甘油三酯-偏高 */
    public static final String TRIGLYCERIDE_HIGH = "偏高";

    /** 甘油三酯-阈值 */
    public static final Double TRIGLYCERIDE_VALUE_NORMAL = 0.0;
    /** 甘油三酯-阈值 */
    public static final Double TRIGLYCERIDE_VALUE_HIGH = 1.7;


    /** 低密度脂蛋白-胆固醇-指标id */
    public static final Integer LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_ID = 7;
    /** 低密度脂蛋白-胆固醇-指标名称 */
    public static final String LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_NAME = "低密度脂蛋白-胆固醇";
    /** 低密度脂蛋白-胆固醇-正常 */
    public static final String LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_NORMAL = "正常";
    /** 低密度脂蛋白-胆固醇-偏高 */
    public static final String LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_ABNORMAL = "偏高";

    /** 低密度脂蛋白-胆固醇-阈值 */
    public static final Double LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_VALUE_NORMAL = 0.0;
    /** 低密度脂蛋白-胆固醇-阈值 */
    public static final Double LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_VALUE_HIGH = 3.12;


    /** 高密度脂蛋白-指标id */
    public static final Integer HIGH_DENSITY_LIPOPROTEIN_ID = 8;
    /** 高密度脂蛋白-指标名称 */
    public static final String HIGH_DENSITY_LIPOPROTEIN_NAME = "高密度脂蛋白";
    /** 高密度脂蛋白-正常 */
    public static final String HIGH_DENSITY_LIPOPROTEIN_NORMAL = "正常";
    /** 高密度脂蛋白-偏低 */
    public static final String HIGH_DENSITY_LIPOPROTEIN_LOW = "偏低";
    /** 高密度脂蛋白-偏高 */
    public static final String HIGH_DENSITY_LIPOPROTEIN_HIGH = "偏高";

    /** 高密度脂蛋白-阈值 */
    public static final Double HIGH_DENSITY_LIPOPROTEIN_VALUE_NORMAL = 0.7;
    /** 高密度脂蛋白-阈值 */
    public static final Double HIGH_DENSITY_LIPOPROTEIN_VALUE_HIGH = 2.0;


    /** 肝脏-指标id */
    public static final Integer LIVER_ID = 9;
    /** 肝脏-指标名称-硬度 */
    public static final String LIVER_HARDNESS_NAME = "肝脏硬度(KPA)";
    /** 肝脏-指标名称-脂肪衰度 */
    public static final String FAT_AGING_NAME = "脂肪衰度(db/m)";
    /** 肝脏-指标名称-硬度/脂肪衰度 */
    public static final String LIVER_CON_NAME = "肝脏硬度/脂肪衰度";
    /** 肝脏-指标名称-'KPA/ db/m */
    public static final String LIVER_CON_UNIT = "KPA/ db/m";
    /** 肝脏-指标明细 */
    public static final String LIVER_NAME = "肝脏";
    /** 肝脏-正常 */
    public static final String LIVER_NORMAL = "正常";
    /** 肝脏-轻微 */
    public static final String LIVER_SLIGHT = "轻微";
    /** 肝脏-中度 */
    public static final String LIVER_MODERATE = "中度";
    /** 肝脏-重度 */
    public static final String LIVER_SEVERE = "重度";
    /** 肝脏-严重 */
    public static final String LIVER_SERIOUS = "严重";

    /** 肝脏硬度阈值 */
    public static final Double LIVER_HARDNESS_VALUE_NORMAL = 7.3;
    /** 肝脏硬度阈值 */
    public static final Double LIVER_HARDNESS_VALUE_LIGHT = 9.7;
    /** 肝脏硬度阈值 */
    public static final Double LIVER_HARDNESS_VALUE_MODERATE = 12.4;
    /** 肝脏硬度阈值 */
    public static final Double LIVER_HARDNESS_VALUE_SEVERE = 17.5;
    /** 脂肪衰度阈值 */
    public static final Double FAT_AGING_VALUE_NORMAL = 240.0;
    /** 脂肪衰度阈值 */
    public static final Double FAT_AGING_VALUE_LIGHT = 265.0;
    /** 脂肪衰度阈值 */
    public static final Double FAT_AGING_VALUE_MODERATE = 295.0;
    /** 肝脏硬度-指标id */
    public static final Integer LIVER_HARDNESS_ID = 36;
    /** 脂肪衰度-指标id */
    public static final Integer FAT_AGING_ID = 37;


    /** 尿酸-指标id */
    public static final Integer URIC_ACID_ID = 10;
    /** 尿酸-指标名称 */
    public static final String URIC_ACID_NAME = "尿酸";
    /** 尿酸-正常 */
    public static final String URIC_ACID_NORMAL = "正常";
    /** 尿酸-偏低 */
    public static final String URIC_ACID_LOW = "偏低";
    /** 尿酸-偏高 */
    public static final String URIC_ACID_HIGH = "偏高";

    /** 尿酸-男-阈值 */
    public static final Double URIC_ACID_MALE_VALUE_NORMAL = 180.0;
    /** 尿酸-男-阈值 */
    public static final Double URIC_ACID_MALE_VALUE_HIGH = 420.0;

    /** 尿酸-女-阈值 */
    public static final Double URIC_ACID_FEMALE_VALUE_NORMAL = 89.0;
    /** 尿酸-女-阈值 */
    public static final Double URIC_ACID_FEMALE_VALUE_HIGH = 420.0;

    /** 幽门螺旋杆菌-指标id */
    public static final Integer HELICOBACTER_PYLORI_ID = 11;
    /** 幽门螺旋杆菌-指标名称 */
    public static final String HELICOBACTER_PYLORI_NAME = "幽门螺旋杆菌";
    /** 幽门螺旋杆菌-单位 */
    public static final String HELICOBACTER_PYLORI_UNIT = "dmp";
    /** 幽门螺旋杆菌-正常 */
    public static final String HELICOBACTER_PYLORI_NORMAL = "正常";
    /** 幽门螺旋杆菌-异常 */
    public static final String HELICOBACTER_PYLORI_ABNORMAL = "异常";
    /** 胃幽门螺旋杆菌-试纸 */
    public static final String STOMACH_TARTAR_TEST_PAPER_NORMAL = "无变色";
    /**
     * Tartar test paper result words: 无变色 is given as the normal reading and 红~紫色 as the abnormal
     * one. Both are plain display strings, so changing their wording changes what callers show or
     * compare.
     */
    public static final String STOMACH_TARTAR_TEST_PAPER_ABNORMAL = "红~紫色";
    /**
     * Blood test paper results use letters or a word, and C is the only one given as normal.
     */
    public static final String STOMACH_BLOOD_TEST_PAPER_NORMAL = "C";
    /**
     * Empty result word 空 for the blood paper, listed as abnormal.
     */
    public static final String STOMACH_BLOOD_TEST_PAPER_ABNORMAL = "空";
    /**
     * T on its own, listed as abnormal like 空.
     */
    public static final String STOMACH_BLOOD_TEST_PAPER_T_ABNORMAL = "T";
    /**
     * The combined CT reading, also abnormal, so three of the four blood paper results are
     * abnormal and only C is normal.
     */
    public static final String STOMACH_BLOOD_TEST_PAPERL_CT_ABNORMA = "CT";
    /** 胃幽门螺旋杆菌-C13 */
    public static final Double STOMACH_C13_NORMAL = 0.0;
    /**
     * Upper bound paired with STOMACH_C13_NORMAL, giving a span from 0.0 to 4.0 for the C13 value;
     * no unit is set here.
     */
    public static final Double STOMACH_C13_ABNORMAL = 4.0;
    /** 胃幽门螺旋杆菌-C14 */
    public static final Double STOMACH_C14_NORMAL = 0.0;
    /**
     * Upper bound paired with STOMACH_C14_NORMAL, a span from 0.0 to 100.0. That span is 100/4 =
     * 25 times wider than the C13 one, so the two tests cannot share a bound.
     */
    public static final Double STOMACH_C14_ABNORMAL = 100.0;
    /** 胃幽门螺旋杆菌-registerId */
    public static final Integer STOMACH_TARTAR_TEST_PAPER_ID = 38;
    /**
     * Register ids for the four stomach tests run from 38 to 41 in this order: tartar paper, blood
     * paper, C13, C14. They follow directly after the liver ids 36 and 37, and this one, 39, is
     * the blood paper.
     */
    public static final Integer STOMACH_BLOOD_TEST_PAPER_ID = 39;
    /**
     * C13 test register id, 40, placed between the blood paper and C14 ids.
     */
    public static final Integer STOMACH_C13_ID = 40;
    /**
     * C14 test register id, 41, the highest id defined in this class.
     */
    public static final Integer STOMACH_C14_ID = 41;

    /** 骨密度-指标id */
    public static final Integer BONE_DENSITY_ID = 12;
    /** 骨密度-指标名称 */
    public static final String BONE_DENSITY_NAME = "骨密度";
    /** 骨密度-正常 */
    public static final String BONE_DENSITY_NORMAL = "正常";
    /** 骨密度-异常 */
    public static final String BONE_DENSITY_ABNORMAL = "异常";

    /** 骨密度-T值-阈值 */
    public static final Double BONE_DENSITY_T_NORMAL = -1.000;
    /** 骨密度-T值-阈值 */
    public static final Double BONE_DENSITY_T_REDUCE = -2.500;

    /** 骨密度-Z值-阈值 */
    public static final Double BONE_DENSITY_Z_NORMAL = -2.000;
    /** 骨密度-Z值-阈值 正无穷*/
    public static final Double BONE_DENSITY_Z_REDUCE = 10000.0;

    /** 骨密度-T值中文名称 */
    public static final String BONE_DENSITY_T_NAME = "T值";
    /** 骨密度-Z值中文名称 */
    public static final String BONE_DENSITY_Z_NAME = "Z值";
}
