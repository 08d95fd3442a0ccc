-- PatientMedicalTagsMapper
CREATE TABLE IF NOT EXISTS ps_patient_medical_tags (
    id BIGINT NOT NULL AUTO_INCREMENT,
    patient_id VARCHAR(32) NOT NULL,
    business_code VARCHAR(64),
    business_name VARCHAR(64),
    network_hospital_code VARCHAR(64),
    hospital_id VARCHAR(64),
    doctor_id VARCHAR(64),
    tag_name VARCHAR(64),
    patient_card_no VARCHAR(64),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_patient_business (patient_id, business_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='病历标签';
