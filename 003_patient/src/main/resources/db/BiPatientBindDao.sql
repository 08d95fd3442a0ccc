-- accounts and the mini-program members bound to them (PatientBind)
CREATE TABLE IF NOT EXISTS ps_patient_bind (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  account_no VARCHAR(128) NULL,
  PRIMARY KEY (id),
  KEY idx_patient_bind_account (account_no),
  KEY idx_patient_bind_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
