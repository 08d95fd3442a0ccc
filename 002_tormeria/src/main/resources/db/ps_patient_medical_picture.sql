-- PatientMedicalPictureMapper
CREATE TABLE IF NOT EXISTS ps_patient_medical_picture (
    id BIGINT NOT NULL AUTO_INCREMENT,
    medical_record_id BIGINT NOT NULL,
    medical_picture_type INT COMMENT '2:病历图片',
    picture_url VARCHAR(512),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_medical_record_id (medical_record_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='病历图片';
