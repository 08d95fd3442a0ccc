-- accounts and the DTP patients (split table) bound to them (PatientDtp)
CREATE TABLE IF NOT EXISTS ps_patient_dtp (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  account_no VARCHAR(128) NULL,
  PRIMARY KEY (id),
  KEY idx_patient_dtp_account (account_no),
  KEY idx_patient_dtp_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
