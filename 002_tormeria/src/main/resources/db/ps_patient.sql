-- IPatientInfoMapper
CREATE TABLE IF NOT EXISTS ps_patient (
    id BIGINT NOT NULL AUTO_INCREMENT,
    patient_id VARCHAR(32) NOT NULL COMMENT '患者id (雪花id)',
    patient_name VARCHAR(64),
    cred_no VARCHAR(64),
    cred_type_code VARCHAR(16),
    sex_code VARCHAR(8),
    dob DATE,
    nation_code VARCHAR(16),
    occupation_code VARCHAR(16),
    province_code VARCHAR(16),
    city_code VARCHAR(16),
    city_area_code VARCHAR(16),
    detail_address VARCHAR(255),
    tel VARCHAR(32),
    register_source VARCHAR(32),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    UNIQUE KEY uk_patient_id (patient_id),
    KEY idx_cred (cred_no, cred_type_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='患者主数据';
