-- PatientMedicalRecordMapper
CREATE TABLE IF NOT EXISTS ps_patient_medical_record (
    id BIGINT NOT NULL AUTO_INCREMENT,
    patient_id VARCHAR(32) NOT NULL,
    patient_id_card VARCHAR(64),
    patient_name VARCHAR(64),
    network_hospital_code VARCHAR(64),
    business_code VARCHAR(64),
    hospital_id VARCHAR(64),
    doctor_id VARCHAR(64),
    main_suit VARCHAR(1000) COMMENT '主诉',
    present_illness VARCHAR(2000) COMMENT '现病史',
    past_history VARCHAR(2000) COMMENT '既往史',
    diagnosis VARCHAR(1000) COMMENT '诊断',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_patient_pkg (patient_id, network_hospital_code, business_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='患者病历';
