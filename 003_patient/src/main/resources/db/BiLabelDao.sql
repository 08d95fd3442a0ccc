-- member categories (type 1) and labels (type 2) (LabelInfo)
CREATE TABLE IF NOT EXISTS ps_label_info (
  id VARCHAR(64) NOT NULL,
  parent_id VARCHAR(64) NULL,
  label_name VARCHAR(128) NULL,
  type INT NULL,
  valid_status INT NULL DEFAULT 1,
  is_show INT NULL DEFAULT 1,
  is_sort INT NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(64) NULL,
  update_time DATETIME NULL,
  update_person VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_label_parent (parent_id),
  KEY idx_label_brand (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- label members
CREATE TABLE IF NOT EXISTS ps_label_patient_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  label_id VARCHAR(64) NOT NULL,
  patient_id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_label_reg_label (label_id),
  KEY idx_label_reg_patient (patient_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
