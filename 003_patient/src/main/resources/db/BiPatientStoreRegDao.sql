-- member/patient -> store links (PatientStoreReg); is_create_store 1 = the store that opened the archive; patient_type PatientTypeEnum
CREATE TABLE IF NOT EXISTS ps_patient_store_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL DEFAULT 1,
  store_id VARCHAR(64) NULL,
  patient_id VARCHAR(64) NULL,
  pharmaceutical_company_id VARCHAR(64) NULL,
  is_create_store INT NULL,
  patient_type INT NULL,
  PRIMARY KEY (id),
  KEY idx_patient_store_reg_patient (patient_id),
  KEY idx_patient_store_reg_store (store_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
