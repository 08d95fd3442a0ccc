-- disease (ICD) catalogue (IcdItem); icd_mnemonic = parent id ("0" at the top), level = depth from 1
CREATE TABLE IF NOT EXISTS ps_icd_item (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  version VARCHAR(32) NULL,
  remark VARCHAR(255) NULL,
  icd_type INT NULL,
  icd_code VARCHAR(64) NULL,
  icd_name VARCHAR(255) NULL,
  icd_mnemonic VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  patient_type INT NULL,
  level INT NULL,
  PRIMARY KEY (id),
  KEY idx_icd_code (icd_code),
  KEY idx_icd_mnemonic (icd_mnemonic)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
