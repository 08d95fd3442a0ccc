-- patient (split table) -> store links (PatientSplitStoreRegBO)
CREATE TABLE IF NOT EXISTS ps_patient_split_store_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  patient_id VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  pharmaceutical_company_id VARCHAR(64) NULL,
  is_create_store INT NULL,
  patient_type INT NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_patient_split_store_reg_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
