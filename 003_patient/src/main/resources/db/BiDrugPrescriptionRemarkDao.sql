-- prescription status log (DrugPrescriptionRemark); remark_type = the status entered
CREATE TABLE IF NOT EXISTS ps_drug_prescription_remark (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  main_id VARCHAR(255) NULL,
  remark_user VARCHAR(255) NULL,
  remark_content TEXT NULL,
  remark_type INT NULL,
  PRIMARY KEY (id),
  KEY idx_remark_main (main_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
