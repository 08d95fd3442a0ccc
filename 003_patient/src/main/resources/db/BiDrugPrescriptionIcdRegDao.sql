-- prescription -> ICD code links (DrugPrescriptionIcdReg); icd_id holds the ICD code
CREATE TABLE IF NOT EXISTS ps_drug_prescription_icd_reg (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL,
  prescription_id VARCHAR(255) NULL,
  icd_id VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_icd_reg_pres (prescription_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
