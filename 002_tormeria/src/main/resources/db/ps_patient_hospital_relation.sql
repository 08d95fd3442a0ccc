-- IPatientHospitalRelationMapper
CREATE TABLE IF NOT EXISTS ps_patient_hospital_relation (
    id BIGINT NOT NULL AUTO_INCREMENT,
    patient_id VARCHAR(32) NOT NULL,
    hospital_id VARCHAR(64),
    app_code VARCHAR(64),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_patient_hospital_app (patient_id, hospital_id, app_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='患者与医院、应用关联';
