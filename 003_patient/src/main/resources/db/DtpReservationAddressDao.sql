-- DTP shipping addresses (AddressEntity)
CREATE TABLE IF NOT EXISTS ps_address (
  id BIGINT NOT NULL AUTO_INCREMENT,
  account_no VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  name VARCHAR(64) NULL,
  phone VARCHAR(32) NULL,
  address VARCHAR(512) NULL,
  is_default INT NULL DEFAULT 0,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_address_account (account_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
