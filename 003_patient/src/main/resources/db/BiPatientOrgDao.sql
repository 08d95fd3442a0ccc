-- organisations; a brand's own org has parent_id '0' and level 1 (PatientOrg)
CREATE TABLE IF NOT EXISTS ps_patient_org (
  id VARCHAR(64) NOT NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  parent_id VARCHAR(64) NULL,
  org_name VARCHAR(255) NULL,
  org_id VARCHAR(64) NULL,
  head_name VARCHAR(64) NULL,
  head_telephone VARCHAR(32) NULL,
  remark VARCHAR(500) NULL,
  level INT NULL,
  status INT NULL,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  PRIMARY KEY (id),
  KEY idx_org_parent (parent_id),
  KEY idx_org_name (org_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
