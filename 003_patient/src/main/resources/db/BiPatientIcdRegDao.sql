-- patient -> disease links (PatientIcdReg); icd_id holds the disease code, patient_type 1 patient / 2 member
CREATE TABLE IF NOT EXISTS ps_patient_icd_reg (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  icd_id VARCHAR(64) NULL,
  patient_id VARCHAR(64) NULL,
  patient_type INT NULL,
  PRIMARY KEY (id),
  KEY idx_patient_icd_reg_patient (patient_id),
  KEY idx_patient_icd_reg_icd (icd_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
