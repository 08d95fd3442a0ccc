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

-- store -> organisation links (PatientOrgStoreReg); org_id is the org's id or, after resetOrgId, its path "A,B,C"
CREATE TABLE IF NOT EXISTS ps_patient_org_store_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  org_id VARCHAR(512) NULL,
  store_id VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  PRIMARY KEY (id),
  KEY idx_org_store_reg_store (store_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
