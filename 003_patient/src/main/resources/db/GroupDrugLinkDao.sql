-- drugs of a drug group (GroupDrugLinkInfo)
CREATE TABLE IF NOT EXISTS ps_group_drug_link_info (
  id BIGINT NOT NULL AUTO_INCREMENT,
  group_id VARCHAR(64) NULL,
  drug_item_id VARCHAR(64) NULL,
  product_code VARCHAR(64) NULL,
  product_name VARCHAR(255) NULL,
  drug_spec VARCHAR(255) NULL,
  manufacturer VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_group_drug_group (group_id, product_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
