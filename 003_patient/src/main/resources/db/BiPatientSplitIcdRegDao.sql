-- patient (split table) -> disease links (PatientSplitIcdReg); icd_id holds the disease code
CREATE TABLE IF NOT EXISTS ps_patient_split_icd_reg (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  icd_id VARCHAR(64) NULL,
  patient_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_patient_split_icd_reg_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
